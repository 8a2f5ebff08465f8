/*
 * Inflates or binds the cell_alert_network layout and exposes its SwitchCompat as a public field.
 * bind requires an image view, the switch and a title text view, in that order, and throws on the
 * first one missing; only the switch and the root are kept.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellAlertNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Switch with id switchAlert; non-null once bind returns, and the only child reachable through
     * a field.
     */
    @NonNull
    public final SwitchCompat switchAlert;

    /**
     * Receives all three looked-up children; the image and title must exist for bind to succeed
     * even though only the switch is stored.
     */
    private CellAlertNetworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewType,
            @NonNull SwitchCompat switchAlert, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.switchAlert = switchAlert;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellAlertNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellAlertNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return this layout's LinearLayout root
        // for bind to use.
        View root = inflater.inflate(fr.selberex.android.R.layout.cell_alert_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks imageView_type, then switchAlert, then textView_title, throwing on the first absent
     * id.
     */
    @NonNull
    public static CellAlertNetworkBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = fr.selberex.android.R.id.imageView_type;
            ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
            if (imageViewType == null) {
                break missingId;
            }

            // The lookup result is cast to SwitchCompat on assignment, so a different switch class
            // with this id fails with ClassCastException.
            id = fr.selberex.android.R.id.switchAlert;
            SwitchCompat switchAlert = ViewBindings.findChildViewById(rootView, id);
            if (switchAlert == null) {
                break missingId;
            }

            id = fr.selberex.android.R.id.textView_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the root must be a LinearLayout.
            return new CellAlertNetworkBinding((LinearLayout) rootView, imageViewType, switchAlert, textViewTitle);
        }
        // For example, a layout lacking textView_title passes the first two checks, and its
        // resource name becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
