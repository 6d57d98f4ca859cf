// Stand-in for React Native's ReactModalHostManager (the engine is not served here): only what the app calls.
package com.facebook.react.views.modal;

import com.facebook.react.uimanager.events.EventDispatcher;

import unnamed.CloseRequest;
import unnamed.HostContext;
import unnamed.ModalHostView;

public final class ReactModalHostManager {
    /** Dispatches the modal's request-close event. */
    public static void dispatchRequestClose(EventDispatcher dispatcher, HostContext context, ModalHostView view, CloseRequest request) {
        dispatcher.dispatchEvent("topRequestClose", view);
    }
}
