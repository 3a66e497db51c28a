/*
 * Binds the views of the activity_welcome_first_screen layout. inflate builds the tree, and bind
 * finds btnGetStarted, lblHeader and rlIcon by id in that order, then passes them to the private
 * constructor with the RelativeLayout root. A missing id stops bind with an exception naming that
 * id.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

public final class ActivityWelcomeFirstScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final LinearLayout lblHeader;

  @NonNull
  public final RelativeLayout rlIcon;

  private ActivityWelcomeFirstScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetStarted, @NonNull LinearLayout lblHeader, @NonNull RelativeLayout rlIcon) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.lblHeader = lblHeader;
    this.rlIcon = rlIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeFirstScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeFirstScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root. parent, if given, only shapes
    // the root's layout params until addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome_first_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing id in check order. If both lblHeader and rlIcon are absent,
   * btnGetStarted passes, lblHeader fails, and the message names lblHeader alone.
   */
  @NonNull
  public static ActivityWelcomeFirstScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.lblHeader;
      LinearLayout lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; any other root class throws ClassCastException
      // even after all three lookups succeed.
      return new ActivityWelcomeFirstScreenBinding((RelativeLayout) rootView, btnGetStarted,
          lblHeader, rlIcon);
    }
    // id still holds the id of the lookup that failed, because each step set it just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
