package unnamed;

public final class CameraDefaults {
    public static final CameraConfig CONFIG = new CameraConfig();
}
