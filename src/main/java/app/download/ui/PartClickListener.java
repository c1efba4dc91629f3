/*
 * Receives the result of a rewarded ad shown for one download part and starts that part's progress
 * timer through the adapter.
 */
package app.download.ui;

import app.ads.RewardAdManager;

public class PartClickListener implements RewardAdManager.AdResultListener {
    public final DownloadAdapter adapter;
    public final DownloadAdapter.DownloadButtonHolder holder;
    public final int partIndex;

    public PartClickListener(DownloadAdapter adapter, DownloadAdapter.DownloadButtonHolder holder, int partIndex) {
        this.adapter = adapter;
        this.holder = holder;
        this.partIndex = partIndex;
    }

    @Override
    public void onResult(boolean rewarded, boolean closed) {
        adapter.startDownloadTimer(holder, partIndex);
    }
}
