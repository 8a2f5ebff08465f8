/*
 * Holds a flat table of public static final int values, one per field name, in two forms. Most are
 * initialized where they are declared and so are compile-time constants. The rest are declared
 * blank and assigned literal values in the static initializer at the end. The form decides how
 * callers see a field: javac copies constants into each caller, and they can serve as case labels
 * or annotation values. Static-block fields are read at run time, start class initialization and
 * cannot appear where a constant expression is required.
 */
package g;

/**
 * Declared abstract with only static members, so it carries no instance state and cannot be
 * instantiated directly; its implicit constructor still allows a subclass, and these fields can
 * also be read through that subclass's name.
 */
public  abstract class AttributeIds {
    /**
     * A constant variable: its initializer is a literal, so javac copies 2130968579 into every
     * class that reads it, and those classes keep that number until they are recompiled, even if
     * the value here changes.
     */
    public static final int actionBarDivider = 2130968579;

    public static final int actionBarItemBackground = 2130968580;

    /**
     * A blank final with no initializer, so the static block must assign it exactly once (it gets
     * 2130968581 there); deleting that assignment or adding a second one is a compile error.
     */
    public static final int actionBarPopupTheme;

    public static final int actionBarSize;

    public static final int actionBarSplitStyle = 2130968583;

    /**
     * Because its value comes from the static block, it is not a constant expression, so a switch
     * may use actionBarSplitStyle above as a case label but not this field.
     */
    public static final int actionBarStyle;

    public static final int actionBarTabBarStyle = 2130968585;

    public static final int actionBarTabStyle = 2130968586;

    public static final int actionBarTabTextStyle = 2130968587;

    public static final int actionBarTheme;

    public static final int actionBarWidgetTheme;

    public static final int actionButtonStyle = 2130968590;

    public static final int actionDropDownStyle = 2130968591;

    public static final int actionLayout = 2130968592;

    public static final int actionMenuTextAppearance = 2130968593;

    public static final int actionMenuTextColor = 2130968594;

    public static final int actionModeBackground = 2130968595;

    public static final int actionModeCloseButtonStyle = 2130968596;

    public static final int actionModeCloseContentDescription = 2130968597;

    public static final int actionModeCloseDrawable = 2130968598;

    public static final int actionModeCopyDrawable = 2130968599;

    public static final int actionModeCutDrawable = 2130968600;

    public static final int actionModeFindDrawable = 2130968601;

    public static final int actionModePasteDrawable = 2130968602;

    /**
     * Its number 2130968603 falls between actionModePasteDrawable 2130968602 and
     * actionModeSelectAllDrawable 2130968604, which are both constants, yet it is assigned in the
     * static block; a field's place in this list does not tell which form it uses.
     */
    public static final int actionModePopupWindowStyle;

    public static final int actionModeSelectAllDrawable = 2130968604;

    public static final int actionModeShareDrawable = 2130968605;

    public static final int actionModeSplitBackground = 2130968606;

    public static final int actionModeStyle;

    public static final int actionModeTheme = 2130968608;

    public static final int actionModeWebSearchDrawable = 2130968609;

    public static final int actionOverflowButtonStyle;

    public static final int actionOverflowMenuStyle;

    public static final int actionProviderClass = 2130968612;

    /**
     * Holds 2130968614 while actionProviderClass above holds 2130968612, skipping 2130968613, so
     * neighbouring names need not have neighbouring numbers and no value can be derived from the
     * one before it.
     */
    public static final int actionViewClass = 2130968614;

    public static final int activityChooserViewStyle = 2130968617;

    public static final int alertDialogButtonGroupStyle = 2130968621;

    /**
     * Reading this field from another class first runs the AttributeIds static initializer if it
     * has not run yet, since the field is not a constant; reading allowStacking a few lines down
     * does not, because its number is already inlined into the reader.
     */
    public static final int alertDialogCenterButtons;

    public static final int alertDialogStyle;

    public static final int alertDialogTheme;

    public static final int allowStacking = 2130968630;

    public static final int alphabeticModifiers = 2130968632;

