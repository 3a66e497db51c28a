// Stand-in for Play Billing's purchase (Play billing is not served here): the billing stand-in
// never makes one; it only carries what the app reads.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

  public static final class PurchaseState {
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;
  }

  private final List<String> products;
  private final int purchaseState;
  private final String purchaseToken;

  public Purchase(List<String> products, int purchaseState, String purchaseToken) {
    this.products = products;
    this.purchaseState = purchaseState;
    this.purchaseToken = purchaseToken;
  }

  public List<String> getProducts() {
    return products;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }
}
