/*
 * Holds named int identifiers as public static final fields, with no methods or mutable state, so
 * callers read each value directly by name. Most fields carry a literal initializer and are
 * compile-time constants, while 26 are blank finals that get their values from the static block at
 * the end when the class is initialized. Names run in character-code order: digits and uppercase
 * letters sort before the underscore, and the underscore sorts before lowercase letters. The
 * values strictly increase in that same declaration order, so no two fields share a value.
 */
package app.core;

/**
 * Declared final with only static members, so it cannot be subclassed and every value is read as
 * ViewIds.name without creating an instance. A comparison against one of these fields can match
 * only that field, because the values climb without repeats from BOTTOM_END at 2131361794 to zoom
 * at 2131367058.
 */
public final class ViewIds {
    /**
     * Uppercase names come first because 'B' through 'T' sort before every lowercase letter, and
     * the numbering follows that order, so TOP_START at 2131361818 is followed by accelerate at
     * 2131361821.
     */
    public static final int BOTTOM_END = 2131361794;
    public static final int BOTTOM_START = 2131361795;
    public static final int NO_DEBUG = 2131361806;
    public static final int SHOW_ALL = 2131361811;
    public static final int SHOW_PATH = 2131361812;
    public static final int SHOW_PROGRESS = 2131361813;
    public static final int TOP_END = 2131361817;
    public static final int TOP_START = 2131361818;
    public static final int accelerate = 2131361821;
    public static final int accessibility_action_clickable_span = 2131361822;
    /**
     * The numbered actions sort as strings, not as numbers: _1 is 2131361825, _10 through _19 take
     * 2131361826 to 2131361835, and only then does _2 get 2131361836. Code that picks an action
     * field from an index has to map each index to its named field rather than add the index to
     * _0.
     */
    public static final int accessibility_custom_action_0 = 2131361824;
    public static final int accessibility_custom_action_1 = 2131361825;
    public static final int accessibility_custom_action_10 = 2131361826;
    public static final int accessibility_custom_action_11 = 2131361827;
    public static final int accessibility_custom_action_12 = 2131361828;
    public static final int accessibility_custom_action_13 = 2131361829;
    public static final int accessibility_custom_action_14 = 2131361830;
    public static final int accessibility_custom_action_15 = 2131361831;
    public static final int accessibility_custom_action_16 = 2131361832;
    public static final int accessibility_custom_action_17 = 2131361833;
    public static final int accessibility_custom_action_18 = 2131361834;
    public static final int accessibility_custom_action_19 = 2131361835;
    public static final int accessibility_custom_action_2 = 2131361836;
    public static final int accessibility_custom_action_20 = 2131361837;
    public static final int accessibility_custom_action_21 = 2131361838;
    public static final int accessibility_custom_action_22 = 2131361839;
    public static final int accessibility_custom_action_23 = 2131361840;
    public static final int accessibility_custom_action_24 = 2131361841;
    public static final int accessibility_custom_action_25 = 2131361842;
    public static final int accessibility_custom_action_26 = 2131361843;
    public static final int accessibility_custom_action_27 = 2131361844;
    public static final int accessibility_custom_action_28 = 2131361845;
    public static final int accessibility_custom_action_29 = 2131361846;
    public static final int accessibility_custom_action_3 = 2131361847;
    public static final int accessibility_custom_action_30 = 2131361848;
    public static final int accessibility_custom_action_31 = 2131361849;
    /**
     * _31 at 2131361849 is followed by _4 at 2131361850, so the 32 fields _0 through _31 fill
     * 2131361824 to 2131361855 without a hole, but in string order.
     */
    public static final int accessibility_custom_action_4 = 2131361850;
    public static final int accessibility_custom_action_5 = 2131361851;
    public static final int accessibility_custom_action_6 = 2131361852;
    public static final int accessibility_custom_action_7 = 2131361853;
    public static final int accessibility_custom_action_8 = 2131361854;
    public static final int accessibility_custom_action_9 = 2131361855;
    /**
     * action0 precedes action_bar because the digit '0' has a lower character code than '_'. The
     * jump from 2131361861 to 2131361865 shows that the numbering skips values between
     * neighbouring fields.
     */
    public static final int action0 = 2131361861;
    public static final int action_bar = 2131361865;
    public static final int action_bar_activity_content = 2131361866;
    public static final int action_bar_container = 2131361868;
    public static final int action_bar_root = 2131361873;
    public static final int action_bar_spinner = 2131361876;
    public static final int action_bar_subtitle = 2131361877;
    public static final int action_bar_title = 2131361878;
    public static final int action_container = 2131361881;
    public static final int action_context_bar = 2131361882;
    public static final int action_divider = 2131361883;
    public static final int action_image = 2131361884;
    public static final int action_menu_divider = 2131361885;
    public static final int action_menu_presenter = 2131361886;
    public static final int action_mode_bar = 2131361887;
    public static final int action_mode_bar_stub = 2131361888;
    public static final int action_mode_close_button = 2131361889;
    public static final int action_text = 2131361890;
    /**
     * actions sorts after every action_ name because '_' comes before 's', which gives it
     * 2131361891, one above action_text at 2131361890.
     */
    public static final int actions = 2131361891;
    public static final int activity_chooser_view_content = 2131361893;
    public static final int add = 2131361905;
    public static final int alertTitle = 2131361911;
    public static final int aligned = 2131361912;
    public static final int always = 2131361916;
    public static final int animateToEnd = 2131361923;
    public static final int animateToStart = 2131361924;
    public static final int app_bar = 2131361932;
    public static final int asConfigured = 2131361936;
    public static final int async = 2131361937;
    public static final int auto = 2131361939;
    public static final int autoComplete = 2131361940;
    public static final int autoCompleteToEnd = 2131361941;
    public static final int autoCompleteToStart = 2131361942;
    public static final int barrier = 2131361967;
    /**
     * Gaps can be large: barrier is 2131361967 and baseline is 2131362057, 90 apart. One id
     * therefore cannot be derived from another by adding an offset; each must be taken from its
     * own field.
     */
    public static final int baseline = 2131362057;
    public static final int blocking = 2131362063;
    public static final int bottom = 2131362067;
    public static final int bounce = 2131362076;
    /**
     * First of the blank finals. With no initializer it is not a constant variable, so it cannot
     * serve as a switch case label or an annotation value. Its value, 2131362189, is set by the
     * static block below, and the compiler rejects the class if any blank final is left unassigned
     * or is assigned twice.
     */
    public static final int btn_dialog_negative;
    public static final int btn_dialog_positive;
    /**
     * btn_retry_image is a blank final at 2131362214, while btn_retry_video on the next line is a
     * constant at 2131362215. Both declaration styles share one numbering, so whether a field is
     * blank has no bearing on where its value falls.
     */
    public static final int btn_retry_image;
    public static final int btn_retry_video = 2131362215;
    public static final int buttonPanel = 2131362270;
    public static final int cancel_action = 2131362441;
    public static final int cancel_button = 2131362442;
    public static final int center = 2131362514;
    public static final int chain = 2131362523;
    public static final int checkbox = 2131362544;
    public static final int checked = 2131362549;
    /**
     * chip1 to chip3 follow chip directly at 2131362553 to 2131362555. chip_group comes after them
     * at 2131362589 because digits sort before '_'.
     */
    public static final int chip = 2131362552;
    public static final int chip1 = 2131362553;
    public static final int chip2 = 2131362554;
    public static final int chip3 = 2131362555;
    public static final int chip_group = 2131362589;
    public static final int chronometer = 2131362599;
    public static final int circle_center = 2131362600;
    public static final int clear_text = 2131362643;
    public static final int clockwise = 2131362646;
    public static final int confirm_button = 2131362685;
    public static final int container = 2131362783;
    /**
     * Set in the static block to 2131362812, which places it between container at 2131362783 and
     * content at 2131362827 and keeps the increasing order across both kinds of field.
     */
    public static final int container_media_viewer;
    public static final int content = 2131362827;
    public static final int contentPanel = 2131362829;
    public static final int contiguous = 2131362841;
    public static final int coordinator = 2131362844;
    public static final int cos = 2131362847;
    public static final int counterclockwise = 2131362848;
    public static final int custom = 2131362850;
    public static final int customPanel = 2131362851;
    public static final int cut = 2131362854;
    public static final int date_picker_actions = 2131362880;
    public static final int decelerate = 2131362881;
    public static final int decelerateAndComplete = 2131362882;
    public static final int decor_content_parent = 2131362883;
    public static final int default_activity_button = 2131362884;
    public static final int deltaRelative = 2131362885;
    public static final int design_bottom_sheet = 2131362888;
    public static final int design_menu_item_action_area = 2131362889;
    public static final int design_menu_item_action_area_stub = 2131362890;
    public static final int design_menu_item_text = 2131362891;
    public static final int design_navigation_view = 2131362892;
    public static final int dialog_button = 2131362900;
    public static final int disjoint = 2131362910;
    public static final int dragDown = 2131362913;
    public static final int dragEnd = 2131362914;
    public static final int dragLeft = 2131362915;
    public static final int dragRight = 2131362916;
    public static final int dragStart = 2131362917;
    public static final int dragUp = 2131362918;
    public static final int dropdown_menu = 2131362922;
    public static final int easeIn = 2131362928;
    public static final int easeInOut = 2131362929;
    public static final int easeOut = 2131362930;
    public static final int edit_query = 2131362959;
    public static final int elastic = 2131362975;
    public static final int end = 2131362986;
    public static final int endToStart = 2131362988;
    public static final int end_padder = 2131362991;
    public static final int et_search = 2131363016;
    /**
     * The 48 exo_ fields from here through exo_track_selection_view take the unbroken run
     * 2131363020 to 2131363067, one value per name in string order. For example,
     * exo_controls_background follows exo_controller_placeholder because, after "controll", 'l'
     * sorts before 's'.
     */
    public static final int exo_ad_overlay = 2131363020;
    public static final int exo_artwork = 2131363021;
    public static final int exo_audio_track = 2131363022;
    public static final int exo_basic_controls = 2131363023;
    public static final int exo_bottom_bar = 2131363024;
    public static final int exo_buffering = 2131363025;
    public static final int exo_center_controls = 2131363026;
    public static final int exo_check = 2131363027;
    public static final int exo_content_frame = 2131363028;
    public static final int exo_controller = 2131363029;
    public static final int exo_controller_placeholder = 2131363030;
    public static final int exo_controls_background = 2131363031;
    public static final int exo_duration = 2131363032;
    public static final int exo_error_message = 2131363033;
    public static final int exo_extra_controls = 2131363034;
    public static final int exo_extra_controls_scroll_view = 2131363035;
    public static final int exo_ffwd = 2131363036;
    public static final int exo_ffwd_with_amount = 2131363037;
    public static final int exo_fullscreen = 2131363038;
    public static final int exo_icon = 2131363039;
    public static final int exo_main_text = 2131363040;
    public static final int exo_minimal_controls = 2131363041;
    public static final int exo_minimal_fullscreen = 2131363042;
    public static final int exo_next = 2131363043;
    public static final int exo_overflow_hide = 2131363044;
    public static final int exo_overflow_show = 2131363045;
    public static final int exo_overlay = 2131363046;
    public static final int exo_pause = 2131363047;
    public static final int exo_play = 2131363048;
    public static final int exo_play_pause = 2131363049;
    public static final int exo_playback_speed = 2131363050;
    public static final int exo_position = 2131363051;
    public static final int exo_prev = 2131363052;
    public static final int exo_progress = 2131363053;
    public static final int exo_progress_placeholder = 2131363054;
    public static final int exo_repeat_toggle = 2131363055;
    public static final int exo_rew = 2131363056;
    public static final int exo_rew_with_amount = 2131363057;
    public static final int exo_settings = 2131363058;
    public static final int exo_settings_listview = 2131363059;
    public static final int exo_shuffle = 2131363060;
    public static final int exo_shutter = 2131363061;
    public static final int exo_sub_text = 2131363062;
    public static final int exo_subtitle = 2131363063;
    public static final int exo_subtitles = 2131363064;
    public static final int exo_text = 2131363065;
    public static final int exo_time = 2131363066;
    public static final int exo_track_selection_view = 2131363067;
    /**
     * Blank final set to 2131363068 in the static block. exo_vr below is 2131363070, so 2131363069
     * belongs to no field of this class.
     */
    public static final int exo_video_player;
    public static final int exo_vr = 2131363070;
    public static final int expand_activities_button = 2131363071;
    public static final int expanded_menu = 2131363080;
    public static final int fade = 2131363087;
    public static final int fill = 2131363171;
    public static final int filled = 2131363174;
    public static final int fit = 2131363177;
    public static final int fixed = 2131363184;
    public static final int fixed_height = 2131363186;
    public static final int fixed_width = 2131363187;
    public static final int flip = 2131363195;
    public static final int floating = 2131363196;
    public static final int forever = 2131363201;
    public static final int fragment_container_view_tag = 2131363204;
    public static final int ghost_view = 2131363216;
    public static final int ghost_view_holder = 2131363217;
    public static final int give_us_a_review_landmine_button = 2131363233;
    public static final int give_us_a_review_landmine_main_layout = 2131363234;
    public static final int give_us_a_review_landmine_text_1 = 2131363235;
    public static final int give_us_a_review_landmine_text_2 = 2131363236;
    public static final int glide_custom_view_target_tag = 2131363239;
    public static final int gone = 2131363240;
    public static final int group_divider = 2131363308;
    public static final int guideline = 2131363350;
    public static final int header_title = 2131363406;
    public static final int home = 2131363410;
    public static final int honorRequest = 2131363412;
    public static final int icon = 2131363444;
    public static final int icon_group = 2131363462;
    public static final int ignore = 2131363469;
    public static final int ignoreRequest = 2131363470;
    public static final int image = 2131363474;
    /**
     * Set at class initialization to 2131363495, above image at 2131363474. A name that extends
     * another by a suffix sorts after it, so image, imageEmptyState and info keep increasing
     * values.
     */
    public static final int imageEmptyState;
    public static final int info = 2131363738;
    /**
     * invisible through item4 take the seven consecutive values 2131363800 to 2131363806.
     */
    public static final int invisible = 2131363800;
    public static final int inward = 2131363801;
    public static final int italic = 2131363802;
    public static final int item1 = 2131363803;
    public static final int item2 = 2131363804;
    public static final int item3 = 2131363805;
    public static final int item4 = 2131363806;
    public static final int item_touch_helper_previous_elevation = 2131363815;
    /**
     * ivTryError comes before the iv_ names because 'T' sorts before '_', which is why its value
     * 2131363908 is lower than iv_arrow_left at 2131363919.
     */
    public static final int ivTryError = 2131363908;
    /**
     * The iv_ fields mix kinds. iv_arrow_left, iv_arrow_right, iv_close, iv_dialog_close and
     * iv_media_image are blank finals, while iv_back is a constant, so among these names only
     * iv_back can appear as a switch case label.
     */
    public static final int iv_arrow_left;
    public static final int iv_arrow_right;
    public static final int iv_back = 2131363924;
    public static final int iv_close;
    public static final int iv_dialog_close;
    public static final int iv_media_image;
    public static final int jumpToEnd = 2131364045;
    public static final int jumpToStart = 2131364046;
    public static final int labelGroup = 2131364077;
    public static final int labeled = 2131364172;
    public static final int largeLabel = 2131364173;
    public static final int layout = 2131364174;
    public static final int layout_background = 2131364308;
    public static final int left = 2131364356;
    public static final int leftToRight = 2131364361;
    /**
     * line1 and line3 are 2131364372 and 2131364374, and no field here holds 2131364373.
     */
    public static final int line1 = 2131364372;
    public static final int line3 = 2131364374;
    public static final int linear = 2131364388;
    public static final int listMode = 2131364406;
    public static final int list_item = 2131364443;
    /**
     * Both ll_ blanks receive 2131364487 and 2131364528 from the static block and sit below
     * ll_overlay at 2131364580, matching their string order.
     */
    public static final int ll_action_bar;
    public static final int ll_dialog_button;
    public static final int ll_overlay = 2131364580;
    public static final int ll_user_info = 2131364617;
    public static final int masked = 2131364662;
    /**
     * From here through material_value_index, the 19 fields take the consecutive values 2131364663
     * to 2131364681.
     */
    public static final int material_clock_display = 2131364663;
    public static final int material_clock_face = 2131364664;
    public static final int material_clock_hand = 2131364665;
    public static final int material_clock_period_am_button = 2131364666;
    public static final int material_clock_period_pm_button = 2131364667;
    public static final int material_clock_period_toggle = 2131364668;
    public static final int material_hour_text_input = 2131364669;
    public static final int material_hour_tv = 2131364670;
    public static final int material_label = 2131364671;
    public static final int material_minute_text_input = 2131364672;
    public static final int material_minute_tv = 2131364673;
    public static final int material_textinput_timepicker = 2131364674;
    public static final int material_timepicker_cancel_button = 2131364675;
    public static final int material_timepicker_container = 2131364676;
    public static final int material_timepicker_edit_text = 2131364677;
    public static final int material_timepicker_mode_button = 2131364678;
    public static final int material_timepicker_ok_button = 2131364679;
    public static final int material_timepicker_view = 2131364680;
    public static final int material_value_index = 2131364681;
    public static final int media_actions = 2131364713;
    public static final int media_controller_compat_view_tag = 2131364714;
    public static final int message = 2131364723;
    public static final int middle = 2131364724;
    public static final int mini = 2131364725;
    public static final int month_grid = 2131364728;
    public static final int month_navigation_bar = 2131364729;
    public static final int month_navigation_fragment_toggle = 2131364730;
    public static final int month_navigation_next = 2131364731;
    public static final int month_navigation_previous = 2131364732;
    public static final int month_title = 2131364733;
    /**
     * motion_base through multiply form one unbroken run from 2131364736 to 2131364760: 25 fields
     * with no skipped value.
     */
    public static final int motion_base = 2131364736;
    public static final int mtrl_anchor_parent = 2131364737;
    public static final int mtrl_calendar_day_selector_frame = 2131364738;
    public static final int mtrl_calendar_days_of_week = 2131364739;
    public static final int mtrl_calendar_frame = 2131364740;
    public static final int mtrl_calendar_main_pane = 2131364741;
    public static final int mtrl_calendar_months = 2131364742;
    public static final int mtrl_calendar_selection_frame = 2131364743;
    public static final int mtrl_calendar_text_input_frame = 2131364744;
    public static final int mtrl_calendar_year_selector_frame = 2131364745;
    public static final int mtrl_card_checked_layer_id = 2131364746;
    public static final int mtrl_child_content_container = 2131364747;
    public static final int mtrl_internal_children_alpha_tag = 2131364748;
    public static final int mtrl_motion_snapshot_view = 2131364749;
    public static final int mtrl_picker_fullscreen = 2131364750;
    public static final int mtrl_picker_header = 2131364751;
    public static final int mtrl_picker_header_selection_text = 2131364752;
    public static final int mtrl_picker_header_title_and_selection = 2131364753;
    public static final int mtrl_picker_header_toggle = 2131364754;
    public static final int mtrl_picker_text_input_date = 2131364755;
    public static final int mtrl_picker_text_input_range_end = 2131364756;
    public static final int mtrl_picker_text_input_range_start = 2131364757;
    public static final int mtrl_picker_title_text = 2131364758;
    public static final int mtrl_view_tag_bottom_padding = 2131364759;
    public static final int multiply = 2131364760;
    public static final int navigation_header_container = 2131364779;
    public static final int never = 2131364794;
    public static final int none = 2131364797;
    public static final int normal = 2131364798;
    public static final int notification_background = 2131364800;
    public static final int notification_main_column = 2131364803;
    public static final int notification_main_column_container = 2131364804;
    public static final int off = 2131364810;
    public static final int on = 2131364812;
    public static final int outline = 2131364817;
    public static final int outward = 2131364818;
    public static final int packed = 2131364819;
    public static final int parallax = 2131364835;
    public static final int parent = 2131364836;
    public static final int parentPanel = 2131364839;
    public static final int parentRelative = 2131364840;
    public static final int parent_matrix = 2131364842;
    public static final int password_toggle = 2131364844;
    public static final int path = 2131364845;
    public static final int pathRelative = 2131364846;
    public static final int percent = 2131364852;
    public static final int pin = 2131364855;
    public static final int position = 2131364861;
    public static final int postLayout = 2131364862;
    public static final int progress_circular = 2131364892;
    public static final int progress_horizontal = 2131364895;
    /**
     * q_loading, q_loading_image and q_loading_video hold 2131364907, 2131364908 and 2131364909.
     * The middle one is a blank final set in the static block, so only the two outer values are
     * inlined into code compiled against them.
     */
    public static final int q_loading = 2131364907;
    public static final int q_loading_image;
    public static final int q_loading_video = 2131364909;
    public static final int radio = 2131364917;
    public static final int rectangles = 2131364956;
    public static final int reverseSawtooth = 2131364989;
    public static final int right = 2131364992;
    public static final int rightToLeft = 2131364997;
    public static final int right_icon = 2131365002;
    public static final int right_side = 2131365003;
    /**
     * Set at class initialization to 2131365027, between right_side at 2131365003 and rounded at
     * 2131365039.
     */
    public static final int rl_toolbar;
    public static final int rounded = 2131365039;
    public static final int row_index_key = 2131365040;
    public static final int save_non_transition_alpha = 2131365126;
    public static final int save_overlay_view = 2131365127;
    public static final int sawtooth = 2131365128;
    public static final int scale = 2131365132;
    public static final int screen = 2131365133;
    /**
     * scrollIndicatorDown, scrollView and scrollable appear in this order because uppercase 'I'
     * and 'V' precede lowercase 'a', giving 2131365148, 2131365159 and 2131365173.
     */
    public static final int scrollIndicatorDown = 2131365148;
    public static final int scrollIndicatorUp = 2131365149;
    public static final int scrollView = 2131365159;
    public static final int scrollable = 2131365173;
    public static final int search_action_bar = 2131365178;
    public static final int search_badge = 2131365179;
    public static final int search_bar = 2131365180;
    public static final int search_button = 2131365181;
    public static final int search_close_btn = 2131365182;
    public static final int search_edit_frame = 2131365183;
    public static final int search_go_btn = 2131365184;
    public static final int search_mag_icon = 2131365185;
    public static final int search_plate = 2131365186;
    public static final int search_src_text = 2131365187;
    public static final int search_voice_btn = 2131365188;
    public static final int select_dialog_listview = 2131365198;
    public static final int selected = 2131365199;
    public static final int selection_type = 2131365200;
    public static final int shortcut = 2131365397;
    public static final int sin = 2131365401;
    public static final int slide = 2131365407;
    public static final int smallLabel = 2131365411;
    public static final int snackbar_action = 2131365412;
    public static final int snackbar_text = 2131365413;
    public static final int spacer = 2131365423;
    public static final int special_effects_controller_view_tag = 2131365424;
    public static final int spherical_gl_surface_view = 2131365425;
    public static final int spline = 2131365440;
    public static final int split_action_bar = 2131365441;
    public static final int spread = 2131365442;
    public static final int spread_inside = 2131365443;
    public static final int square = 2131365444;
    public static final int src_atop = 2131365445;
    public static final int src_in = 2131365446;
    public static final int src_over = 2131365447;
    public static final int standard = 2131365448;
    public static final int start = 2131365449;
    public static final int startHorizontal = 2131365450;
    public static final int startToEnd = 2131365452;
    public static final int startVertical = 2131365453;
    public static final int staticLayout = 2131365458;
    public static final int staticPostLayout = 2131365459;
    public static final int status_bar_latest_event_content = 2131365461;
    public static final int stop = 2131365468;
    public static final int stretch = 2131365469;
    public static final int submenuarrow = 2131365470;
    public static final int submit_area = 2131365471;
    public static final int surface_view = 2131365479;
    public static final int tabMode = 2131365513;
    /**
     * tag_accessibility_actions through text2 take the 19 consecutive values 2131365529 to
     * 2131365547.
     */
    public static final int tag_accessibility_actions = 2131365529;
    public static final int tag_accessibility_clickable_spans = 2131365530;
    public static final int tag_accessibility_heading = 2131365531;
    public static final int tag_accessibility_pane_title = 2131365532;
    public static final int tag_on_apply_window_listener = 2131365533;
    public static final int tag_on_receive_content_listener = 2131365534;
    public static final int tag_on_receive_content_mime_types = 2131365535;
    public static final int tag_screen_reader_focusable = 2131365536;
    public static final int tag_state_description = 2131365537;
    public static final int tag_transition_group = 2131365538;
    public static final int tag_unhandled_key_event_manager = 2131365539;
    public static final int tag_unhandled_key_listeners = 2131365540;
    public static final int tag_window_insets_animation_callback = 2131365541;
    public static final int test_checkbox_android_button_tint = 2131365542;
    public static final int test_checkbox_app_button_tint = 2131365543;
    public static final int test_radiobutton_android_button_tint = 2131365544;
    public static final int test_radiobutton_app_button_tint = 2131365545;
    public static final int text = 2131365546;
    public static final int text2 = 2131365547;
    /**
     * textEmptyDesc and textEmptyTitle are blank finals set to 2131365592 and 2131365593. 'E'
     * sorts after '2' and before 'S', so they fall between text2 and textSpacerNoButtons.
     */
    public static final int textEmptyDesc;
    public static final int textEmptyTitle;
    public static final int textSpacerNoButtons = 2131365700;
    public static final int textSpacerNoTitle = 2131365701;
    /**
     * text_input_ names precede textinput_ names because '_' sorts before 'i', so
     * text_input_start_icon at 2131365886 is still below textinput_counter at 2131366089.
     */
    public static final int text_input_end_icon = 2131365883;
    public static final int text_input_error_icon = 2131365884;
    public static final int text_input_start_icon = 2131365886;
    public static final int textinput_counter = 2131366089;
    public static final int textinput_error = 2131366090;
    public static final int textinput_helper_text = 2131366091;
    public static final int textinput_placeholder = 2131366092;
    public static final int textinput_prefix_text = 2131366093;
    public static final int textinput_suffix_text = 2131366094;
    public static final int texture_view = 2131366095;
    public static final int time = 2131366109;
    public static final int title = 2131366112;
    public static final int titleDividerNoCustom = 2131366114;
    public static final int title_template = 2131366119;
    public static final int tl_search = 2131366123;
    /**
     * Set to 2131366128 in the static block, between tl_search at 2131366123 and top at
     * 2131366142.
     */
    public static final int toolbar;
    public static final int top = 2131366142;
    public static final int topPanel = 2131366147;
    public static final int touch_outside = 2131366151;
    public static final int transition_current_scene = 2131366157;
    public static final int transition_layout_save = 2131366158;
    public static final int transition_position = 2131366159;
    public static final int transition_scene_layoutid_cache = 2131366160;
    public static final int transition_transform = 2131366161;
    public static final int triangle = 2131366163;
    /**
     * tvTryError sorts before the tv_ names since 'T' precedes '_', taking 2131366382 ahead of
     * tv_dialog_message at 2131366467.
     */
    public static final int tvTryError = 2131366382;
    /**
     * tv_dialog_message and tv_dialog_title are blank finals with the adjacent values 2131366467
     * and 2131366468.
     */
    public static final int tv_dialog_message;
    public static final int tv_dialog_title;
    public static final int tv_message = 2131366558;
    /**
     * tv_time, tv_toolbar_title and tv_username are blank finals while tv_message above is a
     * constant, so the tv_ group mixes both kinds as well.
     */
    public static final int tv_time;
    public static final int tv_toolbar_title;
    public static final int tv_username;
    public static final int unchecked = 2131366795;
    public static final int uniform = 2131366796;
    public static final int unlabeled = 2131366797;
    public static final int up = 2131366798;
    /**
     * Blank final set to 2131366841. It sorts before video_decoder_gl_surface_view at 2131366868
     * because 'f' precedes 'i'.
     */
    public static final int vf_media_viewer;
    public static final int video_decoder_gl_surface_view = 2131366868;
    public static final int view_dialog_space;
    public static final int view_offset_helper = 2131366983;
    public static final int view_tree_lifecycle_owner = 2131367004;
    public static final int view_tree_saved_state_registry_owner = 2131367005;
    public static final int view_tree_view_model_store_owner = 2131367006;
    public static final int visible = 2131367008;
    public static final int visible_removing_fragment_view_tag = 2131367009;
    /**
     * Blank final set to 2131367018. It sorts after visible_removing_fragment_view_tag at
     * 2131367009 because 'p' follows 'i'.
     */
    public static final int vp_media_viewer;
    public static final int when_playing = 2131367042;
    public static final int withinBounds = 2131367045;
    public static final int wrap = 2131367046;
    public static final int wrap_content = 2131367047;
    public static final int zero_corner_chip = 2131367057;
    /**
     * zoom holds the largest value, 2131367058, which is 16116589 below Integer.MAX_VALUE of
     * 2147483647. Every field here is therefore a positive int, and comparing or sorting by value
     * needs no unsigned handling.
     */
    public static final int zoom = 2131367058;

