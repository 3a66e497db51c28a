/*
 * Binds the dailog calcel subcription layout to typed fields: a Button, two ImageViews, four
 * TextViews and four RelativeLayouts under a RelativeLayout root. inflate inflates the layout and
 * passes its root to bind. bind searches for each of the eleven children by id in a fixed order.
 * It builds the holder only when every search succeeds; otherwise it throws a NullPointerException
 * naming the first id it could not find.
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

/**
 * All fields are final and set once by the private constructor, so a holder exists only after bind
 * has confirmed that every child is present. No field here can be null.
 */
public final class DailogCalcelSubcriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKeepSubcription;

  @NonNull
  public final ImageView imgAppicon;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView lblCalcelSubcription;

  @NonNull
  public final TextView lblText;

  @NonNull
  public final TextView lblTextName;

  @NonNull
  public final TextView lblTextName12;

  @NonNull
  public final RelativeLayout rlCalcelSubcription;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlKeepSubcription;

  @NonNull
  public final RelativeLayout rltxt;

  private DailogCalcelSubcriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnKeepSubcription, @NonNull ImageView imgAppicon,
      @NonNull ImageView imgClose, @NonNull TextView lblCalcelSubcription,
      @NonNull TextView lblText, @NonNull TextView lblTextName, @NonNull TextView lblTextName12,
      @NonNull RelativeLayout rlCalcelSubcription, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlKeepSubcription, @NonNull RelativeLayout rltxt) {
    this.rootView = rootView;
    this.btnKeepSubcription = btnKeepSubcription;
    this.imgAppicon = imgAppicon;
    this.imgClose = imgClose;
    this.lblCalcelSubcription = lblCalcelSubcription;
    this.lblText = lblText;
    this.lblTextName = lblTextName;
    this.lblTextName12 = lblTextName12;
    this.rlCalcelSubcription = rlCalcelSubcription;
    this.rlClose = rlClose;
    this.rlKeepSubcription = rlKeepSubcription;
    this.rltxt = rltxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogCalcelSubcriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogCalcelSubcriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView keeps the returned root as the layout root
    // rather than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dailog_calcel_subcription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogCalcelSubcriptionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and each one stores its id before searching, so only the first
    // absent view is reported. For example, if btnKeepSubcription and imgAppicon are found but
    // imgClose is not, the message names imgClose and the eight later views are never searched.
    missingId: {
      id = R.id.btnKeepSubcription;
      Button btnKeepSubcription = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepSubcription == null) {
        break missingId;
      }

      id = R.id.imgAppicon;
      ImageView imgAppicon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppicon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lblCalcelSubcription;
      TextView lblCalcelSubcription = ViewBindings.findChildViewById(rootView, id);
      if (lblCalcelSubcription == null) {
        break missingId;
      }

      id = R.id.lblText;
      TextView lblText = ViewBindings.findChildViewById(rootView, id);
      if (lblText == null) {
        break missingId;
      }

      id = R.id.lblTextName;
      TextView lblTextName = ViewBindings.findChildViewById(rootView, id);
      if (lblTextName == null) {
        break missingId;
      }

      id = R.id.lblTextName12;
      TextView lblTextName12 = ViewBindings.findChildViewById(rootView, id);
      if (lblTextName12 == null) {
        break missingId;
      }

      id = R.id.rlCalcelSubcription;
      RelativeLayout rlCalcelSubcription = ViewBindings.findChildViewById(rootView, id);
      if (rlCalcelSubcription == null) {
        break missingId;
      }

      id = R.id.rlClose;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rlKeepSubcription;
      RelativeLayout rlKeepSubcription = ViewBindings.findChildViewById(rootView, id);
      if (rlKeepSubcription == null) {
        break missingId;
      }

      // Last required lookup; passing it means all eleven children were found.
      id = R.id.rltxt;
      RelativeLayout rltxt = ViewBindings.findChildViewById(rootView, id);
      if (rltxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new DailogCalcelSubcriptionBinding((RelativeLayout) rootView, btnKeepSubcription,
          imgAppicon, imgClose, lblCalcelSubcription, lblText, lblTextName, lblTextName12,
          rlCalcelSubcription, rlClose, rlKeepSubcription, rltxt);
    }
    // Reached only through a break. It resolves id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
