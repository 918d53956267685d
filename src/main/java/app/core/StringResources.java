/*
 * Holds a flat table of named int constants, one per name, with no behavior of its own. Most are
 * compile-time constants, which javac copies into every class that reads them, so changing one of
 * those values only reaches callers once they are recompiled. Eight label_ fields are blank finals
 * filled in by the static block at the end instead; reads of those go through the field at run
 * time and trigger initialization of this class. Across the whole list the values rise strictly in
 * declaration order, which is also the alphabetical order of the names, so no two constants share
 * a value.
 */
package app.core;

/**
 * The class is final and declares no constructor, so the compiler supplies a default public one;
 * every member is static, so callers read values as StringResources.name without creating an
 * instance.
 */
public final class StringResources {
  /**
   * The constants from here through abc_toolbar_collapse_description form one run of 27 names with
   * consecutive values 2131886081 to 2131886107, one step per declaration; for example
   * abc_capital_on at 2131886088 sits exactly one above abc_capital_off at 2131886087.
   */
  public static final int abc_action_bar_home_description =
      2131886081;

  public static final int abc_action_bar_up_description =
      2131886082;

  public static final int abc_action_menu_overflow_description =
      2131886083;

  public static final int abc_action_mode_done =
      2131886084;

  public static final int abc_activity_chooser_view_see_all =
      2131886085;

  public static final int abc_activitychooserview_choose_application =
      2131886086;

  public static final int abc_capital_off =
      2131886087;

  public static final int abc_capital_on =
      2131886088;

  public static final int abc_menu_alt_shortcut_label =
      2131886089;

  public static final int abc_menu_ctrl_shortcut_label =
      2131886090;

  public static final int abc_menu_delete_shortcut_label =
      2131886091;

  public static final int abc_menu_enter_shortcut_label =
      2131886092;

  public static final int abc_menu_function_shortcut_label =
      2131886093;

  public static final int abc_menu_meta_shortcut_label =
      2131886094;

  public static final int abc_menu_shift_shortcut_label =
      2131886095;

  public static final int abc_menu_space_shortcut_label =
      2131886096;

  public static final int abc_menu_sym_shortcut_label =
      2131886097;

  public static final int abc_prepend_shortcut_label =
      2131886098;

  public static final int abc_search_hint =
      2131886099;

  public static final int abc_searchview_description_clear =
      2131886100;

  public static final int abc_searchview_description_query =
      2131886101;

  public static final int abc_searchview_description_search =
      2131886102;

  public static final int abc_searchview_description_submit =
      2131886103;

  public static final int abc_searchview_description_voice =
      2131886104;

  public static final int abc_shareactionprovider_share_with =
      2131886105;

  public static final int abc_shareactionprovider_share_with_application =
      2131886106;

  public static final int abc_toolbar_collapse_description =
      2131886107;

  /**
   * After the first run the values stop being contiguous: app_name jumps from 2131886107 to
   * 2131886210, and the next entries leave gaps of 4, 98 and 2, so neighbours in this list are not
   * necessarily neighbours in value.
   */
  public static final int app_name =
      2131886210;

  public static final int appbar_scrolling_view_behavior =
      2131886214;

  public static final int bottom_sheet_behavior =
      2131886312;

  public static final int bottomsheet_action_expand_halfway =
      2131886314;

  public static final int character_counter_content_description =
      2131886359;

  public static final int character_counter_overflowed_content_description =
      2131886360;

  public static final int character_counter_pattern =
      2131886361;

  public static final int chip_text =
      2131886373;

  public static final int clear_text_end_icon_content_description =
      2131886374;

  public static final int error_icon_content_description =
      2131886555;

  public static final int error_message =
      2131886561;

  /**
   * The 51 exo_ constants from here to exo_track_unknown fill the unbroken range 2131886878
   * through 2131886928; the first sits 317 above error_message at 2131886561.
   */
  public static final int exo_controls_cc_disabled_description =
      2131886878;

  public static final int exo_controls_cc_enabled_description =
      2131886879;

  public static final int exo_controls_custom_playback_speed =
      2131886880;

  public static final int exo_controls_fastforward_description =
      2131886881;

  public static final int exo_controls_fullscreen_enter_description =
      2131886882;

  public static final int exo_controls_fullscreen_exit_description =
      2131886883;

  public static final int exo_controls_hide =
      2131886884;

  public static final int exo_controls_next_description =
      2131886885;

  public static final int exo_controls_overflow_hide_description =
      2131886886;

  public static final int exo_controls_overflow_show_description =
      2131886887;

  public static final int exo_controls_pause_description =
      2131886888;

  public static final int exo_controls_play_description =
      2131886889;

  public static final int exo_controls_playback_speed =
      2131886890;

  public static final int exo_controls_playback_speed_normal =
      2131886891;

  public static final int exo_controls_previous_description =
      2131886892;

  public static final int exo_controls_repeat_all_description =
      2131886893;

  public static final int exo_controls_repeat_off_description =
      2131886894;

