package unnamed;

import java.util.Comparator;

/**
 * Orders format values ascending, so that -1 (no value) comes first.
 */
public final class ValueOrdering implements Comparator<Integer> {
    @Override
    public int compare(Integer first, Integer second) {
        return Integer.compare(first, second);
    }
}
