/*
 * Feature flags provider keeping the int kind passed at construction as a final field.
 */
package unnamed;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

/** React Native's default feature flags (the stable channel). */
public final class FeatureFlagsDefault implements ReactNativeFeatureFlagsProvider {
    public final int kind;

    public FeatureFlagsDefault(int kind) {
        this.kind = kind;
    }
}
