/*
 * Carries a camera's traits as a final public field.
 */
package unnamed;

public final class CameraSession {
    public final CameraTraits traits;

    public CameraSession(CameraTraits traits) {
        this.traits = traits;
    }
}
