/*
 * Queues a track's samples in arrival order. read gives a changed or requested format first, then
 * samples, then an end marker once loading has finished.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A track's queued samples and the position of the next one to read.
 */
public final class TrackSampleQueue {
    private final ArrayList<DecoderInputBuffer> samples = new ArrayList<>();
    private int readPosition;
    private Object downstreamFormat;
    public Object format;
    public IOException error;

    public void add(long timeUs, byte[] data) {
        DecoderInputBuffer sample = new DecoderInputBuffer();
        sample.timeUs = timeUs;
        sample.data = data;
        samples.add(sample);
    }

    public void maybeThrowError() throws IOException {
        if (error != null) {
            throw error;
        }
    }

    public boolean isReady(boolean loadingFinished) {
        // A finished load counts as ready even with no samples left.
        return loadingFinished || readPosition < samples.size();
    }

    /**
     * Flags: 1 peeks without moving on, 2 asks for the format first.
     */
    public int read(FormatHolder holder, DecoderInputBuffer buffer, int flags, boolean loadingFinished) {
        if (format != null && ((flags & 2) != 0 || format != downstreamFormat)) {
            holder.format = downstreamFormat = format;
            // -5 means the holder got the format and the buffer is untouched.
            return -5;
        }
        if (readPosition < samples.size()) {
            // A peek reads the sample at readPosition without advancing it.
            DecoderInputBuffer sample = samples.get((flags & 1) != 0 ? readPosition : readPosition++);
            buffer.timeUs = sample.timeUs;
            buffer.data = sample.data;
            buffer.flags = 0;
            return -4;
        }
        if (loadingFinished) {
            // Flag 4 with the data unchanged means no samples remain and loading is done.
            buffer.flags = 4;
            return -4;
        }
        // -3 means there is nothing to read yet.
        return -3;
    }

    /**
     * Skips to the last sample at or before timeUs, or past the end when allowed and timeUs is later.
     */
    public int getSkipCount(long timeUs, boolean allowEndOfQueue) {
        int n = samples.size();
        int i = readPosition;
        if (allowEndOfQueue && i < n && timeUs > samples.get(n - 1).timeUs) {
            // With times 0, 10, 20, 30, readPosition 1 and timeUs 40, and the end allowed, this
            // gives 3.
            return n - i;
        }
        // With timeUs 25 the loop stops at time 20, giving 1; a time before the next sample gives
        // 0, so it never skips backward.
        while (i + 1 < n && samples.get(i + 1).timeUs <= timeUs) {
            i++;
        }
        return i - readPosition;
    }

    public void skip(int count) {
        readPosition += count;
    }

    public void reset() {
        samples.clear();
        readPosition = 0;
    }
}
