package unnamed;

public final class CameraConfig {
}
