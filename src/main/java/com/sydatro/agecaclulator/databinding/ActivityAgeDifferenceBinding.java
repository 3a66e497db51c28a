/*
 * Holds typed references to every view of the age difference screen layout, so screen code reaches
 * them without its own ID lookups. An instance comes from one of the two inflate methods, which
 * both end in bind, or from passing an already inflated tree straight to bind. bind finds each
 * required child by ID, throws a NullPointerException naming the first one absent, and hands the
 * views it found to the private constructor. The references are final and fixed for the life of
 * the instance, so a newly inflated tree needs a new binding.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * concrete layout.
 */
public final class ActivityAgeDifferenceBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  /**
   * Declared as a TextView, so callers get TextView and View methods on it but not Button ones; a
   * click listener still works because every View accepts one.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView imgAppPurchase;

  @NonNull
  public final ImageView imgCalendarSecondPerson;

  /**
   * The only nullable view: bind never checks it, so it is null whenever the inflated tree has no
   * view with this ID, and callers must test it before each use.
   */
  @Nullable
  public final ImageView imgScreenShare;

  @NonNull
  public final TextView lblFirstPersonDate;

  @NonNull
  public final TextView lblFirstPersonTitle;

  @NonNull
  public final TextView lblSecondPersonDate;

  @NonNull
  public final TextView lblSecondPersonTitle;

  @NonNull
  public final LinearLayout llForNative;

  @NonNull
  public final RelativeLayout rlAppPurchase;

  @NonNull
  public final RelativeLayout rlEnterName;

  @NonNull
  public final RelativeLayout rlEnterNameSecond;

  @NonNull
  public final RelativeLayout rlFirstPerson;

  @NonNull
  public final RelativeLayout rlFirstPersonMain;

  @NonNull
  public final RelativeLayout rlFirstPersonSub;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Not found by ID: bind fills it with the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout rlMainScreen;

  @NonNull
  public final RelativeLayout rlSecondPerson;

  @NonNull
  public final RelativeLayout rlSecondPersonMain;

  @NonNull
  public final RelativeLayout rlSecondPersonSub;

  @NonNull
  public final RelativeLayout rlSharelink;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final EditText txtFirstPersonName;

  @NonNull
  public final EditText txtSecondPersonName;

  /**
   * Reached only from bind, after every required lookup has returned non-null; it stores the
   * references and checks nothing itself.
   */
  private ActivityAgeDifferenceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull TextView btnReset, @NonNull FrameLayout flAdplaceholder,
      @NonNull ImageView imgAppPurchase, @NonNull ImageView imgCalendarSecondPerson,
      @Nullable ImageView imgScreenShare, @NonNull TextView lblFirstPersonDate,
      @NonNull TextView lblFirstPersonTitle, @NonNull TextView lblSecondPersonDate,
      @NonNull TextView lblSecondPersonTitle, @NonNull LinearLayout llForNative,
      @NonNull RelativeLayout rlAppPurchase, @NonNull RelativeLayout rlEnterName,
      @NonNull RelativeLayout rlEnterNameSecond, @NonNull RelativeLayout rlFirstPerson,
      @NonNull RelativeLayout rlFirstPersonMain, @NonNull RelativeLayout rlFirstPersonSub,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMainScreen, @NonNull RelativeLayout rlSecondPerson,
      @NonNull RelativeLayout rlSecondPersonMain, @NonNull RelativeLayout rlSecondPersonSub,
      @NonNull RelativeLayout rlSharelink, @NonNull RelativeLayout rlTitle,
      @NonNull EditText txtFirstPersonName, @NonNull EditText txtSecondPersonName) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.flAdplaceholder = flAdplaceholder;
    this.imgAppPurchase = imgAppPurchase;
    this.imgCalendarSecondPerson = imgCalendarSecondPerson;
    this.imgScreenShare = imgScreenShare;
    this.lblFirstPersonDate = lblFirstPersonDate;
    this.lblFirstPersonTitle = lblFirstPersonTitle;
    this.lblSecondPersonDate = lblSecondPersonDate;
    this.lblSecondPersonTitle = lblSecondPersonTitle;
    this.llForNative = llForNative;
    this.rlAppPurchase = rlAppPurchase;
    this.rlEnterName = rlEnterName;
    this.rlEnterNameSecond = rlEnterNameSecond;
    this.rlFirstPerson = rlFirstPerson;
    this.rlFirstPersonMain = rlFirstPersonMain;
    this.rlFirstPersonSub = rlFirstPersonSub;
    this.rlHeader = rlHeader;
    this.rlMain = rlMain;
    this.rlMainScreen = rlMainScreen;
    this.rlSecondPerson = rlSecondPerson;
    this.rlSecondPersonMain = rlSecondPersonMain;
    this.rlSecondPersonSub = rlSecondPersonSub;
    this.rlSharelink = rlSharelink;
    this.rlTitle = rlTitle;
    this.txtFirstPersonName = txtFirstPersonName;
    this.txtSecondPersonName = txtSecondPersonName;
  }

  /**
   * Returns the same top view on every call; this is the view a screen shows or a caller adds to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static ActivityAgeDifferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the add below calls the parent
   * directly.
   */
  @NonNull
  public static ActivityAgeDifferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build the root's layout
    // params; any attaching is done by the explicit add that follows.
    View root = inflater.inflate(R.layout.activity_age_difference, parent, false);
    // The add happens before bind runs, so if bind then throws, the root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout; with another root type,
   * lookups that succeed run until the cast that fills rlMainScreen throws ClassCastException.
   */
  @NonNull
  public static ActivityAgeDifferenceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Since id is set before each lookup, after a break it still holds the ID that failed; with
    // several views missing, only the first in this order appears in the message.
    missingId: {
      id = R.id.btnCalculate;
      // ViewBindings.findChildViewById searches the descendants of rootView for the ID and returns
      // null when none carries it, which is what each check below tests.
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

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

      id = R.id.imgCalendarSecondPerson;
      ImageView imgCalendarSecondPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarSecondPerson == null) {
        break missingId;
      }

      // No null check follows, unlike every other lookup, and id is overwritten on the next step,
      // so an absent imgScreenShare never appears in the error.
      id = R.id.imgScreenShare;
      ImageView imgScreenShare = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lblFirstPersonDate;
      TextView lblFirstPersonDate = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstPersonDate == null) {
        break missingId;
      }

      id = R.id.lblFirstPersonTitle;
      TextView lblFirstPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstPersonTitle == null) {
        break missingId;
      }

      id = R.id.lblSecondPersonDate;
      TextView lblSecondPersonDate = ViewBindings.findChildViewById(rootView, id);
      if (lblSecondPersonDate == null) {
        break missingId;
      }

      id = R.id.lblSecondPersonTitle;
      TextView lblSecondPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSecondPersonTitle == null) {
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

      id = R.id.rlEnterName;
      RelativeLayout rlEnterName = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterName == null) {
        break missingId;
      }

      id = R.id.rlEnterNameSecond;
      RelativeLayout rlEnterNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterNameSecond == null) {
        break missingId;
      }

      id = R.id.rlFirstPerson;
      RelativeLayout rlFirstPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstPerson == null) {
        break missingId;
      }

      id = R.id.rlFirstPersonMain;
      RelativeLayout rlFirstPersonMain = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstPersonMain == null) {
        break missingId;
      }

      id = R.id.rlFirstPersonSub;
      RelativeLayout rlFirstPersonSub = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstPersonSub == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup; this is where a root that is not a
      // RelativeLayout fails.
      RelativeLayout rlMainScreen = (RelativeLayout) rootView;

      id = R.id.rlSecondPerson;
      RelativeLayout rlSecondPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondPerson == null) {
        break missingId;
      }

      id = R.id.rlSecondPersonMain;
      RelativeLayout rlSecondPersonMain = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondPersonMain == null) {
        break missingId;
      }

      id = R.id.rlSecondPersonSub;
      RelativeLayout rlSecondPersonSub = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondPersonSub == null) {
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

      id = R.id.txtFirstPersonName;
      EditText txtFirstPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstPersonName == null) {
        break missingId;
      }

      id = R.id.txtSecondPersonName;
      EditText txtSecondPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondPersonName == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the second cast of rootView cannot fail
      // because the same cast already passed above.
      return new ActivityAgeDifferenceBinding((RelativeLayout) rootView, btnCalculate, btnReset,
          flAdplaceholder, imgAppPurchase, imgCalendarSecondPerson, imgScreenShare,
          lblFirstPersonDate, lblFirstPersonTitle, lblSecondPersonDate, lblSecondPersonTitle,
          llForNative, rlAppPurchase, rlEnterName, rlEnterNameSecond, rlFirstPerson,
          rlFirstPersonMain, rlFirstPersonSub, rlHeader, rlMain, rlMainScreen, rlSecondPerson,
          rlSecondPersonMain, rlSecondPersonSub, rlSharelink, rlTitle, txtFirstPersonName,
          txtSecondPersonName);
    }
    // Turns the numeric ID into its full resource name, usually package:id/entry; with
    // lblFirstPersonTitle missing, the message ends in id/lblFirstPersonTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a binding whose required
    // fields are all non-null, or no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
