/*
 * Binds a form layout's views to typed, final fields so that callers avoid repeated id lookups.
 * The inflate overloads build the layout's view tree and hand its root to bind. bind looks up 62
 * ids under that root in a fixed order, and it either passes all of them to the private
 * constructor or throws an exception naming the first id it could not find. The root must be a
 * ConstraintLayout, and each looked-up view must match the Java type declared for it. No state
 * changes after construction, so a binding is a fixed snapshot of one inflated view tree.
 */
package fr.selberex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import fr.selberex.android.R;
import fr.selberex.android.ui.SegmentedController;

public final class FragmentJourneyFormBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the one accessor the ViewBinding interface
     * requires; it is the same view object that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public view field below, this is assigned once in the constructor from a lookup
     * that bind has already checked for null, so it is never null for as long as the binding
     * exists.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button buttonSend;

    @NonNull
    public final SwitchCompat checkboxAccessibility;

    @NonNull
    public final SwitchCompat checkboxAirportMode;

    @NonNull
    public final SwitchCompat checkboxBusMode;

    @NonNull
    public final SwitchCompat checkboxDisruption;

    @NonNull
    public final SwitchCompat checkboxModeTeleo;

    @NonNull
    public final SwitchCompat checkboxSubwayMode;

    @NonNull
    public final SwitchCompat checkboxSubwayTram;

    /**
     * Declared as a TextView regardless of its name, so the layout may use any view whose class is
     * TextView or a subclass of it for this id; a view of another class makes bind fail with a
     * ClassCastException.
     */
    @NonNull
    public final TextView dateButton;

    /**
     * A MotionLayout lives in the ConstraintLayout library's motion package; the layout entry for
     * this id must be a MotionLayout or a subclass, or the lookup in bind throws on assignment.
     */
    @NonNull
    public final MotionLayout expandableMotionLayout;

    @NonNull
    public final LinearLayout favoriteJourney;

    @NonNull
    public final ImageView imageViewAirport;

    @NonNull
    public final ImageView imageViewBus;

    @NonNull
    public final ImageView imageViewExpand;

    @NonNull
    public final ImageView imageViewModeTeleo;

    @NonNull
    public final ImageView imageViewSubway;

    @NonNull
    public final ImageView imageViewTeleo;

    @NonNull
    public final ImageView imageViewTramway;

    @NonNull
    public final ImageView imgFavoriteJourney;

    @NonNull
    public final ImageView imgLblDisruption;

    @NonNull
    public final ImageView journeyFromClear;

    @NonNull
    public final ImageView journeyFromSearchIcon;

    @NonNull
    public final ImageView journeyToClear;

    @NonNull
    public final ImageView journeyToSearchIcon;

    @NonNull
    public final ImageView locationPermute;

    /**
     * Typed as plain View, so any view class in the layout satisfies the lookup, but callers get
     * only the View API without a cast.
     */
    @NonNull
    public final View searchFromClickable;

    /**
     * Paired with searchFromClickable above; the two are separate ids and separate lookups, so
     * removing either one from the layout makes bind fail.
     */
    @NonNull
    public final TextView searchFromVisual;

    @NonNull
    public final View searchToClickable;

    @NonNull
    public final TextView searchToVisual;

    /**
     * SegmentedController is the app's own view class from its ui package; the layout must declare
     * that exact class or a subclass for this id, and the same holds for the field below.
     */
    @NonNull
    public final SegmentedController segmentedDateController;

    @NonNull
    public final SegmentedController segmentedPreferencesController;

    @NonNull
    public final TextView textViewBusTeleo;

    @NonNull
    public final TextView txtFavoriteJourney;

    @NonNull
    public final TextView txtLblDisruption;

    /**
     * Private, so bind is the only way to create an instance, and every instance therefore holds
     * views that all passed their null check. Parameters are positional and many share a type such
     * as TextView or ImageView, so passing two of them in swapped order compiles but points fields
     * at the wrong views.
     */
    private FragmentJourneyFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrivalText,
            @NonNull ImageView backButton, @NonNull Button buttonSend,
            @NonNull SwitchCompat checkboxAccessibility, @NonNull SwitchCompat checkboxAirportMode,
            @NonNull SwitchCompat checkboxBusMode, @NonNull SwitchCompat checkboxDisruption,
            @NonNull SwitchCompat checkboxModeTeleo, @NonNull SwitchCompat checkboxSubwayMode,
            @NonNull SwitchCompat checkboxSubwayTram, @NonNull TextView dateButton,
            @NonNull TextView dateText, @NonNull TextView departureText,
            @NonNull ConstraintLayout expandableModes, @NonNull MotionLayout expandableMotionLayout,
            @NonNull LinearLayout favoriteJourney, @NonNull FlexboxLayout flex,
            @NonNull FrameLayout frameLayout, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull ImageView imageViewAirport,
            @NonNull ImageView imageViewBus, @NonNull ImageView imageViewExpand,
            @NonNull ImageView imageViewModeAirport, @NonNull ImageView imageViewModeBus,
            @NonNull ImageView imageViewModeSubway, @NonNull ImageView imageViewModeTeleo,
            @NonNull ImageView imageViewModeTram, @NonNull ImageView imageViewSubway,
            @NonNull ImageView imageViewTeleo, @NonNull ImageView imageViewTramway,
            @NonNull ImageView imgFavoriteJourney, @NonNull ImageView imgLblAccessibility,
            @NonNull ImageView imgLblDisruption, @NonNull ImageView journeyFromClear,
            @NonNull ImageView journeyFromSearchIcon, @NonNull ImageView journeyToClear,
            @NonNull ImageView journeyToSearchIcon, @NonNull LinearLayout layout,
            @NonNull ConstraintLayout layoutHeader, @NonNull ImageView locationPermute,
            @NonNull TextView optionsText, @NonNull TextView preferenceText,
            @NonNull ConstraintLayout scrollLayout, @NonNull ScrollView scrollView,
            @NonNull View searchFromClickable, @NonNull TextView searchFromVisual,
            @NonNull View searchToClickable, @NonNull TextView searchToVisual,
            @NonNull SegmentedController segmentedDateController,
            @NonNull SegmentedController segmentedPreferencesController,
            @NonNull TextView textViewBusMode, @NonNull TextView textViewBusTeleo,
            @NonNull TextView textViewShuttleMode, @NonNull TextView textViewSubwayMode,
            @NonNull TextView textViewTramMode, @NonNull TextView titleTextView,
            @NonNull TextView travelModeText, @NonNull TextView txtFavoriteJourney,
            @NonNull TextView txtLblAccessibility, @NonNull TextView txtLblDisruption,
            @NonNull View viewSpacer) {
        // Each parameter is copied into its final field of the same name; because the fields are
        // final, a binding can never be pointed at a different view tree after construction.
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonSend = buttonSend;
        this.checkboxAccessibility = checkboxAccessibility;
        this.checkboxAirportMode = checkboxAirportMode;
        this.checkboxBusMode = checkboxBusMode;
        this.checkboxDisruption = checkboxDisruption;
        this.checkboxModeTeleo = checkboxModeTeleo;
        this.checkboxSubwayMode = checkboxSubwayMode;
        this.checkboxSubwayTram = checkboxSubwayTram;
        this.dateButton = dateButton;
        this.expandableMotionLayout = expandableMotionLayout;
        this.favoriteJourney = favoriteJourney;
        this.imageViewAirport = imageViewAirport;
        this.imageViewBus = imageViewBus;
        this.imageViewExpand = imageViewExpand;
        this.imageViewModeTeleo = imageViewModeTeleo;
        this.imageViewSubway = imageViewSubway;
        this.imageViewTeleo = imageViewTeleo;
        this.imageViewTramway = imageViewTramway;
        this.imgFavoriteJourney = imgFavoriteJourney;
        this.imgLblDisruption = imgLblDisruption;
        this.journeyFromClear = journeyFromClear;
        this.journeyFromSearchIcon = journeyFromSearchIcon;
        this.journeyToClear = journeyToClear;
        this.journeyToSearchIcon = journeyToSearchIcon;
        this.locationPermute = locationPermute;
        this.searchFromClickable = searchFromClickable;
        this.searchFromVisual = searchFromVisual;
        this.searchToClickable = searchToClickable;
        this.searchToVisual = searchToVisual;
        this.segmentedDateController = segmentedDateController;
        this.segmentedPreferencesController = segmentedPreferencesController;
        this.textViewBusTeleo = textViewBusTeleo;
        this.txtFavoriteJourney = txtFavoriteJourney;
        this.txtLblDisruption = txtLblDisruption;
    }

    /**
     * Returns the root captured at construction, not a fresh lookup, so repeated calls give the
     * same object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJourneyFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no container from which to build layout params for
        // the root, and the root is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJourneyFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater but attachToRoot is false: the parent is used only
        // to build layout params for the root, and the call returns the inflated root itself
        // rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_journey_form, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException; the root is added here with the layout params the inflater built
        // from that parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJourneyFormBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return at its end
        // and falls through to the exception below, so the success path has a single exit and so
        // does the failure path.
        missingId: {
            // Lookups run in a fixed order and stop at the first null, so when several views are
            // missing only the earliest one in this sequence is reported.
            // ViewBindings.findChildViewById searches the views under rootView for the id.
            id = R.id.arrivalText;
            TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
            // A null here means the layout has no view with this id under the root; every one of
            // the 62 ids is treated as required, including ones the binding exposes no field for.
            if (arrivalText == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Resource ids keep the names they have in the layout, underscores included, while the
            // local variables use camel case; the mapping between the two exists only in these
            // pairs of lines.
            id = R.id.button_send;
            Button buttonSend = ViewBindings.findChildViewById(rootView, id);
            if (buttonSend == null) {
                break missingId;
            }

            id = R.id.checkbox_accessibility;
            // findChildViewById is generic, so the cast to SwitchCompat happens at this
            // assignment; a view with this id but an unrelated class throws ClassCastException
            // here instead of yielding null.
            SwitchCompat checkboxAccessibility = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAccessibility == null) {
                break missingId;
            }

            id = R.id.checkbox_airport_mode;
            SwitchCompat checkboxAirportMode = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAirportMode == null) {
                break missingId;
            }

            id = R.id.checkbox_bus_mode;
            SwitchCompat checkboxBusMode = ViewBindings.findChildViewById(rootView, id);
            if (checkboxBusMode == null) {
                break missingId;
            }

            id = R.id.checkbox_disruption;
            SwitchCompat checkboxDisruption = ViewBindings.findChildViewById(rootView, id);
            if (checkboxDisruption == null) {
                break missingId;
            }

            id = R.id.checkbox_mode_teleo;
            SwitchCompat checkboxModeTeleo = ViewBindings.findChildViewById(rootView, id);
            if (checkboxModeTeleo == null) {
                break missingId;
            }

            id = R.id.checkbox_subway_mode;
            SwitchCompat checkboxSubwayMode = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSubwayMode == null) {
                break missingId;
            }

            id = R.id.checkbox_subway_tram;
            SwitchCompat checkboxSubwayTram = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSubwayTram == null) {
                break missingId;
            }

            id = R.id.dateButton;
            TextView dateButton = ViewBindings.findChildViewById(rootView, id);
            if (dateButton == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.departureText;
            TextView departureText = ViewBindings.findChildViewById(rootView, id);
            if (departureText == null) {
                break missingId;
            }

            // Two ConstraintLayout lookups appear in this sequence besides the root; a nested
            // ConstraintLayout with this id is found like any other child because the search is
            // not limited to direct children.
            id = R.id.expandableModes;
            ConstraintLayout expandableModes = ViewBindings.findChildViewById(rootView, id);
            if (expandableModes == null) {
                break missingId;
            }

            id = R.id.expandable_motionLayout;
            MotionLayout expandableMotionLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableMotionLayout == null) {
                break missingId;
            }

            id = R.id.favorite_journey;
            LinearLayout favoriteJourney = ViewBindings.findChildViewById(rootView, id);
            if (favoriteJourney == null) {
                break missingId;
            }

            // FlexboxLayout comes from the separate flexbox library, so that library must stay on
            // the classpath for this lookup and its cast to compile and run.
            id = R.id.flex;
            FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
            if (flex == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // A Guideline is itself a View subclass placed in the tree, so it is found and
            // null-checked the same way as visible views.
            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            // The image views from here on are checked one after another in the order written,
            // which is the order that decides which id appears in the error when more than one is
            // missing.
            id = R.id.imageView_airport;
            ImageView imageViewAirport = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAirport == null) {
                break missingId;
            }

            id = R.id.imageView_bus;
            ImageView imageViewBus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBus == null) {
                break missingId;
            }

            id = R.id.imageView_expand;
            ImageView imageViewExpand = ViewBindings.findChildViewById(rootView, id);
            if (imageViewExpand == null) {
                break missingId;
            }

            id = R.id.imageView_mode_airport;
            ImageView imageViewModeAirport = ViewBindings.findChildViewById(rootView, id);
            if (imageViewModeAirport == null) {
                break missingId;
            }

            id = R.id.imageView_mode_bus;
            ImageView imageViewModeBus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewModeBus == null) {
                break missingId;
            }

            id = R.id.imageView_mode_subway;
            ImageView imageViewModeSubway = ViewBindings.findChildViewById(rootView, id);
            if (imageViewModeSubway == null) {
                break missingId;
            }

            id = R.id.imageView_mode_teleo;
            ImageView imageViewModeTeleo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewModeTeleo == null) {
                break missingId;
            }

            id = R.id.imageView_mode_tram;
            ImageView imageViewModeTram = ViewBindings.findChildViewById(rootView, id);
            if (imageViewModeTram == null) {
                break missingId;
            }

            id = R.id.imageView_subway;
            ImageView imageViewSubway = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSubway == null) {
                break missingId;
            }

            id = R.id.imageView_teleo;
            ImageView imageViewTeleo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTeleo == null) {
                break missingId;
            }

            id = R.id.imageView_tramway;
            ImageView imageViewTramway = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTramway == null) {
                break missingId;
            }

            id = R.id.img_favorite_journey;
            ImageView imgFavoriteJourney = ViewBindings.findChildViewById(rootView, id);
            if (imgFavoriteJourney == null) {
                break missingId;
            }

            id = R.id.img_lbl_accessibility;
            ImageView imgLblAccessibility = ViewBindings.findChildViewById(rootView, id);
            if (imgLblAccessibility == null) {
                break missingId;
            }

            id = R.id.img_lbl_disruption;
            ImageView imgLblDisruption = ViewBindings.findChildViewById(rootView, id);
            if (imgLblDisruption == null) {
                break missingId;
            }

            id = R.id.journeyFromClear;
            ImageView journeyFromClear = ViewBindings.findChildViewById(rootView, id);
            if (journeyFromClear == null) {
                break missingId;
            }

            id = R.id.journeyFromSearchIcon;
            ImageView journeyFromSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (journeyFromSearchIcon == null) {
                break missingId;
            }

            id = R.id.journeyToClear;
            ImageView journeyToClear = ViewBindings.findChildViewById(rootView, id);
            if (journeyToClear == null) {
                break missingId;
            }

            id = R.id.journeyToSearchIcon;
            ImageView journeyToSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (journeyToSearchIcon == null) {
                break missingId;
            }

            // The id named layout and the id named layout_header just below are separate
            // resources; renaming either in the layout without updating its pair of lines here
            // breaks compilation, because the R field would no longer exist.
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.locationPermute;
            ImageView locationPermute = ViewBindings.findChildViewById(rootView, id);
            if (locationPermute == null) {
                break missingId;
            }

            id = R.id.optionsText;
            TextView optionsText = ViewBindings.findChildViewById(rootView, id);
            if (optionsText == null) {
                break missingId;
            }

            id = R.id.preferenceText;
            TextView preferenceText = ViewBindings.findChildViewById(rootView, id);
            if (preferenceText == null) {
                break missingId;
            }

            id = R.id.scrollLayout;
            ConstraintLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            // The ScrollView is looked up like any other child; its own children, including the
            // scroll content, are still reachable because the search covers all descendants of
            // rootView.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Declared as plain View, so this lookup accepts any view class with this id and can
            // fail only by being absent.
            id = R.id.searchFromClickable;
            View searchFromClickable = ViewBindings.findChildViewById(rootView, id);
            if (searchFromClickable == null) {
                break missingId;
            }

            id = R.id.searchFromVisual;
            TextView searchFromVisual = ViewBindings.findChildViewById(rootView, id);
            if (searchFromVisual == null) {
                break missingId;
            }

            id = R.id.searchToClickable;
            View searchToClickable = ViewBindings.findChildViewById(rootView, id);
            if (searchToClickable == null) {
                break missingId;
            }

            id = R.id.searchToVisual;
            TextView searchToVisual = ViewBindings.findChildViewById(rootView, id);
            if (searchToVisual == null) {
                break missingId;
            }

            // Both SegmentedController lookups cast to the app's custom class; if the layout swaps
            // in another view class under these ids, bind throws ClassCastException at this line
            // or the next lookup's line.
            id = R.id.segmentedDateController;
            SegmentedController segmentedDateController = ViewBindings.findChildViewById(rootView, id);
            if (segmentedDateController == null) {
                break missingId;
            }

            id = R.id.segmentedPreferencesController;
            SegmentedController segmentedPreferencesController = ViewBindings.findChildViewById(rootView, id);
            if (segmentedPreferencesController == null) {
                break missingId;
            }

            id = R.id.textView_bus_mode;
            TextView textViewBusMode = ViewBindings.findChildViewById(rootView, id);
            if (textViewBusMode == null) {
                break missingId;
            }

            // The ids around this point are looked up only to confirm they exist; whether or not a
            // field holds the result, a missing one still sends control to the exception below.
            id = R.id.textView_bus_teleo;
            TextView textViewBusTeleo = ViewBindings.findChildViewById(rootView, id);
            if (textViewBusTeleo == null) {
                break missingId;
            }

            id = R.id.textView_shuttle_mode;
            TextView textViewShuttleMode = ViewBindings.findChildViewById(rootView, id);
            if (textViewShuttleMode == null) {
                break missingId;
            }

            id = R.id.textView_subway_mode;
            TextView textViewSubwayMode = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubwayMode == null) {
                break missingId;
            }

            id = R.id.textView_tram_mode;
            TextView textViewTramMode = ViewBindings.findChildViewById(rootView, id);
            if (textViewTramMode == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.travelModeText;
            TextView travelModeText = ViewBindings.findChildViewById(rootView, id);
            if (travelModeText == null) {
                break missingId;
            }

            id = R.id.txt_favorite_journey;
            TextView txtFavoriteJourney = ViewBindings.findChildViewById(rootView, id);
            if (txtFavoriteJourney == null) {
                break missingId;
            }

            id = R.id.txt_lbl_accessibility;
            TextView txtLblAccessibility = ViewBindings.findChildViewById(rootView, id);
            if (txtLblAccessibility == null) {
                break missingId;
            }

            id = R.id.txt_lbl_disruption;
            TextView txtLblDisruption = ViewBindings.findChildViewById(rootView, id);
            if (txtLblDisruption == null) {
                break missingId;
            }

            // Last lookup in the sequence; reaching the return below proves that all 62 ids were
            // found with the expected types.
            id = R.id.view_spacer;
            View viewSpacer = ViewBindings.findChildViewById(rootView, id);
            if (viewSpacer == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only at this point, after every child lookup
            // succeeded, so a root of another class passes all the lookups and then fails here
            // with ClassCastException. Argument order must match the constructor's parameter order
            // exactly.
            return new FragmentJourneyFormBinding((ConstraintLayout) rootView, arrivalText,
                    backButton, buttonSend, checkboxAccessibility, checkboxAirportMode,
                    checkboxBusMode, checkboxDisruption, checkboxModeTeleo, checkboxSubwayMode,
                    checkboxSubwayTram, dateButton, dateText, departureText, expandableModes,
                    expandableMotionLayout, favoriteJourney, flex, frameLayout, guidelineLeft,
                    guidelineRight, imageViewAirport, imageViewBus, imageViewExpand,
                    imageViewModeAirport, imageViewModeBus, imageViewModeSubway, imageViewModeTeleo,
                    imageViewModeTram, imageViewSubway, imageViewTeleo, imageViewTramway,
                    imgFavoriteJourney, imgLblAccessibility, imgLblDisruption, journeyFromClear,
                    journeyFromSearchIcon, journeyToClear, journeyToSearchIcon, layout,
                    layoutHeader, locationPermute, optionsText, preferenceText, scrollLayout,
                    scrollView, searchFromClickable, searchFromVisual, searchToClickable,
                    searchToVisual, segmentedDateController, segmentedPreferencesController,
                    textViewBusMode, textViewBusTeleo, textViewShuttleMode, textViewSubwayMode,
                    textViewTramMode, titleTextView, travelModeText, txtFavoriteJourney,
                    txtLblAccessibility, txtLblDisruption, viewSpacer);
        }
        // Reached only by a break, with id still holding the lookup that returned null.
        // getResourceName turns it into the package:type/entry form; for example, a missing
        // backButton gives the message "Missing required view with ID:
        // fr.selberex.android:id/backButton".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so that a layout missing a required view fails
        // immediately when bind runs, rather than later when a field would be read as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
