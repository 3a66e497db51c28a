// Stand-in for Google's consent (UMP) information (the real consent SDK is not served here):
// the update always succeeds and ads may always be requested.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
  }

  ConsentInformation() {
  }

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener successListener,
      OnConsentInfoUpdateFailureListener failureListener) {
    successListener.onConsentInfoUpdateSuccess();
  }

  public boolean canRequestAds() {
    return true;
  }
}
