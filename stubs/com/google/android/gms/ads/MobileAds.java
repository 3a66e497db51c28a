// Stand-in for Google's Mobile Ads SDK entry point (the real SDK is not served here):
// initialize completes at once and does nothing else; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

  public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
  }

  public static class InitializationStatus {
  }

  public static void initialize(Context context) {
    initialize(context, null);
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    if (listener != null) {
      listener.onInitializationComplete(new InitializationStatus());
    }
  }

  public static void setRequestConfiguration(RequestConfiguration configuration) {
  }
}
