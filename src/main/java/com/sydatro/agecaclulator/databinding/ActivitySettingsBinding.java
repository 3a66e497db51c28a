/*
 * Binds the views of the activity_settings layout to typed final fields, so callers can use them
 * without looking them up by id. Either inflate overload builds the view tree from the layout
 * resource and passes its root to bind. bind finds each required child by resource id and passes
 * them all to the private constructor. bind is the only way to get an instance, and it succeeds
 * only when every listed id is found; otherwise it throws, naming the first missing id. The root
 * passed to bind must be a RelativeLayout, because it is cast to that type and kept for getRoot().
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

/**
 * Holds one reference per bound view, set once in the constructor. Afterwards an instance never
 * changes which views it points to, but the views themselves stay mutable and stay in their view
 * tree.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot(). It is private, so callers reach it only through
   * the ViewBinding method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView imgAppPurchase;

  @NonNull
  public final ImageView imgContactUs;

  @NonNull
  public final ImageView imgDateForamte;

  @NonNull
  public final ImageView imgDateForamte12;

  @NonNull
  public final ImageView imgDropDownDateFormate;

  @NonNull
  public final ImageView imgDropDownLanguage;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgPrivacyPolicy;

  @NonNull
  public final ImageView imgRateNFeedBack;

  @NonNull
  public final ImageView imgScreenShare;

  @NonNull
  public final ImageView imgShareApps;

  @NonNull
  public final ImageView imgTermsAndCondition;

  @NonNull
  public final TextView lblContactUs;

  @NonNull
  public final TextView lblDateFormate;

  @NonNull
  public final TextView lblLanguage;

  @NonNull
  public final TextView lblLanguageName;

  @NonNull
  public final TextView lblManageSubscription;

  @NonNull
  public final TextView lblPrivacyPolicy;

  @NonNull
  public final TextView lblRateNFeedBack;

  @NonNull
  public final TextView lblSetDateFormateLabel;

  @NonNull
  public final TextView lblShareApps;

  @NonNull
  public final TextView lblTermsAndCondition;

  @NonNull
  public final TextView lblversioncode;

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be that class or a
   * subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final LinearLayout llForNative;

  @NonNull
  public final RelativeLayout rlAppPurchase;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlDAteFormat;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlManageSubscription;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlRateNFeedBack;

  @NonNull
  public final RelativeLayout rlShareApps;

  @NonNull
  public final RelativeLayout rlSharelink;

  @NonNull
  public final RelativeLayout rlTermsAndCondition;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument for
   * null. The parameter order must match the call at the end of bind exactly. Many parameters
   * share a type, so swapping two would still compile but bind the wrong view to a field.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView imgAppPurchase,
      @NonNull ImageView imgContactUs, @NonNull ImageView imgDateForamte,
      @NonNull ImageView imgDateForamte12, @NonNull ImageView imgDropDownDateFormate,
      @NonNull ImageView imgDropDownLanguage, @NonNull ImageView imgLanguage,
      @NonNull ImageView imgPrivacyPolicy, @NonNull ImageView imgRateNFeedBack,
      @NonNull ImageView imgScreenShare, @NonNull ImageView imgShareApps,
      @NonNull ImageView imgTermsAndCondition, @NonNull TextView lblContactUs,
      @NonNull TextView lblDateFormate, @NonNull TextView lblLanguage,
      @NonNull TextView lblLanguageName, @NonNull TextView lblManageSubscription,
      @NonNull TextView lblPrivacyPolicy, @NonNull TextView lblRateNFeedBack,
      @NonNull TextView lblSetDateFormateLabel, @NonNull TextView lblShareApps,
      @NonNull TextView lblTermsAndCondition, @NonNull TextView lblversioncode,
      @NonNull LinearLayout llForNative, @NonNull RelativeLayout rlAppPurchase,
      @NonNull RelativeLayout rlContactUs, @NonNull RelativeLayout rlDAteFormat,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlManageSubscription, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull RelativeLayout rlRateNFeedBack, @NonNull RelativeLayout rlShareApps,
      @NonNull RelativeLayout rlSharelink, @NonNull RelativeLayout rlTermsAndCondition,
      @NonNull RelativeLayout rlTitle) {
    // Plain assignments with no copying, so each field is the very object found in the inflated
    // tree, and changes made through a field show on screen.
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.imgAppPurchase = imgAppPurchase;
    this.imgContactUs = imgContactUs;
    this.imgDateForamte = imgDateForamte;
    this.imgDateForamte12 = imgDateForamte12;
    this.imgDropDownDateFormate = imgDropDownDateFormate;
    this.imgDropDownLanguage = imgDropDownLanguage;
    this.imgLanguage = imgLanguage;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgRateNFeedBack = imgRateNFeedBack;
    this.imgScreenShare = imgScreenShare;
    this.imgShareApps = imgShareApps;
    this.imgTermsAndCondition = imgTermsAndCondition;
    this.lblContactUs = lblContactUs;
    this.lblDateFormate = lblDateFormate;
    this.lblLanguage = lblLanguage;
    this.lblLanguageName = lblLanguageName;
    this.lblManageSubscription = lblManageSubscription;
    this.lblPrivacyPolicy = lblPrivacyPolicy;
    this.lblRateNFeedBack = lblRateNFeedBack;
    this.lblSetDateFormateLabel = lblSetDateFormateLabel;
    this.lblShareApps = lblShareApps;
    this.lblTermsAndCondition = lblTermsAndCondition;
    this.lblversioncode = lblversioncode;
    this.llForNative = llForNative;
    this.rlAppPurchase = rlAppPurchase;
    this.rlContactUs = rlContactUs;
    this.rlDAteFormat = rlDAteFormat;
    this.rlHeader = rlHeader;
    this.rlLanguage = rlLanguage;
    this.rlManageSubscription = rlManageSubscription;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlRateNFeedBack = rlRateNFeedBack;
    this.rlShareApps = rlShareApps;
    this.rlSharelink = rlSharelink;
    this.rlTermsAndCondition = rlTermsAndCondition;
    this.rlTitle = rlTitle;
  }

  /**
   * Returns the exact view bind received, already narrowed to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the tree is built detached. A null container also means the inflater has
   * nothing to build layout params from, so the layout_ attributes on the layout's root are not
   * turned into params.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null because
   * addView is called on it. When it is false, parent only guides layout params and may be null.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, because with true the inflater returns
    // parent instead of the new tree. Passing parent still lets the root's layout_ attributes
    // become params suited to that container.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching after inflation adds the new root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether it is detached or just attached. If bind throws here, root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and builds the binding only if all are present.
   * Example: if the view with id lblLanguage is absent, fl_adplaceholder through lblDateFormate
   * are found, lblLanguage returns null, control leaves the block, and the exception names
   * lblLanguage. No later id is checked, so only the first missing one is ever reported.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps its value after a break. Each step sets it
    // before its lookup, so after a break it holds exactly the id that failed.
    int id;
    // A labeled block used as a single failure exit. Any null lookup jumps past the return to the
    // exception code below, and the success path returns from inside the block, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.fl_adplaceholder;
      // Assigning to a typed local casts the found view. If the layout holds a different class
      // under this id, a ClassCastException is thrown here instead of the missing-id error.
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id was found under rootView, which ends the whole bind.
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.imgAppPurchase;
      ImageView imgAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imgAppPurchase == null) {
        break missingId;
      }

      id = R.id.imgContactUs;
      ImageView imgContactUs = ViewBindings.findChildViewById(rootView, id);
      if (imgContactUs == null) {
        break missingId;
      }

      id = R.id.imgDateForamte;
      ImageView imgDateForamte = ViewBindings.findChildViewById(rootView, id);
      if (imgDateForamte == null) {
        break missingId;
      }

      id = R.id.imgDateForamte12;
      ImageView imgDateForamte12 = ViewBindings.findChildViewById(rootView, id);
      if (imgDateForamte12 == null) {
        break missingId;
      }

      id = R.id.imgDropDownDateFormate;
      ImageView imgDropDownDateFormate = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDownDateFormate == null) {
        break missingId;
      }

      id = R.id.imgDropDownLanguage;
      ImageView imgDropDownLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDownLanguage == null) {
        break missingId;
      }

      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.imgPrivacyPolicy;
      ImageView imgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.imgRateNFeedBack;
      ImageView imgRateNFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (imgRateNFeedBack == null) {
        break missingId;
      }

      id = R.id.imgScreenShare;
      ImageView imgScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenShare == null) {
        break missingId;
      }

      id = R.id.imgShareApps;
      ImageView imgShareApps = ViewBindings.findChildViewById(rootView, id);
      if (imgShareApps == null) {
        break missingId;
      }

      id = R.id.imgTermsAndCondition;
      ImageView imgTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.lblContactUs;
      TextView lblContactUs = ViewBindings.findChildViewById(rootView, id);
      if (lblContactUs == null) {
        break missingId;
      }

      id = R.id.lblDateFormate;
      TextView lblDateFormate = ViewBindings.findChildViewById(rootView, id);
      if (lblDateFormate == null) {
        break missingId;
      }

      id = R.id.lblLanguage;
      TextView lblLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lblLanguage == null) {
        break missingId;
      }

      id = R.id.lblLanguageName;
      TextView lblLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (lblLanguageName == null) {
        break missingId;
      }

      id = R.id.lblManageSubscription;
      TextView lblManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (lblManageSubscription == null) {
        break missingId;
      }

      id = R.id.lblPrivacyPolicy;
      TextView lblPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lblPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.lblRateNFeedBack;
      TextView lblRateNFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (lblRateNFeedBack == null) {
        break missingId;
      }

      id = R.id.lblSetDateFormateLabel;
      TextView lblSetDateFormateLabel = ViewBindings.findChildViewById(rootView, id);
      if (lblSetDateFormateLabel == null) {
        break missingId;
      }

      id = R.id.lblShareApps;
      TextView lblShareApps = ViewBindings.findChildViewById(rootView, id);
      if (lblShareApps == null) {
        break missingId;
      }

      id = R.id.lblTermsAndCondition;
      TextView lblTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (lblTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.lblversioncode;
      TextView lblversioncode = ViewBindings.findChildViewById(rootView, id);
      if (lblversioncode == null) {
        break missingId;
      }

      id = R.id.llForNative;
      LinearLayout llForNative = ViewBindings.findChildViewById(rootView, id);
      if (llForNative == null) {
        break missingId;
      }

      // From here the RelativeLayout rows are checked. Their order in this method, not their order
      // in the layout, decides which absent id is reported first.
      id = R.id.rlAppPurchase;
      RelativeLayout rlAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlAppPurchase == null) {
        break missingId;
      }

      id = R.id.rlContactUs;
      RelativeLayout rlContactUs = ViewBindings.findChildViewById(rootView, id);
      if (rlContactUs == null) {
        break missingId;
      }

      id = R.id.rlDAteFormat;
      RelativeLayout rlDAteFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlDAteFormat == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlLanguage;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rlManageSubscription;
      RelativeLayout rlManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rlManageSubscription == null) {
        break missingId;
      }

      id = R.id.rlPrivacyPolicy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rlRateNFeedBack;
      RelativeLayout rlRateNFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rlRateNFeedBack == null) {
        break missingId;
      }

      id = R.id.rlShareApps;
      RelativeLayout rlShareApps = ViewBindings.findChildViewById(rootView, id);
      if (rlShareApps == null) {
        break missingId;
      }

      id = R.id.rlSharelink;
      RelativeLayout rlSharelink = ViewBindings.findChildViewById(rootView, id);
      if (rlSharelink == null) {
        break missingId;
      }

      id = R.id.rlTermsAndCondition;
      RelativeLayout rlTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout. Any other root class
      // throws ClassCastException even after every child was found. Arguments are positional and
      // follow the constructor's parameter order.
      return new ActivitySettingsBinding((RelativeLayout) rootView, flAdplaceholder, imgAppPurchase,
          imgContactUs, imgDateForamte, imgDateForamte12, imgDropDownDateFormate,
          imgDropDownLanguage, imgLanguage, imgPrivacyPolicy, imgRateNFeedBack, imgScreenShare,
          imgShareApps, imgTermsAndCondition, lblContactUs, lblDateFormate, lblLanguage,
          lblLanguageName, lblManageSubscription, lblPrivacyPolicy, lblRateNFeedBack,
          lblSetDateFormateLabel, lblShareApps, lblTermsAndCondition, lblversioncode, llForNative,
          rlAppPurchase, rlContactUs, rlDAteFormat, rlHeader, rlLanguage, rlManageSubscription,
          rlPrivacyPolicy, rlRateNFeedBack, rlShareApps, rlSharelink, rlTermsAndCondition, rlTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing forces callers of inflate or bind to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
