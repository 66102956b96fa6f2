// Stand-in for the Google Mobile Ads SDK, which is not served here: loading makes the ad ready at
// once and showing it uses it up; nothing is fetched or displayed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Needs no ad unit ID, unlike the SDK, which throws.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
