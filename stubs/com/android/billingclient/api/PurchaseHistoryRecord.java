// Stand-in for Play Billing's purchase history record (Play billing is not served here): the
// billing stand-in's history is always empty.
package com.android.billingclient.api;

import java.util.List;

public class PurchaseHistoryRecord {
  private final List<String> products;

  public PurchaseHistoryRecord(List<String> products) {
    this.products = products;
  }

  public List<String> getProducts() {
    return products;
  }
}
