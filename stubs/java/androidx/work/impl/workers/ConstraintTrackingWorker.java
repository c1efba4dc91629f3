package androidx.work.impl.workers;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker, with the obfuscated members that
 * b.x.z.u.a_2 uses: lock i, flag j, the settable result future k, and b(), which sets the result
 * to retry.
 */
public class ConstraintTrackingWorker {
    public static final String RETRY = "retry";

    public final Object i = new Object();
    public volatile boolean j;
    public final d.e.c.a.a.a_2 k = new d.e.c.a.a.a_2();

    public void b() {
        k.set(RETRY);
    }
}
