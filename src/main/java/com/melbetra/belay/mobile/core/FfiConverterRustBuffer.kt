/*
 * Makes the direct form of a value the RustBuffer itself, so lift and lower only route through the
 * buffer helpers of FfiConverter.
 */
package com.melbetra.belay.mobile.core

/**
 * A converter whose values always travel inside a RustBuffer.
 * @suppress
 */
public interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * Lifting frees the buffer it is given.
     */
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)

    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
