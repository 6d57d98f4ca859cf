// Stand-in for React Native's EventDispatcher (the engine is not served here): only what the app calls.
package com.facebook.react.uimanager.events;

public interface EventDispatcher {
    /**
     * React Native's dispatchEvent takes one Event object, not a name and a view.
     */
    void dispatchEvent(String eventName, Object view);
}
