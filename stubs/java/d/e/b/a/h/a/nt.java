package d.e.b.a.h.a;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;

/**
 * Stand-in for the AdMob SDK's obfuscated request-builder part that zzb fills: adapter bundles in
 * b, network extras by their class, custom-event bundles by their class's name.
 */
public class nt {
    public final Bundle b = new Bundle();
    public final HashMap<Class<? extends NetworkExtras>, NetworkExtras> c = new HashMap<>();
    public final Bundle d = new Bundle();

    public void a(NetworkExtras networkExtras) {
        c.put(networkExtras.getClass(), networkExtras);
    }

    public void b(Class<? extends CustomEvent> cls, Bundle bundle) {
        d.putBundle(cls.getName(), bundle);
    }
}
