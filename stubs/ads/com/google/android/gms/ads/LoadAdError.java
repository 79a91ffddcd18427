// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not rebuilt here.
// There is no ad network: this is the error the stand-in AdView reports for every load.
package com.google.android.gms.ads;

/** The reason an ad failed to load. */
public class LoadAdError {
  private final int code;
  private final String message;

  public LoadAdError(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
