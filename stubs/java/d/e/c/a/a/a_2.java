package d.e.c.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the future type that WorkManager hands on (obfuscated): a settable future. set
 * gives it a value; n(f) makes it follow f, taking f's value now or when f is set.
 */
public class a_2 {
    private Object value;
    private final List<a_2> followers = new ArrayList<>();

    public synchronized Object get() {
        return value;
    }

    public void set(Object result) {
        List<a_2> waiting;
        synchronized (this) {
            value = result;
            waiting = new ArrayList<>(followers);
            followers.clear();
        }
        for (a_2 follower : waiting) {
            follower.set(result);
        }
    }

    public void n(a_2 source) {
        Object done;
        synchronized (source) {
            done = source.value;
            if (done == null) {
                source.followers.add(this);
            }
        }
        if (done != null) {
            set(done);
        }
    }
}
