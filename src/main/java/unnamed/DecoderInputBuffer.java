/*
 * Mutable holder a sample stream fills with one sample's time, bytes and flags.
 */
package unnamed;

/**
 * One sample as read; flags 4 marks the end of the stream.
 */
public final class DecoderInputBuffer {
    public long timeUs;
    public byte[] data;
    public int flags;
}
