/*
 * Per-track sample stream that works on one queue of a ProgressivePeriod, chosen by the track
 * index. Reads and skips defer to that queue. Both return nothing while a reset is pending, and
 * both ask the period for a deferred retry when no data came out. maybeThrowError raises errors in
 * a fixed order: first the queue's own error, then the loader's fatal error, and last the current
 * task's error once its retries are used up.
 */
package unnamed;

import java.io.IOException;

public final class PeriodSampleStream implements MediaSampleStream {
    public final ProgressivePeriod parent;
    public final int track;

    public PeriodSampleStream(ProgressivePeriod parent, int track) {
        this.parent = parent;
        this.track = track;
    }

    @Override
    public final void maybeThrowError() {
        try {
            ProgressivePeriod period = this.parent;
            period.sampleQueues[this.track].maybeThrowError();
            LoadRunner runner = period.loader;
            // A policy value of Integer.MIN_VALUE means the task's own default count applies. For
            // example, with a minimum of 3 the current error is thrown only from errorCount 4 on,
            // since 4 > 3.
            int minRetryCount = period.loadErrorPolicy.getMinimumLoadableRetryCount(period.dataType);
            IOException fatalError = runner.fatalError;
            if (fatalError == null) {
                LoadTask task = runner.currentTask;
                if (task != null) {
                    if (minRetryCount == Integer.MIN_VALUE) {
                        minRetryCount = task.defaultMinRetryCount;
                    }
                    IOException currentError = task.currentError;
                    if (currentError != null && task.errorCount > minRetryCount) {
                        throw currentError;
                    }
                    return;
                }
                return;
            }
            throw fatalError;
        } catch (Throwable thrown) {
            // Every throwable, checked IOException included, is rethrown unchanged through
            // sneakyThrow, because the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int readData(FormatHolder holder, DecoderInputBuffer buffer, int flags) {
        ProgressivePeriod period = this.parent;
        if (period.isPendingReset()) {
            // While a reset is pending nothing is read and -3 is returned, the same code that,
            // after a queue read, triggers maybeStartDeferredRetry.
            return -3;
        }
        period.maybeNotifyDownstreamFormat(this.track);
        int result = period.sampleQueues[this.track].read(holder, buffer, flags, period.loadingFinished);
        if (result == -3) {
            period.maybeStartDeferredRetry(this.track);
        }
        return result;
    }

    @Override
    public final boolean isReady() {
        ProgressivePeriod period = this.parent;
        if (period.isPendingReset() || !period.sampleQueues[this.track].isReady(period.loadingFinished)) {
            return false;
        }
        return true;
    }

    @Override
    public final int skipData(long timeUs) {
        ProgressivePeriod period = this.parent;
        if (period.isPendingReset()) {
            return 0;
        }
        period.maybeNotifyDownstreamFormat(this.track);
        TrackSampleQueue queue = period.sampleQueues[this.track];
        int skipCount = queue.getSkipCount(timeUs, period.loadingFinished);
        queue.skip(skipCount);
        // A zero skip count, like a -3 read, starts a deferred retry for this track.
        if (skipCount == 0) {
            period.maybeStartDeferredRetry(this.track);
        }
        return skipCount;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
