/*
 * Modal view state holding the listener for close requests, set from outside.
 */
package unnamed;

public final class ModalHostView {
    public RequestCloseListener onRequestCloseListener;
}
