/*
 * Declares a flat table of named int constants, one per text entry, which other code reads by name
 * and passes on as a lookup key; the text itself is not held here. Every field is public, static
 * and final, so all callers share one set of values and nothing can change them once the class is
 * initialized. All but two fields are compile-time constants, which the Java compiler copies into
 * each class that reads them. accessibility_eye_hide and accessibility_eye_show are blank finals
 * set by the static initializer at the end. In declaration order the values rise, grouped by name
 * prefix, with gaps between some neighbours.
 */
package app.strings;

/**
 * Being abstract, the class can't be created with new; with only static members it serves as a
 * namespace, and every field is read through the class name without any instance.
 */
public abstract class StringResources {
    /**
     * First of the abc_ group, which climbs by exactly one per name from here to 2131951647 at
     * abc_toolbar_collapse_description, 27 values for 27 fields. As a compile-time constant,
     * 2131951621 is baked into the bytecode of each class that reads this field, so changing a
     * value here only reaches those callers after they are recompiled too.
     */
    public static final int abc_action_bar_home_description = 2131951621;

    public static final int abc_action_bar_up_description = 2131951622;

    public static final int abc_action_menu_overflow_description = 2131951623;

    public static final int abc_action_mode_done = 2131951624;

    public static final int abc_activity_chooser_view_see_all = 2131951625;

    public static final int abc_activitychooserview_choose_application = 2131951626;

    public static final int abc_capital_off = 2131951627;

    public static final int abc_capital_on = 2131951628;

    public static final int abc_menu_alt_shortcut_label = 2131951629;

    public static final int abc_menu_ctrl_shortcut_label = 2131951630;

    public static final int abc_menu_delete_shortcut_label = 2131951631;

    public static final int abc_menu_enter_shortcut_label = 2131951632;

    public static final int abc_menu_function_shortcut_label = 2131951633;

    public static final int abc_menu_meta_shortcut_label = 2131951634;

    public static final int abc_menu_shift_shortcut_label = 2131951635;

    public static final int abc_menu_space_shortcut_label = 2131951636;

    public static final int abc_menu_sym_shortcut_label = 2131951637;

    public static final int abc_prepend_shortcut_label = 2131951638;

    public static final int abc_search_hint = 2131951639;

    public static final int abc_searchview_description_clear = 2131951640;

    public static final int abc_searchview_description_query = 2131951641;

    public static final int abc_searchview_description_search = 2131951642;

    public static final int abc_searchview_description_submit = 2131951643;

    public static final int abc_searchview_description_voice = 2131951644;

    public static final int abc_shareactionprovider_share_with = 2131951645;

    public static final int abc_shareactionprovider_share_with_application = 2131951646;

    public static final int abc_toolbar_collapse_description = 2131951647;

    /**
     * The accessibility_ group starts at 2131951662, fifteen above the last abc_ value 2131951647,
     * so numbering is not contiguous across groups. Never derive one ID by adding an offset to
     * another; read each by its own name. From here the run climbs by one to
     * accessibility_expand_action at 2131951701.
     */
    public static final int accessibility_accept = 2131951662;

    public static final int accessibility_accept_button = 2131951663;

    public static final int accessibility_accept_cgv = 2131951664;

    public static final int accessibility_accesMetro_ouvertureDetails_ligne = 2131951665;

    public static final int accessibility_account_button = 2131951666;

    public static final int accessibility_add_button = 2131951667;

    public static final int accessibility_alert_action = 2131951668;

    public static final int accessibility_all_filter_disabled = 2131951669;

    public static final int accessibility_all_filter_enabled = 2131951670;

    public static final int accessibility_back = 2131951671;

    public static final int accessibility_basket_amount = 2131951672;

    public static final int accessibility_bike_available = 2131951673;

    public static final int accessibility_bike_available_elec = 2131951674;

    public static final int accessibility_bike_available_meca = 2131951675;

    public static final int accessibility_bike_places = 2131951676;

    public static final int accessibility_button_number = 2131951677;

    public static final int accessibility_cgv_pdf = 2131951678;

    public static final int accessibility_change_direction = 2131951679;

    public static final int accessibility_chunk_bike = 2131951680;

    public static final int accessibility_chunk_car = 2131951681;

    public static final int accessibility_chunk_carpooling = 2131951682;

    public static final int accessibility_chunk_connection = 2131951683;

    public static final int accessibility_chunk_walk = 2131951684;

    public static final int accessibility_clear = 2131951685;

    public static final int accessibility_close_button = 2131951686;

    public static final int accessibility_close_popup = 2131951687;

    public static final int accessibility_co2_emitted = 2131951688;

    public static final int accessibility_compass_button = 2131951689;

    public static final int accessibility_defuse = 2131951690;

    public static final int accessibility_detail_close = 2131951691;

