// Stand-in for the Google Mobile Ads SDK, which is not served here: the reward handed to
// onRewarded; the app's own code decides what it pays.
package com.google.android.gms.ads.reward;

/**
 * Declares no methods, unlike the SDK's RewardItem, which offers getType and getAmount.
 */
public interface RewardItem {
}
