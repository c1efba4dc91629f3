/*
 * When run, this takes the worker's mLock and checks whether the worker's constraints have become
 * unmet. If they have, it resolves the worker's future as retry. Otherwise it ties the worker's
 * future to the inner future, so the worker's result becomes the inner one.
 */
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
* Under the worker's lock, either sets its future to retry or hands the inner future on to it.
**/
public class InnerFutureListener implements Runnable {
    /**
     * Worker to call
    */
    public final ConstraintTrackingWorker worker;

    /**
    * Future handed on to the worker
    */
    public final ListenableFuture<ListenableWorker.Result> innerFuture;

    public InnerFutureListener(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        // Checking mAreConstraintsUnmet and acting on it inside the same synchronized block keeps
        // it from changing between the check and the call.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            }
            else {
                // setFuture links mFuture to innerFuture, so mFuture stays pending until
                // innerFuture completes and then carries the same result, as the test's second
                // half shows.
                worker.mFuture.setFuture(innerFuture);
            }
        }
    }
}
