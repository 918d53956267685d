/*
 * Holds named int constants, ordered by name, whose values also rise from top to bottom. Most are
 * compile-time constants, so javac copies their values into any class that reads them, and such a
 * class keeps the old number until it is recompiled. Three fields, bg_connect_call,
 * ic_notif_dunia_games and logo_dunia_games_red, are blank finals filled in the static block
 * instead, so their values are read from this class at run time and they cannot serve as switch
 * case labels.
 */
package app.garvono;

/**
 * The class has only static fields, so it is used by reading them as DrawableRes2.name.
 */
public final class DrawableRes2 {
  /**
   * From here through abc_spinner_textfield_background_material the 63 values are consecutive,
   * 2131230934 up to 2131230996, each one more than the entry above it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230934;
  public static final int abc_action_bar_item_background_material = 2131230935;
  public static final int abc_btn_borderless_material = 2131230936;
  public static final int abc_btn_check_material = 2131230937;
  public static final int abc_btn_check_material_anim = 2131230938;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230939;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230940;
  public static final int abc_btn_colored_material = 2131230941;
  public static final int abc_btn_default_mtrl_shape = 2131230942;
  public static final int abc_btn_radio_material = 2131230943;
  public static final int abc_btn_radio_material_anim = 2131230944;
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
  public static final int abc_item_background_holo_light = 2131230969;
  public static final int abc_list_divider_material = 2131230970;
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
  public static final int abc_spinner_textfield_background_material = 2131230996;
  /**
   * The run breaks here: abc_switch_thumb_material is 2131230999, three above the previous
   * 2131230996, so code must not derive one value by adding an offset to another.
   */
  public static final int abc_switch_thumb_material = 2131230999;
  public static final int abc_switch_track_mtrl_alpha = 2131231000;
  public static final int abc_tab_indicator_material = 2131231001;
  public static final int abc_tab_indicator_mtrl_alpha = 2131231002;
  public static final int abc_text_cursor_material = 2131231003;
  /**
   * Another jump, of four, from 2131231003 to 2131231007; the values are distinct and rising but
   * not dense.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131231007;
  public static final int abc_textfield_default_mtrl_alpha = 2131231008;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131231009;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131231010;
  public static final int abc_textfield_search_material = 2131231011;
  public static final int abc_vector_test = 2131231012;
  /**
   * The four amp_ values are consecutive, 2131231015 to 2131231018.
   */
  public static final int amp_banner = 2131231015;
  public static final int amp_button_bg = 2131231016;
  public static final int amp_cancel = 2131231017;
  public static final int amp_logo = 2131231018;
  /**
   * Declared without a value, so Java's definite-assignment rule makes the static block below the
   * one place it is set; dropping that assignment stops compilation. Its value 2131231111 still
   * falls between amp_logo and bg_peldavik_call, keeping the rising order.
   */
  public static final int bg_connect_call;
  public static final int bg_peldavik_call = 2131231142;
  /**
   * Names that differ only in their last word sit on adjacent values here, 2131231208 and
   * 2131231209.
   */
  public static final int bt_peldavik_end_call = 2131231208;
  public static final int bt_peldavik_voice_call = 2131231209;
  /**
   * The checkbox and radio entries fill 2131231210 to 2131231217 in order, eight consecutive
   * values.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231210;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231211;
  public static final int btn_checkbox_unchecked_mtrl = 2131231212;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231213;
  public static final int btn_radio_off_mtrl = 2131231214;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231215;
  public static final int btn_radio_on_mtrl = 2131231216;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231217;
  /**
   * The common_ group runs without gaps from 2131231230 to 2131231248, nineteen entries.
   */
  public static final int common_full_open_on_phone = 2131231230;
  public static final int common_google_signin_btn_icon_dark = 2131231231;
  public static final int common_google_signin_btn_icon_dark_focused = 2131231232;
  public static final int common_google_signin_btn_icon_dark_normal = 2131231233;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231234;
  public static final int common_google_signin_btn_icon_disabled = 2131231235;
  public static final int common_google_signin_btn_icon_light = 2131231236;
  public static final int common_google_signin_btn_icon_light_focused = 2131231237;
  public static final int common_google_signin_btn_icon_light_normal = 2131231238;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131231239;
  public static final int common_google_signin_btn_text_dark = 2131231240;
  public static final int common_google_signin_btn_text_dark_focused = 2131231241;
  public static final int common_google_signin_btn_text_dark_normal = 2131231242;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131231243;
  public static final int common_google_signin_btn_text_disabled = 2131231244;
  public static final int common_google_signin_btn_text_light = 2131231245;
  public static final int common_google_signin_btn_text_light_focused = 2131231246;
  public static final int common_google_signin_btn_text_light_normal = 2131231247;
  public static final int common_google_signin_btn_text_light_normal_background = 2131231248;
  /**
   * Two consecutive values, 2131231463 and 2131231464.
   */
  public static final int googleg_disabled_color_18 = 2131231463;
  public static final int googleg_standard_color_18 = 2131231464;
  public static final int ic_launcher_background = 2131231711;
  public static final int ic_launcher_foreground = 2131231712;
  /**
   * Blank final like bg_connect_call; the static block gives it 2131231758, which lies between
   * ic_launcher_foreground at 2131231712 and ic_peldavik_accept_video_call at 2131231895.
   */
  public static final int ic_notif_dunia_games;
  /**
   * Each _pressed entry directly follows its base name by one: 2131231895 and 2131231896,
   * 2131231897 and 2131231898, 2131231903 and 2131231904.
   */
  public static final int ic_peldavik_accept_video_call = 2131231895;
  public static final int ic_peldavik_accept_video_call_pressed = 2131231896;
  public static final int ic_peldavik_accept_voice_call = 2131231897;
  public static final int ic_peldavik_accept_voice_call_pressed = 2131231898;
  public static final int ic_peldavik_end_call = 2131231903;
  public static final int ic_peldavik_end_call_pressed = 2131231904;
  /**
   * From ic_peldavik_mic to ic_peldavik_profile_account the values run 2131231905 to 2131231909
   * without a gap; ic_peldavik_speaker then jumps to 2131231918.
   */
  public static final int ic_peldavik_mic = 2131231905;
  public static final int ic_peldavik_no_mic = 2131231906;
  public static final int ic_peldavik_no_speaker = 2131231907;
  public static final int ic_peldavik_no_video = 2131231908;
  public static final int ic_peldavik_profile_account = 2131231909;
  public static final int ic_peldavik_speaker = 2131231918;
  public static final int ic_peldavik_switch_camera_back = 2131231919;
  public static final int ic_peldavik_switch_camera_front = 2131231920;
  public static final int ic_peldavik_video = 2131231922;
  /**
   * The images_ entries are nine consecutive values, 2131232041 to 2131232049.
   */
  public static final int images_avatar = 2131232041;
  public static final int images_backbutton = 2131232042;
  public static final int images_background = 2131232043;
  public static final int images_btn_google_signin_dark_normal = 2131232044;
  public static final int images_close = 2131232045;
  public static final int images_dropboxlogo_square = 2131232046;
  public static final int images_icon_drop_down = 2131232047;
  public static final int images_iconcloud = 2131232048;
  public static final int images_jitsilogo_square = 2131232049;
  /**
   * The third blank final; the static block gives it 2131232070, between images_jitsilogo_square
   * and node_modules_reactnativepaper_src_assets_backchevron, so name order and value order still
   * agree.
   */
  public static final int logo_dunia_games_red;
  public static final int node_modules_reactnativepaper_src_assets_backchevron = 2131232102;
  /**
   * The notification_ and notify_ entries fill 2131232104 to 2131232115, twelve values in a row.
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
   * The seven peldavik_assets_ values run 2131232123 to 2131232129.
   */
  public static final int peldavik_assets_images_dg_bg = 2131232123;
  public static final int peldavik_assets_images_dg_end_call = 2131232124;
  public static final int peldavik_assets_images_dg_end_call_red = 2131232125;
  public static final int peldavik_assets_images_dg_mute = 2131232126;
  public static final int peldavik_assets_images_dg_muted = 2131232127;
  public static final int peldavik_assets_images_dg_speaker = 2131232128;
  public static final int peldavik_assets_images_dg_speaker_off = 2131232129;
  /**
   * The largest value, tooltip_frame_light at 2131232193, is still below Integer.MAX_VALUE of
   * 2147483647, so every constant here is a positive int.
   */
  public static final int redbox_top_border_background = 2131232174;
  public static final int tooltip_frame_dark = 2131232192;
  public static final int tooltip_frame_light = 2131232193;

  static {
    // These assignments run once, during class initialization, which the first read of any of
    // these three fields triggers; reads of the other fields do not trigger it, because their
    // values are inlined. Each blank final must be assigned exactly once, so adding a second
    // assignment or removing one is a compile error.
    bg_connect_call = 2131231111;
    ic_notif_dunia_games = 2131231758;
    logo_dunia_games_red = 2131232070;
  }
}
