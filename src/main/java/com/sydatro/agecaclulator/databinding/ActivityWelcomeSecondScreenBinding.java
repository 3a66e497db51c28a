/*
 * Binds the welcome second-screen layout to typed fields, so callers reach its button, skip label,
 * three notification text views and containers without looking them up themselves. Callers either
 * call inflate, which inflates the layout and hands the root to bind, or call bind on a root they
 * already inflated. bind looks up each child by id in a fixed order and builds the holder only
 * when all of them are found. getRoot then returns the RelativeLayout root.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

/**
 * Each field is final and set once in the private constructor, so instances come only from bind
 * and every field is guaranteed non-null.
 */
public final class ActivityWelcomeSecondScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout lblIconNotificcation;

  @NonNull
  public final TextView lblSkip;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView notificaton1;

  @NonNull
  public final TextView notificaton2;

  @NonNull
  public final TextView notificaton3;

  @NonNull
  public final LinearLayout rlNotificationSwitch;

  private ActivityWelcomeSecondScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull RelativeLayout lblIconNotificcation, @NonNull TextView lblSkip,
      @NonNull LinearLayout llText, @NonNull TextView notificaton1, @NonNull TextView notificaton2,
      @NonNull TextView notificaton3, @NonNull LinearLayout rlNotificationSwitch) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.lblIconNotificcation = lblIconNotificcation;
    this.lblSkip = lblSkip;
    this.llText = llText;
    this.notificaton1 = notificaton1;
    this.notificaton2 = notificaton2;
    this.notificaton3 = notificaton3;
    this.rlNotificationSwitch = rlNotificationSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeSecondScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeSecondScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the returned View is the
    // layout root and not the parent. The parent still supplies layout params. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_welcome_second_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeSecondScreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming that view.
    // For example, if btnNext is found but lblIconNotificcation is not, the exception names
    // lblIconNotificcation and the remaining six views are never searched.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lblIconNotificcation;
      RelativeLayout lblIconNotificcation = ViewBindings.findChildViewById(rootView, id);
      if (lblIconNotificcation == null) {
        break missingId;
      }

      id = R.id.lblSkip;
      TextView lblSkip = ViewBindings.findChildViewById(rootView, id);
      if (lblSkip == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.notificaton1;
      TextView notificaton1 = ViewBindings.findChildViewById(rootView, id);
      if (notificaton1 == null) {
        break missingId;
      }

      id = R.id.notificaton2;
      TextView notificaton2 = ViewBindings.findChildViewById(rootView, id);
      if (notificaton2 == null) {
        break missingId;
      }

      id = R.id.notificaton3;
      TextView notificaton3 = ViewBindings.findChildViewById(rootView, id);
      if (notificaton3 == null) {
        break missingId;
      }

      id = R.id.rlNotificationSwitch;
      LinearLayout rlNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationSwitch == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityWelcomeSecondScreenBinding((RelativeLayout) rootView, btnNext,
          lblIconNotificcation, lblSkip, llText, notificaton1, notificaton2, notificaton3,
          rlNotificationSwitch);
    }
    // Reached only through a break. It turns the numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
