/*
 * Binds the views of the activity_future_bday layout to typed fields, so callers reach each child
 * without their own findViewById calls. Either inflate overload creates the layout and hands its
 * root to bind. bind can also be called directly on a view already inflated from this layout. It
 * looks up every child by id and, once all required children are found, passes them to the private
 * constructor. The resulting object is immutable: each field is final and set once in the
 * constructor, and getRoot returns the top RelativeLayout that holds the rest.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

public final class ActivityFutureBdayBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to RelativeLayout,
   * so that view must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView RecyclerviewFuture;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgAppPurchase;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCake;

  /**
   * The only field that may be null: bind looks it up without a presence check, so a root without
   * this id still binds and leaves it null.
   */
  @Nullable
  public final ImageView imgScreenShare;

  @NonNull
  public final RelativeLayout lblAfterHeader;

  @NonNull
  public final TextView lblBDayDate;

  @NonNull
  public final TextView lblFuture;

  @NonNull
  public final TextView lblFutureBirthdays;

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

  @NonNull
  public final Space space;

  /**
   * Only bind calls this, after confirming that every argument except imgScreenShare is non-null.
   */
  private ActivityFutureBdayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerviewFuture, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView imgAppPurchase, @NonNull ImageView imgBack, @NonNull ImageView imgCake,
      @Nullable ImageView imgScreenShare, @NonNull RelativeLayout lblAfterHeader,
      @NonNull TextView lblBDayDate, @NonNull TextView lblFuture,
      @NonNull TextView lblFutureBirthdays, @NonNull RelativeLayout rlAppPurchase,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlScreenShare, @NonNull RelativeLayout rlTitle,
      @NonNull Space space) {
    this.rootView = rootView;
    this.RecyclerviewFuture = RecyclerviewFuture;
    this.img1 = img1;
    this.img2 = img2;
    this.imgAppPurchase = imgAppPurchase;
    this.imgBack = imgBack;
    this.imgCake = imgCake;
    this.imgScreenShare = imgScreenShare;
    this.lblAfterHeader = lblAfterHeader;
    this.lblBDayDate = lblBDayDate;
    this.lblFuture = lblFuture;
    this.lblFutureBirthdays = lblFutureBirthdays;
    this.rlAppPurchase = rlAppPurchase;
    this.rlBack = rlBack;
    this.rlHeader = rlHeader;
    this.rlScreenShare = rlScreenShare;
    this.rlTitle = rlTitle;
    this.space = space;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFutureBdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFutureBdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left false here and done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_future_bday, parent, false);
    // A non-null parent is required when attachToParent is true, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFutureBdayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; its id is then reported.
    int id;
    // Each required lookup first stores its id in id, so when a lookup returns null the break
    // leaves id naming exactly that view. For example, if img1 and img2 are both missing, the
    // block exits at img1 and only img1 is reported.
    missingId: {
      id = R.id.RecyclerviewFuture;
      RecyclerView RecyclerviewFuture = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerviewFuture == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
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

      id = R.id.imgCake;
      ImageView imgCake = ViewBindings.findChildViewById(rootView, id);
      if (imgCake == null) {
        break missingId;
      }

      // Looked up without setting id or checking for null, so its absence never aborts binding.
      ImageView imgScreenShare = ViewBindings.findChildViewById(rootView, R.id.imgScreenShare);

      id = R.id.lblAfterHeader;
      RelativeLayout lblAfterHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblAfterHeader == null) {
        break missingId;
      }

      id = R.id.lblBDayDate;
      TextView lblBDayDate = ViewBindings.findChildViewById(rootView, id);
      if (lblBDayDate == null) {
        break missingId;
      }

      id = R.id.lblFuture;
      TextView lblFuture = ViewBindings.findChildViewById(rootView, id);
      if (lblFuture == null) {
        break missingId;
      }

      id = R.id.lblFutureBirthdays;
      TextView lblFutureBirthdays = ViewBindings.findChildViewById(rootView, id);
      if (lblFutureBirthdays == null) {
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only when every required view was found; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityFutureBdayBinding((RelativeLayout) rootView, RecyclerviewFuture, img1,
          img2, imgAppPurchase, imgBack, imgCake, imgScreenShare, lblAfterHeader, lblBDayDate,
          lblFuture, lblFutureBirthdays, rlAppPurchase, rlBack, rlHeader, rlScreenShare, rlTitle,
          space);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view, for example ending in id/space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