  public static final int exo_controls_repeat_one_description =
      2131886895;

  public static final int exo_controls_rewind_description =
      2131886896;

  public static final int exo_controls_seek_bar_description =
      2131886897;

  public static final int exo_controls_settings_description =
      2131886898;

  public static final int exo_controls_show =
      2131886899;

  public static final int exo_controls_shuffle_off_description =
      2131886900;

  public static final int exo_controls_shuffle_on_description =
      2131886901;

  public static final int exo_controls_stop_description =
      2131886902;

  public static final int exo_controls_time_placeholder =
      2131886903;

  public static final int exo_controls_vr_description =
      2131886904;

  public static final int exo_download_completed =
      2131886905;

  public static final int exo_download_description =
      2131886906;

  public static final int exo_download_downloading =
      2131886907;

  public static final int exo_download_failed =
      2131886908;

  public static final int exo_download_notification_channel_name =
      2131886909;

  public static final int exo_download_removing =
      2131886910;

  public static final int exo_item_list =
      2131886911;

  public static final int exo_track_bitrate =
      2131886912;

  public static final int exo_track_mono =
      2131886913;

  public static final int exo_track_resolution =
      2131886914;

  public static final int exo_track_role_alternate =
      2131886915;

  public static final int exo_track_role_closed_captions =
      2131886916;

  public static final int exo_track_role_commentary =
      2131886917;

  public static final int exo_track_role_supplementary =
      2131886918;

  public static final int exo_track_selection_auto =
      2131886919;

  public static final int exo_track_selection_none =
      2131886920;

  public static final int exo_track_selection_title_audio =
      2131886921;

  public static final int exo_track_selection_title_text =
      2131886922;

  public static final int exo_track_selection_title_video =
      2131886923;

  public static final int exo_track_stereo =
      2131886924;

  public static final int exo_track_surround =
      2131886925;

  public static final int exo_track_surround_5_point_1 =
      2131886926;

  public static final int exo_track_surround_7_point_1 =
      2131886927;

  public static final int exo_track_unknown =
      2131886928;

  /**
   * Skips 2131886929, the one value missing between the end of the exo_ run and the three
   * constants that follow it at 2131886930, 2131886931 and 2131886932.
   */
  public static final int exposed_dropdown_menu_content_description =
      2131886930;

  public static final int fab_transformation_scrim_behavior =
      2131886931;

  public static final int fab_transformation_sheet_behavior =
      2131886932;

  /**
   * Another jump, from 2131886932 up to 2131887139, before the entries that lead into the label_
   * group.
   */
  public static final int hide_bottom_view_on_scroll_behavior =
      2131887139;

  public static final int icon_content_description =
      2131887149;

  public static final int item_view_role_description =
      2131887224;

  /**
   * Declared without an initializer, so it is a blank final: the compiler requires the static
   * block below to assign it exactly once, and because it is not a constant expression it is not
   * inlined into callers and cannot serve as a case label in a switch.
   */
  public static final int label_a_few_seconds_ago;

  /**
   * Unlike its neighbour above, this is a compile-time constant; its value 2131887260 is two above
   * the 2131887258 the static block gives label_a_few_seconds_ago, so the ascending order holds
   * across both styles of declaration.
   */
  public static final int label_a_minutes_ago =
      2131887260;

  /**
   * Blank final, later set to 2131887277, which lies between label_a_minutes_ago and
   * label_days_ago.
   */
  public static final int label_an_hour_ago;

  /**
   * Blank final, later set to 2131887367, below the inline 2131887457 of the next constant.
   */
  public static final int label_days_ago;

  public static final int label_gather_your_friends_in_a_group_chat =
      2131887457;

  /**
   * Blank final, later set to 2131887484, two below label_image_empty at 2131887486.
   */
  public static final int label_hours_ago;

  public static final int label_image_empty =
      2131887486;

  /**
   * Blank final, later set to 2131887568; with label_mins_ago at 2131887570 and label_minutes_ago
   * at 2131887572 the three values step by two.
   */
  public static final int label_min_ago;

  /**
   * Blank final, later set to 2131887570, between the two values on either side of it.
   */
  public static final int label_mins_ago;

  public static final int label_minutes_ago =
      2131887572;

  public static final int label_no =
      2131887595;

  public static final int label_retry =
      2131887658;

  public static final int label_search =
      2131887663;

  public static final int label_title =
      2131887731;

  public static final int label_today =
      2131887744;

  public static final int label_yes =
      2131887838;

  /**
   * Blank final, later set to 2131887839, one above label_yes at 2131887838.
   */
  public static final int label_yesterday;

  /**
   * Blank final, later set to 2131887840, the highest of the label_ values and one above
   * label_yesterday.
   */
  public static final int label_you;

  /**
   * The 15 material_ constants from here through material_timepicker_text_input_mode_description
   * take the consecutive values 2131888036 to 2131888050.
   */
  public static final int material_clock_display_divider =
      2131888036;

  public static final int material_clock_toggle_content_description =
      2131888037;

  public static final int material_hour_selection =
      2131888038;

