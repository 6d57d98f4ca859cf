/*
 * Interface a decoder pulls samples through, filling a FormatHolder or DecoderInputBuffer on each
 * readData call.
 */
package unnamed;

/**
 * A track's samples as a decoder reads them. Read results: -5 a format, -4 a buffer, -3 nothing.
 */
public interface MediaSampleStream {
    void maybeThrowError();

    int readData(FormatHolder holder, DecoderInputBuffer buffer, int flags);

    boolean isReady();

    int skipData(long timeUs);
}
