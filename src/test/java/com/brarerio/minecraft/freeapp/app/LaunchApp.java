package com.brarerio.minecraft.freeapp.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.brarerio.minecraft.freeapp.app.Activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import adsconfig.AdsConfigServer;

/**
 * Starts the app as its host does: the ads-config stand-in on a free loopback port, MyApplication,
 * then the launcher SplashActivity on Wi-Fi, until the splash hands over. Prints the activity then
 * in front. Run with `mvn -B test -Dtest=LaunchApp`.
 */
public class LaunchApp extends AppTest {

    /** Builds SplashActivity with a connected Wi-Fi network, or none. */
    public static ActivityController<SplashActivity> splash(AppTest test, boolean wifi) {
        ActivityController<SplashActivity> controller = test.controller(SplashActivity.class);
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = null;
        if (wifi) {
            capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        return controller;
    }

    @Test
    public void launch() throws Exception {
        HttpServer server = AdsConfigServer.start(0, AdsConfigServer.PAGE);
        try {
            System.setProperty("ads.config.url", AdsConfigServer.url(server));
            SplashActivity activity = splash(this, true).setup().get();
            waitFor(() -> prefs().contains("adPriority"));
            idleFor(5000);
            Intent next = nextStarted(activity);
            Activity front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("In front: " + front.getClass().getSimpleName());
        } finally {
            server.stop(0);
        }
    }
}
