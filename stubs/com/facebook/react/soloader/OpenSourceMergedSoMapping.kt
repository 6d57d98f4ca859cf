// Stand-in for React Native's mapping of its merged native libraries (the engine is not served here).
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

object OpenSourceMergedSoMapping : ExternalSoMapping
