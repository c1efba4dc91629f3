/*
 * Checks three small pieces in isolation: ViewIdGenerator ids, the zzb builder's chaining and what
 * its fields hold afterwards, and ButterKnife unbinders on each screen. The nested Extras, Adapter
 * and Event types exist only to supply distinct classes whose names key the stored bundles.
 * MainActivity is launched with a stored configuration before it is bound.
 */
package com.brarerio.minecraft.freeapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.os.Bundle;

import com.brarerio.minecraft.freeapp.app.Activity.AgeActivity;
import com.brarerio.minecraft.freeapp.app.Activity.ListDetailsActivity;
import com.brarerio.minecraft.freeapp.app.Activity.MainActivity;
import com.brarerio.minecraft.freeapp.app.Activity.QurakaInterActivity;
import com.brarerio.minecraft.freeapp.app.Activity.SkipActivity;
import com.brarerio.minecraft.freeapp.app.Activity.StartActivity;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.search.zzb;

import org.junit.Test;

import app.view.ViewIdGenerator;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

/** View ids, the search ad request builder and the view bindings. */
public class PartsTest extends AppTest {

    @Test
    public void generateIdGivesANewIdOnEachCall() {
        // Only two consecutive calls are compared; equal results would fail.
        assertNotEquals(ViewIdGenerator.generateId(), ViewIdGenerator.generateId());
    }

    private static class Extras implements NetworkExtras {
    }

    private interface Adapter extends MediationAdapter {
    }

    private interface Event extends CustomEvent {
    }

    @Test
    public void searchAdRequestBuilderChainsAndKeepsBundlesByClassName() {
        zzb builder = new zzb();
        Extras extras = new Extras();
        Bundle first = new Bundle();
        Bundle second = new Bundle();
        Bundle event = new Bundle();
        // Every call must return the builder itself. Adapter gets two bundles, so the assertion
        // below checks that the later one is the one kept under that class name.
        assertSame(builder, builder.zzc(extras).zzd(Adapter.class, first).zzd(Adapter.class, second)
                .zze(Event.class, event).zzf("query"));
        assertSame(extras, builder.a.c.get(Extras.class));
        assertSame(second, builder.a.b.getBundle(Adapter.class.getName()));
        assertSame(event, builder.a.d.getBundle(Event.class.getName()));
        assertEquals("query", builder.b);
    }

    @Test
    public void bindingsFillFieldsRouteClicksAndUnbindOnce() {
        storeConfig();
        MainActivity main = launch(MainActivity.class);
        // After unbind, the rate button starts nothing and adSpaceNative is null, which shows that
        // both the click route and the field came from this binding.
        Unbinder binding = ButterKnife.bind(main);
        click(main.findViewById(R.id.btn_rate_us));
        assertEquals("market://details?id=com.brarerio.minecraft.freeapp.app", nextStarted(main).getDataString());
        binding.unbind();
        assertNull(main.adSpaceNative);
        main.findViewById(R.id.btn_rate_us).performClick();
        assertNull(nextStarted(main));
        // A second unbind throws with this exact message, so each Unbinder can be used only once.
        assertEquals("Bindings already cleared.",
                assertThrows(IllegalStateException.class, binding::unbind).getMessage());

        // The other screens only get the unbind-once check; ListDetailsActivity also has two of
        // its fields checked for null.
        for (Class<? extends Activity> screen : List.of(SkipActivity.class, AgeActivity.class,
                StartActivity.class, QurakaInterActivity.class)) {
            Unbinder other = ButterKnife.bind(launch(screen));
            other.unbind();
            assertThrows(IllegalStateException.class, other::unbind);
        }
        ListDetailsActivity walkthrough = launch(ListDetailsActivity.class);
        Unbinder steps = ButterKnife.bind(walkthrough);
        steps.unbind();
        assertNull(walkthrough.nextButton);
        assertNull(walkthrough.modText);
        assertThrows(IllegalStateException.class, steps::unbind);
    }
}