    public static final int accessibility_detail_open = 2131951692;

    public static final int accessibility_disabled = 2131951693;

    public static final int accessibility_disabled_ci = 2131951694;

    public static final int accessibility_disruption = 2131951695;

    public static final int accessibility_download_loading = 2131951696;

    public static final int accessibility_elevator_ko = 2131951697;

    public static final int accessibility_enabled = 2131951698;

    public static final int accessibility_escalator_ko = 2131951699;

    public static final int accessibility_euro = 2131951700;

    public static final int accessibility_expand_action = 2131951701;

    /**
     * Declared without an initializer, this blank final is assigned exactly once in the static
     * block below, to 2131951702, between accessibility_expand_action at 2131951701 and
     * accessibility_faq_distrib at 2131951704. Unlike its neighbours it is not a compile-time
     * constant, so it can't be a switch case label or an annotation element value. Readers fetch
     * it at run time instead of having it inlined.
     */
    public static final int accessibility_eye_hide;

    /**
     * Same pattern as accessibility_eye_hide: a blank final given 2131951703 by the static block,
     * one above that field. Java requires each blank static final to be assigned exactly once in a
     * static initializer, so deleting or duplicating either assignment below stops the class from
     * compiling.
     */
    public static final int accessibility_eye_show;

    /**
     * Resumes the steady run at 2131951704, directly after the two static-block values, and climbs
     * by one through 38 names to accessibility_menu_button at 2131951741.
     */
    public static final int accessibility_faq_distrib = 2131951704;

    public static final int accessibility_faq_pastel = 2131951705;

    public static final int accessibility_favourite_action_add = 2131951706;

    public static final int accessibility_favourite_action_remove = 2131951707;

    public static final int accessibility_favourite_button = 2131951708;

    public static final int accessibility_favourite_contains = 2131951709;

    public static final int accessibility_footstep = 2131951710;

    public static final int accessibility_gramme = 2131951711;

    public static final int accessibility_header_journey_button = 2131951712;

    public static final int accessibility_help = 2131951713;

    public static final int accessibility_hide_journey_detail = 2131951714;

    public static final int accessibility_in_basket = 2131951715;

    public static final int accessibility_journey_arrival_change = 2131951716;

    public static final int accessibility_journey_arrival_choose = 2131951717;

    public static final int accessibility_journey_arrival_delete = 2131951718;

    public static final int accessibility_journey_button = 2131951719;

    public static final int accessibility_journey_close = 2131951720;

    public static final int accessibility_journey_departure_change = 2131951721;

    public static final int accessibility_journey_departure_choose = 2131951722;

    public static final int accessibility_journey_departure_delete = 2131951723;

    public static final int accessibility_journey_edit = 2131951724;

    public static final int accessibility_journey_go_button = 2131951725;

    public static final int accessibility_journey_mode_close = 2131951726;

    public static final int accessibility_journey_mode_open = 2131951727;

    public static final int accessibility_journey_recap = 2131951728;

    public static final int accessibility_journey_result = 2131951729;

    public static final int accessibility_kilogramme = 2131951730;

    public static final int accessibility_layer_button = 2131951731;

    public static final int accessibility_less_change = 2131951732;

    public static final int accessibility_less_walk = 2131951733;

    public static final int accessibility_line_action = 2131951734;

    public static final int accessibility_line_filter_disabled = 2131951735;

    public static final int accessibility_line_filter_enabled = 2131951736;

    public static final int accessibility_line_warning = 2131951737;

    public static final int accessibility_map = 2131951738;

    public static final int accessibility_map_button = 2131951739;

    public static final int accessibility_map_search_bar = 2131951740;

    public static final int accessibility_menu_button = 2131951741;

    /**
     * accessibility_metre is 2131951743, two above accessibility_menu_button at 2131951741, and no
     * field in this class holds 2131951742. Adjacent names therefore need not hold adjacent
     * values. From here the run climbs by one through 53 names to accessibility_warning_action at
     * 2131951795.
     */
    public static final int accessibility_metre = 2131951743;

    public static final int accessibility_mode_car = 2131951744;

    public static final int accessibility_more_information = 2131951745;

    public static final int accessibility_more_information_pastel = 2131951746;

    public static final int accessibility_next_element = 2131951747;

    public static final int accessibility_next_journey = 2131951748;

    public static final int accessibility_next_passage_both_description = 2131951749;

    public static final int accessibility_next_passage_button = 2131951750;

    public static final int accessibility_next_passage_close_cell = 2131951751;

    public static final int accessibility_next_passage_description = 2131951752;

    public static final int accessibility_next_passage_disruption_description = 2131951753;

    public static final int accessibility_next_passage_favorite = 2131951754;

    public static final int accessibility_next_passage_favorite_description = 2131951755;

