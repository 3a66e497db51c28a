// Stand-in for Google's full-screen ad callback (the real ad SDK is not served here): empty
// methods for callers to override; never called, since no ad is ever shown.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdShowedFullScreenContent() {
  }

  public void onAdDismissedFullScreenContent() {
  }
}
