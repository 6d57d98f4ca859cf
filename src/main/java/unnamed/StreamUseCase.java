/*
 * Wraps one camera2 stream use case value.
 */
package unnamed;

public final class StreamUseCase {
    /** The CameraMetadata SCALER_AVAILABLE_STREAM_USE_CASES_* value. */
    public final long value;

    public StreamUseCase(long value) {
        this.value = value;
    }
}
