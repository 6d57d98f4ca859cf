// Stand-in for React Native's edge-to-edge switch (the engine is not served here).
package com.facebook.react.views.view

var isEdgeToEdgeFeatureFlagOn: Boolean = false
    private set

fun setEdgeToEdgeFeatureFlagOn() {
    isEdgeToEdgeFeatureFlagOn = true
}
