/*
 * Connects the payment progress layout to typed view references. inflate builds the tree from
 * R.layout.fragment_hce_payment_progress and passes its root to bind. bind looks up each required
 * child by id in a fixed order. It either constructs the binding or throws with the name of the
 * first id it could not find. The constructor keeps the ScrollView root and five text views in
 * final fields. The other views it is handed are only checked for presence, so a layout without
 * them still fails to bind.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Once an instance exists, every public field is non-null, because bind calls the constructor only
 * after all lookups have succeeded.
 */
public final class FragmentHcePaymentProgressBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final TextView infoLabel;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView ticketsLabel;

    @NonNull
    public final TextView unit;

    /**
     * Parameters arrive in bind's lookup order, but only rootView and five text views are stored;
     * textViewExpirationDate is kept as expirationDate and textViewUnit as unit.
     */
    private FragmentHcePaymentProgressBinding(@NonNull ScrollView rootView,
            @NonNull TextView price, @NonNull TextView stateProgress,
            @NonNull TextView ticketsLabel, @NonNull View ticketsSeparator,
            @NonNull LinearLayout ticketsSoldeWrapper, @NonNull TextView travelSolde,
            @NonNull LinearLayout travelWrapper, @NonNull LinearLayout titleDetailsLayout,
            @NonNull TextView infoLabel, @NonNull ScrollView scrollprogress,
            @NonNull ProgressBar progressBar, @NonNull TextView textViewExpirationDate,
            @NonNull TextView textViewUnit) {
        this.rootView = rootView;
        this.expirationDate = textViewExpirationDate;
        this.infoLabel = infoLabel;
        this.price = price;
        this.ticketsLabel = ticketsLabel;
        this.unit = textViewUnit;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHcePaymentProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to derive layout params for the root, and
        // the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHcePaymentProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, and parent only supplies the root's layout
        // params. When attachToParent is true the view is added by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_hce_payment_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHcePaymentProgressBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out so its id can be reported.
        int id;
        // Each failed lookup jumps past the return to the throw below, with id still holding the
        // id just tried. For example, if price is found but hce_payment_state_progress is not, id
        // is R.id.hce_payment_state_progress and the later lookups never run.
        missingId: {
            id = R.id.hce_payment_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.hce_payment_state_progress;
            TextView stateProgress = ViewBindings.findChildViewById(rootView, id);
            if (stateProgress == null) {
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

            id = R.id.info_label;
            TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
            if (infoLabel == null) {
                break missingId;
            }

            // The root itself is used as scrollprogress rather than being searched for. A root
            // that is not a ScrollView throws ClassCastException here, before the remaining
            // lookups.
            ScrollView scrollprogress = (ScrollView) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textViewExpirationDate;
            TextView textViewExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewExpirationDate == null) {
                break missingId;
            }

            id = R.id.textView_Unit;
            TextView textViewUnit = ViewBindings.findChildViewById(rootView, id);
            if (textViewUnit == null) {
                break missingId;
            }

            return new FragmentHcePaymentProgressBinding((ScrollView) rootView, price, stateProgress,
                ticketsLabel, ticketsSeparator, ticketsSoldeWrapper, travelSolde, travelWrapper,
                titleDetailsLayout, infoLabel, scrollprogress, progressBar, textViewExpirationDate,
                textViewUnit);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
