/*
 * Runs both branches of InnerFutureListener.run on a real ConstraintTrackingWorker under
 * Robolectric. With constraints unmet, an overridden setFutureRetry records whether mLock is held,
 * and the worker's future must hold a retry result. With a fresh worker, the worker's future must
 * stay pending until the inner future is set, and then carry its success.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.brarerio.minecraft.freeapp.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

/** The worker step, in the worker's own package as it reaches the worker's members. */
@RunWith(AppTestRunner.class)
public class InnerFutureListenerTest {
    /**
     * Minimal parameters: a random id, empty input, no tags and a run attempt of 0. Runnable::run
     * serves as the executor, running tasks on the calling thread.
     */
    private final WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
            List.of(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);

    @Test
    public void workerStepRetriesUnderTheLockOrHandsTheFutureOn() throws Exception {
        // A one-element array lets the anonymous subclass store a result that the test method can
        // read afterwards.
        boolean[] lockHeld = new boolean[1];
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), parameters) {
            @Override
            void setFutureRetry() {
                lockHeld[0] = Thread.holdsLock(mLock);
                super.setFutureRetry();
            }
        };
        SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
        // Setting the flag directly sends run into the retry branch without any constraint
        // tracking.
        worker.mAreConstraintsUnmet = true;
        new InnerFutureListener(worker, future).run();
        assertTrue(lockHeld[0]);
        assertEquals(ListenableWorker.Result.retry(), worker.mFuture.get());

        // A fresh worker that is not flagged takes the branch that hands the inner future on.
        worker = new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), parameters);
        new InnerFutureListener(worker, future).run();
        assertFalse(worker.mFuture.isDone());
        future.set(ListenableWorker.Result.success());
        assertEquals(ListenableWorker.Result.success(), worker.mFuture.get());
    }
}
