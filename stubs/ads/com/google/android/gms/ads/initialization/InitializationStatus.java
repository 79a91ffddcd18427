// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not rebuilt here.
// There is no ad network: the status has nothing to report.
package com.google.android.gms.ads.initialization;

/** The state of the SDK after initialize. */
public interface InitializationStatus {
}
