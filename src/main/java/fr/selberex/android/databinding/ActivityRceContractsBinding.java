/*
 * Turns the activity_rce_contracts layout into a binding. inflate produces the layout root, and
 * bind checks twenty-seven required child views before wrapping that root. The checks run in a
 * fixed order inside one labeled block. The first failed lookup breaks out with its id left in id,
 * so only that one id is reported even when several are absent. Only the root is stored, and
 * getRoot returns it.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.selberex.android.R;

/**
 * Objects are created only by bind after every lookup succeeds, so any instance wraps a
 * LinearLayout root in which all twenty-seven ids were found.
 */
public final class ActivityRceContractsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRceContractsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRceContractsAlert,
      @NonNull LinearLayout activityRceContractsAlertFirstWrapper,
      @NonNull ImageView activityRceContractsAlertFirstWrapperClose,
      @NonNull ImageView activityRceContractsAlertFirstWrapperIcon,
      @NonNull ImageView activityRceContractsAlertIcon,
      @NonNull LinearLayout activityRceContractsAlertSecondWrapper,
      @NonNull LinearLayout activityRceContractsAlertThirdWrapper,
      @NonNull ImageView activityRceContractsAlertThirdWrapperIcon,
      @NonNull TextView activityRceContractsBackButtonTitle,
      @NonNull TextView activityRceContractsBlockedOperations,
      @NonNull TextView activityRceContractsCardLabel,
      @NonNull ImageView activityRceContractsCardsIcon, @NonNull View activityRceContractsDivider,
      @NonNull TextView activityRceContractsExpiredContracts,
      @NonNull TextView activityRceContractsExpiredContractsDate,
      @NonNull TextView activityRceContractsExpiredContractsDescription,
      @NonNull ImageView activityRceContractsExpiredContractsIcon,
      @NonNull FrameLayout activityRceContractsFrame,
      @NonNull ConstraintLayout activityRceContractsHeader,
      @NonNull ImageView activityRceContractsLogo,
      @NonNull ImageButton activityRceContractsScanOrTabWrapper,
      @NonNull TextView activityRceContractsTitle, @NonNull TextView activityRceContractsTodayDate,
      @NonNull TextView activityRceContractsTodayDescription,
      @NonNull ConstraintLayout activityRceContractsToolbar,
      @NonNull TextView testBlockedOperations, @NonNull TextView testExperiredContracts) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRceContractsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_
    // attributes on the layout's root element are not applied until the caller attaches the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRceContractsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent can still supply layout params while inflate
    // returns the layout root itself. addView then attaches it, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rce_contracts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRceContractsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // This is the first lookup, so a view that contains none of the listed ids is reported as
      // missing R.id.activity_rce_contracts_alert.
      id = R.id.activity_rce_contracts_alert;
      LinearLayout activityRceContractsAlert = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsAlert == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_alert_first_wrapper;
      LinearLayout activityRceContractsAlertFirstWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsAlertFirstWrapper == null) {
        break missingId;
      }

      // Example: if the alert and its first wrapper are found but this close view is absent, the
      // block exits here and the message names
      // R.id.activity_rce_contracts_alert_first_wrapper_close, even if later ids are also absent.
      id = R.id.activity_rce_contracts_alert_first_wrapper_close;
      ImageView activityRceContractsAlertFirstWrapperClose = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsAlertFirstWrapperClose == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_alert_first_wrapper_icon;
      ImageView activityRceContractsAlertFirstWrapperIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsAlertFirstWrapperIcon == null) {
        break missingId;
      }

      // The variable's declared type fixes the cast. If a TextView sits under this id in the
      // layout, ClassCastException is thrown here instead of the missing-id message.
      id = R.id.activity_rce_contracts_alert_icon;
      ImageView activityRceContractsAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsAlertIcon == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_alert_second_wrapper;
      LinearLayout activityRceContractsAlertSecondWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsAlertSecondWrapper == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_alert_third_wrapper;
      LinearLayout activityRceContractsAlertThirdWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsAlertThirdWrapper == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_alert_third_wrapper_icon;
      ImageView activityRceContractsAlertThirdWrapperIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsAlertThirdWrapperIcon == null) {
        break missingId;
      }

      // R.id holds ids from every layout in the module. A renamed id in this layout therefore
      // still compiles while the old id exists in another layout, and it only fails at runtime
      // through this check.
      id = R.id.activity_rce_contracts_backButton_title;
      TextView activityRceContractsBackButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsBackButtonTitle == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_blocked_operations;
      TextView activityRceContractsBlockedOperations = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsBlockedOperations == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_card_label;
      TextView activityRceContractsCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsCardLabel == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_cards_icon;
      ImageView activityRceContractsCardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsCardsIcon == null) {
        break missingId;
      }

      // The divider is requested as a plain View, so any view class under this id passes; only its
      // absence stops binding.
      id = R.id.activity_rce_contracts_divider;
      View activityRceContractsDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsDivider == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_expired_contracts;
      TextView activityRceContractsExpiredContracts = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsExpiredContracts == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_expired_contracts_date;
      TextView activityRceContractsExpiredContractsDate = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsExpiredContractsDate == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_expired_contracts_description;
      TextView activityRceContractsExpiredContractsDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsExpiredContractsDescription == null) {
        break missingId;
      }

      // A view set to GONE is still found by id, so hiding any of these views at runtime never
      // affects binding. Only removing the id from the layout does.
      id = R.id.activity_rce_contracts_expired_contracts_icon;
      ImageView activityRceContractsExpiredContractsIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsExpiredContractsIcon == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_frame;
      FrameLayout activityRceContractsFrame = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsFrame == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_header;
      ConstraintLayout activityRceContractsHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsHeader == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_logo;
      ImageView activityRceContractsLogo = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsLogo == null) {
        break missingId;
      }

      // The id looked up ends in _tab and must resolve to an ImageButton. A plain ImageView under
      // this id fails the cast, even though ImageButton is itself an ImageView subclass.
      id = R.id.activity_rce_contracts_scan_or_tab_wrapper_tab;
      ImageButton activityRceContractsScanOrTabWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsScanOrTabWrapper == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_title;
      TextView activityRceContractsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsTitle == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_today_date;
      TextView activityRceContractsTodayDate = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsTodayDate == null) {
        break missingId;
      }

      id = R.id.activity_rce_contracts_today_description;
      TextView activityRceContractsTodayDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsTodayDescription == null) {
        break missingId;
      }

      // The search runs only beneath rootView, so the same id declared in another layout cannot
      // satisfy or disturb this lookup.
      id = R.id.activity_rce_contracts_toolbar;
      ConstraintLayout activityRceContractsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityRceContractsToolbar == null) {
        break missingId;
      }

      id = R.id.test_blocked_operations;
      TextView testBlockedOperations = ViewBindings.findChildViewById(rootView, id);
      if (testBlockedOperations == null) {
        break missingId;
      }

      // These last two ids do not carry the activity_rce_contracts prefix but are required like
      // the rest. A layout missing only test_experired_contracts reaches this check after all
      // twenty-six earlier lookups succeed.
      id = R.id.test_experired_contracts;
      TextView testExperiredContracts = ViewBindings.findChildViewById(rootView, id);
      if (testExperiredContracts == null) {
        break missingId;
      }

      // This cast assumes the root is a LinearLayout. A root of any other class throws
      // ClassCastException even when every child id was found.
      return new ActivityRceContractsBinding((LinearLayout) rootView, activityRceContractsAlert,
          activityRceContractsAlertFirstWrapper, activityRceContractsAlertFirstWrapperClose,
          activityRceContractsAlertFirstWrapperIcon, activityRceContractsAlertIcon,
          activityRceContractsAlertSecondWrapper, activityRceContractsAlertThirdWrapper,
          activityRceContractsAlertThirdWrapperIcon, activityRceContractsBackButtonTitle,
          activityRceContractsBlockedOperations, activityRceContractsCardLabel,
          activityRceContractsCardsIcon, activityRceContractsDivider,
          activityRceContractsExpiredContracts, activityRceContractsExpiredContractsDate,
          activityRceContractsExpiredContractsDescription, activityRceContractsExpiredContractsIcon,
          activityRceContractsFrame, activityRceContractsHeader, activityRceContractsLogo,
          activityRceContractsScanOrTabWrapper, activityRceContractsTitle,
          activityRceContractsTodayDate, activityRceContractsTodayDescription,
          activityRceContractsToolbar, testBlockedOperations, testExperiredContracts);
    }
    // getResourceName returns a package:type/entry string. If id is not a known resource it throws
    // Resources.NotFoundException, which then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers of bind and both inflate overloads either get a binding or
    // an exception naming one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