    public static final int accessibility_next_passage_maxtime_overlimit = 2131951756;

    public static final int accessibility_next_passage_open_cell = 2131951757;

    public static final int accessibility_next_passage_overlimit = 2131951758;

    public static final int accessibility_next_passage_stop_button = 2131951759;

    public static final int accessibility_next_passage_then = 2131951760;

    public static final int accessibility_notifications_disabled = 2131951761;

    public static final int accessibility_notifications_enabled = 2131951762;

    public static final int accessibility_open_pdf = 2131951763;

    public static final int accessibility_outage_action = 2131951764;

    public static final int accessibility_pastel_number = 2131951765;

    public static final int accessibility_priority_filter_disabled = 2131951766;

    public static final int accessibility_priority_filter_enabled = 2131951767;

    public static final int accessibility_rce_buy_button = 2131951768;

    public static final int accessibility_rce_read_card = 2131951769;

    public static final int accessibility_read_transport_card = 2131951770;

    public static final int accessibility_real_time = 2131951771;

    public static final int accessibility_redirect_alert = 2131951772;

    public static final int accessibility_refresh = 2131951773;

    public static final int accessibility_refuse_button = 2131951774;

    public static final int accessibility_remaining = 2131951775;

    public static final int accessibility_remove_button = 2131951776;

    public static final int accessibility_schedule_action = 2131951777;

    public static final int accessibility_search_line = 2131951778;

    public static final int accessibility_select = 2131951779;

    public static final int accessibility_selected_date = 2131951780;

    public static final int accessibility_selected_hour = 2131951781;

    public static final int accessibility_selected_minute = 2131951782;

    public static final int accessibility_selected_option = 2131951783;

    public static final int accessibility_share_ci = 2131951784;

    public static final int accessibility_show_journey_detail = 2131951785;

    public static final int accessibility_stop_search_bar = 2131951786;

    public static final int accessibility_switch_button = 2131951787;

    public static final int accessibility_tap_twice = 2131951788;

    public static final int accessibility_time_hour = 2131951789;

    public static final int accessibility_time_minutes = 2131951790;

    public static final int accessibility_title_button = 2131951791;

    public static final int accessibility_title_card = 2131951792;

    public static final int accessibility_traffic_info_closed = 2131951793;

    public static final int accessibility_traffic_info_opened = 2131951794;

    public static final int accessibility_warning_action = 2131951795;

    /**
     * The call_notification_ entries run from 2131951834 to 2131951840 in steps of one, 39 above
     * accessibility_warning_action at 2131951795.
     */
    public static final int call_notification_answer_action = 2131951834;

    public static final int call_notification_answer_video_action = 2131951835;

    public static final int call_notification_decline_action = 2131951836;

    public static final int call_notification_hang_up_action = 2131951837;

    public static final int call_notification_incoming_text = 2131951838;

    public static final int call_notification_ongoing_text = 2131951839;

    public static final int call_notification_screening_text = 2131951840;

    /**
     * Past this point the steps turn irregular. close_drawer at 2131951880 and close_sheet at
     * 2131951881 are consecutive, then default_error_message leaps 46 to 2131951927.
     */
    public static final int close_drawer = 2131951880;

    public static final int close_sheet = 2131951881;

    public static final int default_error_message = 2131951927;

    public static final int default_popup_window_title = 2131951930;

    public static final int dropdown_menu = 2131951951;

    public static final int in_progress = 2131952080;

    public static final int indeterminate = 2131952081;

    /**
     * The m3c_ group begins at 2131952218 and climbs by one per name, 39 values, up to
     * m3c_dropdown_menu_expanded at 2131952256.
     */
    public static final int m3c_bottom_sheet_collapse_description = 2131952218;

    public static final int m3c_bottom_sheet_dismiss_description = 2131952219;

    public static final int m3c_bottom_sheet_drag_handle_description = 2131952220;

    public static final int m3c_bottom_sheet_expand_description = 2131952221;

    public static final int m3c_bottom_sheet_pane_title = 2131952222;

    public static final int m3c_date_input_headline = 2131952223;

    public static final int m3c_date_input_headline_description = 2131952224;

    public static final int m3c_date_input_invalid_for_pattern = 2131952225;

    public static final int m3c_date_input_invalid_not_allowed = 2131952226;

    public static final int m3c_date_input_invalid_year_range = 2131952227;

    public static final int m3c_date_input_label = 2131952228;

    public static final int m3c_date_input_no_input_description = 2131952229;

    public static final int m3c_date_input_title = 2131952230;

    public static final int m3c_date_picker_headline = 2131952231;

    public static final int m3c_date_picker_headline_description = 2131952232;

    public static final int m3c_date_picker_navigate_to_year_description = 2131952233;

    public static final int m3c_date_picker_no_selection_description = 2131952234;

