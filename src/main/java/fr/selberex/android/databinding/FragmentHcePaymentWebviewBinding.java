/*
 * Turns the payment web-view fragment layout into typed view references. The inflate overloads
 * build the view tree from the layout resource, optionally add it to a parent, and then hand the
 * root to bind. bind looks up each required child by id in a fixed order. It either builds the
 * binding or throws with the name of the first id it could not find. Only the root, the page title
 * text view and the web view are kept; the other views are checked for presence and then dropped.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

public final class FragmentHcePaymentWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    /**
     * The constructor accepts every located view so bind can pass them all, but it stores only
     * three of them.
     */
    private FragmentHcePaymentWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout toolbar, @NonNull LinearLayout titleDetailsLayout,
            @NonNull WebView webView, @NonNull View bottom, @NonNull LinearLayout linearLayout1,
            @NonNull ProgressBar paymentFormLoading, @NonNull TextView pageTitle,
            @NonNull ConstraintLayout paymentToolbar) {
        this.rootView = rootView;
        this.title = pageTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHcePaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHcePaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets the parent supply layout params. Attaching is then done
        // explicitly below, so bind always receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_hce_payment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHcePaymentWebviewBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out so its id can be reported.
        int id;
        // A break leaves this labelled block and skips the return, so control reaches the throw
        // while id still holds the id that failed.
        missingId: {
            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.basket_layout;
            LinearLayout titleDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleDetailsLayout == null) {
                break missingId;
            }

            id = R.id.basket_wv;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.bottom;
            View bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // The root is itself the outer LinearLayout, so it is cast rather than looked up; a
            // layout with a different root type fails here with ClassCastException.
            LinearLayout linearLayout1 = (LinearLayout) rootView;

            id = R.id.payment_form_loading;
            ProgressBar paymentFormLoading = ViewBindings.findChildViewById(rootView, id);
            if (paymentFormLoading == null) {
                break missingId;
            }

            id = R.id.page_title;
            TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.payment_toolbar;
            ConstraintLayout paymentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (paymentToolbar == null) {
                break missingId;
            }

            return new FragmentHcePaymentWebviewBinding((LinearLayout) rootView, toolbar,
                titleDetailsLayout, webView, bottom, linearLayout1, paymentFormLoading, pageTitle,
                paymentToolbar);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:id/entry, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