    public static final int arrowHeadLength = 2130968645;

    public static final int arrowShaftLength = 2130968646;

    /**
     * Like every blank final here, it holds the int default 0 until the static block assigns
     * 2130968650, which code can observe only by reading it during a class initialization that
     * re-enters this class.
     */
    public static final int autoCompleteTextViewStyle;

    public static final int autoSizeMaxTextSize = 2130968652;

    public static final int autoSizeMinTextSize = 2130968653;

    public static final int autoSizePresetSizes = 2130968654;

    public static final int autoSizeStepGranularity = 2130968655;

    public static final int autoSizeTextType = 2130968656;

    public static final int background = 2130968659;

    public static final int backgroundSplit = 2130968666;

    public static final int backgroundStacked = 2130968667;

    public static final int backgroundTint = 2130968668;

    public static final int backgroundTintMode = 2130968669;

    public static final int barLength = 2130968687;

    public static final int borderlessButtonStyle = 2130968707;

    public static final int buttonBarButtonStyle = 2130968726;

    public static final int buttonBarNegativeButtonStyle = 2130968727;

    public static final int buttonBarNeutralButtonStyle = 2130968728;

    public static final int buttonBarPositiveButtonStyle = 2130968729;

    public static final int buttonBarStyle = 2130968730;

    public static final int buttonCompat = 2130968731;

    public static final int buttonGravity = 2130968732;

    public static final int buttonIconDimen = 2130968734;

    public static final int buttonPanelSideLayout = 2130968737;

    /**
     * Annotation element values must be constant expressions, so buttonStyleSmall just below,
     * initialized to 2130968740, may appear in an annotation argument, while this field, assigned
     * 2130968739 in the static block, may not.
     */
    public static final int buttonStyle;

    public static final int buttonStyleSmall = 2130968740;

    public static final int buttonTint = 2130968741;

    public static final int buttonTintMode = 2130968742;

    public static final int checkMarkCompat = 2130968773;

    public static final int checkMarkTint = 2130968774;

    public static final int checkMarkTintMode = 2130968775;

    public static final int checkboxStyle;

    public static final int checkedTextViewStyle;

    public static final int closeIcon = 2130968823;

    public static final int closeItemLayout = 2130968830;

    public static final int collapseContentDescription = 2130968831;

    public static final int collapseIcon = 2130968832;

    public static final int color = 2130968842;

    /**
     * From colorAccent to colorSwitchThumbNormal, only colorBackgroundFloating, colorPrimary and
     * colorPrimaryDark are initialized at their declarations; the other seven colour fields get
     * their numbers in the static block.
     */
    public static final int colorAccent;

    public static final int colorBackgroundFloating = 2130968844;

    public static final int colorButtonNormal;

    public static final int colorControlActivated;

    public static final int colorControlHighlight;

    public static final int colorControlNormal;

    public static final int colorError;

    /**
     * Moving this field into the static block would keep 2130968875 but break any caller that uses
     * it as a case label or annotation value; moving a blank final the other way lets callers
     * inline it from then on.
     */
    public static final int colorPrimary = 2130968875;

    public static final int colorPrimaryDark = 2130968877;

    public static final int colorSwitchThumbNormal;

    public static final int commitIcon = 2130968904;

    public static final int contentDescription = 2130968914;

    public static final int contentInsetEnd = 2130968915;

    public static final int contentInsetEndWithActions = 2130968916;

    public static final int contentInsetLeft = 2130968917;

    public static final int contentInsetRight = 2130968918;

    public static final int contentInsetStart = 2130968919;

    public static final int contentInsetStartWithNavigation = 2130968920;

    public static final int controlBackground = 2130968930;

    public static final int customNavigationLayout = 2130968961;

    public static final int defaultQueryHint = 2130968974;

    public static final int dialogCornerRadius = 2130968983;

    public static final int dialogPreferredPadding = 2130968988;

    public static final int dialogTheme;

    public static final int displayOptions = 2130968992;

    public static final int divider = 2130968993;

    public static final int dividerHorizontal = 2130968998;

    public static final int dividerPadding = 2130969001;

