// Stand-in for Play Billing's client (Play billing is not served here). It connects at once,
// knows no products and no purchase history, and answers every purchase flow as cancelled
// (USER_CANCELED to the purchases listener): it never reports anything paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;

public class BillingClient {

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
  }

  public static final class ProductType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";
  }

  private final PurchasesUpdatedListener listener;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    // The context is ignored here; the real builder needs it to bind the Play billing service.
    return new Builder();
  }

  public static class Builder {
    private PurchasesUpdatedListener listener;

    public Builder enablePendingPurchases() {
      return this;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * This builds with no listener, where the real builder throws without one.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  private static BillingResult result(int responseCode) {
    return BillingResult.newBuilder().setResponseCode(responseCode).build();
  }

  public void startConnection(BillingClientStateListener stateListener) {
    stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
  }

  public void queryProductDetailsAsync(QueryProductDetailsParams params,
      ProductDetailsResponseListener responseListener) {
    responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), new ArrayList<>());
  }

  public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params,
      PurchaseHistoryResponseListener responseListener) {
    responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>());
  }

  /**
   * No purchase screen opens here; the real call returns OK once the flow has launched.
   */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    BillingResult cancelled = result(BillingResponseCode.USER_CANCELED);
    if (listener != null) {
      listener.onPurchasesUpdated(cancelled, null);
    }
    return cancelled;
  }
}
