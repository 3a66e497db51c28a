/*
 * Turns the activity_add_events_or_bday layout into an object with typed fields for its root and
 * eleven child views. The one-argument inflate passes a null parent to the three-argument one,
 * which inflates the layout, attaches it to the parent if asked, and then calls bind. bind looks
 * up each view by ID in a fixed order and throws for the first required view that is absent.
 * imgScreenShare is the only view looked up without a check, so it is the only field that can be
 * null. The root must be a RelativeLayout, because bind casts it to that type.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

public final class ActivityAddEventsOrBdayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView RecyclerviewEvents;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final Button floatingActionButton;

  @NonNull
  public final ImageView imgAppPurchase;

  /**
   * This field is null when the inflated layout has no view with the imgScreenShare ID; callers
   * must check it before use.
   */
  @Nullable
  public final ImageView imgScreenShare;

  @NonNull
  public final LinearLayout llForNative;

  @NonNull
  public final RelativeLayout rlAppPurchase;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSharelink;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textview;

  private ActivityAddEventsOrBdayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerviewEvents, @NonNull FrameLayout flAdplaceholder,
      @NonNull Button floatingActionButton, @NonNull ImageView imgAppPurchase,
      @Nullable ImageView imgScreenShare, @NonNull LinearLayout llForNative,
      @NonNull RelativeLayout rlAppPurchase, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlSharelink, @NonNull RelativeLayout rlTitle,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.RecyclerviewEvents = RecyclerviewEvents;
    this.flAdplaceholder = flAdplaceholder;
    this.floatingActionButton = floatingActionButton;
    this.imgAppPurchase = imgAppPurchase;
    this.imgScreenShare = imgScreenShare;
    this.llForNative = llForNative;
    this.rlAppPurchase = rlAppPurchase;
    this.rlHeader = rlHeader;
    this.rlSharelink = rlSharelink;
    this.rlTitle = rlTitle;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEventsOrBdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEventsOrBdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the root is added once, through addView below; parent only
    // supplies layout params here. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_events_or_bday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEventsOrBdayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    // imgScreenShare is optional and may be null.
    int id;
    // The id is assigned before each required lookup, so a break leaves it holding the ID that
    // failed. For example, if only textview is missing, every earlier check passes and the break
    // happens with id equal to R.id.textview.
    missingId: {
      id = R.id.RecyclerviewEvents;
      RecyclerView RecyclerviewEvents = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerviewEvents == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      Button floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.imgAppPurchase;
      ImageView imgAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imgAppPurchase == null) {
        break missingId;
      }

      // This lookup neither updates id nor breaks, so a missing view gives a null field instead of
      // an exception; id still holds imgAppPurchase's ID here, but the next step overwrites it
      // before it can be reported.
      ImageView imgScreenShare = ViewBindings.findChildViewById(rootView, R.id.imgScreenShare);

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

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlSharelink;
      RelativeLayout rlSharelink = ViewBindings.findChildViewById(rootView, id);
      if (rlSharelink == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast throws ClassCastException
      // if the root passed to bind is not a RelativeLayout.
      return new ActivityAddEventsOrBdayBinding((RelativeLayout) rootView, RecyclerviewEvents,
          flAdplaceholder, floatingActionButton, imgAppPurchase, imgScreenShare, llForNative,
          rlAppPurchase, rlHeader, rlSharelink, rlTitle, textview);
    }
    // getResourceName returns the "package:type/entry" form, so a missing textview produces a
    // message ending in that view's id/textview resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
