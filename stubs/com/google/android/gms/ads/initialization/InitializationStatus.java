// Stand-in for the Google Mobile Ads SDK, which is not served here: the status handed to the
// initialisation listener.
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods; the SDK's has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
