/*
 * Static state shared across the app: a PreferenceHelper and two banner slots. Loading a slot
 * records its container and label, builds a BANNER AdView, attaches a listener given that same
 * container and label, and requests an ad. The AdView's unit id is read from the stored key
 * banner1 or banner2. Showing a slot does nothing until its loaded flag is set and a container was
 * recorded; it then moves the AdView into the container, hides the label and reveals the
 * container.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.minecraft.freeapp.app.Utils.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.prefs.PreferenceHelper;

/**
 * The app's shared helper: the one PreferenceHelper, and the two banners with their priority and
 * their loaded flags.
 */
public class AdsHelper {
    public static String bannerPriority;
    public static boolean firstBannerLoaded;
    public static boolean secondBannerLoaded;
    public static AdView firstBanner, secondBanner;
    public static RelativeLayout firstContainer, secondContainer;
    public static TextView firstLabel, secondLabel;
    private static MyApplication owner;
    private static PreferenceHelper preferences;

    /**
     * Comparing against MyApplication.instance rather than null means that when a new application
     * instance appears, as under Robolectric from test to test, a new PreferenceHelper is built
     * over it instead of reusing one bound to the old context.
     */
    public static PreferenceHelper preferenceHelper() {
        // One helper over the running application.
        if (owner != MyApplication.instance) {
            owner = MyApplication.instance;
            preferences = new PreferenceHelper(owner);
        }
        return preferences;
    }

    public static void loadFirstBanner(Activity activity, RelativeLayout container, TextView label) {
        Log.e("adsLog", "loadBannerAds1");
        firstContainer = container;
        firstLabel = label;
        // The unit id comes from preferences, so the stored configuration decides which unit each
        // slot requests.
        firstBanner = newBanner(activity, "banner1");
        firstBanner.setAdListener(new FirstBannerListener(container, label, activity));
        firstBanner.loadAd(new AdRequest.Builder().build());
    }

    public static void loadSecondBanner(Activity activity, RelativeLayout container, TextView label) {
        Log.e("adsLog", "loadBannerAds2");
        secondContainer = container;
        secondLabel = label;
        secondBanner = newBanner(activity, "banner2");
        secondBanner.setAdListener(new SecondBannerListener(container, label, activity));
        secondBanner.loadAd(new AdRequest.Builder().build());
    }

    public static void showFirstBanner(Activity activity) {
        // Both checks are needed: the flag says an ad arrived, and the container is null when
        // loading was called with no container, as AdManagersTest does.
        if (firstBannerLoaded && firstContainer != null) {
            showBanner(firstBanner, firstContainer, firstLabel);
        }
    }

    public static void showSecondBanner(Activity activity) {
        if (secondBannerLoaded && secondContainer != null) {
            showBanner(secondBanner, secondContainer, secondLabel);
        }
    }

    private static AdView newBanner(Activity activity, String unitKey) {
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(preferenceHelper().getString(unitKey));
        return banner;
    }

    private static void showBanner(AdView banner, RelativeLayout container, TextView label) {
        // A View can have only one parent, so the AdView is detached from any earlier container
        // first; addView would otherwise throw IllegalStateException.
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        container.addView(banner);
        // The label is hidden and the container made visible only after the AdView is attached.
        label.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }
}
