/*
 * Holds typed references to the views of the age difference result layout, so screen code can read
 * and update them without its own ID lookups. Both inflate methods inflate the layout and then
 * call bind. bind can also be given an already inflated tree. bind finds each required child by ID
 * and either builds the instance or throws a NullPointerException naming the first absent view.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

public final class ActivityDifferenceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView imgAppPurchase;

  @NonNull
  public final ImageView imgBack;

  /**
   * Never checked in bind, so it is null when the tree lacks this ID, even though rlScreenShare
   * below is required.
   */
  @Nullable
  public final ImageView imgScreenShare;

  @NonNull
  public final TextView lblFirstPersonName;

  @NonNull
  public final TextView lblSecondPersonName;

  @NonNull
  public final TextView lblTotalDifferenceOfAge;

  @NonNull
  public final LinearLayout llForNative;

  @NonNull
  public final RelativeLayout rlAppPurchase;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlScreenShare;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Called only from bind once every required view is found; it stores the references and adds no
   * checks.
   */
  private ActivityDifferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView imgAppPurchase,
      @NonNull ImageView imgBack, @Nullable ImageView imgScreenShare,
      @NonNull TextView lblFirstPersonName, @NonNull TextView lblSecondPersonName,
      @NonNull TextView lblTotalDifferenceOfAge, @NonNull LinearLayout llForNative,
      @NonNull RelativeLayout rlAppPurchase, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlScreenShare,
      @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.imgAppPurchase = imgAppPurchase;
    this.imgBack = imgBack;
    this.imgScreenShare = imgScreenShare;
    this.lblFirstPersonName = lblFirstPersonName;
    this.lblSecondPersonName = lblSecondPersonName;
    this.lblTotalDifferenceOfAge = lblTotalDifferenceOfAge;
    this.llForNative = llForNative;
    this.rlAppPurchase = rlAppPurchase;
    this.rlBack = rlBack;
    this.rlHeader = rlHeader;
    this.rlScreenShare = rlScreenShare;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root's layout params come from the layout file alone.
   */
  @NonNull
  public static ActivityDifferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, since the add below uses it directly.
   */
  @NonNull
  public static ActivityDifferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so parent only supplies layout params; the explicit add below
    // does the attaching, before bind, so a failed bind leaves the root already in parent.
    View root = inflater.inflate(R.layout.activity_difference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; here no earlier cast exists, so a different root type
   * throws ClassCastException only at the final constructor call, after all lookups pass.
   */
  @NonNull
  public static ActivityDifferenceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each lookup sets id first, so after a break id names exactly the view that was missing; only
    // the first absent view in this order is reported.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.imgAppPurchase;
      ImageView imgAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imgAppPurchase == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // No null check, and id is reassigned right after, so a missing imgScreenShare neither stops
      // binding nor shows in any error.
      id = R.id.imgScreenShare;
      ImageView imgScreenShare = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lblFirstPersonName;
      TextView lblFirstPersonName = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstPersonName == null) {
        break missingId;
      }

      id = R.id.lblSecondPersonName;
      TextView lblSecondPersonName = ViewBindings.findChildViewById(rootView, id);
      if (lblSecondPersonName == null) {
        break missingId;
      }

      id = R.id.lblTotalDifferenceOfAge;
      TextView lblTotalDifferenceOfAge = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalDifferenceOfAge == null) {
        break missingId;
      }

      id = R.id.llForNative;
      LinearLayout llForNative = ViewBindings.findChildViewById(rootView, id);
      if (llForNative == null) {
        break missingId;
      }

      id = R.id.rlAppPurchase;
      RelativeLayout rlAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlAppPurchase == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlScreenShare;
      RelativeLayout rlScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenShare == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null.
      return new ActivityDifferenceBinding((RelativeLayout) rootView, flAdplaceholder,
          imgAppPurchase, imgBack, imgScreenShare, lblFirstPersonName, lblSecondPersonName,
          lblTotalDifferenceOfAge, llForNative, rlAppPurchase, rlBack, rlHeader, rlScreenShare,
          rlTitle);
    }
    // Resolves the failing numeric ID to its full resource name for a readable message, for
    // example one ending in id/lblTotalDifferenceOfAge when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