    public static final int m3c_date_picker_scroll_to_earlier_years = 2131952235;

    public static final int m3c_date_picker_scroll_to_later_years = 2131952236;

    public static final int m3c_date_picker_switch_to_calendar_mode = 2131952237;

    public static final int m3c_date_picker_switch_to_day_selection = 2131952238;

    public static final int m3c_date_picker_switch_to_input_mode = 2131952239;

    public static final int m3c_date_picker_switch_to_next_month = 2131952240;

    public static final int m3c_date_picker_switch_to_previous_month = 2131952241;

    public static final int m3c_date_picker_switch_to_year_selection = 2131952242;

    public static final int m3c_date_picker_title = 2131952243;

    public static final int m3c_date_picker_today_description = 2131952244;

    public static final int m3c_date_picker_year_picker_pane_title = 2131952245;

    public static final int m3c_date_range_input_invalid_range_input = 2131952246;

    public static final int m3c_date_range_input_title = 2131952247;

    public static final int m3c_date_range_picker_day_in_range = 2131952248;

    public static final int m3c_date_range_picker_end_headline = 2131952249;

    public static final int m3c_date_range_picker_scroll_to_next_month = 2131952250;

    public static final int m3c_date_range_picker_scroll_to_previous_month = 2131952251;

    public static final int m3c_date_range_picker_start_headline = 2131952252;

    public static final int m3c_date_range_picker_title = 2131952253;

    public static final int m3c_dialog = 2131952254;

    public static final int m3c_dropdown_menu_collapsed = 2131952255;

    public static final int m3c_dropdown_menu_expanded = 2131952256;

    /**
     * No field holds 2131952257, so m3c_search_bar_search sits two above
     * m3c_dropdown_menu_expanded. The run then continues by one through 17 names to
     * m3c_tooltip_pane_description at 2131952274.
     */
    public static final int m3c_search_bar_search = 2131952258;

    public static final int m3c_snackbar_dismiss = 2131952259;

    public static final int m3c_suggestions_available = 2131952260;

    public static final int m3c_time_picker_am = 2131952261;

    public static final int m3c_time_picker_hour = 2131952262;

    public static final int m3c_time_picker_hour_24h_suffix = 2131952263;

    public static final int m3c_time_picker_hour_selection = 2131952264;

    public static final int m3c_time_picker_hour_suffix = 2131952265;

    public static final int m3c_time_picker_hour_text_field = 2131952266;

    public static final int m3c_time_picker_minute = 2131952267;

    public static final int m3c_time_picker_minute_selection = 2131952268;

    public static final int m3c_time_picker_minute_suffix = 2131952269;

    public static final int m3c_time_picker_minute_text_field = 2131952270;

    public static final int m3c_time_picker_period_toggle_description = 2131952271;

    public static final int m3c_time_picker_pm = 2131952272;

    public static final int m3c_tooltip_long_press_label = 2131952273;

    public static final int m3c_tooltip_pane_description = 2131952274;

    /**
     * From here to the end the spacing is uneven. For example, navigation_menu at 2131952392 and
     * not_selected at 2131952414 are 22 apart, while range_end and range_start are consecutive.
     */
    public static final int navigation_menu = 2131952392;

    public static final int not_selected = 2131952414;

    public static final int range_end = 2131952642;

    public static final int range_start = 2131952643;

    public static final int search_menu_title = 2131952706;

    public static final int selected = 2131952711;

    /**
     * state_empty, state_off and state_on hold three consecutive values, 2131952742 to 2131952744,
     * and status_bar_notification_info_overflow follows at 2131952745. Since values rise strictly
     * down the class, every field is distinct from every other, so any of them can serve as a
     * unique key, for example in a map from ID to cached text.
     */
    public static final int state_empty = 2131952742;

    public static final int state_off = 2131952743;

    public static final int state_on = 2131952744;

    public static final int status_bar_notification_info_overflow = 2131952745;

    public static final int switch_role = 2131952755;

    public static final int tab = 2131952761;

    public static final int template_percent = 2131952773;

    public static final int tooltip_description = 2131952788;

    /**
     * At 2131952789 this is the largest value in the class, one above tooltip_description. Values
     * here span 2131951621 to 2131952789, but many numbers inside that span belong to no field.
     */
    public static final int tooltip_label = 2131952789;

    static {
        // Runs once, when the class is first initialized, for example on the first read of either
        // eye field. The two assignments are independent, so their order does not matter. Reading
        // any of the other, constant fields from another class never triggers this block, because
        // their values are already inlined at the call site.
        accessibility_eye_hide = 2131951702;
        // Mirrors the line above with the next value up, keeping the eye pair in the same rising
        // order as the names around it.
        accessibility_eye_show = 2131951703;
    }
}
