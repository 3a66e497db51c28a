/*
 * Binds the views of the activity_small_wedgets layout to typed fields along the same path:
 * inflate builds the tree from the layout resource, and bind looks up each required child by id
 * and throws with the name of the first one missing. Unlike the other fields, NextBday is not
 * looked up at all: bind takes it to be the root view itself. For that reason the root must be a
 * RelativeLayout, and the check happens early in bind.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

public final class ActivitySmallWedgetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Middel;

  /**
   * Same object as rootView and getRoot(). Any change made through it, such as its visibility,
   * applies to the whole bound tree rather than to one child.
   */
  @NonNull
  public final RelativeLayout NextBday;

  @NonNull
  public final ImageView imgFinger;

  @NonNull
  public final TextView lblDay;

  @NonNull
  public final TextView lblDays;

  @NonNull
  public final TextView lblHour;

  @NonNull
  public final TextView lblHours;

  @NonNull
  public final TextView lblMonth;

  @NonNull
  public final TextView lblMonth1;

  @NonNull
  public final TextView lblNextBirthDayTitle;

  @NonNull
  public final TextView lblYear;

  @NonNull
  public final TextView lblYearLabel;

  /**
   * Typed only as View, so bind accepts any view class under this id. Callers get no narrower API
   * without a cast of their own.
   */
  @NonNull
  public final View rlMain;

  /**
   * Private; bind passes rootView twice, once as rootView and once as NextBday, so both fields
   * hold one object.
   */
  private ActivitySmallWedgetsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Middel, @NonNull RelativeLayout NextBday, @NonNull ImageView imgFinger,
      @NonNull TextView lblDay, @NonNull TextView lblDays, @NonNull TextView lblHour,
      @NonNull TextView lblHours, @NonNull TextView lblMonth, @NonNull TextView lblMonth1,
      @NonNull TextView lblNextBirthDayTitle, @NonNull TextView lblYear,
      @NonNull TextView lblYearLabel, @NonNull View rlMain) {
    this.rootView = rootView;
    this.Middel = Middel;
    this.NextBday = NextBday;
    this.imgFinger = imgFinger;
    this.lblDay = lblDay;
    this.lblDays = lblDays;
    this.lblHour = lblHour;
    this.lblHours = lblHours;
    this.lblMonth = lblMonth;
    this.lblMonth1 = lblMonth1;
    this.lblNextBirthDayTitle = lblNextBirthDayTitle;
    this.lblYear = lblYear;
    this.lblYearLabel = lblYearLabel;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallWedgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with attachToRoot false keeps
   * the returned view as the new root rather than parent, and addView then attaches it as parent's
   * last child.
   */
  @NonNull
  public static ActivitySmallWedgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_small_wedgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order shown and reports only the first absent one. For example, if lblHours
   * and lblYear are both missing, Middel through lblHour pass, lblHours fails, and the message
   * names lblHours while lblYear is never checked.
   */
  @NonNull
  public static ActivitySmallWedgetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Middel;
      RelativeLayout Middel = ViewBindings.findChildViewById(rootView, id);
      if (Middel == null) {
        break missingId;
      }

      // Taken from rootView directly rather than found by id, so this step has no missing-id case.
      // The cast throws ClassCastException right away if the root is not a RelativeLayout, before
      // any later lookup runs.
      RelativeLayout NextBday = (RelativeLayout) rootView;

      id = R.id.imgFinger;
      ImageView imgFinger = ViewBindings.findChildViewById(rootView, id);
      if (imgFinger == null) {
        break missingId;
      }

      id = R.id.lblDay;
      TextView lblDay = ViewBindings.findChildViewById(rootView, id);
      if (lblDay == null) {
        break missingId;
      }

      id = R.id.lblDays;
      TextView lblDays = ViewBindings.findChildViewById(rootView, id);
      if (lblDays == null) {
        break missingId;
      }

      id = R.id.lblHour;
      TextView lblHour = ViewBindings.findChildViewById(rootView, id);
      if (lblHour == null) {
        break missingId;
      }

      id = R.id.lblHours;
      TextView lblHours = ViewBindings.findChildViewById(rootView, id);
      if (lblHours == null) {
        break missingId;
      }

      id = R.id.lblMonth;
      TextView lblMonth = ViewBindings.findChildViewById(rootView, id);
      if (lblMonth == null) {
        break missingId;
      }

      id = R.id.lblMonth1;
      TextView lblMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (lblMonth1 == null) {
        break missingId;
      }

      id = R.id.lblNextBirthDayTitle;
      TextView lblNextBirthDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblNextBirthDayTitle == null) {
        break missingId;
      }

      id = R.id.lblYear;
      TextView lblYear = ViewBindings.findChildViewById(rootView, id);
      if (lblYear == null) {
        break missingId;
      }

      id = R.id.lblYearLabel;
      TextView lblYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (lblYearLabel == null) {
        break missingId;
      }

      id = R.id.rlMain;
      // Stays a plain View with no cast, so any view class under this id passes as long as it
      // exists.
      View rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // rootView appears twice in this call, as the root and as NextBday.
      return new ActivitySmallWedgetsBinding((RelativeLayout) rootView, Middel, NextBday, imgFinger,
          lblDay, lblDays, lblHour, lblHours, lblMonth, lblMonth1, lblNextBirthDayTitle, lblYear,
          lblYearLabel, rlMain);
    }
    // Reached only through a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
