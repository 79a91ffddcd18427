// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not rebuilt here.
// There is no ad network: MobileAds.initialize calls this at once.
package com.google.android.gms.ads.initialization;

/** Called when MobileAds.initialize has finished. */
public interface OnInitializationCompleteListener {
  void onInitializationComplete(InitializationStatus initializationStatus);
}
