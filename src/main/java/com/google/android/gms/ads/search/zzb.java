/*
 * Chainable builder: each method records one value, either through the nt instance in a or in the
 * string field b, and returns this.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import d.e.b.a.h.a.nt;

public final class zzb {
    public final nt a = new nt();
    public String b;

    public final zzb zzc(NetworkExtras networkExtras) {
        a.a(networkExtras);
        return this;
    }

    public final zzb zzd(Class<? extends MediationAdapter> cls, Bundle bundle) {
        // The bundle is keyed by the adapter class's name, so a second call for the same class
        // replaces the earlier bundle.
        a.b.putBundle(cls.getName(), bundle);
        return this;
    }

    public final zzb zze(Class<? extends CustomEvent> cls, Bundle bundle) {
        a.b(cls, bundle);
        return this;
    }

    public final zzb zzf(String str) {
        this.b = str;
        return this;
    }
}
