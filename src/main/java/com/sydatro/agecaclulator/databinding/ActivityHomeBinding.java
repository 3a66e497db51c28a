/*
 * Binds the views of the activity_home layout to typed fields. The inflate overloads create the
 * layout and pass its root to bind, which finds each child by id. bind stops with a
 * NullPointerException naming the first required child that is absent; otherwise it builds an
 * immutable holder through the private constructor. Of the twenty-two child fields, imgDateOfBirth
 * and imgScreenShare are the two allowed to be null, and all others must be present. getRoot
 * returns the RelativeLayout at the top of the layout.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout and returned by getRoot; every other field is a
   * view found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  /**
   * Declared as TextView, so the view with id btnReset must be a TextView or a subclass.
   * findChildViewById returns a generic type, so a mismatch surfaces as a ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final TextView btnReset;

  /**
   * Bound from the snake_case id fl_adplaceholder; the field name differs from the id, so
   * searching the layout for the field name finds nothing.
   */
  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView imgAppPurchase;

  @NonNull
  public final ImageView imgCalendarTodaysDate;

  /**
   * Both this and imgScreenShare may be null because bind fetches them without a check, so code
   * using either must test for null first.
   */
  @Nullable
  public final ImageView imgDateOfBirth;

  @Nullable
  public final ImageView imgScreenShare;

  @NonNull
  public final TextView lblDateOfBirth;

  @NonNull
  public final TextView lblDateOfBirthTitle;

  @NonNull
  public final TextView lblTodaysDate;

  @NonNull
  public final TextView lblTodaysDateTitle;

  @NonNull
  public final LinearLayout llForNative;

  @NonNull
  public final RelativeLayout rlAppPurchase;

  @NonNull
  public final RelativeLayout rlDateOfBirth;

  @NonNull
  public final RelativeLayout rlDateOfBirthMain;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlReminderSwitch;

  @NonNull
  public final RelativeLayout rlSharelink;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTodaysDate;

  @NonNull
  public final RelativeLayout rlTodaysDateMain;

  @NonNull
  public final Switch switchtheme;

  /**
   * Takes the views in the fixed order bind passes them; swapping two arguments of the same type
   * would still compile and bind the wrong views.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull TextView btnReset, @NonNull FrameLayout flAdplaceholder,
      @NonNull ImageView imgAppPurchase, @NonNull ImageView imgCalendarTodaysDate,
      @Nullable ImageView imgDateOfBirth, @Nullable ImageView imgScreenShare,
      @NonNull TextView lblDateOfBirth, @NonNull TextView lblDateOfBirthTitle,
      @NonNull TextView lblTodaysDate, @NonNull TextView lblTodaysDateTitle,
      @NonNull LinearLayout llForNative, @NonNull RelativeLayout rlAppPurchase,
      @NonNull RelativeLayout rlDateOfBirth, @NonNull RelativeLayout rlDateOfBirthMain,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlReminderSwitch,
      @NonNull RelativeLayout rlSharelink, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTodaysDate, @NonNull RelativeLayout rlTodaysDateMain,
      @NonNull Switch switchtheme) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.btnReset = btnReset;
    this.flAdplaceholder = flAdplaceholder;
    this.imgAppPurchase = imgAppPurchase;
    this.imgCalendarTodaysDate = imgCalendarTodaysDate;
    this.imgDateOfBirth = imgDateOfBirth;
    this.imgScreenShare = imgScreenShare;
    this.lblDateOfBirth = lblDateOfBirth;
    this.lblDateOfBirthTitle = lblDateOfBirthTitle;
    this.lblTodaysDate = lblTodaysDate;
    this.lblTodaysDateTitle = lblTodaysDateTitle;
    this.llForNative = llForNative;
    this.rlAppPurchase = rlAppPurchase;
    this.rlDateOfBirth = rlDateOfBirth;
    this.rlDateOfBirthMain = rlDateOfBirthMain;
    this.rlHeader = rlHeader;
    this.rlReminderSwitch = rlReminderSwitch;
    this.rlSharelink = rlSharelink;
    this.rlTitle = rlTitle;
    this.rlTodaysDate = rlTodaysDate;
    this.rlTodaysDateMain = rlTodaysDateMain;
    this.switchtheme = switchtheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; its id is then reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; id always
    // holds the last required id tried, which is the missing one.
    missingId: {
      id = R.id.btnCalculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // If this view is missing, the reported resource name contains id/fl_adplaceholder, not the
      // field name.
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

      id = R.id.imgCalendarTodaysDate;
      ImageView imgCalendarTodaysDate = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarTodaysDate == null) {
        break missingId;
      }

      // These two lookups leave id untouched. If the next required view, lblDateOfBirth, is
      // missing, the message still names lblDateOfBirth rather than either optional view.
      ImageView imgDateOfBirth = ViewBindings.findChildViewById(rootView, R.id.imgDateOfBirth);

      ImageView imgScreenShare = ViewBindings.findChildViewById(rootView, R.id.imgScreenShare);

      id = R.id.lblDateOfBirth;
      TextView lblDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (lblDateOfBirth == null) {
        break missingId;
      }

      id = R.id.lblDateOfBirthTitle;
      TextView lblDateOfBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblDateOfBirthTitle == null) {
        break missingId;
      }

      id = R.id.lblTodaysDate;
      TextView lblTodaysDate = ViewBindings.findChildViewById(rootView, id);
      if (lblTodaysDate == null) {
        break missingId;
      }

      id = R.id.lblTodaysDateTitle;
      TextView lblTodaysDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTodaysDateTitle == null) {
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

      id = R.id.rlDateOfBirth;
      RelativeLayout rlDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (rlDateOfBirth == null) {
        break missingId;
      }

      id = R.id.rlDateOfBirthMain;
      RelativeLayout rlDateOfBirthMain = ViewBindings.findChildViewById(rootView, id);
      if (rlDateOfBirthMain == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlReminderSwitch;
      RelativeLayout rlReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlReminderSwitch == null) {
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

      id = R.id.rlTodaysDate;
      RelativeLayout rlTodaysDate = ViewBindings.findChildViewById(rootView, id);
      if (rlTodaysDate == null) {
        break missingId;
      }

      id = R.id.rlTodaysDateMain;
      RelativeLayout rlTodaysDateMain = ViewBindings.findChildViewById(rootView, id);
      if (rlTodaysDateMain == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier required view exists; the view
      // must be an android.widget.Switch or a subclass of it.
      id = R.id.switchtheme;
      Switch switchtheme = ViewBindings.findChildViewById(rootView, id);
      if (switchtheme == null) {
        break missingId;
      }

      // Builds the holder only after all twenty required lookups succeed; the cast to
      // RelativeLayout happens here, after the searches.
      return new ActivityHomeBinding((RelativeLayout) rootView, btnCalculate, btnReset,
          flAdplaceholder, imgAppPurchase, imgCalendarTodaysDate, imgDateOfBirth, imgScreenShare,
          lblDateOfBirth, lblDateOfBirthTitle, lblTodaysDate, lblTodaysDateTitle, llForNative,
          rlAppPurchase, rlDateOfBirth, rlDateOfBirthMain, rlHeader, rlReminderSwitch, rlSharelink,
          rlTitle, rlTodaysDate, rlTodaysDateMain, switchtheme);
    }
    // Reached only through a break; converts the numeric id to a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
