/*
 * Metadata frame with id PRIV that holds an owner string and a raw byte payload, and compares by
 * value.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame extends MetadataFrame {
    public final byte[] data;
    public final String owner;

    public PrivFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires an exact class match, so a subclass instance never equals a PrivFrame;
            // owner is compared with equals and data element by element.
            if (PrivFrame.class == obj.getClass()) {
                PrivFrame other = (PrivFrame) obj;
                if (!this.owner.equals(other.owner) || !Arrays.equals(this.data, other.data)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Adds the array's content hash to an owner hash seeded with 527 and 31, so frames that
        // are equal also hash alike.
        return Arrays.hashCode(this.data) + HashHelpers.combine(527, 31, this.owner);
    }

    @Override
    public final String toString() {
        // Prints the id and owner only; the payload bytes are left out.
        return this.id + ": owner=" + this.owner;
    }
}
