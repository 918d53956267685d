/*
 * Holds named int constants and nothing else; there are no methods, and every field is public
 * static final, so callers read them as DimenIds.name. Most fields get their value in the
 * declaration and are compile-time constants, which the Java compiler copies into any class that
 * reads them. Two fields are blank finals assigned in the static block instead, so their reads go
 * through the field at run time and cause this class to be initialized. The values rise in
 * declaration order with no duplicates, but they have gaps, so a neighbour's value cannot be found
 * by adding one.
 */
package res.ids;

/**
 * No constructor is declared, so the compiler adds a public no-argument one; an instance would
 * hold no state, because every field is static.
 */
public final class DimenIds {
    /**
     * This is the lowest value in the class, and every later field has a larger value.
     */
    public static final int abc_action_bar_content_inset_material = 2131165944;

    public static final int abc_action_bar_content_inset_with_nav = 2131165945;

    public static final int abc_action_bar_default_height_material = 2131165946;

    public static final int abc_action_bar_default_padding_end_material = 2131165947;

    public static final int abc_action_bar_default_padding_start_material = 2131165948;

    public static final int abc_action_bar_elevation_material = 2131165949;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165951;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165952;

    public static final int abc_action_bar_stacked_max_height = 2131165953;

    public static final int abc_action_bar_stacked_tab_max_width = 2131165954;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;

    public static final int abc_action_button_min_height_material = 2131165957;

    public static final int abc_action_button_min_width_material = 2131165958;

    public static final int abc_action_button_min_width_overflow_material = 2131165959;

    /**
     * The next field skips one value, going from 2131165960 to 2131165962, and the skipped value
     * has no field here.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165960;

    public static final int abc_button_inset_horizontal_material = 2131165962;

    public static final int abc_button_inset_vertical_material = 2131165963;

    public static final int abc_button_padding_horizontal_material = 2131165964;

    public static final int abc_button_padding_vertical_material = 2131165965;

    public static final int abc_cascading_menus_min_smallest_width = 2131165966;

    public static final int abc_config_prefDialogWidth = 2131165967;

    public static final int abc_control_corner_material = 2131165968;

    public static final int abc_control_inset_material = 2131165969;

    public static final int abc_control_padding_material = 2131165970;

    public static final int abc_dialog_fixed_height_major = 2131165972;

    public static final int abc_dialog_fixed_height_minor = 2131165973;

    public static final int abc_dialog_fixed_width_major = 2131165974;

    public static final int abc_dialog_fixed_width_minor = 2131165975;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;

    public static final int abc_dialog_list_padding_top_no_title = 2131165977;

    public static final int abc_dialog_min_width_major = 2131165978;

    public static final int abc_dialog_min_width_minor = 2131165979;

    public static final int abc_dialog_padding_material = 2131165980;

    public static final int abc_dialog_padding_top_material = 2131165981;

    public static final int abc_dialog_title_divider_material = 2131165982;

    public static final int abc_disabled_alpha_material_dark = 2131165983;

    public static final int abc_disabled_alpha_material_light = 2131165984;

    public static final int abc_dropdownitem_icon_width = 2131165985;

    public static final int abc_dropdownitem_text_padding_left = 2131165986;

    public static final int abc_dropdownitem_text_padding_right = 2131165987;

    public static final int abc_edit_text_inset_bottom_material = 2131165988;

    public static final int abc_edit_text_inset_horizontal_material = 2131165989;

    public static final int abc_edit_text_inset_top_material = 2131165990;

    /**
     * The next field jumps from 2131165991 to 2131165995, skipping three values.
     */
    public static final int abc_floating_window_z = 2131165991;

    public static final int abc_list_item_padding_horizontal_material = 2131165995;

    public static final int abc_panel_menu_list_width = 2131165996;

    public static final int abc_progress_bar_height_material = 2131165997;

    public static final int abc_search_view_preferred_height = 2131165998;

    public static final int abc_search_view_preferred_width = 2131165999;

    public static final int abc_seekbar_track_background_height_material = 2131166000;

    public static final int abc_seekbar_track_progress_height_material = 2131166001;

    public static final int abc_select_dialog_padding_start_material = 2131166002;

    public static final int abc_switch_padding = 2131166006;

    /**
     * From here through abc_text_size_title_material_toolbar, 18 fields take consecutive values
     * from 2131166007 to 2131166024.
     */
    public static final int abc_text_size_body_1_material = 2131166007;

    public static final int abc_text_size_body_2_material = 2131166008;

    public static final int abc_text_size_button_material = 2131166009;

    public static final int abc_text_size_caption_material = 2131166010;

    public static final int abc_text_size_display_1_material = 2131166011;

