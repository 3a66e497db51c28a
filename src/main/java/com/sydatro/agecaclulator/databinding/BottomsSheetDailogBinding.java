/*
 * Binds the bottoms sheet dailog layout, a LinearLayout root holding a ListView and a TextView, to
 * typed fields. inflate inflates the layout and passes its root to bind. bind finds
 * optionsListView and then textView by id, and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

public final class BottomsSheetDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView optionsListView;

  @NonNull
  public final TextView textView;

  private BottomsSheetDailogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView optionsListView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.optionsListView = optionsListView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsSheetDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsSheetDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added manually, so bind always receives the layout
    // root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.bottoms_sheet_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsSheetDailogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so it identifies the view that failed. For example, if
    // optionsListView is found but textView is not, id holds R.id.textView at the break and the
    // message names it.
    missingId: {
      id = R.id.optionsListView;
      ListView optionsListView = ViewBindings.findChildViewById(rootView, id);
      if (optionsListView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new BottomsSheetDailogBinding((LinearLayout) rootView, optionsListView, textView);
    }
    // Reached only by a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
