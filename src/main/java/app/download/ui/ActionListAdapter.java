/*
 * RecyclerView adapter that shows one action button per label. Every row gets the same background,
 * with the ad icon hidden. Tapping one of the first three rows runs the interstitial flow of a
 * fresh InterstitialAdManager and then shows a fixed toast. The fourth row opens another app, or
 * that app's store page if it cannot be launched. Rows past the fourth do nothing when tapped.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.minecraft.freeapp.app.R;

import app.ads.InterstitialAdManager;

public class ActionListAdapter extends RecyclerView.Adapter {
      public Activity activity;
      /**
       * Row texts. The array length sets the row count, but the click behaviour depends on
       * positions 0 to 3, not on the texts.
       */
      public String[] labels;

      public int getItemCount() {
            return labels.length;
      }

      @NonNull
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates the same row layout that DownloadAdapter uses, so both holders look up the
            // same three view ids.
            return new ActionButtonHolder(LayoutInflater.from(activity).inflate(R.layout.custom_action_button_layou, parent, false));
      }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ActionButtonHolder actionButtonHolder = (ActionButtonHolder) holder;

            // The icon is hidden on every bind, so recycled rows never show it.
            actionButtonHolder.adIcon.setVisibility(View.GONE);
            actionButtonHolder.button.setBackground(ContextCompat.getDrawable(activity, R.drawable.blue_round_corner));
            actionButtonHolder.label.setText(labels[position]);
            // The listener is set on every bind and captures that bind's position, so a recycled
            // row acts for its new position.
            actionButtonHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Positions 0, 1 and 2 behave identically. The toast appears when the listener
                    // is called, which happens whether an ad was shown, skipped by the interval
                    // count, or unavailable.
                    if (position == 0) {
                        new InterstitialAdManager().showInterstitial(activity, new InterstitialAdManager.AdClosedListener() {
                            public void onAdClosed() {
                                Toast.makeText(activity, "Loaded to: /storage/emulated/0/Download/SpiderMod/B_The_Farlands.mcworld", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (position == 1) {
                        new InterstitialAdManager().showInterstitial(activity, new InterstitialAdManager.AdClosedListener() {
                            public void onAdClosed() {
                                Toast.makeText(activity, "Loaded to: /storage/emulated/0/Download/SpiderMod/B_The_Farlands.mcworld", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (position == 2) {
                        new InterstitialAdManager().showInterstitial(activity, new InterstitialAdManager.AdClosedListener() {
                            public void onAdClosed() {
                                Toast.makeText(activity, "Loaded to: /storage/emulated/0/Download/SpiderMod/B_The_Farlands.mcworld", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (position == 3) {
                        // Open Minecraft if installed, otherwise its store page
                        Intent launchIntent = null;
                        // Any exception from the package manager is treated like an app that is
                        // not installed, so the store page opens instead.
                        try {
                            launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
                        } catch (Exception ignored) {
                        }
                        if (launchIntent == null) {
                            // A plain VIEW intent on the store address; the system picks which app
                            // handles it.
                            activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                        } else {
                            activity.startActivity(launchIntent);
                        }
                    }
                }
            });
      }

      public ActionListAdapter(Activity activity, String[] labels) {
            this.activity = activity;
            this.labels = labels;
      }

    /**
     * Holds the three child views of a row so binding does not search the view tree each time.
     */
    public class ActionButtonHolder extends RecyclerView.ViewHolder {
        public ImageView adIcon;
        public LinearLayout button;
        public TextView label;

        public ActionButtonHolder(View view) {
            super(view);
            this.label = view.findViewById(R.id.actionButtonText);
            this.button = view.findViewById(R.id.actionButton);
            this.adIcon = view.findViewById(R.id.adsIcon);
        }
    }

}
