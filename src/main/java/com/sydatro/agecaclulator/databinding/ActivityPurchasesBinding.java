/*
 * Wraps the views of the activity_purchases layout in typed final fields for the screen that uses
 * them. inflate builds the tree from the layout, attaches it to a parent only when asked, and
 * hands the root to bind. bind resolves each child id in a fixed order, stops at the first
 * required view that is absent, and reports that view by resource name through a
 * NullPointerException. Four views may be absent: lblLiveActivities, lblLockScreenWiegets,
 * rlUpgradePurchasebtn and rlbutton. Their fields can hold null, while every other field is
 * non-null once construction finishes. getRoot returns the layout root, which must be a
 * RelativeLayout.
 */
package com.sydatro.agecaclulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sydatro.agecaclulator.R;

/**
 * Instances come only from bind, and each field keeps a reference to a view in that one tree, so a
 * new inflate call produces a separate binding over new views.
 */
public final class ActivityPurchasesBinding implements ViewBinding {
    @NonNull
    public final Button Purchasebtn;
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final ImageView imgLifeTimePurchase;
    @NonNull
    public final ImageView imgMonthlyPurchase;
    @NonNull
    public final ImageView imgUpgrade;
    @NonNull
    public final ImageView imgYearlyPurchase;
    @NonNull
    public final ImageView imgclose;
    @NonNull
    public final TextView lblAddUnlimited;
    @NonNull
    public final TextView lblAdfreeExperience;
    @NonNull
    public final TextView lblLifeTimePrice;
    public final TextView lblLiveActivities;
    public final TextView lblLockScreenWiegets;
    @NonNull
    public final TextView lblMonthlyPrice;
    @NonNull
    public final TextView lblPersonOrEvents;
    @NonNull
    public final TextView lblRestore;
    @NonNull
    public final TextView lblYearPrice;
    @NonNull
    public final TextView lblYearlyPur;
    @NonNull
    public final LinearLayout llMonthlypuchase;
    @NonNull
    public final LinearLayout llYearlyPurchase;
    @NonNull
    public final LinearLayout llifetimePurchase;
    /**
     * Despite its prefix, this field is typed RelativeLayout, so the view at llpurchases must be a
     * RelativeLayout or the lookup's cast fails.
     */
    @NonNull
    public final RelativeLayout llpurchases;
    @NonNull
    public final ProgressBar progressLifeTime;
    @NonNull
    public final ProgressBar progressMonthly;
    @NonNull
    public final ProgressBar progressYearly;
    @NonNull
    public final RelativeLayout rlPurchaseImage;
    /**
     * This field and rlbutton are optional in the same way as the two labels above, so callers
     * must check them for null before attaching listeners or changing visibility.
     */
    public final RelativeLayout rlUpgradePurchasebtn;
    public final RelativeLayout rlbutton;
    @NonNull
    public final RelativeLayout rlhearder;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Exposed only through getRoot, so callers get the root without being able to reassign it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private so that bind is the only way to get an instance. It stores each argument as given,
     * so nullability follows from the checks bind runs.
     */
    private ActivityPurchasesBinding(@NonNull RelativeLayout rootView, @NonNull Button Purchasebtn, @NonNull LinearLayout dotsLayout, @NonNull ImageView imgLifeTimePurchase, @NonNull ImageView imgMonthlyPurchase, @NonNull ImageView imgUpgrade, @NonNull ImageView imgYearlyPurchase, @NonNull ImageView imgclose, @NonNull TextView lblAddUnlimited, @NonNull TextView lblAdfreeExperience, @NonNull TextView lblLifeTimePrice, TextView lblLiveActivities, TextView lblLockScreenWiegets, @NonNull TextView lblMonthlyPrice, @NonNull TextView lblPersonOrEvents, @NonNull TextView lblRestore, @NonNull TextView lblYearPrice, @NonNull TextView lblYearlyPur, @NonNull LinearLayout llMonthlypuchase, @NonNull LinearLayout llYearlyPurchase, @NonNull LinearLayout llifetimePurchase, @NonNull RelativeLayout llpurchases, @NonNull ProgressBar progressLifeTime, @NonNull ProgressBar progressMonthly, @NonNull ProgressBar progressYearly, @NonNull RelativeLayout rlPurchaseImage, RelativeLayout rlUpgradePurchasebtn, RelativeLayout rlbutton, @NonNull RelativeLayout rlhearder, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.Purchasebtn = Purchasebtn;
        this.dotsLayout = dotsLayout;
        this.imgLifeTimePurchase = imgLifeTimePurchase;
        this.imgMonthlyPurchase = imgMonthlyPurchase;
        this.imgUpgrade = imgUpgrade;
        this.imgYearlyPurchase = imgYearlyPurchase;
        this.imgclose = imgclose;
        this.lblAddUnlimited = lblAddUnlimited;
        this.lblAdfreeExperience = lblAdfreeExperience;
        this.lblLifeTimePrice = lblLifeTimePrice;
        this.lblLiveActivities = lblLiveActivities;
        this.lblLockScreenWiegets = lblLockScreenWiegets;
        this.lblMonthlyPrice = lblMonthlyPrice;
        this.lblPersonOrEvents = lblPersonOrEvents;
        this.lblRestore = lblRestore;
        this.lblYearPrice = lblYearPrice;
        this.lblYearlyPur = lblYearlyPur;
        this.llMonthlypuchase = llMonthlypuchase;
        this.llYearlyPurchase = llYearlyPurchase;
        this.llifetimePurchase = llifetimePurchase;
        this.llpurchases = llpurchases;
        this.progressLifeTime = progressLifeTime;
        this.progressMonthly = progressMonthly;
        this.progressYearly = progressYearly;
        this.rlPurchaseImage = rlPurchaseImage;
        this.rlUpgradePurchasebtn = rlUpgradePurchasebtn;
        this.rlbutton = rlbutton;
        this.rlhearder = rlhearder;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityPurchasesBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the returned root is detached until the caller
        // places it, for example as a screen's content.
        return inflate(inflater, null, false);
    }

