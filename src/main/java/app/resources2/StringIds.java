/*
 * Holds int identifiers for string entries as compile-time constants that other code refers to by
 * field name; the class holds values only and runs no logic.
 */
package app.resources2;

public final class StringIds {
  /**
   * Because each field is a static final int with a constant value, Java copies the number into
   * every compiled caller, so changing a value here means the callers must be recompiled. The abc_
   * run climbs by exactly one per field, from 2131886081 here to 2131886107 at the end of the run.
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
   * A second run starts here at 2131886234 and again climbs by one per field, ending at
   * 2131886240; it does not continue from 2131886107.
   */
  public static final int ayp_custom_action_left = 2131886234;

  public static final int ayp_custom_action_right = 2131886235;

  public static final int ayp_full_screen_button = 2131886236;

  public static final int ayp_live = 2131886237;

  public static final int ayp_null_time = 2131886238;

  public static final int ayp_open_video_in_youtube = 2131886239;

  public static final int ayp_play_button = 2131886240;

  /**
   * The last two values follow neither run and are not adjacent to each other.
   */
  public static final int search_menu_title = 2131889087;

  public static final int status_bar_notification_info_overflow = 2131889132;
}
