/*
 * Binds the exit popup layout: a ConstraintLayout root holding two buttons, a title, a progress
 * bar and two ad containers. inflate builds the tree and passes it to bind. bind looks up all six
 * children by ID and fails with a NullPointerException naming the first one absent.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

public final class ActivityExitpopupBinding implements ViewBinding {
  /**
   * Root of the tree, typed ConstraintLayout here unlike the RelativeLayout roots of the other
   * bindings, and returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view whose resource ID is ad_frame; the field name is a camel-case form of
   * that ID.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ProgressBar progressLifeTime;

  @NonNull
  public final RelativeLayout rlNativeAdsView;

  @NonNull
  public final TextView txtTitle;

  private ActivityExitpopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull Button btnNo, @NonNull Button btnYes,
      @NonNull ProgressBar progressLifeTime, @NonNull RelativeLayout rlNativeAdsView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.progressLifeTime = progressLifeTime;
    this.rlNativeAdsView = rlNativeAdsView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitpopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because the add calls it directly; the
   * inflater itself never attaches.
   */
  @NonNull
  public static ActivityExitpopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exitpopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view here is required; none is nullable, so any ID missing from the tree stops binding.
   */
  @NonNull
  public static ActivityExitpopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so after a break it names the first missing view in this
    // order.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.progressLifeTime;
      ProgressBar progressLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (progressLifeTime == null) {
        break missingId;
      }

      id = R.id.rlNativeAdsView;
      RelativeLayout rlNativeAdsView = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdsView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all six lookups pass.
      return new ActivityExitpopupBinding((ConstraintLayout) rootView, adFrame, btnNo, btnYes,
          progressLifeTime, rlNativeAdsView, txtTitle);
    }
    // Builds a message holding the full resource name of the missing ID, such as one ending in
    // id/btnYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
