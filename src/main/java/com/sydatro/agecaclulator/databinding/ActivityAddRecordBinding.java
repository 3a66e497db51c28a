/*
 * Wraps the add-record screen's view tree and exposes each required child view as a typed,
 * non-null field. Callers obtain an instance through one of the two inflate methods, which inflate
 * the layout and pass its root to bind. They can also call bind directly on a view tree that
 * already exists. bind looks up every child by its resource id in a fixed order, and the first id
 * that cannot be found aborts the whole binding with a NullPointerException naming that id. A
 * successful bind therefore guarantees that every field is set, and the root of the tree is also
 * exposed through getRoot.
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
 * Instances are immutable holders: every field is final and is assigned once in the private
 * constructor, so the set of views a binding refers to never changes after bind returns.
 */
public final class ActivityAddRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object stored in
   * rlMainScreen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView imgAppPurchase;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCalendarTodaysDate;

  @NonNull
  public final ImageView imgCalendarTodaysDate1;

  @NonNull
  public final ImageView imgDropDownOccasion;

  /**
   * Although the name starts with lbl, this field is typed EditText, so the user can edit its
   * text; the same holds for lblEnterName.
   */
  @NonNull
  public final EditText lblCustomOccasion;

  @NonNull
  public final TextView lblEnterDate;

  @NonNull
  public final TextView lblEnterDateTitle;

  @NonNull
  public final TextView lblEnterDateTitle1;

  @NonNull
  public final EditText lblEnterName;

  @NonNull
  public final TextView lblEnterNameTitle;

  @NonNull
  public final TextView lblOccasion;

  @NonNull
  public final TextView lblOccasionTitle;

  @NonNull
  public final TextView lblReminderDate;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout llForNative;

  @NonNull
  public final RelativeLayout riCustomOccasion;

  @NonNull
  public final RelativeLayout rlAppPurchase;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDateOfBirthSub;

  @NonNull
  public final RelativeLayout rlEnterDate;

  @NonNull
  public final RelativeLayout rlEnterDateMain;

  @NonNull
  public final RelativeLayout rlEnterDateMain1;

  @NonNull
  public final RelativeLayout rlEnterDateSub;

  @NonNull
  public final RelativeLayout rlEnterName;

  @NonNull
  public final RelativeLayout rlEnterNameMain;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Not found by id like the other fields; bind fills it by casting the root view itself.
   */
  @NonNull
  public final RelativeLayout rlMainScreen;

  @NonNull
  public final RelativeLayout rlOccasion;

  @NonNull
  public final RelativeLayout rlOccasionMain;

  @NonNull
  public final RelativeLayout rlOccasionSub;

  @NonNull
  public final RelativeLayout rlReminderDate;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rledit;

  /**
   * Private so that bind is the only path that creates a binding, which is what guarantees that no
   * field is null.
   */
  private ActivityAddRecordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView imgAppPurchase,
      @NonNull ImageView imgBack, @NonNull ImageView imgCalendarTodaysDate,
      @NonNull ImageView imgCalendarTodaysDate1, @NonNull ImageView imgDropDownOccasion,
      @NonNull EditText lblCustomOccasion, @NonNull TextView lblEnterDate,
      @NonNull TextView lblEnterDateTitle, @NonNull TextView lblEnterDateTitle1,
      @NonNull EditText lblEnterName, @NonNull TextView lblEnterNameTitle,
      @NonNull TextView lblOccasion, @NonNull TextView lblOccasionTitle,
      @NonNull TextView lblReminderDate, @NonNull TextView lblTitle,
      @NonNull LinearLayout llForNative, @NonNull RelativeLayout riCustomOccasion,
      @NonNull RelativeLayout rlAppPurchase, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlDateOfBirthSub, @NonNull RelativeLayout rlEnterDate,
      @NonNull RelativeLayout rlEnterDateMain, @NonNull RelativeLayout rlEnterDateMain1,
      @NonNull RelativeLayout rlEnterDateSub, @NonNull RelativeLayout rlEnterName,
      @NonNull RelativeLayout rlEnterNameMain, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlMainScreen, @NonNull RelativeLayout rlOccasion,
      @NonNull RelativeLayout rlOccasionMain, @NonNull RelativeLayout rlOccasionSub,
      @NonNull RelativeLayout rlReminderDate, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rledit) {
    // Plain assignments with no checks; the non-null promise of the annotations rests entirely on
    // bind having tested each lookup before calling this.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flAdplaceholder = flAdplaceholder;
    this.imgAppPurchase = imgAppPurchase;
    this.imgBack = imgBack;
    this.imgCalendarTodaysDate = imgCalendarTodaysDate;
    this.imgCalendarTodaysDate1 = imgCalendarTodaysDate1;
    this.imgDropDownOccasion = imgDropDownOccasion;
    this.lblCustomOccasion = lblCustomOccasion;
    this.lblEnterDate = lblEnterDate;
    this.lblEnterDateTitle = lblEnterDateTitle;
    this.lblEnterDateTitle1 = lblEnterDateTitle1;
    this.lblEnterName = lblEnterName;
    this.lblEnterNameTitle = lblEnterNameTitle;
    this.lblOccasion = lblOccasion;
    this.lblOccasionTitle = lblOccasionTitle;
    this.lblReminderDate = lblReminderDate;
    this.lblTitle = lblTitle;
    this.llForNative = llForNative;
    this.riCustomOccasion = riCustomOccasion;
    this.rlAppPurchase = rlAppPurchase;
    this.rlBack = rlBack;
    this.rlDateOfBirthSub = rlDateOfBirthSub;
    this.rlEnterDate = rlEnterDate;
    this.rlEnterDateMain = rlEnterDateMain;
    this.rlEnterDateMain1 = rlEnterDateMain1;
    this.rlEnterDateSub = rlEnterDateSub;
    this.rlEnterName = rlEnterName;
    this.rlEnterNameMain = rlEnterNameMain;
    this.rlHeader = rlHeader;
    this.rlMainScreen = rlMainScreen;
    this.rlOccasion = rlOccasion;
    this.rlOccasionMain = rlOccasionMain;
    this.rlOccasionSub = rlOccasionSub;
    this.rlReminderDate = rlReminderDate;
    this.rlTitle = rlTitle;
    this.rledit = rledit;
  }

  /**
   * Returns the stored root, typed as RelativeLayout rather than the View declared by ViewBinding,
   * so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so any layout parameters that depend on a
   * parent are not applied. Callers typically hand the returned root to setContentView or add it
   * to a container themselves.
   */
  @NonNull
  public static ActivityAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method adds the root to it
   * directly; a null parent in that case fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when the caller wants attaching, because with true inflate
    // would return the parent instead of the layout root and bind would search from the wrong
    // view. Passing parent still lets the root receive layout parameters that match the parent's
    // type.
    View root = inflater.inflate(R.layout.activity_add_record, parent, false);
    // The root is attached only after inflation, so bind still receives the layout's own root
    // whichever path is taken.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as the NullPointerException thrown by bind, after the
    // root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, while a full
    // pass reaches the return inside it. As a result, the code after the block runs only when a
    // view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // id is ever reported; views listed after it are not checked at all.
      id = R.id.btnSave;
      // findChildViewById infers the field type from the assignment target, so a view with this id
      // but a different class fails with a ClassCastException here rather than the missing-view
      // error.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCalendarTodaysDate;
      ImageView imgCalendarTodaysDate = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarTodaysDate == null) {
        break missingId;
      }

      id = R.id.imgCalendarTodaysDate1;
      ImageView imgCalendarTodaysDate1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarTodaysDate1 == null) {
        break missingId;
      }

      id = R.id.imgDropDownOccasion;
      ImageView imgDropDownOccasion = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDownOccasion == null) {
        break missingId;
      }

      id = R.id.lblCustomOccasion;
      EditText lblCustomOccasion = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomOccasion == null) {
        break missingId;
      }

      id = R.id.lblEnterDate;
      TextView lblEnterDate = ViewBindings.findChildViewById(rootView, id);
      if (lblEnterDate == null) {
        break missingId;
      }

      id = R.id.lblEnterDateTitle;
      TextView lblEnterDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblEnterDateTitle == null) {
        break missingId;
      }

      id = R.id.lblEnterDateTitle1;
      TextView lblEnterDateTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (lblEnterDateTitle1 == null) {
        break missingId;
      }

      id = R.id.lblEnterName;
      EditText lblEnterName = ViewBindings.findChildViewById(rootView, id);
      if (lblEnterName == null) {
        break missingId;
      }

      id = R.id.lblEnterNameTitle;
      TextView lblEnterNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblEnterNameTitle == null) {
        break missingId;
      }

      id = R.id.lblOccasion;
      TextView lblOccasion = ViewBindings.findChildViewById(rootView, id);
      if (lblOccasion == null) {
        break missingId;
      }

      id = R.id.lblOccasionTitle;
      TextView lblOccasionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblOccasionTitle == null) {
        break missingId;
      }

      id = R.id.lblReminderDate;
      TextView lblReminderDate = ViewBindings.findChildViewById(rootView, id);
      if (lblReminderDate == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.llForNative;
      LinearLayout llForNative = ViewBindings.findChildViewById(rootView, id);
      if (llForNative == null) {
        break missingId;
      }

      id = R.id.riCustomOccasion;
      RelativeLayout riCustomOccasion = ViewBindings.findChildViewById(rootView, id);
      if (riCustomOccasion == null) {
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

      id = R.id.rlDateOfBirthSub;
      RelativeLayout rlDateOfBirthSub = ViewBindings.findChildViewById(rootView, id);
      if (rlDateOfBirthSub == null) {
        break missingId;
      }

      id = R.id.rlEnterDate;
      RelativeLayout rlEnterDate = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterDate == null) {
        break missingId;
      }

      id = R.id.rlEnterDateMain;
      RelativeLayout rlEnterDateMain = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterDateMain == null) {
        break missingId;
      }

      id = R.id.rlEnterDateMain1;
      RelativeLayout rlEnterDateMain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterDateMain1 == null) {
        break missingId;
      }

      id = R.id.rlEnterDateSub;
      RelativeLayout rlEnterDateSub = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterDateSub == null) {
        break missingId;
      }

      id = R.id.rlEnterName;
      RelativeLayout rlEnterName = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterName == null) {
        break missingId;
      }

      id = R.id.rlEnterNameMain;
      RelativeLayout rlEnterNameMain = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterNameMain == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The root is the view being searched from, not one of its descendants, so it is cast
      // directly instead of looked up. id is not updated here: if rootView is not a
      // RelativeLayout, the result is a ClassCastException, not the missing-view message. The
      // constructor call below repeats the same cast for the rootView argument.
      RelativeLayout rlMainScreen = (RelativeLayout) rootView;

      // Lookups resume after the root cast; a failure from here on is still reported with the id
      // assigned just before it.
      id = R.id.rlOccasion;
      RelativeLayout rlOccasion = ViewBindings.findChildViewById(rootView, id);
      if (rlOccasion == null) {
        break missingId;
      }

      id = R.id.rlOccasionMain;
      RelativeLayout rlOccasionMain = ViewBindings.findChildViewById(rootView, id);
      if (rlOccasionMain == null) {
        break missingId;
      }

      id = R.id.rlOccasionSub;
      RelativeLayout rlOccasionSub = ViewBindings.findChildViewById(rootView, id);
      if (rlOccasionSub == null) {
        break missingId;
      }

      id = R.id.rlReminderDate;
      RelativeLayout rlReminderDate = ViewBindings.findChildViewById(rootView, id);
      if (rlReminderDate == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Last required lookup; passing it means every id above resolved to a view of the expected
      // type.
      id = R.id.rledit;
      RelativeLayout rledit = ViewBindings.findChildViewById(rootView, id);
      if (rledit == null) {
        break missingId;
      }

      // All arguments are known to be non-null at this point, because each one was tested before
      // control could reach here.
      return new ActivityAddRecordBinding((RelativeLayout) rootView, btnSave, flAdplaceholder,
          imgAppPurchase, imgBack, imgCalendarTodaysDate, imgCalendarTodaysDate1,
          imgDropDownOccasion, lblCustomOccasion, lblEnterDate, lblEnterDateTitle,
          lblEnterDateTitle1, lblEnterName, lblEnterNameTitle, lblOccasion, lblOccasionTitle,
          lblReminderDate, lblTitle, llForNative, riCustomOccasion, rlAppPurchase, rlBack,
          rlDateOfBirthSub, rlEnterDate, rlEnterDateMain, rlEnterDateMain1, rlEnterDateSub,
          rlEnterName, rlEnterNameMain, rlHeader, rlMainScreen, rlOccasion, rlOccasionMain,
          rlOccasionSub, rlReminderDate, rlTitle, rledit);
    }
    // Reached only by a break, so id holds the one that failed. getResourceName turns it into the
    // full package:type/entry form; for example, a missing rlOccasion produces "Missing required
    // view with ID: com.sydatro.agecaclulator:id/rlOccasion".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because a missing view would otherwise have left one of the
    // non-null fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