    public static final int dividerVertical = 2130969003;

    public static final int drawableBottomCompat = 2130969008;

    public static final int drawableEndCompat = 2130969009;

    public static final int drawableLeftCompat = 2130969010;

    public static final int drawableRightCompat = 2130969011;

    public static final int drawableSize = 2130969012;

    public static final int drawableStartCompat = 2130969013;

    public static final int drawableTint = 2130969014;

    public static final int drawableTintMode = 2130969015;

    public static final int drawableTopCompat = 2130969016;

    public static final int drawerArrowStyle = 2130969017;

    /**
     * dropDownListViewStyle (2130969021) sits just before dropdownListPreferredItemHeight
     * (2130969022); the two names differ only in the case of one letter, and Java treats them as
     * distinct fields.
     */
    public static final int dropDownListViewStyle;

    public static final int dropdownListPreferredItemHeight = 2130969022;

    public static final int editTextBackground = 2130969026;

    public static final int editTextColor = 2130969027;

    public static final int editTextStyle;

    public static final int elevation = 2130969030;

    public static final int emojiCompatEnabled = 2130969034;

    public static final int expandActivityOverflowButtonDrawable = 2130969063;

    public static final int firstBaselineToTopHeight = 2130969098;

    public static final int fontFamily = 2130969136;

    public static final int fontVariationSettings = 2130969146;

    public static final int gapBetweenBars = 2130969153;

    public static final int goIcon = 2130969156;

    public static final int height = 2130969162;

    public static final int hideOnContentScroll = 2130969170;

    public static final int homeAsUpIndicator = 2130969176;

    public static final int homeLayout = 2130969177;

    public static final int icon = 2130969181;

    public static final int iconTint = 2130969188;

    public static final int iconTintMode = 2130969189;

    public static final int iconifiedByDefault = 2130969190;

    /**
     * Because constants are inlined, compiled readers of a field like iconTint keep no reference
     * to it, whereas a read of this blank final leaves a field reference, so usage searches over
     * compiled classes find only reads like this one.
     */
    public static final int imageButtonStyle;

    public static final int indeterminateProgressStyle = 2130969201;

    public static final int initialActivityCount = 2130969208;

    public static final int isLightTheme = 2130969211;

    public static final int itemPadding = 2130969226;

    public static final int lastBaselineToBottomHeight = 2130969256;

    public static final int layout = 2130969263;

    public static final int lineHeight = 2130969350;

    public static final int listChoiceBackgroundIndicator = 2130969353;

    public static final int listChoiceIndicatorMultipleAnimated = 2130969354;

    public static final int listChoiceIndicatorSingleAnimated = 2130969355;

    public static final int listDividerAlertDialog = 2130969356;

    public static final int listItemLayout = 2130969357;

    public static final int listLayout = 2130969358;

    /**
     * listMenuViewStyle and listPopupWindowStyle (2130969359, 2130969360) are assigned in the
     * static block, while listLayout before them (2130969358) and listPreferredItemHeight after
     * them (2130969361) are constants; a switch can use the outer two as labels but not these.
     */
    public static final int listMenuViewStyle;

    public static final int listPopupWindowStyle;

    public static final int listPreferredItemHeight = 2130969361;

    public static final int listPreferredItemHeightLarge = 2130969362;

    public static final int listPreferredItemHeightSmall = 2130969363;

    public static final int listPreferredItemPaddingEnd = 2130969364;

    public static final int listPreferredItemPaddingLeft = 2130969365;

    public static final int listPreferredItemPaddingRight = 2130969366;

    public static final int listPreferredItemPaddingStart = 2130969367;

    public static final int logo = 2130969369;

    public static final int logoDescription = 2130969371;

    public static final int maxButtonHeight = 2130969542;

    public static final int measureWithLargestChild = 2130969552;

    public static final int menu = 2130969553;

    public static final int multiChoiceItemLayout = 2130969616;

    public static final int navigationContentDescription = 2130969618;

    public static final int navigationIcon = 2130969619;

    public static final int navigationMode = 2130969621;

    public static final int numericModifiers = 2130969630;

