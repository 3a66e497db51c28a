// Stand-in for Google's ad load error (the real ad SDK is not served here): what every load
// reports, since no ad is ever served.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public static final int ERROR_CODE_NO_FILL = 3;

  public LoadAdError(int code, String message) {
    super(code, message);
  }
}
