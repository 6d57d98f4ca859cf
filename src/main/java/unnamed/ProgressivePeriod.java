/*
 * Keeps one TrackSampleQueue per track, plus flags for a pending reset and a deferred retry. The
 * retry turns into a reset once a track has nothing left to read.
 */
package unnamed;

/**
 * A period loaded progressively into one sample queue per track.
 */
public final class ProgressivePeriod {
    public final TrackSampleQueue[] sampleQueues;
    public final LoadRunner loader = new LoadRunner();
    public final LoadErrorPolicy loadErrorPolicy;
    public final int dataType;
    /**
     * Indexed by track, in the same order as sampleQueues.
     */
    public final boolean[] formatNotified;
    public boolean loadingFinished;
    public boolean pendingReset;
    public boolean pendingDeferredRetry;

    public ProgressivePeriod(TrackSampleQueue[] sampleQueues, LoadErrorPolicy loadErrorPolicy, int dataType) {
        this.sampleQueues = sampleQueues;
        this.loadErrorPolicy = loadErrorPolicy;
        this.dataType = dataType;
        this.formatNotified = new boolean[sampleQueues.length];
    }

    public boolean isPendingReset() {
        return pendingReset;
    }

    public void maybeNotifyDownstreamFormat(int track) {
        formatNotified[track] = true;
    }

    /**
     * A deferred retry with nothing to read in the track empties the queues and resets to the start.
     */
    public void maybeStartDeferredRetry(int track) {
        // isReady(false) counts only unread samples and ignores loadingFinished, so a track with
        // queued data postpones the retry.
        if (!pendingDeferredRetry || sampleQueues[track].isReady(false)) {
            return;
        }
        pendingDeferredRetry = false;
        // Every queue is cleared, not only the track asked about, so all tracks restart together.
        pendingReset = true;
        for (TrackSampleQueue queue : sampleQueues) {
            queue.reset();
        }
    }
}
