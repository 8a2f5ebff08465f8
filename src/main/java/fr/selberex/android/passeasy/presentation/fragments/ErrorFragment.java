package fr.selberex.android.passeasy.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import fr.selberex.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Error panel with a title, a message and one button. A click goes to the listener and, when
 * startFlow is set, is also emitted on onClick.
 */
public class ErrorFragment extends Fragment {
    @StringRes private int title;
    @StringRes private int message;
    private int tintColor;
    @StringRes private int btnLabel;
    private boolean startFlow;
    @Nullable private View.OnClickListener listener;
    private final MutableSharedFlow<Unit> onClick = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public static ErrorFragment newInstance(@StringRes int title, @StringRes int message, @StringRes int btnLabel,
                                            Function0<Unit> onClick) {
        ErrorFragment fragment = new ErrorFragment();
        fragment.setTitle(title);
        fragment.setMessage(message);
        fragment.setBtnLabel(btnLabel);
        fragment.listener = v -> onClick.invoke();
        return fragment;
    }

    public static ErrorFragment newNetworkErrorInstance(View.OnClickListener listener) {
        ErrorFragment fragment = new ErrorFragment();
        fragment.setTitle(R.string.rce_alert_network_ko_title);
        fragment.setMessage(R.string.rce_alert_network_ko_description);
        fragment.setBtnLabel(R.string.rce_alert_button_title_retry);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rce_charge_error_fragment, container, false);
        if (title != 0) ((TextView) view.findViewById(R.id.rce_charge_error_fragment_title)).setText(title);
        TextView messageView = view.findViewById(R.id.rce_charge_error_fragment_message);
        if (message != 0) messageView.setText(message);
        else messageView.setVisibility(View.GONE);
        if (tintColor != 0) {
            ((ImageView) view.findViewById(R.id.rce_charge_error_fragment_image_card))
                    .setColorFilter(ContextCompat.getColor(requireContext(), tintColor));
        }
        // The layout's receipt button is ChargeErrorFragment's: nothing here handles it
        view.findViewById(R.id.rce_charge_loader_receipt_action).setVisibility(View.GONE);
        Button button = view.findViewById(R.id.rce_charge_error_fragment_btn_retry);
        if (btnLabel != 0) button.setText(btnLabel);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            if (startFlow) onClick.tryEmit(Unit.INSTANCE);
        });
        return view;
    }

    public Flow<Unit> getOnClick() {
        return onClick;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getTintColor() {
        return tintColor;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public int getBtnLabel() {
        return btnLabel;
    }

    public void setBtnLabel(int btnLabel) {
        this.btnLabel = btnLabel;
    }

    public boolean getStartFlow() {
        return startFlow;
    }

    public void setStartFlow(boolean startFlow) {
        this.startFlow = startFlow;
    }
}