    public static final int abc_text_size_display_2_material = 2131166012;

    public static final int abc_text_size_display_3_material = 2131166013;

    public static final int abc_text_size_display_4_material = 2131166014;

    public static final int abc_text_size_headline_material = 2131166015;

    public static final int abc_text_size_large_material = 2131166016;

    public static final int abc_text_size_medium_material = 2131166017;

    public static final int abc_text_size_menu_header_material = 2131166018;

    public static final int abc_text_size_menu_material = 2131166019;

    public static final int abc_text_size_small_material = 2131166020;

    public static final int abc_text_size_subhead_material = 2131166021;

    public static final int abc_text_size_subtitle_material_toolbar = 2131166022;

    public static final int abc_text_size_title_material = 2131166023;

    public static final int abc_text_size_title_material_toolbar = 2131166024;

    /**
     * These five compat fields run consecutively from 2131166060 to 2131166064.
     */
    public static final int compat_button_inset_horizontal_material = 2131166060;

    public static final int compat_button_inset_vertical_material = 2131166061;

    public static final int compat_button_padding_horizontal_material = 2131166062;

    public static final int compat_button_padding_vertical_material = 2131166063;

    public static final int compat_control_corner_material = 2131166064;

    /**
     * A blank final with no initializer, so the compiler requires the static block to assign it
     * exactly once. Because it is not a constant expression, it cannot be used as a switch case
     * label, and other classes do not have its value inlined.
     */
    public static final int default_column_header_height;

    /**
     * A blank final like the one above, assigned in the static block; the same rules for switch
     * labels and inlining apply.
     */
    public static final int default_row_header_width;

    /**
     * This field is separate from abc_disabled_alpha_material_dark (2131165983); the names differ
     * only by that prefix, and the values differ too.
     */
    public static final int disabled_alpha_material_dark = 2131166121;

    public static final int disabled_alpha_material_light = 2131166122;

    public static final int fastscroll_default_thickness = 2131166166;

    public static final int fastscroll_margin = 2131166167;

    public static final int fastscroll_minimum_range = 2131166168;

    public static final int highlight_alpha_material_colored = 2131166181;

    public static final int highlight_alpha_material_dark = 2131166182;

    public static final int highlight_alpha_material_light = 2131166183;

    public static final int hint_alpha_material_dark = 2131166184;

    public static final int hint_alpha_material_light = 2131166185;

    public static final int hint_pressed_alpha_material_dark = 2131166186;

    public static final int hint_pressed_alpha_material_light = 2131166187;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166199;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166200;

    public static final int item_touch_helper_swipe_escape_velocity = 2131166201;

    /**
     * From here through notification_top_pad_large_text, 15 fields run consecutively from
     * 2131166478 to 2131166492.
     */
    public static final int notification_action_icon_size = 2131166478;

    public static final int notification_action_text_size = 2131166479;

    public static final int notification_big_circle_margin = 2131166480;

    public static final int notification_content_margin_start = 2131166481;

    public static final int notification_large_icon_height = 2131166482;

    public static final int notification_large_icon_width = 2131166483;

    public static final int notification_main_column_padding_top = 2131166484;

    public static final int notification_media_narrow_margin = 2131166485;

    public static final int notification_right_icon_size = 2131166486;

    public static final int notification_right_side_padding_top = 2131166487;

    public static final int notification_small_icon_background_padding = 2131166488;

    public static final int notification_small_icon_size_as_large = 2131166489;

    public static final int notification_subtext_size = 2131166490;

    public static final int notification_top_pad = 2131166491;

    public static final int notification_top_pad_large_text = 2131166492;

    /**
     * The eight tooltip fields run consecutively from 2131166518 to 2131166525.
     */
    public static final int tooltip_corner_radius = 2131166518;

    public static final int tooltip_horizontal_padding = 2131166519;

    public static final int tooltip_margin = 2131166520;

    public static final int tooltip_precise_anchor_extra_offset = 2131166521;

    public static final int tooltip_precise_anchor_threshold = 2131166522;

    public static final int tooltip_vertical_padding = 2131166523;

    public static final int tooltip_y_offset_non_touch = 2131166524;

    /**
     * This is the highest value in the class.
     */
    public static final int tooltip_y_offset_touch = 2131166525;

    static {
        // The static block runs once, when the class is first initialized. 2131166071 falls
        // between compat_control_corner_material (2131166064) and disabled_alpha_material_dark
        // (2131166121), so the ascending order holds.
        default_column_header_height = 2131166071;
        // This value is two above default_column_header_height, and 2131166072 has no field here.
        default_row_header_width = 2131166073;
    }
}
