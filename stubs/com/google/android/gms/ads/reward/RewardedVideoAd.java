// Stand-in for the Google Mobile Ads SDK, which is not served here: loading makes a video ready
// at once; show() plays none and, on the main looper, tells the listener what a watched video
// does: opened, started, completed, rewarded, closed. It fetches nothing and pays nothing.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        // The listener is called inside loadAd itself, whereas the SDK reports a load later, after
        // a request.
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new RewardItem() {});
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    /**
     * Empty bodies here, unlike the SDK, where pause, resume and destroy act on the ad.
     */
    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
    }
}