    public static final int overlapAnchor = 2130969641;

    public static final int paddingBottomNoButtons = 2130969643;

    public static final int paddingEnd = 2130969645;

    public static final int paddingStart = 2130969648;

    public static final int paddingTopNoTitle = 2130969650;

    public static final int panelBackground = 2130969652;

    /**
     * The static block runs once, and the JVM class-initialization lock makes other threads wait
     * until it finishes, so they do not see this field as 0.
     */
    public static final int panelMenuListTheme;

    public static final int panelMenuListWidth = 2130969654;

    public static final int popupMenuStyle = 2130969681;

    public static final int popupTheme = 2130969682;

    public static final int popupWindowStyle = 2130969683;

    public static final int preserveIconSpacing = 2130969699;

    public static final int progressBarPadding = 2130969702;

    public static final int progressBarStyle = 2130969703;

    public static final int queryBackground = 2130969707;

    public static final int queryHint = 2130969708;

    public static final int radioButtonStyle;

    public static final int ratingBarStyle;

    public static final int ratingBarStyleIndicator = 2130969713;

    public static final int ratingBarStyleSmall = 2130969714;

    public static final int searchHintIcon = 2130969738;

    public static final int searchIcon = 2130969739;

    public static final int searchViewStyle = 2130969741;

    public static final int seekBarStyle;

    public static final int selectableItemBackground = 2130969748;

    public static final int selectableItemBackgroundBorderless = 2130969749;

    public static final int showAsAction = 2130969768;

    public static final int showDividers = 2130969773;

    public static final int showText = 2130969778;

    public static final int showTitle = 2130969779;

    public static final int singleChoiceItemLayout = 2130969787;

    public static final int spinBars = 2130969797;

    public static final int spinnerDropDownItemStyle = 2130969798;

    /**
     * spinnerStyle's 2130969799 is one above spinnerDropDownItemStyle's 2130969798; spinnerStyle
     * == spinnerDropDownItemStyle + 1 holds at run time, but one operand is not a constant, so the
     * whole expression is not a constant either.
     */
    public static final int spinnerStyle;

    public static final int splitTrack = 2130969805;

    public static final int srcCompat = 2130969811;

    /**
     * No name-to-value lookup exists here; going from the string state_above_anchor to 2130969822
     * needs reflection, such as AttributeIds.class.getField with that name followed by
     * getInt(null), which works for both forms of field.
     */
    public static final int state_above_anchor = 2130969822;

    public static final int subMenuArrow = 2130969836;

    public static final int submitBackground = 2130969841;

    public static final int subtitle = 2130969842;

    public static final int subtitleTextAppearance = 2130969844;

    public static final int subtitleTextColor = 2130969845;

    public static final int subtitleTextStyle = 2130969846;

    public static final int suggestionRowLayout = 2130969850;

    public static final int switchMinWidth = 2130969854;

    public static final int switchPadding = 2130969855;

    public static final int switchStyle;

    public static final int switchTextAppearance = 2130969859;

    public static final int textAllCaps = 2130969896;

    public static final int textAppearanceLargePopupMenu = 2130969919;

    public static final int textAppearanceListItem = 2130969921;

    public static final int textAppearanceListItemSecondary = 2130969922;

    public static final int textAppearanceListItemSmall = 2130969923;

    public static final int textAppearancePopupMenuHeader = 2130969925;

    public static final int textAppearanceSearchResultSubtitle = 2130969926;

    public static final int textAppearanceSearchResultTitle = 2130969927;

    public static final int textAppearanceSmallPopupMenu = 2130969928;

    public static final int textColorAlertDialogListItem = 2130969939;

    public static final int textColorSearchUrl = 2130969940;

    public static final int textLocale = 2130969951;

    /**
     * Being static final, this field cannot be changed after initialization; even a reflective
     * Field.set on it throws IllegalAccessException, so 2130969961 holds for the life of the
     * class.
     */
    public static final int theme = 2130969961;

    public static final int thickness = 2130969962;

    public static final int thumbTextPadding = 2130969973;

    public static final int thumbTint = 2130969974;

