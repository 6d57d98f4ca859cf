/*
 * Pairs a view with a map of recorded values and a transitions list, and compares, hashes and
 * prints instances by view and values.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TransitionValues {
    public final ArrayList transitions;
    public final View view;
    public final HashMap values = new HashMap();

    public TransitionValues(View view) {
        this.transitions = new ArrayList();
        this.view = view;
    }

    /**
     * Equality needs the very same view instance and equal values maps; transitions are ignored
     * here and in hashCode, which keeps the two consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues that = (TransitionValues) other;
            return this.view == that.view && this.values.equals(that.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode() + this.view.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The text starts with the identity hash in hex, then the view, then each key and value on
        // its own line.
        String result = TextFormat.concatToBuilder("TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n", "    view = ").append(this.view).append("\n").toString() + "    values:";
        Iterator iterator = this.values.keySet().iterator();
        while (iterator.hasNext()) {
            // Every key must be a String, or this cast throws ClassCastException.
            String key = (String) iterator.next();
            result = result + "    " + key + ": " + this.values.get(key) + "\n";
        }
        return result;
    }
}
