/*
 * Immutable key pairing an owner with an integer index; one static ObjectPool, built with 20, is
 * shared by every instance.
 */
package unnamed;

public final class CacheKey {
    public static final ObjectPool POOL = new ObjectPool(20);
    public final KeyOwner owner;
    public final int index;

    public CacheKey(KeyOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
