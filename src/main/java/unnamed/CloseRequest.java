package unnamed;

/** A request to close a modal, e.g. by the back key. */
public final class CloseRequest {
}
