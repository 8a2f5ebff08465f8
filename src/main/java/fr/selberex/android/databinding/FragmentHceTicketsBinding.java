package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import fr.selberex.android.fragment.hce.tickets.TicketsCellView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Holds the views of the fragment_hce_tickets layout (the tickets on the phone card), rooted at a ConstraintLayout.
 */
public final class FragmentHceTicketsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonRecharge;

    @NonNull
    public final MotionLayout expandButtonMotion;

    @NonNull
    public final TicketsCellView firstTicket;

    @NonNull
    public final TicketsCellView secondTicket;

    @NonNull
    public final LinearLayout otherTicketsLayout;

    @NonNull
    public final LinearLayout linearLoader;

    @NonNull
    public final TextView textViewNoTitles;

    @NonNull
    public final MotionLayout motion;

    @NonNull
    public final TextView buttonUse;

    @NonNull
    public final TextView hceTicketsTitleLabel;

    @NonNull
    public final MotionLayout expandTicketsMotion;

    private FragmentHceTicketsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonRecharge, @NonNull MotionLayout expandButtonMotion, @NonNull TicketsCellView firstTicket, @NonNull TicketsCellView secondTicket, @NonNull LinearLayout otherTicketsLayout, @NonNull LinearLayout linearLoader, @NonNull TextView textViewNoTitles, @NonNull MotionLayout motion, @NonNull TextView buttonUse, @NonNull TextView hceTicketsTitleLabel, @NonNull MotionLayout expandTicketsMotion) {
        this.rootView = rootView;
        this.buttonRecharge = buttonRecharge;
        this.expandButtonMotion = expandButtonMotion;
        this.firstTicket = firstTicket;
        this.secondTicket = secondTicket;
        this.otherTicketsLayout = otherTicketsLayout;
        this.linearLoader = linearLoader;
        this.textViewNoTitles = textViewNoTitles;
        this.motion = motion;
        this.buttonUse = buttonUse;
        this.hceTicketsTitleLabel = hceTicketsTitleLabel;
        this.expandTicketsMotion = expandTicketsMotion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHceTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHceTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hce_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHceTicketsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_recharge;
            TextView buttonRecharge = ViewBindings.findChildViewById(rootView, id);
            if (buttonRecharge == null) {
                break missingId;
            }

            id = R.id.expand_button_motion;
            MotionLayout expandButtonMotion = ViewBindings.findChildViewById(rootView, id);
            if (expandButtonMotion == null) {
                break missingId;
            }

            id = R.id.first_ticket;
            TicketsCellView firstTicket = ViewBindings.findChildViewById(rootView, id);
            if (firstTicket == null) {
                break missingId;
            }

            id = R.id.second_ticket;
            TicketsCellView secondTicket = ViewBindings.findChildViewById(rootView, id);
            if (secondTicket == null) {
                break missingId;
            }

            id = R.id.other_tickets_layout;
            LinearLayout otherTicketsLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherTicketsLayout == null) {
                break missingId;
            }

            id = R.id.linear_loader;
            LinearLayout linearLoader = ViewBindings.findChildViewById(rootView, id);
            if (linearLoader == null) {
                break missingId;
            }

            id = R.id.text_view_no_titles;
            TextView textViewNoTitles = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoTitles == null) {
                break missingId;
            }

            id = R.id.motion;
            MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
            if (motion == null) {
                break missingId;
            }

            id = R.id.button_use;
            TextView buttonUse = ViewBindings.findChildViewById(rootView, id);
            if (buttonUse == null) {
                break missingId;
            }

            id = R.id.hce_tickets_title_label;
            TextView hceTicketsTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (hceTicketsTitleLabel == null) {
                break missingId;
            }

            id = R.id.expand_tickets_motion;
            MotionLayout expandTicketsMotion = ViewBindings.findChildViewById(rootView, id);
            if (expandTicketsMotion == null) {
                break missingId;
            }

            return new FragmentHceTicketsBinding((ConstraintLayout) rootView, buttonRecharge, expandButtonMotion, firstTicket, secondTicket, otherTicketsLayout, linearLoader, textViewNoTitles, motion, buttonUse, hceTicketsTitleLabel, expandTicketsMotion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
