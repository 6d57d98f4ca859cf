/*
 * The build channels; Equality.mode keeps the one the app runs in.
 */
package unnamed;

public enum BuildMode {
    STABLE,
    BETA,
    DEV
}
