/*
 * Four-row list of "download part" buttons, each gated by an ad. Tapping an unfinished part runs
 * either a rewarded ad or the interstitial flow. When that ends, a delayed Timer drives
 * DownloadProgressTask, which animates a percentage in the row and stores the part's done flag in
 * preferences. Binding reads that flag to show the row as done.
 */
package app.download.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.minecraft.freeapp.app.R;

import app.ads.InterstitialAdManager;
import app.ads.RewardAdManager;

import app.ads.AdsHelper;

import java.util.Timer;

public class DownloadAdapter extends RecyclerView.Adapter {
      public Activity activity;
      /**
       * A single counter for the whole adapter, not one per row. DownloadProgressTask raises it
       * and resets it to 0 after a part completes.
       */
      public int progress = 0;

      public int getItemCount() {
            // Always four parts, matching the "/4" in the labels.
            return 4;
      }

      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DownloadButtonHolder(LayoutInflater.from(activity).inflate(R.layout.custom_action_button_layou, parent, false));
      }

      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final DownloadButtonHolder downloadButtonHolder = (DownloadButtonHolder) holder;
            final int partNumber = position + 1;
            // Keys are zero-based while labels are one-based: position 2 reads "download2" and
            // shows part 3.
            boolean downloaded = AdsHelper.preferenceHelper().getBoolean("download" + position, false);
            // This bind sets no click listener on rows that are already done.
            if (downloaded) {
                  downloadButtonHolder.adIcon.setVisibility(View.GONE);
                  downloadButtonHolder.label.setText("PART " + partNumber + " /4 DOWNLOADED");
                  downloadButtonHolder.button.setBackground(ContextCompat.getDrawable(activity, R.drawable.blue_round_corner));
            } else {
                  downloadButtonHolder.label.setText("DOWNLOAD PART " + partNumber + "/4");
                  downloadButtonHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                              onPartClicked(position, downloadButtonHolder, view);
                        }
                  });
            }
      }

      public void onPartClicked(final int position, final DownloadButtonHolder holder, View view) {
            // Checked again at tap time because the part may have finished after the row was
            // bound.
            if (!AdsHelper.preferenceHelper().getBoolean("download" + position, false)) {
                  // When "InterReward" is set, a rewarded ad is used. PartClickListener starts the
                  // timer whatever the reward result.
                  if (AdsHelper.preferenceHelper().getBoolean("InterReward")) {
                        new RewardAdManager().showRewardAds(activity, new PartClickListener(this, holder, position));
                  } else {
                        // Setting the counter to zero makes showInterstitial's check 0 % interval
                        // == 0 pass. So a download tap always attempts an ad unless the interval
                        // is 0.
                        AdsHelper.preferenceHelper().preferences.edit().putInt("appcustomIntervalCount", 0).apply();
                        new InterstitialAdManager().showInterstitial(activity, new InterstitialAdManager.AdClosedListener() {

                              @Override
                              public void onAdClosed() {
                                    startDownloadTimer(holder, position);
                              }
                        });
                  }
            }
      }

      public void startDownloadTimer(final DownloadButtonHolder holder, final int partIndex) {
            // Checks whether the key exists rather than its value, so any saved entry for the part
            // blocks a new timer.
            if (!AdsHelper.preferenceHelper().contains("download" + partIndex)) {
                  holder.label.setText("PLEASE WAIT..");
                  // After a 2 s pause, advance the progress every 200 ms
                  new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                              // A new Timer is created per tap, and its task cancels it when the
                              // part completes. The Timer runs on its own thread, so the task
                              // hands its view updates to the UI thread.
                              Timer timer  = new Timer();
                              timer.scheduleAtFixedRate(new DownloadProgressTask(DownloadAdapter.this, holder, timer, partIndex), 0, 200);
                        }
                  }, 2000);
            }
      }

    /**
     * Holds a row's label, button and ad icon, found by the ids of the shared row layout.
     */
    public class DownloadButtonHolder extends RecyclerView.ViewHolder {
        public ImageView adIcon;
        public LinearLayout button;
        public TextView label;

        public DownloadButtonHolder(View view) {
            super(view);
            this.label = view.findViewById(R.id.actionButtonText);
            this.button = view.findViewById(R.id.actionButton);
            this.adIcon = view.findViewById(R.id.adsIcon);
        }
    }

      public DownloadAdapter(Activity activity) {
            this.activity = activity;
      }
}
