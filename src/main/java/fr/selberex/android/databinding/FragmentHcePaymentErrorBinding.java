/*
 * Gives typed access to the fragment_hce_payment_error layout, a ScrollView root holding the retry
 * button, its progress bar, the state error text and a tickets label. bind looks up eleven
 * children in order, takes the root itself as the scroll view, and then looks up the retry
 * progress bar. It throws for the first child that is missing. Of the thirteen views passed to the
 * constructor besides the root, four become public fields.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentHcePaymentErrorBinding implements ViewBinding {
    /**
     * The same object that bind also passes as scrollError, since both come from the view given to
     * bind.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView hcePaymentBtnRetry;

    @NonNull
    public final TextView hcePaymentStateError;

    @NonNull
    public final TextView hcePaymentTicketsLabel;

    @NonNull
    public final ProgressBar retryProgress;

    /**
     * Receives the root twice, as rootView and as scrollError. Only the root reference and four
     * views are kept, but every parameter had to be found for bind to reach this call.
     */
    private FragmentHcePaymentErrorBinding(@NonNull ScrollView rootView, @NonNull TextView hcePaymentBtnRetry, @NonNull TextView hcePaymentStateError, @NonNull TextView hcePaymentTicketsLabel, @NonNull View hceTicketsSeparator, @NonNull LinearLayout hceTicketsSoldeWrapper, @NonNull TextView hceTicketsTravelSolde, @NonNull LinearLayout hceTicketsTravelWrapper, @NonNull TextView infoLabel, @NonNull View paymentBottomSeparator, @NonNull ImageView paymentErrorIcon, @NonNull TextView paymentErrorInfo, @NonNull ScrollView scrollError, @NonNull ProgressBar retryProgress) {
        this.rootView = rootView;
        this.hcePaymentBtnRetry = hcePaymentBtnRetry;
        this.hcePaymentStateError = hcePaymentStateError;
        this.hcePaymentTicketsLabel = hcePaymentTicketsLabel;
        this.retryProgress = retryProgress;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHcePaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHcePaymentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params during inflation. Attaching happens only
        // through addView below, which throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_hce_payment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHcePaymentErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each null lookup breaks here to the throw, leaving id at the failed lookup. Because
        // lookups follow a fixed order, only the first missing view is ever reported.
        missingId: {
            id = R.id.hce_payment_btn_retry;
            TextView hcePaymentBtnRetry = ViewBindings.findChildViewById(rootView, id);
            if (hcePaymentBtnRetry == null) {
                break missingId;
            }

            id = R.id.hce_payment_state_error;
            TextView hcePaymentStateError = ViewBindings.findChildViewById(rootView, id);
            if (hcePaymentStateError == null) {
                break missingId;
            }

            id = R.id.hce_payment_tickets_label;
            TextView hcePaymentTicketsLabel = ViewBindings.findChildViewById(rootView, id);
            if (hcePaymentTicketsLabel == null) {
                break missingId;
            }

            // Separators are looked up as plain View, so a widget of any type with these ids
            // passes.
            id = R.id.hce_tickets_separator;
            View hceTicketsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (hceTicketsSeparator == null) {
                break missingId;
            }

            id = R.id.hce_tickets_solde_wrapper;
            LinearLayout hceTicketsSoldeWrapper = ViewBindings.findChildViewById(rootView, id);
            if (hceTicketsSoldeWrapper == null) {
                break missingId;
            }

            id = R.id.hce_tickets_travel_solde;
            TextView hceTicketsTravelSolde = ViewBindings.findChildViewById(rootView, id);
            if (hceTicketsTravelSolde == null) {
                break missingId;
            }

            id = R.id.hce_tickets_travel_wrapper;
            LinearLayout hceTicketsTravelWrapper = ViewBindings.findChildViewById(rootView, id);
            if (hceTicketsTravelWrapper == null) {
                break missingId;
            }

            id = R.id.info_label;
            TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
            if (infoLabel == null) {
                break missingId;
            }

            id = R.id.payment_bottom_separator;
            View paymentBottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (paymentBottomSeparator == null) {
                break missingId;
            }

            id = R.id.payment_error_icon;
            ImageView paymentErrorIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentErrorIcon == null) {
                break missingId;
            }

            id = R.id.payment_error_info;
            TextView paymentErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (paymentErrorInfo == null) {
                break missingId;
            }

            // This is not a lookup: the root itself serves as the scroll view. The cast runs
            // before retry_progress is searched, so a non-ScrollView root whose earlier children
            // are all present fails with ClassCastException instead of the missing-id message.
            ScrollView scrollError = (ScrollView) rootView;

            // Searched last even though it is the fourth stored field. A layout missing only this
            // bar passes every other check before failing here.
            id = R.id.retry_progress;
            ProgressBar retryProgress = ViewBindings.findChildViewById(rootView, id);
            if (retryProgress == null) {
                break missingId;
            }

            // Casts the same root again. The cast at scrollError has already succeeded by this
            // point, so this one cannot fail.
            return new FragmentHcePaymentErrorBinding((ScrollView) rootView, hcePaymentBtnRetry,
                    hcePaymentStateError, hcePaymentTicketsLabel, hceTicketsSeparator,
                    hceTicketsSoldeWrapper, hceTicketsTravelSolde, hceTicketsTravelWrapper,
                    infoLabel, paymentBottomSeparator, paymentErrorIcon, paymentErrorInfo,
                    scrollError, retryProgress);
        }
        // Example: if payment_error_icon is missing, the nine lookups before it succeed, id equals
        // R.id.payment_error_icon, and the message ends with id/payment_error_icon. The root cast
        // and the retry_progress lookup never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
