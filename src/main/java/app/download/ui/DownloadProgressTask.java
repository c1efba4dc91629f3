/*
 * Timer task that simulates download progress for one part. On each tick, on the UI thread, it
 * raises the adapter's shared progress by a random step and shows the value in the row label. Once
 * progress reaches 95, it stops its timer, stores the part's done flag and switches the row to the
 * finished look.
 */
package app.download.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.brarerio.minecraft.freeapp.app.R;

import app.ads.AdsHelper;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadProgressTask extends TimerTask {
      public final DownloadAdapter adapter;
      public final DownloadAdapter.DownloadButtonHolder holder;
      public final Timer timer;
      public final int partIndex;

      public DownloadProgressTask(DownloadAdapter adapter, DownloadAdapter.DownloadButtonHolder holder, Timer timer, int partIndex) {
            this.adapter = adapter;
            this.holder = holder;
            this.timer = timer;
            this.partIndex = partIndex;
      }

      public void run() {
          // Timer ticks arrive on the timer's own thread, and views may only be changed on the UI
          // thread.
          adapter.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                      // Fake progress: random steps until 95, then the part is marked as downloaded
                      if (adapter.progress < 95) {
                          // Steps are 1 to 10. Starting from 0, reaching 95 takes 10 to 95 ticks,
                          // about 2 to 19 seconds at 200 ms per tick. The last value shown can be
                          // as high as 104, for example 94 plus 10.
                          adapter.progress = adapter.progress + new Random().nextInt(10) + 1;
                          holder.label.setText("DOWNLOADING..." + adapter.progress + " %");
                          return;
                      }
                      timer.cancel();
                      adapter.progress = 100;
                      // Storing the flag makes later binds show the row as done and blocks new
                      // timers for this part.
                      AdsHelper.preferenceHelper().putBoolean("download" + partIndex, true);
                      holder.adIcon.setVisibility(View.GONE);
                      holder.label.setText("PART " + (partIndex + 1) + " /4 DOWNLOADED");
                      holder.button.setBackground(ContextCompat.getDrawable(adapter.activity, R.drawable.blue_round_corner));
                      // Reset so the next part starts from zero; the 100 set above is overwritten
                      // straight away.
                      adapter.progress = 0;
                }
          });
      }
}
