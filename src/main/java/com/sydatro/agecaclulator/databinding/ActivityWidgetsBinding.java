/*
 * Maps the widgets layout to typed fields. These are three images, the year, month, day and hours
 * values with their labels, next-birthday text views and several containers. inflate inflates the
 * layout and passes the root to bind, which resolves each child by id and builds the holder. A
 * missing required view aborts with a NullPointerException naming its id. rlDay and rlHours are
 * looked up but may be absent, so those fields can be null. rlNextBday is not searched for at all;
 * it is the root view itself, so it and getRoot refer to the same object.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

/**
 * Fields are final and assigned once by the private constructor. Only rlDay and rlHours can be
 * null, so callers must null-check those two before using them; bind guarantees that the rest are
 * present.
 */
public final class ActivityWidgetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCake;

  @NonNull
  public final ImageView imgFinger;

  @NonNull
  public final ImageView imgGirl;

  @NonNull
  public final TextView lblAfter;

  @NonNull
  public final TextView lblCountNextBday;

  @NonNull
  public final TextView lblDay;

  @NonNull
  public final TextView lblDayLabel;

  @NonNull
  public final TextView lblHours;

  @NonNull
  public final TextView lblHoursLabel;

  @NonNull
  public final TextView lblMonth;

  @NonNull
  public final TextView lblMonthLabel;

  @NonNull
  public final TextView lblNextBirthDayTitle;

  @NonNull
  public final TextView lblNextYearsBirthDate;

  @NonNull
  public final TextView lblYear;

  @NonNull
  public final TextView lblYearLabel;

  @NonNull
  public final LinearLayout llthum;

  @NonNull
  public final RelativeLayout rlBurthdayAfter;

  /**
   * Holds whatever the lookup returned, including null when the inflated layout has no view with
   * this id.
   */
  @Nullable
  public final RelativeLayout rlDay;

  /**
   * Nullable for the same reason as rlDay: bind stores the lookup result without checking it.
   */
  @Nullable
  public final RelativeLayout rlHours;

  @NonNull
  public final RelativeLayout rlMonth;

  /**
   * Assigned from the root passed to bind rather than found among its children, so it is the same
   * view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlNextBday;

  @NonNull
  public final RelativeLayout rlYear;

  @NonNull
  public final RelativeLayout rlmain;

  private ActivityWidgetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCake,
      @NonNull ImageView imgFinger, @NonNull ImageView imgGirl, @NonNull TextView lblAfter,
      @NonNull TextView lblCountNextBday, @NonNull TextView lblDay, @NonNull TextView lblDayLabel,
      @NonNull TextView lblHours, @NonNull TextView lblHoursLabel, @NonNull TextView lblMonth,
      @NonNull TextView lblMonthLabel, @NonNull TextView lblNextBirthDayTitle,
      @NonNull TextView lblNextYearsBirthDate, @NonNull TextView lblYear,
      @NonNull TextView lblYearLabel, @NonNull LinearLayout llthum,
      @NonNull RelativeLayout rlBurthdayAfter, @Nullable RelativeLayout rlDay,
      @Nullable RelativeLayout rlHours, @NonNull RelativeLayout rlMonth,
      @NonNull RelativeLayout rlNextBday, @NonNull RelativeLayout rlYear,
      @NonNull RelativeLayout rlmain) {
    this.rootView = rootView;
    this.imgCake = imgCake;
    this.imgFinger = imgFinger;
    this.imgGirl = imgGirl;
    this.lblAfter = lblAfter;
    this.lblCountNextBday = lblCountNextBday;
    this.lblDay = lblDay;
    this.lblDayLabel = lblDayLabel;
    this.lblHours = lblHours;
    this.lblHoursLabel = lblHoursLabel;
    this.lblMonth = lblMonth;
    this.lblMonthLabel = lblMonthLabel;
    this.lblNextBirthDayTitle = lblNextBirthDayTitle;
    this.lblNextYearsBirthDate = lblNextYearsBirthDate;
    this.lblYear = lblYear;
    this.lblYearLabel = lblYearLabel;
    this.llthum = llthum;
    this.rlBurthdayAfter = rlBurthdayAfter;
    this.rlDay = rlDay;
    this.rlHours = rlHours;
    this.rlMonth = rlMonth;
    this.rlNextBday = rlNextBday;
    this.rlYear = rlYear;
    this.rlmain = rlmain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the manual addView keeps the return value equal to the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Each required lookup sets id first, so the break reports the first absent view in this
    // order. For example, if everything through rlBurthdayAfter exists but rlMonth does not, the
    // message names rlMonth and rlYear and rlmain are not searched.
    missingId: {
      id = R.id.imgCake;
      ImageView imgCake = ViewBindings.findChildViewById(rootView, id);
      if (imgCake == null) {
        break missingId;
      }

      id = R.id.imgFinger;
      ImageView imgFinger = ViewBindings.findChildViewById(rootView, id);
      if (imgFinger == null) {
        break missingId;
      }

      id = R.id.imgGirl;
      ImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.lblAfter;
      TextView lblAfter = ViewBindings.findChildViewById(rootView, id);
      if (lblAfter == null) {
        break missingId;
      }

      id = R.id.lblCountNextBday;
      TextView lblCountNextBday = ViewBindings.findChildViewById(rootView, id);
      if (lblCountNextBday == null) {
        break missingId;
      }

      id = R.id.lblDay;
      TextView lblDay = ViewBindings.findChildViewById(rootView, id);
      if (lblDay == null) {
        break missingId;
      }

      id = R.id.lblDayLabel;
      TextView lblDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (lblDayLabel == null) {
        break missingId;
      }

      id = R.id.lblHours;
      TextView lblHours = ViewBindings.findChildViewById(rootView, id);
      if (lblHours == null) {
        break missingId;
      }

      id = R.id.lblHoursLabel;
      TextView lblHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (lblHoursLabel == null) {
        break missingId;
      }

      id = R.id.lblMonth;
      TextView lblMonth = ViewBindings.findChildViewById(rootView, id);
      if (lblMonth == null) {
        break missingId;
      }

      id = R.id.lblMonthLabel;
      TextView lblMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lblMonthLabel == null) {
        break missingId;
      }

      id = R.id.lblNextBirthDayTitle;
      TextView lblNextBirthDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblNextBirthDayTitle == null) {
        break missingId;
      }

      id = R.id.lblNextYearsBirthDate;
      TextView lblNextYearsBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (lblNextYearsBirthDate == null) {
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

      id = R.id.llthum;
      LinearLayout llthum = ViewBindings.findChildViewById(rootView, id);
      if (llthum == null) {
        break missingId;
      }

      id = R.id.rlBurthdayAfter;
      RelativeLayout rlBurthdayAfter = ViewBindings.findChildViewById(rootView, id);
      if (rlBurthdayAfter == null) {
        break missingId;
      }

      // Optional views, not checked for null.
      RelativeLayout rlDay = ViewBindings.findChildViewById(rootView, R.id.rlDay);

      // Like rlDay, this passes the id directly instead of storing it in id. A null result
      // therefore never breaks and never changes which id a later failure reports.
      RelativeLayout rlHours = ViewBindings.findChildViewById(rootView, R.id.rlHours);

      // id is set again before the next required check, so a missing rlMonth is reported under its
      // own id.
      id = R.id.rlMonth;
      RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlMonth == null) {
        break missingId;
      }

      // Casts the root instead of searching children, so this reference is the root itself. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlNextBday = (RelativeLayout) rootView;

      id = R.id.rlYear;
      RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      // Reached only when all sixteen checked lookups passed. rlDay and rlHours may go into the
      // constructor as null.
      return new ActivityWidgetsBinding((RelativeLayout) rootView, imgCake, imgFinger, imgGirl,
          lblAfter, lblCountNextBday, lblDay, lblDayLabel, lblHours, lblHoursLabel, lblMonth,
          lblMonthLabel, lblNextBirthDayTitle, lblNextYearsBirthDate, lblYear, lblYearLabel, llthum,
          rlBurthdayAfter, rlDay, rlHours, rlMonth, rlNextBday, rlYear, rlmain);
    }
    // Reached only by a break. The exception message uses the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
