/*
 * Connects the payment success layout to typed view references. inflate builds the tree from
 * R.layout.fragment_hce_payment_success and hands its root to bind. bind checks 28 child ids one
 * after another and treats the root itself as the ScrollView container. Only when every lookup
 * succeeds does it call the private constructor, which keeps the root and 14 views (texts, buttons
 * and the help section) in final fields. The first missing id aborts binding with a
 * NullPointerException carrying that id's resource name, and views not kept as fields still have
 * to exist in the layout.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Fields are assigned once in the constructor and never change. Several names differ from their
 * view ids; for example, date holds textView_date and helpLayout holds the view with id
 * textview_help.
 */
public final class FragmentHcePaymentSuccessBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView finishButton;

    @NonNull
    public final ImageView helpExpand;

    @NonNull
    public final RelativeLayout helpLayout;

    @NonNull
    public final TextView helpText1;

    @NonNull
    public final TextView helpText2;

    @NonNull
    public final MotionLayout helpTitleMotion;

    @NonNull
    public final TextView infoLabel;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView receiptButton;

    @NonNull
    public final TextView ticketsLabel;

    @NonNull
    public final TextView transaction;

    @NonNull
    public final TextView valueUnit;

    /**
     * Takes every view in the order bind finds it, with the root passed twice, as rootView and as
     * paymentSuccessContainer. The rest, such as border, stateSuccess and successInfos, are
     * accepted but not stored.
     */
    private FragmentHcePaymentSuccessBinding(@NonNull ScrollView rootView, @NonNull View border,
            @NonNull View bottom, @NonNull LinearLayout buttonsLayout,
            @NonNull LinearLayout helpContentWrapper, @NonNull ImageView helpExpand,
            @NonNull MotionLayout helpTitleMotion, @NonNull TextView finishButton,
            @NonNull TextView receiptButton, @NonNull TextView stateProgress,
            @NonNull TextView price, @NonNull TextView stateSuccess,
            @NonNull TextView ticketsLabel, @NonNull View ticketsSeparator,
            @NonNull LinearLayout ticketsSoldeWrapper, @NonNull TextView travelSolde,
            @NonNull LinearLayout travelWrapper, @NonNull LinearLayout titleDetailsLayout,
            @NonNull TextView transaction, @NonNull TextView helpTV1, @NonNull TextView helpTV2,
            @NonNull TextView infoLabel, @NonNull View paymentSeparator,
            @NonNull ScrollView paymentSuccessContainer, @NonNull ImageView paymentSuccessicon,
            @NonNull LinearLayout successInfos, @NonNull TextView textViewDate,
            @NonNull TextView textViewNumber, @NonNull TextView textViewValueUnit,
            @NonNull RelativeLayout textviewHelp) {
        this.rootView = rootView;
        this.helpExpand = helpExpand;
        this.helpTitleMotion = helpTitleMotion;
        this.finishButton = finishButton;
        this.receiptButton = receiptButton;
        this.price = price;
        this.ticketsLabel = ticketsLabel;
        this.transaction = transaction;
        this.helpText1 = helpTV1;
        this.helpText2 = helpTV2;
        this.infoLabel = infoLabel;
        this.date = textViewDate;
        this.number = textViewNumber;
        this.valueUnit = textViewValueUnit;
        // helpLayout is the RelativeLayout found under id textview_help, so it must be treated as
        // a layout and not as a TextView.
        this.helpLayout = textviewHelp;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView that bind received, which is also the view inflate added to
        // parent when attaching.
        return rootView;
    }

    @NonNull
    public static FragmentHcePaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHcePaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the root is added with addView
        // instead, so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_hce_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a view is missing the exception comes only after
        // the root has already joined parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHcePaymentSuccessBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out so its id can be reported.
        int id;
        // Lookups run in order of id name, from border to textview_help. When several views are
        // missing, only the first in this order is named, because id still holds it when break
        // leaves the block.
        missingId: {
            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.bottom;
            View bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.hce_help_content_wrapper;
            LinearLayout helpContentWrapper = ViewBindings.findChildViewById(rootView, id);
            if (helpContentWrapper == null) {
                break missingId;
            }

            id = R.id.hce_help_expand;
            ImageView helpExpand = ViewBindings.findChildViewById(rootView, id);
            if (helpExpand == null) {
                break missingId;
            }

            id = R.id.hce_help_title_motion;
            MotionLayout helpTitleMotion = ViewBindings.findChildViewById(rootView, id);
            if (helpTitleMotion == null) {
                break missingId;
            }

            id = R.id.hce_payment_btn_finish;
            TextView finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.hce_payment_btn_receipt;
            TextView receiptButton = ViewBindings.findChildViewById(rootView, id);
            if (receiptButton == null) {
                break missingId;
            }

            // The view with id hce_payment_complete_purchase is held in the local stateProgress
            // and passed to the constructor under that name.
            id = R.id.hce_payment_complete_purchase;
            TextView stateProgress = ViewBindings.findChildViewById(rootView, id);
            if (stateProgress == null) {
                break missingId;
            }

            id = R.id.hce_payment_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.hce_payment_state_success;
            TextView stateSuccess = ViewBindings.findChildViewById(rootView, id);
            if (stateSuccess == null) {
                break missingId;
            }

            id = R.id.hce_payment_tickets_label;
            TextView ticketsLabel = ViewBindings.findChildViewById(rootView, id);
            if (ticketsLabel == null) {
                break missingId;
            }

            id = R.id.hce_tickets_separator;
            View ticketsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ticketsSeparator == null) {
                break missingId;
            }

            id = R.id.hce_tickets_solde_wrapper;
            LinearLayout ticketsSoldeWrapper = ViewBindings.findChildViewById(rootView, id);
            if (ticketsSoldeWrapper == null) {
                break missingId;
            }

            id = R.id.hce_tickets_travel_solde;
            TextView travelSolde = ViewBindings.findChildViewById(rootView, id);
            if (travelSolde == null) {
                break missingId;
            }

            id = R.id.hce_tickets_travel_wrapper;
            LinearLayout travelWrapper = ViewBindings.findChildViewById(rootView, id);
            if (travelWrapper == null) {
                break missingId;
            }

            id = R.id.hce_title_details_layout;
            LinearLayout titleDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleDetailsLayout == null) {
                break missingId;
            }

            id = R.id.hce_transaction;
            TextView transaction = ViewBindings.findChildViewById(rootView, id);
            if (transaction == null) {
                break missingId;
            }

            id = R.id.help_tv_1;
            TextView helpTV1 = ViewBindings.findChildViewById(rootView, id);
            if (helpTV1 == null) {
                break missingId;
            }

            id = R.id.help_tv_2;
            TextView helpTV2 = ViewBindings.findChildViewById(rootView, id);
            if (helpTV2 == null) {
                break missingId;
            }

            id = R.id.info_label;
            TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
            if (infoLabel == null) {
                break missingId;
            }

            id = R.id.payment_bottom_separator;
            View paymentSeparator = ViewBindings.findChildViewById(rootView, id);
            if (paymentSeparator == null) {
                break missingId;
            }

            // paymentSuccessContainer is the root cast to ScrollView rather than a lookup. A root
            // of another type fails here with ClassCastException after 22 lookups have already
            // run.
            ScrollView paymentSuccessContainer = (ScrollView) rootView;

            id = R.id.payment_success_icon;
            ImageView paymentSuccessicon = ViewBindings.findChildViewById(rootView, id);
            if (paymentSuccessicon == null) {
                break missingId;
            }

            id = R.id.payment_success_infos;
            LinearLayout successInfos = ViewBindings.findChildViewById(rootView, id);
            if (successInfos == null) {
                break missingId;
            }

            id = R.id.textView_date;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.textView_number;
            TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewNumber == null) {
                break missingId;
            }

            id = R.id.textView_value_unit;
            TextView textViewValueUnit = ViewBindings.findChildViewById(rootView, id);
            if (textViewValueUnit == null) {
                break missingId;
            }

            id = R.id.textview_help;
            RelativeLayout textviewHelp = ViewBindings.findChildViewById(rootView, id);
            if (textviewHelp == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field; both casts yield the same object,
            // so the root and the container are one view.
            return new FragmentHcePaymentSuccessBinding((ScrollView) rootView, border, bottom,
                buttonsLayout, helpContentWrapper, helpExpand, helpTitleMotion, finishButton,
                receiptButton, stateProgress, price, stateSuccess, ticketsLabel, ticketsSeparator,
                ticketsSoldeWrapper, travelSolde, travelWrapper, titleDetailsLayout, transaction,
                helpTV1, helpTV2, infoLabel, paymentSeparator, paymentSuccessContainer,
                paymentSuccessicon, successInfos, textViewDate, textViewNumber, textViewValueUnit,
                textviewHelp);
        }
        // If id has no resource entry, getResourceName throws Resources.NotFoundException instead
        // of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so a caller that catches by type
        // must expect that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
