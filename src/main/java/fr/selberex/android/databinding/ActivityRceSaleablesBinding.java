/*
 * Builds the view tree of the activity_rce_saleables layout, either by inflating it or by binding
 * a root that is already inflated. Both inflate overloads funnel into bind. bind looks up eleven
 * required child views by id in a fixed order and fails fast, naming the first one that is absent.
 * Only the root LinearLayout is kept on the instance, and getRoot hands it back.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRceSaleablesBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so an instance exists only after bind has found every listed child; of these
     * arguments only the root is stored.
     */
    private ActivityRceSaleablesBinding(@NonNull LinearLayout rootView, @NonNull ImageView activityRceSaleablesBtnBack,
            @NonNull TextView activityRceSaleablesBtnBuy, @NonNull TextView activityRceSaleablesBtnSellWithViafinance,
            @NonNull TextView activityRceSaleablesCardLabel, @NonNull ImageView activityRceSaleablesCardType,
            @NonNull View activityRceSaleablesDivider, @NonNull FrameLayout activityRceSaleablesFrame,
            @NonNull ConstraintLayout activityRceSaleablesHeader, @NonNull ConstraintLayout baseToolbar,
            @NonNull TextView baseToolbarTitle, @NonNull TextView toolbarBtnSchedule) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays detached
     * until the caller attaches it.
     */
    @NonNull
    public static ActivityRceSaleablesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent is passed to the inflater only so that the root's layout params suit that
     * container. With attachToParent true the parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityRceSaleablesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater returns the parent instead of
        // the inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(fr.selberex.android.R.layout.activity_rce_saleables, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks ids up in declaration order and stops at the first missing one, so later ids are never
     * checked; rootView must be a LinearLayout, since it is cast on success.
     */
    @NonNull
    public static ActivityRceSaleablesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Each step stores its id before the lookup; that is how the code after the block
            // knows which view was absent.
            id = fr.selberex.android.R.id.activity_rce_saleables_btn_back;
            ImageView activityRceSaleablesBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (activityRceSaleablesBtnBack == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.activity_rce_saleables_btn_buy;
            TextView activityRceSaleablesBtnBuy = ViewBindings.findChildViewById(rootView, id);
            if (activityRceSaleablesBtnBuy == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.activity_rce_saleables_btn_sell_with_viafinance;
            TextView activityRceSaleablesBtnSellWithViafinance = ViewBindings.findChildViewById(rootView, id);
            if (activityRceSaleablesBtnSellWithViafinance == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.activity_rce_saleables_card_label;
            TextView activityRceSaleablesCardLabel = ViewBindings.findChildViewById(rootView, id);
            if (activityRceSaleablesCardLabel == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.activity_rce_saleables_card_type;
            ImageView activityRceSaleablesCardType = ViewBindings.findChildViewById(rootView, id);
            if (activityRceSaleablesCardType == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.activity_rce_saleables_divider;
            View activityRceSaleablesDivider = ViewBindings.findChildViewById(rootView, id);
            if (activityRceSaleablesDivider == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.activity_rce_saleables_frame;
            FrameLayout activityRceSaleablesFrame = ViewBindings.findChildViewById(rootView, id);
            if (activityRceSaleablesFrame == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.activity_rce_saleables_header;
            ConstraintLayout activityRceSaleablesHeader = ViewBindings.findChildViewById(rootView, id);
            if (activityRceSaleablesHeader == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.base_toolbar;
            ConstraintLayout baseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (baseToolbar == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.base_toolbar_title;
            TextView baseToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (baseToolbarTitle == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.toolbar_btn_schedule;
            TextView toolbarBtnSchedule = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBtnSchedule == null) {
                break missingId;
            }

            return new ActivityRceSaleablesBinding((LinearLayout) rootView, activityRceSaleablesBtnBack,
                    activityRceSaleablesBtnBuy, activityRceSaleablesBtnSellWithViafinance,
                    activityRceSaleablesCardLabel, activityRceSaleablesCardType, activityRceSaleablesDivider,
                    activityRceSaleablesFrame, activityRceSaleablesHeader, baseToolbar, baseToolbarTitle,
                    toolbarBtnSchedule);
        }
        // If, say, the frame lookup fails, id still holds activity_rce_saleables_frame, and
        // getResourceName turns it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers get either a fully checked binding or
        // an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
