// Stand-in for Play Billing's purchase history query (Play billing is not served here): holds
// the product type asked for.
package com.android.billingclient.api;

public class QueryPurchaseHistoryParams {
  private final String productType;

  private QueryPurchaseHistoryParams(String productType) {
    this.productType = productType;
  }

  public String getProductType() {
    return productType;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private String productType;

    public Builder setProductType(String productType) {
      this.productType = productType;
      return this;
    }

    public QueryPurchaseHistoryParams build() {
      return new QueryPurchaseHistoryParams(productType);
    }
  }
}
