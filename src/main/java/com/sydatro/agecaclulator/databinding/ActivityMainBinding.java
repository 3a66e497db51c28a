/*
 * Binds the views of the activity_main layout: a bottom navigation bar, a frame layout and a shape
 * view, plus the top RelativeLayout. inflate creates the layout and passes its root to bind. bind
 * finds each child by id and throws a NullPointerException naming the first one missing.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind assigns the root view itself here, so MainFrame22 and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout MainFrame22;

  @NonNull
  public final BottomNavigationView cardViewBottmMenu;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as plain View, so a widget of any type under the id vi_shape satisfies the binding.
   */
  @NonNull
  public final View viShape;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout MainFrame22, @NonNull BottomNavigationView cardViewBottmMenu,
      @NonNull FrameLayout frameLayout, @NonNull View viShape) {
    this.rootView = rootView;
    this.MainFrame22 = MainFrame22;
    this.cardViewBottmMenu = cardViewBottmMenu;
    this.frameLayout = frameLayout;
    this.viShape = viShape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; its id is then reported.
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a RelativeLayout fails with
      // ClassCastException before any child lookup.
      RelativeLayout MainFrame22 = (RelativeLayout) rootView;

      id = R.id.cardViewBottmMenu;
      BottomNavigationView cardViewBottmMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottmMenu == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // As the last check, vi_shape is reported only when the bar and the frame were both found.
      id = R.id.vi_shape;
      View viShape = ViewBindings.findChildViewById(rootView, id);
      if (viShape == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, MainFrame22, cardViewBottmMenu,
          frameLayout, viShape);
    }
    // id holds the id of whichever lookup failed, for example frame_layout when the navigation bar
    // exists but that child does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
