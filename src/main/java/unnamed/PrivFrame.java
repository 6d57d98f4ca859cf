package unnamed;

import java.util.Arrays;

/**
 * Equality and hash use owner and the contents of data, not the array's identity.
 */
public final class PrivFrame extends MetadataFrame {
    public final byte[] data;
    public final String owner;

    public PrivFrame(String str, byte[] bArr) {
        super("PRIV");
        this.owner = str;
        this.data = bArr;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> otherClass = obj.getClass();
            if (PrivFrame.class == otherClass) {
                PrivFrame privFrame = (PrivFrame) obj;
                // owner must be non-null, or this throws a NullPointerException.
                if (!this.owner.equals(privFrame.owner) || !Arrays.equals(this.data, privFrame.data)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // data is hashed by content, which matches Arrays.equals in equals.
        return Arrays.hashCode(this.data) + HashHelpers.combine(527, 31, this.owner);
    }

    @Override
    public final String toString() {
        return this.id + ": owner=" + this.owner;
    }
}