    public static ActivityPurchasesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root itself is what bind receives.
        // Attachment, when requested, happens in the next step, and a null parent with
        // attachToParent true fails inside addView.
        View root = inflater.inflate(R.layout.activity_purchases, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPurchasesBinding bind(View rootView) {
        // Tracks the id being resolved so the throw below can name the first missing view. If
        // dotsLayout is absent, id is R.id.dotsLayout when the break runs.
        int id;
        // Each break jumps to the code after this block. The block itself ends in a return, so
        // control reaches the throw only through a break.
        missingId: {
            id = R.id.Purchasebtn;
            // The declared type fixes the cast applied to the lookup result, so a view of another
            // class at this id throws ClassCastException rather than reaching the null check.
            Button Purchasebtn = ViewBindings.findChildViewById(rootView, id);
            if (Purchasebtn == null) {
                break missingId;
            }
            id = R.id.dotsLayout;
            LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dotsLayout == null) {
                break missingId;
            }
            id = R.id.imgLifeTimePurchase;
            ImageView imgLifeTimePurchase = ViewBindings.findChildViewById(rootView, id);
            if (imgLifeTimePurchase == null) {
                break missingId;
            }
            id = R.id.imgMonthlyPurchase;
            ImageView imgMonthlyPurchase = ViewBindings.findChildViewById(rootView, id);
            if (imgMonthlyPurchase == null) {
                break missingId;
            }
            id = R.id.imgUpgrade;
            ImageView imgUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (imgUpgrade == null) {
                break missingId;
            }
            id = R.id.imgYearlyPurchase;
            ImageView imgYearlyPurchase = ViewBindings.findChildViewById(rootView, id);
            if (imgYearlyPurchase == null) {
                break missingId;
            }
            id = R.id.imgclose;
            ImageView imgclose = ViewBindings.findChildViewById(rootView, id);
            if (imgclose == null) {
                break missingId;
            }
            id = R.id.lblAddUnlimited;
            TextView lblAddUnlimited = ViewBindings.findChildViewById(rootView, id);
            if (lblAddUnlimited == null) {
                break missingId;
            }
            id = R.id.lblAdfreeExperience;
            TextView lblAdfreeExperience = ViewBindings.findChildViewById(rootView, id);
            if (lblAdfreeExperience == null) {
                break missingId;
            }
            id = R.id.lblLifeTimePrice;
            TextView lblLifeTimePrice = ViewBindings.findChildViewById(rootView, id);
            if (lblLifeTimePrice == null) {
                break missingId;
            }
            // Optional views: may be null
            TextView lblLiveActivities = ViewBindings.findChildViewById(rootView, R.id.lblLiveActivities);
            // Neither optional lookup assigns id, so id still holds R.id.lblLifeTimePrice until
            // the next line. No break happens in that gap, so the value is never reported.
            TextView lblLockScreenWiegets = ViewBindings.findChildViewById(rootView, R.id.lblLockScreenWiegets);
            id = R.id.lblMonthlyPrice;
            TextView lblMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (lblMonthlyPrice == null) {
                break missingId;
            }
            id = R.id.lblPersonOrEvents;
            TextView lblPersonOrEvents = ViewBindings.findChildViewById(rootView, id);
            if (lblPersonOrEvents == null) {
                break missingId;
            }
            id = R.id.lblRestore;
            TextView lblRestore = ViewBindings.findChildViewById(rootView, id);
            if (lblRestore == null) {
                break missingId;
            }
            id = R.id.lblYearPrice;
            TextView lblYearPrice = ViewBindings.findChildViewById(rootView, id);
            if (lblYearPrice == null) {
                break missingId;
            }
            id = R.id.lblYearlyPur;
            TextView lblYearlyPur = ViewBindings.findChildViewById(rootView, id);
            if (lblYearlyPur == null) {
                break missingId;
            }
            id = R.id.llMonthlypuchase;
            LinearLayout llMonthlypuchase = ViewBindings.findChildViewById(rootView, id);
            if (llMonthlypuchase == null) {
                break missingId;
            }
            id = R.id.llYearlyPurchase;
            LinearLayout llYearlyPurchase = ViewBindings.findChildViewById(rootView, id);
            if (llYearlyPurchase == null) {
                break missingId;
            }
            id = R.id.llifetimePurchase;
            LinearLayout llifetimePurchase = ViewBindings.findChildViewById(rootView, id);
            if (llifetimePurchase == null) {
                break missingId;
            }
            id = R.id.llpurchases;
            RelativeLayout llpurchases = ViewBindings.findChildViewById(rootView, id);
            if (llpurchases == null) {
                break missingId;
            }
            id = R.id.progressLifeTime;
            ProgressBar progressLifeTime = ViewBindings.findChildViewById(rootView, id);
            if (progressLifeTime == null) {
                break missingId;
            }
            id = R.id.progressMonthly;
            ProgressBar progressMonthly = ViewBindings.findChildViewById(rootView, id);
            if (progressMonthly == null) {
                break missingId;
            }
            id = R.id.progressYearly;
            ProgressBar progressYearly = ViewBindings.findChildViewById(rootView, id);
            if (progressYearly == null) {
                break missingId;
            }
            id = R.id.rlPurchaseImage;
            RelativeLayout rlPurchaseImage = ViewBindings.findChildViewById(rootView, id);
            if (rlPurchaseImage == null) {
                break missingId;
            }
            // These two lookups pass their ids directly and skip both the id update and the null
            // check. A missing rlUpgradePurchasebtn or rlbutton therefore reaches the constructor
            // as null instead of raising the missing-view error.
            RelativeLayout rlUpgradePurchasebtn = ViewBindings.findChildViewById(rootView, R.id.rlUpgradePurchasebtn);
            RelativeLayout rlbutton = ViewBindings.findChildViewById(rootView, R.id.rlbutton);
            id = R.id.rlhearder;
            RelativeLayout rlhearder = ViewBindings.findChildViewById(rootView, id);
            if (rlhearder == null) {
                break missingId;
            }
            id = R.id.viewPager;
            // ViewPager here is the androidx class, so the layout must declare that class at this
            // id for the result's cast to succeed.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast on rootView means a layout whose root is not a RelativeLayout fails here
            // with ClassCastException, only after every child lookup has passed.
            return new ActivityPurchasesBinding((RelativeLayout) rootView, Purchasebtn, dotsLayout, imgLifeTimePurchase, imgMonthlyPurchase, imgUpgrade, imgYearlyPurchase, imgclose, lblAddUnlimited, lblAdfreeExperience, lblLifeTimePrice, lblLiveActivities, lblLockScreenWiegets, lblMonthlyPrice, lblPersonOrEvents, lblRestore, lblYearPrice, lblYearlyPur, llMonthlypuchase, llYearlyPurchase, llifetimePurchase, llpurchases, progressLifeTime, progressMonthly, progressYearly, rlPurchaseImage, rlUpgradePurchasebtn, rlbutton, rlhearder, viewPager);
        }
        // getResourceName maps the numeric id to its package:type/entry name. It would throw
        // Resources.NotFoundException for an id unknown to these resources, but id always comes
        // from the R.id constants above.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException whose message names the missing view, so a layout
        // that lacks a required id fails as soon as it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
