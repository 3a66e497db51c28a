// Stand-in for Google's ad request (the real ad SDK is not served here): an empty request;
// no device counts as a test device.
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {

  private AdRequest() {
  }

  public boolean isTestDevice(Context context) {
    return false;
  }

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
