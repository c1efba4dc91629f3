package b.x.z.u;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
* Under the worker's lock, either calls its b() or hands the future on to its k.
**/
public class a_2 implements Runnable {
    /**
     * Worker to call
    */
    public final ConstraintTrackingWorker d;

    /**
    * Future handed on to the worker
    */
    public final d.e.c.a.a.a_2 c;

    public a_2(ConstraintTrackingWorker worker, d.e.c.a.a.a_2 completer) {
        this.d = worker;
        this.c = completer;
    }

    @Override
    public void run() {
        // Checking j and acting on it inside the same synchronized block keeps j from changing
        // between the check and the call.
        synchronized (d.i) {
            if (d.j) {
                d.b();
            }
            else {
                d.k.n(c);
            }
        }
    }
}
