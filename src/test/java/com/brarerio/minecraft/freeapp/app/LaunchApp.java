/*
 * Runs the whole startup once against a local config server. The server starts on port 0 so the
 * system picks a free port, and its URL goes into the ads.config.url property. The splash then
 * runs until the adPriority preference appears, and the activity it starts next is built and
 * printed.
 */
package com.brarerio.minecraft.freeapp.app;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.minecraft.freeapp.app.Activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import adsconfig.AdsConfigServer;

/**
 * Starts the app as its host does: the ads-config stand-in on a free loopback port, MyApplication,
 * then the launcher SplashActivity on Wi-Fi, until the splash hands over. Prints the activity then
 * in front. Run with `mvn -B test -Dtest=LaunchApp`.
 */
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        HttpServer server = AdsConfigServer.start(0, AdsConfigServer.PAGE);
        try {
            System.setProperty("ads.config.url", AdsConfigServer.url(server));
            SplashActivity activity = splash(true).setup().get();
            // adPriority appearing shows the page was read and stored; the further 5000 ms idle
            // lets the splash reach its hand-over before the started intent is read.
            waitFor(() -> prefs().contains("adPriority"));
            idleFor(5000);
            Intent next = nextStarted(activity);
            // The next intent names its target only by class name, so the class is loaded by
            // reflection and built with that same intent.
            Activity front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("In front: " + front.getClass().getSimpleName());
        } finally {
            server.stop(0);
        }
    }
}
