/*
 * Gives typed access to the views of the age result layout. inflate creates the layout, optionally
 * attaches it, and passes the root to bind. bind looks up each view by id in a fixed order, fails
 * on the first required one that is missing, and only then calls the private constructor. Because
 * of this, any instance holds every required view. Callers reach the root through getRoot and the
 * children through the public final fields.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

/**
 * Holds the views of R.layout.activity_age_caclulation, looked up once in bind. Every field except
 * lblCountNextBday2 and lblCountNextBday5 is non-null once an instance exists.
 */
public final class ActivityAgeCaclulationBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ScrollView btnholder;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView lblCountNextBday;

  /**
   * May be null: bind does not check it, so a layout variant without this id still binds. Check
   * before use.
   */
  @Nullable
  public final TextView lblCountNextBday2;

  /**
   * May be null for the same reason as lblCountNextBday2.
   */
  @Nullable
  public final TextView lblCountNextBday5;

  @NonNull
  public final TextView lblDaysCount;

  @NonNull
  public final TextView lblMonthsCount;

  @NonNull
  public final TextView lblNextYearsBirthDate;

  @NonNull
  public final TextView lblTotalDays;

  @NonNull
  public final TextView lblTotalHours;

  @NonNull
  public final TextView lblTotalMinutes;

  @NonNull
  public final TextView lblTotalMonths;

  @NonNull
  public final TextView lblTotalSeconds;

  @NonNull
  public final TextView lblTotalWeeks;

  @NonNull
  public final TextView lblTotalYears;

  @NonNull
  public final TextView lblYearsCount;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlmain;

  /**
   * Private, so instances come only from bind, after all required lookups have succeeded.
   */
  private ActivityAgeCaclulationBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView btnholder, @NonNull ImageView imgBack, @NonNull ImageView imgLock,
      @NonNull ImageView imgShare, @NonNull TextView lblCountNextBday,
      @Nullable TextView lblCountNextBday2, @Nullable TextView lblCountNextBday5,
      @NonNull TextView lblDaysCount, @NonNull TextView lblMonthsCount,
      @NonNull TextView lblNextYearsBirthDate, @NonNull TextView lblTotalDays,
      @NonNull TextView lblTotalHours, @NonNull TextView lblTotalMinutes,
      @NonNull TextView lblTotalMonths, @NonNull TextView lblTotalSeconds,
      @NonNull TextView lblTotalWeeks, @NonNull TextView lblTotalYears,
      @NonNull TextView lblYearsCount, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlmain) {
    // The constructor only stores the references, since all checks already ran in bind.
    this.rootView = rootView;
    this.btnholder = btnholder;
    this.imgBack = imgBack;
    this.imgLock = imgLock;
    this.imgShare = imgShare;
    this.lblCountNextBday = lblCountNextBday;
    this.lblCountNextBday2 = lblCountNextBday2;
    this.lblCountNextBday5 = lblCountNextBday5;
    this.lblDaysCount = lblDaysCount;
    this.lblMonthsCount = lblMonthsCount;
    this.lblNextYearsBirthDate = lblNextYearsBirthDate;
    this.lblTotalDays = lblTotalDays;
    this.lblTotalHours = lblTotalHours;
    this.lblTotalMinutes = lblTotalMinutes;
    this.lblTotalMonths = lblTotalMonths;
    this.lblTotalSeconds = lblTotalSeconds;
    this.lblTotalWeeks = lblTotalWeeks;
    this.lblTotalYears = lblTotalYears;
    this.lblYearsCount = lblYearsCount;
    this.rlHeader = rlHeader;
    this.rlmain = rlmain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from View to RelativeLayout, so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityAgeCaclulationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to apply to. The caller
    // sets the layout params when adding the view, as setContentView does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeCaclulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root still takes layout parameters from parent. It is added below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_age_caclulation, parent, false);
    // When attachToParent is false, the caller owns placement of the returned root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. A layout missing a required view therefore throws even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view, in the order below, that rootView
   * does not contain.
   */
  @NonNull
  public static ActivityAgeCaclulationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup, so when a break happens it still holds the id that
    // failed. For example, if imgLock is missing, id equals R.id.imgLock and the message names
    // imgLock.
    missingId: {
      id = R.id.btnholder;
      // findChildViewById searches inside the children of rootView, not rootView itself, and
      // returns null if rootView is not a ViewGroup. In that case btnholder is the first lookup to
      // fail. The result is cast to the declared type, so a view with this id but a different
      // class throws ClassCastException.
      ScrollView btnholder = ViewBindings.findChildViewById(rootView, id);
      if (btnholder == null) {
        // Later lookups are skipped once one fails.
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lblCountNextBday;
      TextView lblCountNextBday = ViewBindings.findChildViewById(rootView, id);
      if (lblCountNextBday == null) {
        break missingId;
      }

      // The optional lookups skip the null check and leave id unchanged.
      TextView lblCountNextBday2 = ViewBindings.findChildViewById(rootView, R.id.lblCountNextBday2);

      // If a found view is of a different type, the cast still throws here, even though a missing
      // one is accepted.
      TextView lblCountNextBday5 = ViewBindings.findChildViewById(rootView, R.id.lblCountNextBday5);

      id = R.id.lblDaysCount;
      TextView lblDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (lblDaysCount == null) {
        break missingId;
      }

      id = R.id.lblMonthsCount;
      TextView lblMonthsCount = ViewBindings.findChildViewById(rootView, id);
      if (lblMonthsCount == null) {
        break missingId;
      }

      id = R.id.lblNextYearsBirthDate;
      TextView lblNextYearsBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (lblNextYearsBirthDate == null) {
        break missingId;
      }

      id = R.id.lblTotalDays;
      TextView lblTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalDays == null) {
        break missingId;
      }

      id = R.id.lblTotalHours;
      TextView lblTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalHours == null) {
        break missingId;
      }

      id = R.id.lblTotalMinutes;
      TextView lblTotalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalMinutes == null) {
        break missingId;
      }

      id = R.id.lblTotalMonths;
      TextView lblTotalMonths = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalMonths == null) {
        break missingId;
      }

      id = R.id.lblTotalSeconds;
      TextView lblTotalSeconds = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalSeconds == null) {
        break missingId;
      }

      id = R.id.lblTotalWeeks;
      TextView lblTotalWeeks = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalWeeks == null) {
        break missingId;
      }

      id = R.id.lblTotalYears;
      TextView lblTotalYears = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalYears == null) {
        break missingId;
      }

      id = R.id.lblYearsCount;
      TextView lblYearsCount = ViewBindings.findChildViewById(rootView, id);
      if (lblYearsCount == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // rlmain is the last required lookup, so reaching the constructor means all of them
      // succeeded.
      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and any other root class throws
      // ClassCastException. The two optional labels are passed as found, possibly null.
      return new ActivityAgeCaclulationBinding((RelativeLayout) rootView, btnholder, imgBack,
          imgLock, imgShare, lblCountNextBday, lblCountNextBday2, lblCountNextBday5, lblDaysCount,
          lblMonthsCount, lblNextYearsBirthDate, lblTotalDays, lblTotalHours, lblTotalMinutes,
          lblTotalMonths, lblTotalSeconds, lblTotalWeeks, lblTotalYears, lblYearsCount, rlHeader,
          rlmain);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "com.sydatro.agecaclulator:id/imgBack". It throws Resources.NotFoundException if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
