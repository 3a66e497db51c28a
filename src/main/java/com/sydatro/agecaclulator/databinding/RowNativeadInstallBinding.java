/*
 * Inflates row_nativead_install, optionally attaches it to a parent, and passes the root to bind.
 * bind only checks the root and casts it to NativeAdView, since no child views are looked up.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydatro.agecaclulator.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding for row_nativead_install. It exposes only the NativeAdView root, so there are no
 * child views to resolve or report missing.
 */
public final class RowNativeadInstallBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  private RowNativeadInstallBinding(@NonNull NativeAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNativeadInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNativeadInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still gets layout parameters from parent. An attach
    // request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_nativead_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNativeadInstallBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than NativeAdView throws ClassCastException.
    return new RowNativeadInstallBinding((NativeAdView) rootView);
  }
}
