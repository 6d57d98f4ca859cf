/*
 * Bundles an event dispatcher, a host context and a modal view as a listener that can be set as a
 * ModalHostView's onRequestCloseListener.
 */
package unnamed;

import com.facebook.react.uimanager.events.EventDispatcher;

/**
 * Sends a modal's close request to the dispatcher.
 */
public final class CloseListener implements RequestCloseListener {
    public final EventDispatcher dispatcher;
    public final HostContext hostContext;
    public final ModalHostView view;

    public CloseListener(EventDispatcher dispatcher, HostContext hostContext, ModalHostView view) {
        this.dispatcher = dispatcher;
        this.hostContext = hostContext;
        this.view = view;
    }
}
