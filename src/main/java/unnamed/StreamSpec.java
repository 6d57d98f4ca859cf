/*
 * Names a requested stream by its stream use case.
 */
package unnamed;

/**
 * A requested stream, with its camera2 stream use case.
 */
public final class StreamSpec {
    public final StreamUseCase useCase;

    public StreamSpec(StreamUseCase useCase) {
        this.useCase = useCase;
    }
}
