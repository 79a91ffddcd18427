// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not rebuilt here.
// There is no ad network: loadAd shows nothing and reports a failed load through the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty FrameLayout in place of the banner view. */
public class AdView extends FrameLayout {
  /** Error code of the real SDK's AdRequest.ERROR_CODE_NO_FILL. */
  private static final int ERROR_CODE_NO_FILL = 3;

  private AdListener adListener;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /** Reports a failed load to the listener later on the main thread, as the SDK answers asynchronously. */
  public void loadAd(AdRequest adRequest) {
    post(new Runnable() {
      @Override
      public void run() {
        if (adListener != null) {
          adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad network in this build."));
        }
      }
    });
  }
}
