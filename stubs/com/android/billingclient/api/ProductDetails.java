// Stand-in for Play Billing's product details (Play billing is not served here): the billing
// stand-in knows no products, so none is ever made; it only carries what the app reads.
package com.android.billingclient.api;

import java.util.List;

public class ProductDetails {

  /**
   * The real one-time offer and pricing phase classes also carry price amounts and currency codes,
   * and none of the real nested classes has a public constructor.
   */
  public static class OneTimePurchaseOfferDetails {
    private final String formattedPrice;

    public OneTimePurchaseOfferDetails(String formattedPrice) {
      this.formattedPrice = formattedPrice;
    }

    public String getFormattedPrice() {
      return formattedPrice;
    }
  }

  public static class PricingPhase {
    private final String formattedPrice;

    public PricingPhase(String formattedPrice) {
      this.formattedPrice = formattedPrice;
    }

    public String getFormattedPrice() {
      return formattedPrice;
    }
  }

  public static class PricingPhases {
    private final List<PricingPhase> pricingPhaseList;

    public PricingPhases(List<PricingPhase> pricingPhaseList) {
      this.pricingPhaseList = pricingPhaseList;
    }

    public List<PricingPhase> getPricingPhaseList() {
      return pricingPhaseList;
    }
  }

  public static class SubscriptionOfferDetails {
    private final String offerToken;
    private final PricingPhases pricingPhases;

    public SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
      this.offerToken = offerToken;
      this.pricingPhases = pricingPhases;
    }

    public String getOfferToken() {
      return offerToken;
    }

    public PricingPhases getPricingPhases() {
      return pricingPhases;
    }
  }

  private final String productId;
  private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
  private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

  /**
   * This constructor is public here; the real class is built by the library from Play's response.
   */
  public ProductDetails(String productId, OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails,
      List<SubscriptionOfferDetails> subscriptionOfferDetails) {
    this.productId = productId;
    this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    this.subscriptionOfferDetails = subscriptionOfferDetails;
  }

  public String getProductId() {
    return productId;
  }

  public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
    return oneTimePurchaseOfferDetails;
  }

  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return subscriptionOfferDetails;
  }
}
