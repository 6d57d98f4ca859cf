/*
 * React Native feature flags provider that stores the channel kind it was built with.
 */
package unnamed;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

/** The feature flags of a pre-release channel: kind 0 for beta, 1 for dev. */
public final class FeatureFlagsCustom implements ReactNativeFeatureFlagsProvider {
    public final int kind;

    public FeatureFlagsCustom(int kind) {
        this.kind = kind;
    }
}
