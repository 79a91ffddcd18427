// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not rebuilt here.
// There is no ad network: the stand-in AdView only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

/** Callbacks for an ad load; both do nothing by default. */
public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }
}