    // Assigned at class initialization, so these ids are not inlined as compile-time constants.
    static {
        // Runs once, when the class is first initialized, for instance on the first read of one of
        // these blank fields. These values are read from this class at run time rather than copied
        // into callers, so a changed number here reaches every caller without recompiling them.
        // Changing a literal-initialized field above leaves the old value in any caller compiled
        // against it.
        btn_dialog_negative = 2131362189;
        btn_dialog_positive = 2131362190;
        btn_retry_image = 2131362214;
        container_media_viewer = 2131362812;
        exo_video_player = 2131363068;
        imageEmptyState = 2131363495;
        iv_arrow_left = 2131363919;
        iv_arrow_right = 2131363920;
        iv_close = 2131363934;
        iv_dialog_close = 2131363944;
        iv_media_image = 2131363978;
        ll_action_bar = 2131364487;
        ll_dialog_button = 2131364528;
        q_loading_image = 2131364908;
        rl_toolbar = 2131365027;
        textEmptyDesc = 2131365592;
        textEmptyTitle = 2131365593;
        toolbar = 2131366128;
        tv_dialog_message = 2131366467;
        tv_dialog_title = 2131366468;
        tv_time = 2131366651;
        tv_toolbar_title = 2131366665;
        tv_username = 2131366697;
        vf_media_viewer = 2131366841;
        view_dialog_space = 2131366972;
        // The assignments keep declaration order, so the values here also strictly increase, from
        // 2131362189 for btn_dialog_negative to 2131367018 for vp_media_viewer. Each entry can
        // therefore be checked against its neighbours in the field list above.
        vp_media_viewer = 2131367018;
    }
}
