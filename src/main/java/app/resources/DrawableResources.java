/*
 * Holds integer identifiers for drawable resources as public static final int fields on an
 * abstract class, read by name as DrawableResources.field. Going down the listing, the values only
 * rise and no value repeats, so the fields are sorted both by name and by number. Most fields are
 * compile-time constants with inline initializers. Ten are blank finals that the static block
 * assigns when the class is initialized, so callers read them at run time instead of having them
 * copied in at compile time. There are no methods and no mutable state.
 */
package app.resources;

/**
 * Being abstract, the class cannot be created with new; every member is static, so no instance is
 * ever needed.
 */
public abstract class DrawableResources {

    /**
     * The first run rises by exactly one per field, from 2131230770 here to 2131230848 at
     * abc_vector_test: 78 steps, 79 fields. A field's offset in this run equals its value minus
     * 2131230770.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;
    public static final int abc_action_bar_item_background_material = 2131230771;
    public static final int abc_btn_borderless_material = 2131230772;
    public static final int abc_btn_check_material = 2131230773;
    public static final int abc_btn_check_material_anim = 2131230774;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;
    public static final int abc_btn_colored_material = 2131230777;
    public static final int abc_btn_default_mtrl_shape = 2131230778;
    public static final int abc_btn_radio_material = 2131230779;
    public static final int abc_btn_radio_material_anim = 2131230780;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230781;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230782;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230783;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230784;
    public static final int abc_cab_background_internal_bg = 2131230785;
    public static final int abc_cab_background_top_material = 2131230786;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230787;
    public static final int abc_control_background_material = 2131230788;
    public static final int abc_dialog_material_background = 2131230789;
    public static final int abc_edit_text_material = 2131230790;
    public static final int abc_ic_ab_back_material = 2131230791;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;
    public static final int abc_ic_clear_material = 2131230793;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;
    public static final int abc_ic_go_search_api_material = 2131230795;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;
    public static final int abc_ic_menu_overflow_material = 2131230798;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;
    public static final int abc_ic_search_api_material = 2131230802;
    public static final int abc_ic_voice_search_api_material = 2131230803;
    public static final int abc_item_background_holo_dark = 2131230804;
    public static final int abc_item_background_holo_light = 2131230805;
    public static final int abc_list_divider_material = 2131230806;
    public static final int abc_list_divider_mtrl_alpha = 2131230807;
    public static final int abc_list_focused_holo = 2131230808;
    public static final int abc_list_longpressed_holo = 2131230809;
    public static final int abc_list_pressed_holo_dark = 2131230810;
    public static final int abc_list_pressed_holo_light = 2131230811;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230812;
    public static final int abc_list_selector_background_transition_holo_light = 2131230813;
    public static final int abc_list_selector_disabled_holo_dark = 2131230814;
    public static final int abc_list_selector_disabled_holo_light = 2131230815;
    public static final int abc_list_selector_holo_dark = 2131230816;
    public static final int abc_list_selector_holo_light = 2131230817;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;
    public static final int abc_popup_background_mtrl_mult = 2131230819;
    public static final int abc_ratingbar_indicator_material = 2131230820;
    public static final int abc_ratingbar_material = 2131230821;
    public static final int abc_ratingbar_small_material = 2131230822;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230827;
    public static final int abc_seekbar_thumb_material = 2131230828;
    public static final int abc_seekbar_tick_mark_material = 2131230829;
    public static final int abc_seekbar_track_material = 2131230830;
    public static final int abc_spinner_mtrl_am_alpha = 2131230831;
    public static final int abc_spinner_textfield_background_material = 2131230832;
    public static final int abc_star_black_48dp = 2131230833;
    public static final int abc_star_half_black_48dp = 2131230834;
    public static final int abc_switch_thumb_material = 2131230835;
    public static final int abc_switch_track_mtrl_alpha = 2131230836;
    public static final int abc_tab_indicator_material = 2131230837;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230838;
    public static final int abc_text_cursor_material = 2131230839;
    public static final int abc_text_select_handle_left_mtrl = 2131230840;
    public static final int abc_text_select_handle_middle_mtrl = 2131230841;
    public static final int abc_text_select_handle_right_mtrl = 2131230842;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230843;
    public static final int abc_textfield_default_mtrl_alpha = 2131230844;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_material = 2131230847;
    public static final int abc_vector_test = 2131230848;
    /**
     * The values jump from 2131230848 to 2131230863, skipping 14 numbers that no field in this
     * class holds.
     */
    public static final int avd_hide_password = 2131230863;
    public static final int avd_show_password = 2131230864;
    /**
     * Six values, 2131230865 through 2131230870, are skipped before this run of eight consecutive
     * values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230871;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230872;
    public static final int btn_checkbox_unchecked_mtrl = 2131230873;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230874;
    public static final int btn_radio_off_mtrl = 2131230875;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230876;
    public static final int btn_radio_on_mtrl = 2131230877;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230878;
    /**
     * The gap before this field is 44 values, from 2131230879 through 2131230922.
     */
    public static final int design_fab_background = 2131230923;
    public static final int design_ic_visibility = 2131230924;
    public static final int design_ic_visibility_off = 2131230925;
    /**
     * A blank final, so it is not a constant variable. The static block gives it 2131230926,
     * filling the one-step gap between its neighbours 2131230925 and 2131230927. It cannot appear
     * in a switch case label or an annotation element, and code that uses it reads the field at
     * run time.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131230927;
    /**
     * The gap before this field is 76 values, from 2131230928 through 2131231003.
     */
    public static final int ic_arrow_back_black_24 = 2131231004;
    /**
     * One value, 2131231005, is skipped between this field and the one above.
     */
    public static final int ic_call_answer = 2131231006;
    public static final int ic_call_answer_low = 2131231007;
    public static final int ic_call_answer_video = 2131231008;
    public static final int ic_call_answer_video_low = 2131231009;
    public static final int ic_call_decline = 2131231010;
    public static final int ic_call_decline_low = 2131231011;
    public static final int ic_clear_black_24 = 2131231012;
    public static final int ic_clock_black_24dp = 2131231013;
    /**
     * Four values, 2131231014 through 2131231017, are skipped before this field.
     */
    public static final int ic_keyboard_black_24dp = 2131231018;
    public static final int ic_m3_chip_check = 2131231019;
    public static final int ic_m3_chip_checked_circle = 2131231020;
    public static final int ic_m3_chip_close = 2131231021;
    /**
     * Two values, 2131231022 and 2131231023, are skipped before this field.
     */
    public static final int ic_mtrl_checked_circle = 2131231024;
    public static final int ic_mtrl_chip_checked_black = 2131231025;
    public static final int ic_mtrl_chip_checked_circle = 2131231026;
    public static final int ic_mtrl_chip_close_circle = 2131231027;
    /**
     * Eight values, 2131231028 through 2131231035, are skipped before this field.
     */
    public static final int ic_search_black_24 = 2131231036;
    /**
     * Six values, 2131231037 through 2131231042, are skipped before this field.
     */
    public static final int indeterminate_static = 2131231043;
    /**
     * Seven values are skipped before this field, which starts a run of eleven consecutive values
     * ending at 2131231061.
     */
    public static final int m3_avd_hide_password = 2131231051;
    public static final int m3_avd_show_password = 2131231052;
    public static final int m3_bottom_sheet_drag_handle = 2131231053;
    public static final int m3_password_eye = 2131231054;
    public static final int m3_popupmenu_background_overlay = 2131231055;
    public static final int m3_radiobutton_ripple = 2131231056;
    public static final int m3_selection_control_ripple = 2131231057;
    public static final int m3_tabs_background = 2131231058;
    public static final int m3_tabs_line_indicator = 2131231059;
    public static final int m3_tabs_rounded_line_indicator = 2131231060;
    public static final int m3_tabs_transparent_background = 2131231061;
    /**
     * The widest gap in the class comes before this field: 125 values, from 2131231062 through
     * 2131231186.
     */
    public static final int material_cursor_drawable = 2131231187;
    /**
     * A blank final assigned 2131231188 in the static block, between 2131231187 above and
     * 2131231189 below. The same switch and annotation limits apply as for design_password_eye.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231189;
    /**
     * A blank final assigned 2131231190 in the static block, between 2131231189 and 2131231191.
     */
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231191;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231192;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231193;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231194;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231195;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231196;
    /**
     * The gap before this field is 35 values, from 2131231197 through 2131231231.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231232;
    /**
     * This and the next two fields are blank finals. The static block gives them 2131231233,
     * 2131231234 and 2131231235, filling the gap between 2131231232 above and 2131231236 below.
     */
    public static final int mtrl_checkbox_button;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231236;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231237;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231238;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231239;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231240;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231241;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231242;
    public static final int mtrl_dialog_background = 2131231243;
    /**
     * This field and the next are blank finals assigned 2131231244 and 2131231245, between
     * 2131231243 and 2131231246.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231246;
    /**
     * A blank final assigned 2131231247, between 2131231246 and 2131231248.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_check_mark = 2131231248;
    public static final int mtrl_ic_checkbox_checked = 2131231249;
    public static final int mtrl_ic_checkbox_unchecked = 2131231250;
    public static final int mtrl_ic_error = 2131231251;
    public static final int mtrl_ic_indeterminate = 2131231252;
    public static final int mtrl_navigation_bar_item_background = 2131231253;
    public static final int mtrl_popupmenu_background = 2131231254;
    public static final int mtrl_popupmenu_background_overlay = 2131231255;
    /**
     * From here to mtrl_tabs_default_indicator the values run unbroken from 2131231256 to
     * 2131231268, thirteen fields.
     */
    public static final int mtrl_switch_thumb = 2131231256;
    public static final int mtrl_switch_thumb_checked = 2131231257;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231258;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231259;
    public static final int mtrl_switch_thumb_pressed = 2131231260;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231261;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231262;
    public static final int mtrl_switch_thumb_unchecked = 2131231263;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231264;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231265;
    public static final int mtrl_switch_track = 2131231266;
    public static final int mtrl_switch_track_decoration = 2131231267;
    public static final int mtrl_tabs_default_indicator = 2131231268;
    /**
     * A blank final assigned 2131231275 in the static block. Six values, 2131231269 through
     * 2131231274, are skipped before it.
     */
    public static final int navigation_empty_icon;
    /**
     * Two values, 2131231276 and 2131231277, are skipped before this field.
     */
    public static final int notification_action_background = 2131231278;
    public static final int notification_bg = 2131231279;
    public static final int notification_bg_low = 2131231280;
    public static final int notification_bg_low_normal = 2131231281;
    public static final int notification_bg_low_pressed = 2131231282;
    public static final int notification_bg_normal = 2131231283;
    public static final int notification_bg_normal_pressed = 2131231284;
    /**
     * One value, 2131231285, is skipped between this field and notification_bg_normal_pressed.
     */
    public static final int notification_icon_background = 2131231286;
    public static final int notification_oversize_large_icon_bg = 2131231287;
    public static final int notification_template_icon_bg = 2131231288;
    public static final int notification_template_icon_low_bg = 2131231289;
    public static final int notification_tile_bg = 2131231290;
    /**
     * Two values, 2131231291 and 2131231292, are skipped before this field.
     */
    public static final int notify_panel_notification_icon_bg = 2131231293;
    /**
     * The gap before this field is 32 values, from 2131231294 through 2131231325.
     */
    public static final int test_level_drawable = 2131231326;
    /**
     * Two values, 2131231327 and 2131231328, are skipped before this field and its neighbour.
     * tooltip_frame_light, at 2131231330, is the highest value in the class.
     */
    public static final int tooltip_frame_dark = 2131231329;
    public static final int tooltip_frame_light = 2131231330;

    // Assigned at class initialization rather than as compile-time constants.
    static {
        // Java requires each blank final to be assigned exactly once here. A field left out or
        // assigned twice stops compilation, so adding or removing an inline initializer means
        // editing this block too. The first read of any of these fields from outside the class
        // triggers class initialization, which runs this block, so such reads never see the
        // default 0.
        design_password_eye = 2131230926;
        material_ic_calendar_black_24dp = 2131231188;
        material_ic_edit_black_24dp = 2131231190;
        mtrl_checkbox_button = 2131231233;
        mtrl_checkbox_button_checked_unchecked = 2131231234;
        mtrl_checkbox_button_icon = 2131231235;
        mtrl_dropdown_arrow = 2131231244;
        mtrl_ic_arrow_drop_down = 2131231245;
        mtrl_ic_cancel = 2131231247;
        // Assignment order within the block does not matter, since no assignment reads another
        // field. This last one is also the highest value the block sets.
        navigation_empty_icon = 2131231275;
    }
}
