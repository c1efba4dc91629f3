/*
 * Hands out view ids. generateId delegates to View.generateViewId, which returns ids that do not
 * clash with those defined in resources.
 */
package app.view;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    public static final AtomicInteger nextId = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }
}
