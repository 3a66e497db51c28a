/*
 * Binds the custom permission popup layout, a LinearLayout root with two TextViews,
 * btnGrantPermission and textExplanation, to typed fields. inflate inflates the layout and passes
 * the root to bind. bind resolves both views by id in that order and builds the holder, or throws
 * a NullPointerException naming the first view it cannot find.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

public final class CustomPermissionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGrantPermission;

  @NonNull
  public final TextView textExplanation;

  private CustomPermissionPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGrantPermission, @NonNull TextView textExplanation) {
    this.rootView = rootView;
    this.btnGrantPermission = btnGrantPermission;
    this.textExplanation = textExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPermissionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPermissionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually when requested, so bind always gets the
    // layout root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.custom_permission_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPermissionPopupBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each search, a missing textExplanation (with btnGrantPermission
    // present) leaves id at R.id.textExplanation, and that name appears in the exception.
    missingId: {
      id = R.id.btnGrantPermission;
      TextView btnGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.textExplanation;
      TextView textExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textExplanation == null) {
        break missingId;
      }

      // Only reached when both views were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new CustomPermissionPopupBinding((LinearLayout) rootView, btnGrantPermission,
          textExplanation);
    }
    // Reached only by a break; converts the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
