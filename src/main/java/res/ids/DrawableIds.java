/*
 * Holds named int constants and no methods; each field is public static final and read as
 * DrawableIds.name. All but one field are set in their declarations, so they are compile-time
 * constants that the compiler inlines into readers, and reading them does not initialize this
 * class. cell_line_divider is a blank final set in the static block, so reading it goes through
 * the field and triggers that block. The values rise in declaration order with no duplicates and
 * with several gaps.
 */
package res.ids;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one; an instance would
 * hold no state.
 */
public final class DrawableIds {
    /**
     * This is the lowest value in the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230934;

    public static final int abc_action_bar_item_background_material = 2131230935;

    public static final int abc_btn_borderless_material = 2131230936;

    /**
     * The next field skips one value, going from 2131230937 to 2131230939.
     */
    public static final int abc_btn_check_material = 2131230937;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230939;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230940;

    public static final int abc_btn_colored_material = 2131230941;

    public static final int abc_btn_default_mtrl_shape = 2131230942;

    /**
     * The next field skips one value, going from 2131230943 to 2131230945.
     */
    public static final int abc_btn_radio_material = 2131230943;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230945;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230946;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230947;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230948;

    public static final int abc_cab_background_internal_bg = 2131230949;

    public static final int abc_cab_background_top_material = 2131230950;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230951;

    public static final int abc_control_background_material = 2131230952;

    public static final int abc_dialog_material_background = 2131230953;

    public static final int abc_edit_text_material = 2131230954;

    public static final int abc_ic_ab_back_material = 2131230955;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230956;

    public static final int abc_ic_clear_material = 2131230957;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230958;

    public static final int abc_ic_go_search_api_material = 2131230959;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230960;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230961;

    public static final int abc_ic_menu_overflow_material = 2131230962;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230963;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230964;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230965;

    public static final int abc_ic_search_api_material = 2131230966;

    public static final int abc_ic_voice_search_api_material = 2131230967;

    public static final int abc_item_background_holo_dark = 2131230968;

    /**
     * The next field skips one value, going from 2131230969 to 2131230971.
     */
    public static final int abc_item_background_holo_light = 2131230969;

    public static final int abc_list_divider_mtrl_alpha = 2131230971;

    public static final int abc_list_focused_holo = 2131230972;

    public static final int abc_list_longpressed_holo = 2131230973;

    public static final int abc_list_pressed_holo_dark = 2131230974;

    public static final int abc_list_pressed_holo_light = 2131230975;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230976;

    public static final int abc_list_selector_background_transition_holo_light = 2131230977;

    public static final int abc_list_selector_disabled_holo_dark = 2131230978;

    public static final int abc_list_selector_disabled_holo_light = 2131230979;

    public static final int abc_list_selector_holo_dark = 2131230980;

    public static final int abc_list_selector_holo_light = 2131230981;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230982;

    public static final int abc_popup_background_mtrl_mult = 2131230983;

    public static final int abc_ratingbar_indicator_material = 2131230984;

    public static final int abc_ratingbar_material = 2131230985;

    public static final int abc_ratingbar_small_material = 2131230986;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230987;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230988;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230989;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230990;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230991;

    public static final int abc_seekbar_thumb_material = 2131230992;

    public static final int abc_seekbar_tick_mark_material = 2131230993;

    public static final int abc_seekbar_track_material = 2131230994;

    public static final int abc_spinner_mtrl_am_alpha = 2131230995;

    /**
     * The next field skips two values, going from 2131230996 to 2131230999.
     */
    public static final int abc_spinner_textfield_background_material = 2131230996;

    public static final int abc_switch_thumb_material = 2131230999;

    public static final int abc_switch_track_mtrl_alpha = 2131231000;

    public static final int abc_tab_indicator_material = 2131231001;

    public static final int abc_tab_indicator_mtrl_alpha = 2131231002;

    /**
     * The next field skips three values, going from 2131231003 to 2131231007.
     */
    public static final int abc_text_cursor_material = 2131231003;

    public static final int abc_textfield_activated_mtrl_alpha = 2131231007;

    public static final int abc_textfield_default_mtrl_alpha = 2131231008;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231009;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131231010;

    public static final int abc_textfield_search_material = 2131231011;

    public static final int abc_vector_test = 2131231012;

    /**
     * A blank final assigned only in the static block. It is not a constant expression, so it
     * cannot serve as a switch case label, and callers read it at run time instead of having it
     * inlined.
     */
    public static final int cell_line_divider;

    /**
     * From here through notify_panel_notification_icon_bg, 12 fields run consecutively from
     * 2131232104 to 2131232115.
     */
    public static final int notification_action_background = 2131232104;

    public static final int notification_bg = 2131232105;

    public static final int notification_bg_low = 2131232106;

    public static final int notification_bg_low_normal = 2131232107;

    public static final int notification_bg_low_pressed = 2131232108;

    public static final int notification_bg_normal = 2131232109;

    public static final int notification_bg_normal_pressed = 2131232110;

    public static final int notification_icon_background = 2131232111;

    public static final int notification_template_icon_bg = 2131232112;

    public static final int notification_template_icon_low_bg = 2131232113;

    public static final int notification_tile_bg = 2131232114;

    public static final int notify_panel_notification_icon_bg = 2131232115;

    /**
     * These two fields take 2131232192 and 2131232193, and 2131232193 is the highest value in the
     * class.
     */
    public static final int tooltip_frame_dark = 2131232192;

    public static final int tooltip_frame_light = 2131232193;

    static {
        // This runs once, at class initialization. 2131231220 lies between abc_vector_test
        // (2131231012) and notification_action_background (2131232104), so the ascending order
        // holds.
        cell_line_divider = 2131231220;
    }
}
