/*
 * Holds int identifiers for string resources as static final fields; the class has no methods,
 * only values that other code reads. Most fields are compile-time constants, while four are blank
 * finals set in the static block, which changes how code that reads them sees them. No two fields
 * share a value, and every value lies between 2131886081 and 2131889205.
 */
package app.garvono;

/**
 * String resource IDs.
 */
public final class StringResources {
  /**
   * Declaration order does not follow numeric order. This field holds 2131886396, the update_text
   * entry below holds 2131886399, and the update_button entry just after it holds 2131886398. A
   * value therefore cannot be inferred from a field's position; look each one up by name.
   */
  public static final int common_google_play_services_unknown_issue = 2131886396;
  public static final int common_google_play_services_unsupported_text = 2131886397;
  public static final int common_google_play_services_update_text = 2131886399;
  public static final int common_google_play_services_update_button = 2131886398;
  public static final int common_google_play_services_update_title = 2131886400;
  public static final int common_google_play_services_updating_text = 2131886401;
  public static final int common_google_play_services_wear_update_text = 2131886402;
  public static final int common_google_play_services_enable_button = 2131886388;
  public static final int common_google_play_services_enable_text = 2131886389;
  public static final int common_google_play_services_enable_title = 2131886390;
  public static final int common_google_play_services_install_button = 2131886391;
  public static final int common_google_play_services_install_text = 2131886392;
  public static final int common_google_play_services_install_title = 2131886393;
  public static final int common_google_play_services_notification_ticker = 2131886395;
  public static final int common_google_play_services_notification_channel_name = 2131886394;
  public static final int common_signin_button_text = 2131886404;
  public static final int common_signin_button_text_long = 2131886405;
  public static final int common_open_on_phone = 2131886403;
  /**
   * Initialized with a literal, so like every field here that has an initializer it is a constant
   * expression. Code that reads it has the value fixed when that code is compiled, so changing the
   * number here leaves earlier-compiled readers holding the old one until they are recompiled.
   */
  public static final int status_bar_notification_info_overflow = 2131889132;
  /**
   * The abc_ entries from here through abc_prepend_shortcut_label hold the 27 values from
   * 2131886081 to 2131886107, with none skipped and none repeated, though they are listed in mixed
   * order.
   */
  public static final int abc_action_menu_overflow_description = 2131886083;
  public static final int abc_action_bar_home_description = 2131886081;
  public static final int abc_search_hint = 2131886099;
  public static final int abc_action_bar_up_description = 2131886082;
  public static final int abc_searchview_description_search = 2131886102;
  public static final int abc_searchview_description_query = 2131886101;
  public static final int abc_searchview_description_clear = 2131886100;
  public static final int abc_searchview_description_submit = 2131886103;
  public static final int abc_searchview_description_voice = 2131886104;
  public static final int abc_activitychooserview_choose_application = 2131886086;
  public static final int abc_capital_off = 2131886087;
  public static final int abc_capital_on = 2131886088;
  public static final int app_name = 2131886210;
  public static final int dropbox_app_key = 2131886532;
  public static final int search_menu_title = 2131889087;
  public static final int abc_menu_enter_shortcut_label = 2131886092;
  public static final int abc_menu_function_shortcut_label = 2131886093;
  public static final int abc_menu_delete_shortcut_label = 2131886091;
  public static final int abc_menu_shift_shortcut_label = 2131886095;
  public static final int abc_menu_sym_shortcut_label = 2131886097;
  public static final int abc_menu_alt_shortcut_label = 2131886089;
  public static final int abc_menu_ctrl_shortcut_label = 2131886090;
  public static final int abc_menu_meta_shortcut_label = 2131886094;
  public static final int abc_menu_space_shortcut_label = 2131886096;
  public static final int abc_action_mode_done = 2131886084;
  public static final int abc_shareactionprovider_share_with_application = 2131886106;
  public static final int abc_shareactionprovider_share_with = 2131886105;
  public static final int abc_toolbar_collapse_description = 2131886107;
  public static final int abc_activity_chooser_view_see_all = 2131886085;
  public static final int abc_prepend_shortcut_label = 2131886098;
  /**
   * Each _description entry from here to toolbar_description has its own value. They are spread
   * from 2131886193 to 2131889205 rather than packed into one run.
   */
  public static final int alert_description = 2131886193;
  public static final int combobox_description = 2131886382;
  public static final int header_description = 2131887135;
  public static final int image_description = 2131887150;
  public static final int imagebutton_description = 2131887167;
  public static final int link_description = 2131887926;
  public static final int menu_description = 2131888093;
  public static final int menubar_description = 2131888094;
  public static final int menuitem_description = 2131888095;
  public static final int progressbar_description = 2131888555;
  public static final int radiogroup_description = 2131888772;
  public static final int tablist_description = 2131889191;
  public static final int scrollbar_description = 2131889069;
  public static final int search_description = 2131889071;
  public static final int spinbutton_description = 2131889123;
  public static final int state_busy_description = 2131889126;
  public static final int state_collapsed_description = 2131889127;
  public static final int state_expanded_description = 2131889128;
  public static final int state_mixed_description = 2131889129;
  public static final int state_off_description = 2131889130;
  public static final int state_on_description = 2131889131;
  public static final int summary_description = 2131889170;
  public static final int timer_description = 2131889197;
  public static final int toolbar_description = 2131889205;
  /**
   * The catalyst_ entries in this block hold the 28 consecutive values from 2131886319 to
   * 2131886346, each used once. rn_tab_description, at 2131889054, sits among them but falls
   * outside that run.
   */
  public static final int catalyst_reload_button = 2131886340;
  public static final int catalyst_debug_error = 2131886325;
  public static final int rn_tab_description = 2131889054;
  public static final int catalyst_sample_profiler_enable = 2131886344;
  public static final int catalyst_sample_profiler_disable = 2131886343;
  public static final int catalyst_heap_capture = 2131886330;
  public static final int catalyst_hot_reloading = 2131886331;
  public static final int catalyst_hot_reloading_auto_enable = 2131886333;
  public static final int catalyst_hot_reloading_auto_disable = 2131886332;
  public static final int catalyst_reload = 2131886339;
  public static final int catalyst_change_bundle_location = 2131886319;
  public static final int catalyst_loading_from_url = 2131886336;
  public static final int catalyst_debug = 2131886321;
  public static final int catalyst_debug_stop = 2131886328;
  public static final int catalyst_reload_error = 2131886341;
  public static final int catalyst_debug_connecting = 2131886324;
  public static final int catalyst_inspector = 2131886335;
  public static final int catalyst_settings = 2131886345;
  public static final int catalyst_settings_title = 2131886346;
  public static final int catalyst_perf_monitor = 2131886337;
  public static final int catalyst_perf_monitor_stop = 2131886338;
  public static final int catalyst_debug_nuclide = 2131886326;
  public static final int catalyst_debug_nuclide_error = 2131886327;
  public static final int catalyst_debug_chrome = 2131886322;
  public static final int catalyst_debug_chrome_stop = 2131886323;
  public static final int catalyst_hot_reloading_stop = 2131886334;
  public static final int catalyst_dismiss_button = 2131886329;
  public static final int catalyst_report_button = 2131886342;
  public static final int catalyst_copy_button = 2131886320;
  public static final int channel_name = 2131886352;
  public static final int channel_description = 2131886350;
  /**
   * The five ongoing_notification_ entries take 2131888338 through 2131888342, one value each.
   */
  public static final int ongoing_notification_title = 2131888342;
  public static final int ongoing_notification_text = 2131888341;
  public static final int ongoing_notification_action_mute = 2131888339;
  public static final int ongoing_notification_action_unmute = 2131888340;
  public static final int ongoing_notification_action_hang_up = 2131888338;
  /**
   * Declared without an initializer, so this and the next three fields are blank finals. Each must
   * be assigned exactly once in the static block below, and the compiler rejects the class if an
   * assignment is dropped or repeated. Because they are not constant expressions, readers fetch
   * them at run time, and unlike the literal-initialized fields they cannot be used as switch case
   * labels.
   */
  public static final int label_connected_call;
  public static final int dg_call_connected;
  public static final int dg_call_connecting;
  public static final int dg_call_disconnected;
  /**
   * Six values from 2131886196 to 2131886201, one per field, listed out of numeric order.
   */
  public static final int amp_label_device_id = 2131886198;
  public static final int amp_label_user_info = 2131886201;
  public static final int amp_label_user_id = 2131886200;
  public static final int amp_label_copied = 2131886196;
  public static final int amp_label_copy = 2131886197;
  public static final int amp_label_not_avail = 2131886199;

  static {
    // Runs once when the class is initialized, which happens before another class can read any of
    // these four fields. The order of the assignments inside the block does not matter, since none
    // of them reads another.
    dg_call_connected = 2131886456;
    dg_call_connecting = 2131886457;
    dg_call_disconnected = 2131886458;
    label_connected_call = 2131887343;
  }
}
