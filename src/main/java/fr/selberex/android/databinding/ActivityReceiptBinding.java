/*
 * Inflates or binds the activity_receipt layout and checks that its thirteen required child views,
 * including the two name EditTexts and their labels, are all present. Both inflate overloads end
 * in bind, which walks the ids in a fixed order and throws on the first one missing. The resulting
 * instance keeps only the root LinearLayout, reachable through getRoot, so any child must be found
 * from that root.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityReceiptBinding implements ViewBinding {
    /**
     * The root passed to bind; it is cast to LinearLayout, so binding a root of another type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Called only from bind once all thirteen lookups have succeeded; it stores nothing but the
     * root.
     */
    private ActivityReceiptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lastnameInputLayout,
            @NonNull TextView receiptDescription, @NonNull EditText receiptFirstname,
            @NonNull TextView receiptFirstnameLabel, @NonNull LinearLayout receiptFirstnameLayout,
            @NonNull LinearLayout receiptInformationsContainer, @NonNull TextView receiptInformationsFirst,
            @NonNull TextView receiptInformationsSecond, @NonNull EditText receiptLastname,
            @NonNull TextView receiptLastnameLabel, @NonNull LinearLayout receiptTopContainer,
            @NonNull TextView titresCardId, @NonNull RelativeLayout titresContainerTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attachment, so the returned root
     * has no parent-specific layout params.
     */
    @NonNull
    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, which is
        // what bind and the LinearLayout cast require; attaching happens just below instead.
        View root = inflater.inflate(fr.selberex.android.R.layout.activity_receipt, parent, false);
        // Attachment happens before bind, so a missing id still throws after the root has already
        // been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first id not found, in the order written, so if both the first-name and
     * last-name fields were missing, only receipt_firstname would be reported.
     */
    @NonNull
    public static ActivityReceiptBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = fr.selberex.android.R.id.lastname_input_layout;
            LinearLayout lastnameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastnameInputLayout == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.receipt_description;
            TextView receiptDescription = ViewBindings.findChildViewById(rootView, id);
            if (receiptDescription == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.receipt_firstname;
            // The lookup's result is cast to the declared local type, so a view with this id that
            // is not an EditText causes a ClassCastException here rather than the missing-view
            // exception.
            EditText receiptFirstname = ViewBindings.findChildViewById(rootView, id);
            if (receiptFirstname == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.receipt_firstname_label;
            TextView receiptFirstnameLabel = ViewBindings.findChildViewById(rootView, id);
            if (receiptFirstnameLabel == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.receipt_firstname_layout;
            LinearLayout receiptFirstnameLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiptFirstnameLayout == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.receipt_informations_container;
            LinearLayout receiptInformationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (receiptInformationsContainer == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.receipt_informations_first;
            TextView receiptInformationsFirst = ViewBindings.findChildViewById(rootView, id);
            if (receiptInformationsFirst == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.receipt_informations_second;
            TextView receiptInformationsSecond = ViewBindings.findChildViewById(rootView, id);
            if (receiptInformationsSecond == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.receipt_lastname;
            EditText receiptLastname = ViewBindings.findChildViewById(rootView, id);
            if (receiptLastname == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.receipt_lastname_label;
            TextView receiptLastnameLabel = ViewBindings.findChildViewById(rootView, id);
            if (receiptLastnameLabel == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.receipt_top_container;
            LinearLayout receiptTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (receiptTopContainer == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.titres_card_id;
            TextView titresCardId = ViewBindings.findChildViewById(rootView, id);
            if (titresCardId == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.titres_container_title;
            RelativeLayout titresContainerTitle = ViewBindings.findChildViewById(rootView, id);
            if (titresContainerTitle == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view; the root cast happens last, after
            // all child checks.
            return new ActivityReceiptBinding((LinearLayout) rootView, lastnameInputLayout, receiptDescription,
                    receiptFirstname, receiptFirstnameLabel, receiptFirstnameLayout, receiptInformationsContainer,
                    receiptInformationsFirst, receiptInformationsSecond, receiptLastname, receiptLastnameLabel,
                    receiptTopContainer, titresCardId, titresContainerTitle);
        }
        // id holds the last id assigned before the break, which is always the failing one; for
        // example, a missing titres_card_id is reported by its full resource name rather than as a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Wraps the resource name into the message with concat; the exception type is
        // NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
