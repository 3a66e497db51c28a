/*
 * Wraps the views of the activity_manage_subscription layout in typed final fields so callers
 * reach them without their own id lookups. Each inflate overload builds the view tree from the
 * layout, adds it to a parent only when asked, and then passes the root to bind. bind looks up
 * every child by id in a fixed order and builds the binding only when each required view exists.
 * lblPlan is the single view allowed to be absent. A missing required view makes bind throw a
 * NullPointerException naming that view's resource, so a layout that drifts from this class fails
 * at inflation time rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatro.agecaclulator.R;

/**
 * All fields are final and set once by the private constructor, so a binding always points at the
 * views of the one tree it was bound to.
 */
public final class ActivityManageSubscriptionBinding implements ViewBinding {
    @NonNull
    public final Button btnCancelOrChangeSubscription;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgIconPurchase;
    @NonNull
    public final ImageView imgRenewal;
    @NonNull
    public final ImageView imgStarted;
    @NonNull
    public final TextView lblManageSubscription;
    public final TextView lblPlan;
    @NonNull
    public final TextView lblRenewal;
    @NonNull
    public final TextView lblStrated;
    @NonNull
    public final TextView lblStratedDate;
    @NonNull
    public final TextView lbllblRenewalDate;
    @NonNull
    public final TextView lbltxt;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final RelativeLayout rlImage;
    @NonNull
    public final RelativeLayout rlImage1;
    @NonNull
    public final RelativeLayout rlMonthlyPlan;
    @NonNull
    public final RelativeLayout rlRenewal;
    @NonNull
    public final RelativeLayout rlStarted;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlTitle2;
    /**
     * Kept private and exposed only through getRoot, which returns the same object that bind was
     * given, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ActivityManageSubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelOrChangeSubscription, @NonNull ImageView imgBack, @NonNull ImageView imgIconPurchase, @NonNull ImageView imgRenewal, @NonNull ImageView imgStarted, @NonNull TextView lblManageSubscription, TextView lblPlan, @NonNull TextView lblRenewal, @NonNull TextView lblStrated, @NonNull TextView lblStratedDate, @NonNull TextView lbllblRenewalDate, @NonNull TextView lbltxt, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlImage1, @NonNull RelativeLayout rlMonthlyPlan, @NonNull RelativeLayout rlRenewal, @NonNull RelativeLayout rlStarted, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTitle2) {
        this.rootView = rootView;
        this.btnCancelOrChangeSubscription = btnCancelOrChangeSubscription;
        this.imgBack = imgBack;
        this.imgIconPurchase = imgIconPurchase;
        this.imgRenewal = imgRenewal;
        this.imgStarted = imgStarted;
        this.lblManageSubscription = lblManageSubscription;
        this.lblPlan = lblPlan;
        this.lblRenewal = lblRenewal;
        this.lblStrated = lblStrated;
        this.lblStratedDate = lblStratedDate;
        this.lbllblRenewalDate = lbllblRenewalDate;
        this.lbltxt = lbltxt;
        this.rlBack = rlBack;
        this.rlHeader = rlHeader;
        this.rlImage = rlImage;
        this.rlImage1 = rlImage1;
        this.rlMonthlyPlan = rlMonthlyPlan;
        this.rlRenewal = rlRenewal;
        this.rlStarted = rlStarted;
        this.rlTitle = rlTitle;
        this.rlTitle2 = rlTitle2;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the tree comes back detached and its root has no
     * parent-supplied layout parameters.
     */
    public static ActivityManageSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityManageSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself below, so bind always
        // receives the layout root rather than the parent. With attachToParent true and a null
        // parent, parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_manage_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityManageSubscriptionBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the first view
        // that was missing. For example, if imgBack is absent, id equals R.id.imgBack when the
        // break runs, and that is the name reported.
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw below.
        // Finishing the block normally always returns, so the throw runs only after a break.
        missingId: {
            id = R.id.btnCancelOrChangeSubscription;
            // The lookup searches below rootView, and the declared type sets the cast. A view at
            // this id of another class fails with ClassCastException, not the missing-view error.
            Button btnCancelOrChangeSubscription = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelOrChangeSubscription == null) {
                break missingId;
            }
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.imgIconPurchase;
            ImageView imgIconPurchase = ViewBindings.findChildViewById(rootView, id);
            if (imgIconPurchase == null) {
                break missingId;
            }
            id = R.id.imgRenewal;
            ImageView imgRenewal = ViewBindings.findChildViewById(rootView, id);
            if (imgRenewal == null) {
                break missingId;
            }
            id = R.id.imgStarted;
            ImageView imgStarted = ViewBindings.findChildViewById(rootView, id);
            if (imgStarted == null) {
                break missingId;
            }
            id = R.id.lblManageSubscription;
            TextView lblManageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (lblManageSubscription == null) {
                break missingId;
            }
            // Optional view: may be null
            TextView lblPlan = ViewBindings.findChildViewById(rootView, R.id.lblPlan);
            // The lblPlan lookup above does not touch id, so id still holds
            // lblManageSubscription's value here. No break can run in between, so that stale value
            // is never reported.
            id = R.id.lblRenewal;
            TextView lblRenewal = ViewBindings.findChildViewById(rootView, id);
            if (lblRenewal == null) {
                break missingId;
            }
            id = R.id.lblStrated;
            TextView lblStrated = ViewBindings.findChildViewById(rootView, id);
            if (lblStrated == null) {
                break missingId;
            }
            id = R.id.lblStratedDate;
            TextView lblStratedDate = ViewBindings.findChildViewById(rootView, id);
            if (lblStratedDate == null) {
                break missingId;
            }
            id = R.id.lbllblRenewalDate;
            TextView lbllblRenewalDate = ViewBindings.findChildViewById(rootView, id);
            if (lbllblRenewalDate == null) {
                break missingId;
            }
            id = R.id.lbltxt;
            TextView lbltxt = ViewBindings.findChildViewById(rootView, id);
            if (lbltxt == null) {
                break missingId;
            }
            id = R.id.rlBack;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }
            id = R.id.rlHeader;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }
            id = R.id.rlImage;
            RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }
            id = R.id.rlImage1;
            RelativeLayout rlImage1 = ViewBindings.findChildViewById(rootView, id);
            if (rlImage1 == null) {
                break missingId;
            }
            id = R.id.rlMonthlyPlan;
            RelativeLayout rlMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthlyPlan == null) {
                break missingId;
            }
            id = R.id.rlRenewal;
            RelativeLayout rlRenewal = ViewBindings.findChildViewById(rootView, id);
            if (rlRenewal == null) {
                break missingId;
            }
            id = R.id.rlStarted;
            RelativeLayout rlStarted = ViewBindings.findChildViewById(rootView, id);
            if (rlStarted == null) {
                break missingId;
            }
            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }
            id = R.id.rlTitle2;
            RelativeLayout rlTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle2 == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a RelativeLayout. Any other root type
            // throws ClassCastException here after all lookups have already succeeded.
            return new ActivityManageSubscriptionBinding((RelativeLayout) rootView, btnCancelOrChangeSubscription, imgBack, imgIconPurchase, imgRenewal, imgStarted, lblManageSubscription, lblPlan, lblRenewal, lblStrated, lblStratedDate, lbllblRenewalDate, lbltxt, rlBack, rlHeader, rlImage, rlImage1, rlMonthlyPlan, rlRenewal, rlStarted, rlTitle, rlTitle2);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // shows the view's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