  public static final int material_hour_suffix =
      2131888039;

  public static final int material_minute_selection =
      2131888040;

  public static final int material_minute_suffix =
      2131888041;

  public static final int material_slider_range_end =
      2131888042;

  public static final int material_slider_range_start =
      2131888043;

  public static final int material_timepicker_am =
      2131888044;

  public static final int material_timepicker_clock_mode_description =
      2131888045;

  public static final int material_timepicker_hour =
      2131888046;

  public static final int material_timepicker_minute =
      2131888047;

  public static final int material_timepicker_pm =
      2131888048;

  public static final int material_timepicker_select_time =
      2131888049;

  public static final int material_timepicker_text_input_mode_description =
      2131888050;

  /**
   * The 35 mtrl_ constants from here through mtrl_picker_toggle_to_year_selection take the
   * consecutive values 2131888114 to 2131888148, so each can be found by offset:
   * mtrl_picker_cancel is 2131888114 plus 7, that is 2131888121.
   */
  public static final int mtrl_badge_numberless_content_description =
      2131888114;

  public static final int mtrl_chip_close_icon_content_description =
      2131888115;

  public static final int mtrl_exceed_max_badge_number_content_description =
      2131888116;

  public static final int mtrl_exceed_max_badge_number_suffix =
      2131888117;

  public static final int mtrl_picker_a11y_next_month =
      2131888118;

  public static final int mtrl_picker_a11y_prev_month =
      2131888119;

  public static final int mtrl_picker_announce_current_selection =
      2131888120;

  public static final int mtrl_picker_cancel =
      2131888121;

  public static final int mtrl_picker_confirm =
      2131888122;

  public static final int mtrl_picker_date_header_selected =
      2131888123;

  public static final int mtrl_picker_date_header_title =
      2131888124;

  public static final int mtrl_picker_date_header_unselected =
      2131888125;

  public static final int mtrl_picker_day_of_week_column_header =
      2131888126;

  public static final int mtrl_picker_invalid_format =
      2131888127;

  public static final int mtrl_picker_invalid_format_example =
      2131888128;

  public static final int mtrl_picker_invalid_format_use =
      2131888129;

  public static final int mtrl_picker_invalid_range =
      2131888130;

  public static final int mtrl_picker_navigate_to_year_description =
      2131888131;

  public static final int mtrl_picker_out_of_range =
      2131888132;

  public static final int mtrl_picker_range_header_only_end_selected =
      2131888133;

  public static final int mtrl_picker_range_header_only_start_selected =
      2131888134;

  public static final int mtrl_picker_range_header_selected =
      2131888135;

  public static final int mtrl_picker_range_header_title =
      2131888136;

  public static final int mtrl_picker_range_header_unselected =
      2131888137;

  public static final int mtrl_picker_save =
      2131888138;

  public static final int mtrl_picker_text_input_date_hint =
      2131888139;

  public static final int mtrl_picker_text_input_date_range_end_hint =
      2131888140;

  public static final int mtrl_picker_text_input_date_range_start_hint =
      2131888141;

  public static final int mtrl_picker_text_input_day_abbr =
      2131888142;

  public static final int mtrl_picker_text_input_month_abbr =
      2131888143;

  public static final int mtrl_picker_text_input_year_abbr =
      2131888144;

  public static final int mtrl_picker_toggle_to_calendar_input_mode =
      2131888145;

  public static final int mtrl_picker_toggle_to_day_selection =
      2131888146;

  public static final int mtrl_picker_toggle_to_text_input_mode =
      2131888147;

  public static final int mtrl_picker_toggle_to_year_selection =
      2131888148;

  public static final int password_toggle_content_description =
      2131888351;

  /**
   * The four path_ constants hold 2131888353 to 2131888356 in order, skipping 2131888352 after
   * password_toggle_content_description at 2131888351.
   */
  public static final int path_password_eye =
      2131888353;

  public static final int path_password_eye_mask_strike_through =
      2131888354;

  public static final int path_password_eye_mask_visible =
      2131888355;

  public static final int path_password_strike_through =
      2131888356;

  /**
   * The last two entries carry the largest values, 2131889087 here and 2131889132 below, both well
   * under Integer.MAX_VALUE of 2147483647, so every value fits a signed int without overflow.
   */
  public static final int search_menu_title =
      2131889087;

  public static final int status_bar_notification_info_overflow =
      2131889132;

  static {
    // Runs once during class initialization and assigns each of the eight blank finals exactly
    // once; leaving one out or assigning it twice is a compile error, and moving any of them to an
    // inline initializer would turn it into an inlined compile-time constant.
    label_a_few_seconds_ago = 2131887258;
    label_an_hour_ago = 2131887277;
    label_days_ago = 2131887367;
    label_hours_ago = 2131887484;
    label_min_ago = 2131887568;
    label_mins_ago = 2131887570;
    label_yesterday = 2131887839;
    // Last of the eight blank finals; after this assignment every field declared in the class
    // holds its value.
    label_you = 2131887840;
  }
}