    public static final int thumbTintMode = 2130969975;

    public static final int tickMark = 2130969981;

    public static final int tickMarkTint = 2130969982;

    public static final int tickMarkTintMode = 2130969983;

    public static final int tint = 2130969987;

    public static final int tintMode = 2130969988;

    public static final int title = 2130969990;

    public static final int titleMargin = 2130969994;

    public static final int titleMarginBottom = 2130969995;

    public static final int titleMarginEnd = 2130969996;

    public static final int titleMarginStart = 2130969997;

    public static final int titleMarginTop = 2130969998;

    public static final int titleMargins = 2130969999;

    public static final int titleTextAppearance = 2130970001;

    public static final int titleTextColor = 2130970002;

    public static final int titleTextStyle = 2130970004;

    /**
     * toolbarNavigationButtonStyle and toolbarStyle are the last blank finals; any new field
     * declared without an initializer must also get an assignment in the static block, or the
     * class will not compile.
     */
    public static final int toolbarNavigationButtonStyle;

    public static final int toolbarStyle;

    public static final int tooltipForegroundColor = 2130970010;

    public static final int tooltipFrameBackground = 2130970011;

    public static final int tooltipText = 2130970013;

    public static final int track = 2130970018;

    public static final int trackTint = 2130970030;

    public static final int trackTintMode = 2130970031;

    public static final int viewInflaterClass = 2130970061;

    public static final int voiceIcon = 2130970067;

    public static final int windowActionBar = 2130970076;

    public static final int windowActionBarOverlay = 2130970077;

    public static final int windowActionModeOverlay = 2130970078;

    public static final int windowFixedHeightMajor = 2130970079;

    public static final int windowFixedHeightMinor = 2130970080;

    public static final int windowFixedWidthMajor = 2130970081;

    public static final int windowFixedWidthMinor = 2130970082;

    public static final int windowMinWidthMajor = 2130970083;

    public static final int windowMinWidthMinor = 2130970084;

    /**
     * The last declared field; its value 2130970085 is 1506 above actionBarDivider's 2130968579 at
     * the top, far more than the number of fields, so the values form a sparse set rather than a
     * dense run.
     */
    public static final int windowNoTitle = 2130970085;

    static {
        // Each assignment is a plain literal that reads no other field, so their order in this
        // block does not matter, and the block runs a single time when the class is initialized.
        actionBarPopupTheme = 2130968581;
        actionBarSize = 2130968582;
        actionBarStyle = 2130968584;
        actionBarTheme = 2130968588;
        actionBarWidgetTheme = 2130968589;
        actionModePopupWindowStyle = 2130968603;
        actionModeStyle = 2130968607;
        actionOverflowButtonStyle = 2130968610;
        actionOverflowMenuStyle = 2130968611;
        alertDialogCenterButtons = 2130968622;
        alertDialogStyle = 2130968623;
        alertDialogTheme = 2130968624;
        autoCompleteTextViewStyle = 2130968650;
        buttonStyle = 2130968739;
        checkboxStyle = 2130968776;
        checkedTextViewStyle = 2130968787;
        colorAccent = 2130968843;
        colorButtonNormal = 2130968845;
        colorControlActivated = 2130968847;
        colorControlHighlight = 2130968848;
        colorControlNormal = 2130968849;
        colorError = 2130968850;
        colorSwitchThumbNormal = 2130968899;
        dialogTheme = 2130968989;
        dropDownListViewStyle = 2130969021;
        editTextStyle = 2130969029;
        imageButtonStyle = 2130969195;
        listMenuViewStyle = 2130969359;
        listPopupWindowStyle = 2130969360;
        panelMenuListTheme = 2130969653;
        radioButtonStyle = 2130969710;
        ratingBarStyle = 2130969712;
        seekBarStyle = 2130969746;
        spinnerStyle = 2130969799;
        switchStyle = 2130969858;
        toolbarNavigationButtonStyle = 2130970007;
        // The last assignment; once the block completes, every blank final above holds its
        // literal, and later reads see that value.
        toolbarStyle = 2130970008;
    }
}
