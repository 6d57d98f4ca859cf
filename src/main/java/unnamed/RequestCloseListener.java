package unnamed;

/**
 * What a modal calls on a request to close it.
 */
public interface RequestCloseListener {
}
