/*
 * Holds named int constants in one final class. Most get literal values on their declaration,
 * while part of the jupuk_ group are blank finals assigned in the static initializer. Across the
 * whole file the values rise in the same order as the names, and every value shown is distinct.
 * The two forms behave differently for callers: literal ones are compile-time constants copied
 * into calling code, while blank finals are read from the field at run time after the class
 * initializes.
 */
package app.resource;

/**
 * Final, so it cannot be subclassed, and it keeps no instance state, only static int fields.
 */
public final class StringResources {
    /**
     * The abc_ run takes consecutive values, 2131886081 through 2131886107, one per name in listed
     * order. As compile-time constants these values are inlined where used, so a changed value
     * only reaches callers that are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_action_mode_done = 2131886084;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    public static final int abc_capital_off = 2131886087;
    public static final int abc_capital_on = 2131886088;
    public static final int abc_menu_alt_shortcut_label = 2131886089;
    public static final int abc_menu_ctrl_shortcut_label = 2131886090;
    public static final int abc_menu_delete_shortcut_label = 2131886091;
    public static final int abc_menu_enter_shortcut_label = 2131886092;
    public static final int abc_menu_function_shortcut_label = 2131886093;
    public static final int abc_menu_meta_shortcut_label = 2131886094;
    public static final int abc_menu_shift_shortcut_label = 2131886095;
    public static final int abc_menu_space_shortcut_label = 2131886096;
    public static final int abc_menu_sym_shortcut_label = 2131886097;
    public static final int abc_prepend_shortcut_label = 2131886098;
    public static final int abc_search_hint = 2131886099;
    public static final int abc_searchview_description_clear = 2131886100;
    public static final int abc_searchview_description_query = 2131886101;
    public static final int abc_searchview_description_search = 2131886102;
    public static final int abc_searchview_description_submit = 2131886103;
    public static final int abc_searchview_description_voice = 2131886104;
    public static final int abc_shareactionprovider_share_with = 2131886105;
    public static final int abc_shareactionprovider_share_with_application = 2131886106;
    public static final int abc_toolbar_collapse_description = 2131886107;
    /**
     * From here values still rise with the names but jump between entries, for example from
     * 2131886107 to 2131886214, so adjacency does not hold across groups.
     */
    public static final int appbar_scrolling_view_behavior = 2131886214;
    public static final int bottom_sheet_behavior = 2131886312;
    public static final int character_counter_content_description = 2131886359;
    public static final int character_counter_overflowed_content_description = 2131886360;
    public static final int character_counter_pattern = 2131886361;
    public static final int chip_text = 2131886373;
    public static final int clear_text_end_icon_content_description = 2131886374;
    public static final int error_icon_content_description = 2131886555;
    public static final int exposed_dropdown_menu_content_description = 2131886930;
    public static final int fab_transformation_scrim_behavior = 2131886931;
    public static final int fab_transformation_sheet_behavior = 2131886932;
    public static final int hide_bottom_view_on_scroll_behavior = 2131887139;
    public static final int icon_content_description = 2131887149;
    /**
     * Blank final with no initializer here, so the language requires it to be assigned exactly
     * once in the static block below. Because it is not a constant expression, it cannot serve as
     * a switch case label and is read through the field.
     */
    public static final int jupuk_all_files;
    public static final int jupuk_all_photos;
    public static final int jupuk_all_videos;
    public static final int jupuk_can_not_open_file;
    public static final int jupuk_can_not_read_file;
    /**
     * Set inline, unlike its neighbors, yet its value 2131887241 falls exactly between
     * jupuk_can_not_read_file at 2131887240 and jupuk_done at 2131887242, keeping the sequence
     * across both forms.
     */
    public static final int jupuk_choose_manually = 2131887241;
    public static final int jupuk_done = 2131887242;
    public static final int jupuk_images;
    public static final int jupuk_no_file_manager;
    /**
     * Likewise inline at 2131887245, between jupuk_no_file_manager (2131887244) and
     * jupuk_select_file (2131887246) in the static block.
     */
    public static final int jupuk_no_files_found = 2131887245;
    public static final int jupuk_select_file;
    public static final int jupuk_select_media;
    public static final int jupuk_selected;
    public static final int jupuk_toast_text;
    public static final int jupuk_videos;
    /**
     * The mtrl_ run is mostly consecutive but skips one value:
     * mtrl_chip_close_icon_content_description is 2131888115 and the next,
     * mtrl_exceed_max_badge_number_suffix, is 2131888117.
     */
    public static final int mtrl_badge_numberless_content_description = 2131888114;
    public static final int mtrl_chip_close_icon_content_description = 2131888115;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131888117;
    public static final int mtrl_picker_a11y_next_month = 2131888118;
    public static final int mtrl_picker_a11y_prev_month = 2131888119;
    public static final int mtrl_picker_announce_current_selection = 2131888120;
    public static final int mtrl_picker_cancel = 2131888121;
    public static final int mtrl_picker_confirm = 2131888122;
    public static final int mtrl_picker_date_header_selected = 2131888123;
    public static final int mtrl_picker_date_header_title = 2131888124;
    public static final int mtrl_picker_date_header_unselected = 2131888125;
    public static final int mtrl_picker_day_of_week_column_header = 2131888126;
    public static final int mtrl_picker_invalid_format = 2131888127;
    public static final int mtrl_picker_invalid_format_example = 2131888128;
    public static final int mtrl_picker_invalid_format_use = 2131888129;
    public static final int mtrl_picker_invalid_range = 2131888130;
    public static final int mtrl_picker_navigate_to_year_description = 2131888131;
    public static final int mtrl_picker_out_of_range = 2131888132;
    public static final int mtrl_picker_range_header_only_end_selected = 2131888133;
    public static final int mtrl_picker_range_header_only_start_selected = 2131888134;
    public static final int mtrl_picker_range_header_selected = 2131888135;
    public static final int mtrl_picker_range_header_title = 2131888136;
    public static final int mtrl_picker_range_header_unselected = 2131888137;
    public static final int mtrl_picker_save = 2131888138;
    public static final int mtrl_picker_text_input_date_hint = 2131888139;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131888140;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131888141;
    public static final int mtrl_picker_text_input_day_abbr = 2131888142;
    public static final int mtrl_picker_text_input_month_abbr = 2131888143;
    public static final int mtrl_picker_text_input_year_abbr = 2131888144;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131888145;
    public static final int mtrl_picker_toggle_to_day_selection = 2131888146;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131888147;
    public static final int mtrl_picker_toggle_to_year_selection = 2131888148;
    public static final int password_toggle_content_description = 2131888351;
    /**
     * path_password_eye at 2131888353 follows password_toggle_content_description at 2131888351,
     * another single-value gap.
     */
    public static final int path_password_eye = 2131888353;
    public static final int path_password_eye_mask_strike_through = 2131888354;
    public static final int path_password_eye_mask_visible = 2131888355;
    public static final int path_password_strike_through = 2131888356;
    public static final int search_menu_title = 2131889087;
    public static final int status_bar_notification_info_overflow = 2131889132;

    static {
        // Runs once when the class is initialized. Reading a jupuk_ blank final from another class
        // therefore triggers initialization of this class, whereas reading an inline constant does
        // not.
        jupuk_all_files = 2131887236;
        jupuk_all_photos = 2131887237;
        jupuk_all_videos = 2131887238;
        jupuk_can_not_open_file = 2131887239;
        jupuk_can_not_read_file = 2131887240;
        // Continues after 2131887240 at 2131887243, leaving 2131887241 and 2131887242 to the
        // inline jupuk_choose_manually and jupuk_done.
        jupuk_images = 2131887243;
        jupuk_no_file_manager = 2131887244;
        jupuk_select_file = 2131887246;
        jupuk_select_media = 2131887247;
        jupuk_selected = 2131887248;
        jupuk_toast_text = 2131887249;
        // Takes 2131887250, the highest jupuk_ value, matching its last place among the jupuk_
        // names.
        jupuk_videos = 2131887250;
    }
}
