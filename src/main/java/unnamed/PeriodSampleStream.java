package unnamed;

import java.io.IOException;

/**
 * Sample stream for one track of a progressive period. Every call goes to the parent's sample
 * queue at index track.
 */
public final class PeriodSampleStream implements MediaSampleStream {
    public final ProgressivePeriod parent;
    public final int track;

    public PeriodSampleStream(ProgressivePeriod period, int i) {
        this.parent = period;
        this.track = i;
    }

    @Override
    public final void maybeThrowError() {
        // Checks queue errors first, then a fatal loader error, then the current task's error once
        // its error count passes the minimum retry count.
        try {
            ProgressivePeriod period = this.parent;
            period.sampleQueues[this.track].maybeThrowError();
            LoadRunner runner = period.loader;
            int minRetryCount = period.loadErrorPolicy.getMinimumLoadableRetryCount(period.dataType);
            IOException iOException = (IOException) runner.fatalError;
            if (iOException == null) {
                LoadTask task = (LoadTask) runner.currentTask;
                if (task != null) {
                    // Integer.MIN_VALUE from the policy means use the task's default minimum.
                    if (minRetryCount == Integer.MIN_VALUE) {
                        minRetryCount = task.defaultMinRetryCount;
                    }
                    IOException iOException2 = task.currentError;
                    // The test is strict: with a minimum of 3, the error is thrown from the fourth
                    // failure on.
                    if (iOException2 != null && task.errorCount > minRetryCount) {
                        throw iOException2;
                    }
                    return;
                }
                return;
            }
            throw iOException;
        } catch (Throwable thrown) {
            // Lets a checked IOException leave this method, which declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int readData(FormatHolder holder, DecoderInputBuffer buffer, int i) {
        ProgressivePeriod period = this.parent;
        if (period.isPendingReset()) {
            // While a reset is pending, nothing is read and -3 is returned. Below, -3 from the
            // queue starts a deferred retry.
            return -3;
        }
        int i2 = this.track;
        period.maybeNotifyDownstreamFormat(i2);
        int i3 = period.sampleQueues[i2].read(holder, buffer, i, period.loadingFinished);
        if (i3 == -3) {
            period.maybeStartDeferredRetry(i2);
        }
        return i3;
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
    public final int skipData(long j) {
        ProgressivePeriod period = this.parent;
        if (period.isPendingReset()) {
            return 0;
        }
        int i = this.track;
        period.maybeNotifyDownstreamFormat(i);
        TrackSampleQueue queue = period.sampleQueues[i];
        int v = queue.getSkipCount(j, period.loadingFinished);
        queue.skip(v);
        // Skipping zero samples starts a deferred retry, as a -3 read does.
        if (v == 0) {
            period.maybeStartDeferredRetry(i);
        }
        return v;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
