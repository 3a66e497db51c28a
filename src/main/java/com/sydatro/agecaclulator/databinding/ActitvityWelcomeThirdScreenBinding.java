/*
 * Turns the actitvity_welcome_third_screen layout into an object with typed fields for its root
 * and four child views. Both inflate overloads go through the three-argument one, which inflates
 * the layout and then hands the root to bind. bind finds each child by ID and builds the instance
 * only when all four exist. The root view must be a RelativeLayout, because bind casts it to that
 * type.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

public final class ActitvityWelcomeThirdScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final ImageView imgwedgets;

  @NonNull
  public final RelativeLayout lblIconNotificcation;

  @NonNull
  public final TextView lblTitle;

  private ActitvityWelcomeThirdScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCalculate, @NonNull ImageView imgwedgets,
      @NonNull RelativeLayout lblIconNotificcation, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.imgwedgets = imgwedgets;
    this.lblIconNotificcation = lblIconNotificcation;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActitvityWelcomeThirdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActitvityWelcomeThirdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the view is attached only once, by addView below, while parent
    // still supplies layout params; with attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.actitvity_welcome_third_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActitvityWelcomeThirdScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The id is set before each lookup, so after a break it still holds the ID of the view that
    // was not found; the only normal exit is the return inside the block.
    missingId: {
      id = R.id.btnCalculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.imgwedgets;
      ImageView imgwedgets = ViewBindings.findChildViewById(rootView, id);
      if (imgwedgets == null) {
        break missingId;
      }

      id = R.id.lblIconNotificcation;
      RelativeLayout lblIconNotificcation = ViewBindings.findChildViewById(rootView, id);
      if (lblIconNotificcation == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActitvityWelcomeThirdScreenBinding((RelativeLayout) rootView, btnCalculate,
          imgwedgets, lblIconNotificcation, lblTitle);
    }
    // getResourceName returns the full "package:type/entry" name, so the message names the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
