/*
 * Returns each method reference it is given, unchanged, so the call marks a reference without
 * storing it.
 */
package unnamed;

public final class References {
    /**
     * Registers a method reference for use and gives it back; nothing keeps it, so each binding's
     * reference lives only as long as its binding.
     */
    public static MethodReference register(MethodReference reference) {
        return reference;
    }
}
