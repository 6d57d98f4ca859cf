// Stand-in for React Native's feature flag provider: the app reads no flag, so it has none.
package com.facebook.react.internal.featureflags;

public interface ReactNativeFeatureFlagsProvider {
}
