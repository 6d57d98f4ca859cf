// Stand-in for React Native's ReactNativeFeatureFlags (the engine is not served here): only what the app calls.
package com.facebook.react.internal.featureflags;

public final class ReactNativeFeatureFlags {
    /** The flags in force, as the app handed them over. */
    public static ReactNativeFeatureFlagsProvider provider;

    public static void override(ReactNativeFeatureFlagsProvider flags) {
        provider = flags;
    }
}
