/*
 * Collects 492 view identifiers as compile-time int constants in the nested ViewIds class, so
 * other code can name a view by field instead of by raw number. The values run without a gap from
 * 2131296256 to 2131296747, one step per field, following the ASCII order of the field names. No
 * state is shared and no call order applies, since every member is a static final constant read
 * directly as AppResourceIds.ViewIds.NAME. Because javac inlines such constants into every class
 * that reads them, a changed value only takes effect once those readers are recompiled as well.
 */
package com.elvatia.basemvvmandroid;

/**
 * The outer class is final and declares no fields or methods of its own, so it only serves as the
 * enclosing name for ViewIds; code never needs an instance of it to reach the constants.
 */
public final class AppResourceIds {
  /**
   * Being static, this nested class is reached without any AppResourceIds instance. Its fields
   * keep one rule: the field at position n, counting from zero at ALT, holds 2131296256 + n. For
   * example, ALT at n = 0 holds 2131296256 and zxing_viewfinder_view at n = 491 holds 2131296747,
   * which gives 492 fields. Every value is therefore distinct, so any set of these constants can
   * share one switch without a duplicate case label, which javac would reject.
   */
  public static final class ViewIds {
    /**
     * ALT is first and holds the base value 2131296256 because all-uppercase and capitalized names
     * sort ahead of lowercase ones: in ASCII, 'A' through 'Z' (65 to 90) come before 'a' through
     * 'z' (97 to 122).
     */
    public static final int ALT = 2131296256;
    
    public static final int CTRL = 2131296257;
    
    /**
     * Java identifiers are case-sensitive, so Content (2131296258) and the later content
     * (2131296346) are two unrelated constants 88 positions apart. Swapping one for the other
     * compiles without complaint but names a different view.
     */
    public static final int Content = 2131296258;
    
    public static final int FUNCTION = 2131296259;
    
    public static final int IconOnLeft = 2131296260;
    
    public static final int IconOnRight = 2131296261;
    
    public static final int ImageOnly = 2131296262;
    
    public static final int META = 2131296263;
    
    public static final int SHIFT = 2131296264;
    
    public static final int SYM = 2131296265;
    
    /**
     * Title holds 2131296266 while the lowercase title holds 2131296699, a difference of 433. As
     * with Content, the compiler cannot catch a mix-up between the two, so check the case when
     * copying a name.
     */
    public static final int Title = 2131296266;
    
    /**
     * action0 sorts before actionIcon because '0' (48) precedes 'I' (73), and actionIcon before
     * action_bar because 'I' precedes '_' (95). This is why the action_ run starts at 2131296269
     * instead of right after action0.
     */
    public static final int action0 = 2131296267;
    
    public static final int actionIcon = 2131296268;
    
    public static final int action_bar = 2131296269;
    
    public static final int action_bar_activity_content = 2131296270;
    
    public static final int action_bar_container = 2131296271;
    
    public static final int action_bar_root = 2131296272;
    
    public static final int action_bar_spinner = 2131296273;
    
    public static final int action_bar_subtitle = 2131296274;
    
    public static final int action_bar_title = 2131296275;
    
    public static final int action_container = 2131296276;
    
    public static final int action_context_bar = 2131296277;
    
    public static final int action_divider = 2131296278;
    
    public static final int action_fragment = 2131296279;
    
    public static final int action_fragment_background = 2131296280;
    
    public static final int action_fragment_root = 2131296281;
    
    public static final int action_image = 2131296282;
    
    public static final int action_menu_divider = 2131296283;
    
    public static final int action_menu_presenter = 2131296284;
    
    public static final int action_mode_bar = 2131296285;
    
    public static final int action_mode_bar_stub = 2131296286;
    
    public static final int action_mode_close_button = 2131296287;
    
    public static final int action_text = 2131296288;
    
    public static final int actions = 2131296289;
    
    public static final int activated = 2131296290;
    
    public static final int activity_chooser_view_content = 2131296291;
    
    public static final int add = 2131296292;
    
    public static final int adjust_height = 2131296293;
    
    public static final int adjust_width = 2131296294;
    
    public static final int alertTitle = 2131296295;
    
    public static final int all = 2131296296;
    
    public static final int always = 2131296297;
    
    public static final int async = 2131296298;
    
    public static final int auto = 2131296299;
    
    public static final int background = 2131296300;
    
    public static final int background_container = 2131296301;
    
    public static final int background_imagein = 2131296302;
    
    public static final int background_imageout = 2131296303;
    
    public static final int background_img = 2131296304;
    
    /**
     * The five banner_layout_ names hold the consecutive values 2131296305 to 2131296309. Because
     * they sit together only through sorting, code should not derive one from another by adding an
     * offset, since an insertion between them would break that arithmetic.
     */
    public static final int banner_layout_app_message_txt = 2131296305;
    
    public static final int banner_layout_app_name_txt = 2131296306;
    
    public static final int banner_layout_logo_img = 2131296307;
    
    public static final int banner_layout_remote_app_name_txt = 2131296308;
    
    public static final int banner_layout_remote_logo_img = 2131296309;
    
    /**
     * bar1, bar2 and bar3 hold 2131296310, 2131296311 and 2131296312. The trailing digit in a name
     * has no link to the value. The step of one comes only from their adjacent places in the
     * sorted list.
     */
    public static final int bar1 = 2131296310;
    
    public static final int bar2 = 2131296311;
    
    public static final int bar3 = 2131296312;
    
    public static final int barrier = 2131296313;
    
    public static final int beginning = 2131296314;
    
    public static final int blocking = 2131296315;
    
    public static final int bottom = 2131296316;
    
    public static final int bottom_spacer = 2131296317;
    
    /**
     * The nine browse_ names span 2131296318 (browse_container_dock) to 2131296326
     * (browse_title_group). Within them, a name that is a prefix of another sorts first, so
     * browse_grid (2131296321) precedes browse_grid_dock (2131296322).
     */
    public static final int browse_container_dock = 2131296318;
    
    public static final int browse_dummy = 2131296319;
    
    public static final int browse_frame = 2131296320;
    
    public static final int browse_grid = 2131296321;
    
    public static final int browse_grid_dock = 2131296322;
    
    public static final int browse_headers = 2131296323;
    
    public static final int browse_headers_dock = 2131296324;
    
    public static final int browse_headers_root = 2131296325;
    
    public static final int browse_title_group = 2131296326;
    
    /**
     * button, buttonPanel and button_start hold 2131296327, 2131296328 and 2131296329. buttonPanel
     * comes before button_start because 'P' (80) sorts below '_' (95), the same ordering that
     * separates camel-case and underscore names throughout this class.
     */
    public static final int button = 2131296327;
    
    public static final int buttonPanel = 2131296328;
    
    public static final int button_start = 2131296329;
    
    public static final int calligraphy_tag_id = 2131296330;
    
    public static final int cancel_action = 2131296331;
    
    public static final int center = 2131296332;
    
    public static final int centerCrop = 2131296333;
    
    public static final int center_horizontal = 2131296334;
    
    public static final int center_vertical = 2131296335;
    
    public static final int chains = 2131296336;
    
    public static final int checkbox = 2131296337;
    
    public static final int chronometer = 2131296338;
    
    public static final int circular = 2131296339;
    
    public static final int clip_horizontal = 2131296340;
    
    public static final int clip_vertical = 2131296341;
    
    public static final int collapseActionView = 2131296342;
    
    public static final int column = 2131296343;
    
    public static final int container = 2131296344;
    
    public static final int container_list = 2131296345;
    
    /**
     * content is the field at position 90, so its value is 2131296256 + 90 = 2131296346. Looking
     * up a name's position this way is a quick check that an edit has not broken the one-step
     * sequence.
     */
    public static final int content = 2131296346;
    
    public static final int contentPanel = 2131296347;
    
    public static final int content_container = 2131296348;
    
    public static final int content_fragment = 2131296349;
    
    public static final int content_frame = 2131296350;
    
    public static final int content_text = 2131296351;
    
    public static final int control_bar = 2131296352;
    
    public static final int controls_card = 2131296353;
    
    public static final int controls_card_right_panel = 2131296354;
    
    public static final int controls_container = 2131296355;
    
    public static final int controls_dock = 2131296356;
    
    public static final int coordinator = 2131296357;
    
    /**
     * current_scene (2131296358) and transition_current_scene (2131296714) are separate constants
     * 356 apart. Nothing here makes one an alias of the other, so code that stores data under one
     * will not find it under the other.
     */
    public static final int current_scene = 2131296358;
    
    public static final int current_time = 2131296359;
    
    public static final int custom = 2131296360;
    
    public static final int customPanel = 2131296361;
    
    public static final int custom_action_left_button = 2131296362;
    
    public static final int custom_action_right_button = 2131296363;
    
    public static final int dark = 2131296364;
    
    public static final int decor_content_parent = 2131296365;
    
    public static final int default_activity_button = 2131296366;
    
    public static final int description = 2131296367;
    
    public static final int description_dock = 2131296368;
    
    public static final int design_bottom_sheet = 2131296369;
    
    public static final int design_menu_item_action_area = 2131296370;
    
    public static final int design_menu_item_action_area_stub = 2131296371;
    
    public static final int design_menu_item_text = 2131296372;
    
    public static final int design_navigation_view = 2131296373;
    
    public static final int details_background_view = 2131296374;
    
    public static final int details_fragment_root = 2131296375;
    
    public static final int details_frame = 2131296376;
    
    public static final int details_overview = 2131296377;
    
    public static final int details_overview_actions = 2131296378;
    
    public static final int details_overview_actions_background = 2131296379;
    
    public static final int details_overview_description = 2131296380;
    
    public static final int details_overview_image = 2131296381;
    
    public static final int details_overview_right_panel = 2131296382;
    
    public static final int details_root = 2131296383;
    
    public static final int details_rows_dock = 2131296384;
    
    public static final int dimensions = 2131296385;
    
    public static final int direct = 2131296386;
    
    public static final int disableHome = 2131296387;
    
    public static final int drop_shadow_bottom = 2131296388;
    
    public static final int drop_shadow_top = 2131296389;
    
    public static final int dummy = 2131296390;
    
    public static final int dynamic = 2131296391;
    
    public static final int edit_query = 2131296392;
    
    public static final int end = 2131296393;
    
    public static final int end_padder = 2131296394;
    
    public static final int enterAlways = 2131296395;
    
    public static final int enterAlwaysCollapsed = 2131296396;
    
    public static final int error_frame = 2131296397;
    
    public static final int exitUntilCollapsed = 2131296398;
    
    public static final int expand_activities_button = 2131296399;
    
    public static final int expanded_menu = 2131296400;
    
    public static final int extra = 2131296401;
    
    public static final int extra_badge = 2131296402;
    
    public static final int extra_views_container = 2131296403;
    
    /**
     * fade_in, fade_in_out, fade_out and fade_out_edge take 2131296404 to 2131296407 in that
     * order. A name that is a strict prefix of another always precedes it, so fade_in sorts ahead
     * of fade_in_out and fade_out ahead of fade_out_edge.
     */
    public static final int fade_in = 2131296404;
    
    public static final int fade_in_out = 2131296405;
    
    public static final int fade_out = 2131296406;
    
    public static final int fade_out_edge = 2131296407;
    
    public static final int fill = 2131296408;
    
    public static final int fill_horizontal = 2131296409;
    
    public static final int fill_vertical = 2131296410;
    
    public static final int filled = 2131296411;
    
    public static final int fitCenter = 2131296412;
    
    public static final int fitXY = 2131296413;
    
    public static final int fixed = 2131296414;
    
    public static final int foreground_container = 2131296415;
    
    public static final int forever = 2131296416;
    
    public static final int fullscreen_button = 2131296417;
    
    public static final int ghost_view = 2131296418;
    
    /**
     * gone (2131296419), invisible (2131296464) and visible (2131296728) are ordinary int
     * identifiers with no numeric relation beyond sort position. Their values should not be
     * compared or ranged over as if they were ordered states.
     */
    public static final int gone = 2131296419;
    
    public static final int grid_frame = 2131296420;
    
    public static final int group_divider = 2131296421;
    
    public static final int group_layouttransition_backup = 2131296422;
    
    public static final int groups = 2131296423;
    
    public static final int guidance_breadcrumb = 2131296424;
    
    public static final int guidance_container = 2131296425;
    
    public static final int guidance_description = 2131296426;
    
    public static final int guidance_icon = 2131296427;
    
    public static final int guidance_title = 2131296428;
    
    /**
     * The 17 guidedactions_ names occupy 2131296429 to 2131296445. guidedactions_content
     * (2131296430) precedes guidedactions_content2 (2131296431) because the shorter name is a
     * prefix of the longer one.
     */
    public static final int guidedactions_activator_item = 2131296429;
    
    public static final int guidedactions_content = 2131296430;
    
    public static final int guidedactions_content2 = 2131296431;
    
    public static final int guidedactions_item_checkmark = 2131296432;
    
    public static final int guidedactions_item_chevron = 2131296433;
    
    public static final int guidedactions_item_content = 2131296434;
    
    public static final int guidedactions_item_description = 2131296435;
    
    public static final int guidedactions_item_icon = 2131296436;
    
    public static final int guidedactions_item_title = 2131296437;
    
    /**
     * guidedactions_list, guidedactions_list2, guidedactions_list_background and
     * guidedactions_list_background2 hold 2131296438 to 2131296441. The digit '2' (50) sorts
     * before '_' (95), which puts list2 between list and list_background.
     */
    public static final int guidedactions_list = 2131296438;
    
    public static final int guidedactions_list2 = 2131296439;
    
    public static final int guidedactions_list_background = 2131296440;
    
    public static final int guidedactions_list_background2 = 2131296441;
    
    public static final int guidedactions_root = 2131296442;
    
    public static final int guidedactions_root2 = 2131296443;
    
    public static final int guidedactions_sub_list = 2131296444;
    
    public static final int guidedactions_sub_list_background = 2131296445;
    
    public static final int guidedstep_background = 2131296446;
    
    public static final int guidedstep_background_view_root = 2131296447;
    
    public static final int guidedstep_root = 2131296448;
    
    public static final int home = 2131296449;
    
    public static final int homeAsUp = 2131296450;
    
    public static final int horizontal = 2131296451;
    
    public static final int hovercard_panel = 2131296452;
    
    public static final int icon = 2131296453;
    
    public static final int icon_group = 2131296454;
    
    public static final int icon_only = 2131296455;
    
    public static final int ifRoom = 2131296456;
    
    public static final int image = 2131296457;
    
    public static final int info = 2131296458;
    
    public static final int infoOver = 2131296459;
    
    public static final int infoUnder = 2131296460;
    
    public static final int infoUnderWithExtra = 2131296461;
    
    public static final int info_field = 2131296462;
    
    public static final int initial = 2131296463;
    
    public static final int invisible = 2131296464;
    
    public static final int italic = 2131296465;
    
    public static final int item_touch_helper_previous_elevation = 2131296466;
    
    public static final int label = 2131296467;
    
    public static final int labeled = 2131296468;
    
    public static final int largeLabel = 2131296469;
    
    public static final int layout_progressbar = 2131296470;
    
    /**
     * The 32 lb_ names run from lb_action_button at 2131296471 to lb_slide_transition_value at
     * 2131296502. Adding one in sorted order while keeping the step of one would raise every later
     * value, including all md_, zxing_ and other following names, by one.
     */
    public static final int lb_action_button = 2131296471;
    
    public static final int lb_control_closed_captioning = 2131296472;
    
    public static final int lb_control_fast_forward = 2131296473;
    
    public static final int lb_control_fast_rewind = 2131296474;
    
    public static final int lb_control_high_quality = 2131296475;
    
    public static final int lb_control_more_actions = 2131296476;
    
    public static final int lb_control_picture_in_picture = 2131296477;
    
    public static final int lb_control_play_pause = 2131296478;
    
    public static final int lb_control_repeat = 2131296479;
    
    public static final int lb_control_shuffle = 2131296480;
    
    public static final int lb_control_skip_next = 2131296481;
    
    public static final int lb_control_skip_previous = 2131296482;
    
    public static final int lb_control_thumbs_down = 2131296483;
    
    public static final int lb_control_thumbs_up = 2131296484;
    
    public static final int lb_details_description_body = 2131296485;
    
    public static final int lb_details_description_subtitle = 2131296486;
    
    public static final int lb_details_description_title = 2131296487;
    
    public static final int lb_focus_animator = 2131296488;
    
    public static final int lb_guidedstep_background = 2131296489;
    
    public static final int lb_parallax_source = 2131296490;
    
    public static final int lb_results_frame = 2131296491;
    
    public static final int lb_row_container_header_dock = 2131296492;
    
    public static final int lb_search_bar = 2131296493;
    
    public static final int lb_search_bar_badge = 2131296494;
    
    public static final int lb_search_bar_items = 2131296495;
    
    public static final int lb_search_bar_speech_orb = 2131296496;
    
    public static final int lb_search_frame = 2131296497;
    
    public static final int lb_search_text_editor = 2131296498;
    
    public static final int lb_shadow_focused = 2131296499;
    
    public static final int lb_shadow_impl = 2131296500;
    
    public static final int lb_shadow_normal = 2131296501;
    
    public static final int lb_slide_transition_value = 2131296502;
    
    /**
     * left is at position 247, so its value is 2131296256 + 247 = 2131296503. right appears much
     * later at 2131296625, because the values follow alphabetical order and not any pairing in
     * meaning.
     */
    public static final int left = 2131296503;
    
    public static final int light = 2131296504;
    
    /**
     * line1 (2131296505) and line3 (2131296506) are adjacent values even though the names skip a
     * number. Any name inserted between them would shift line3 and everything after it.
     */
    public static final int line1 = 2131296505;
    
    public static final int line3 = 2131296506;
    
    public static final int listMode = 2131296507;
    
    public static final int list_item = 2131296508;
    
    public static final int live_video_indicator = 2131296509;
    
    public static final int loading_layout = 2131296510;
    
    public static final int loading_progress_bar = 2131296511;
    
    /**
     * loading_text is at position 256, giving 2131296256 + 256 = 2131296512. This is a convenient
     * midpoint check when checking that the sequence is still unbroken.
     */
    public static final int loading_text = 2131296512;
    
    public static final int login_next_btn = 2131296513;
    
    public static final int login_phone_edt = 2131296514;
    
    public static final int logo = 2131296515;
    
    public static final int main = 2131296516;
    
    public static final int mainOnly = 2131296517;
    
    public static final int main_icon = 2131296518;
    
    public static final int main_image = 2131296519;
    
    public static final int main_network_state_changed_txt = 2131296520;
    
    public static final int main_youtube_player_view = 2131296521;
    
    public static final int masked = 2131296522;
    
    public static final int maxLines = 2131296523;
    
    /**
     * The 32 md_ names span 2131296524 to 2131296555. Groups such as md_colorA, md_colorALabel and
     * md_colorAValue (2131296527 to 2131296529) show the prefix-first rule, with the bare name
     * before its longer variants.
     */
    public static final int md_buttonDefaultNegative = 2131296524;
    
    public static final int md_buttonDefaultNeutral = 2131296525;
    
    public static final int md_buttonDefaultPositive = 2131296526;
    
    public static final int md_colorA = 2131296527;
    
    public static final int md_colorALabel = 2131296528;
    
    public static final int md_colorAValue = 2131296529;
    
    public static final int md_colorB = 2131296530;
    
    public static final int md_colorBLabel = 2131296531;
    
    public static final int md_colorBValue = 2131296532;
    
    public static final int md_colorChooserCustomFrame = 2131296533;
    
    public static final int md_colorG = 2131296534;
    
    public static final int md_colorGLabel = 2131296535;
    
    public static final int md_colorGValue = 2131296536;
    
    public static final int md_colorIndicator = 2131296537;
    
    public static final int md_colorR = 2131296538;
    
    public static final int md_colorRLabel = 2131296539;
    
    public static final int md_colorRValue = 2131296540;
    
    public static final int md_content = 2131296541;
    
    public static final int md_contentListViewFrame = 2131296542;
    
    public static final int md_contentRecyclerView = 2131296543;
    
    public static final int md_contentScrollView = 2131296544;
    
    public static final int md_control = 2131296545;
    
    public static final int md_customViewFrame = 2131296546;
    
    public static final int md_grid = 2131296547;
    
    public static final int md_hexInput = 2131296548;
    
    public static final int md_icon = 2131296549;
    
    public static final int md_label = 2131296550;
    
    public static final int md_minMax = 2131296551;
    
    public static final int md_promptCheckbox = 2131296552;
    
    public static final int md_root = 2131296553;
    
    public static final int md_title = 2131296554;
    
    public static final int md_titleFrame = 2131296555;
    
    /**
     * The nine camel-case media names, mediaItemActionsContainer (2131296556) through
     * mediaRowSeparator (2131296564), all precede media_actions (2131296565) because every
     * uppercase letter sorts below '_'.
     */
    public static final int mediaItemActionsContainer = 2131296556;
    
    public static final int mediaItemDetails = 2131296557;
    
    public static final int mediaItemDuration = 2131296558;
    
    public static final int mediaItemName = 2131296559;
    
    public static final int mediaItemNumberViewFlipper = 2131296560;
    
    public static final int mediaItemRow = 2131296561;
    
    public static final int mediaListHeader = 2131296562;
    
    public static final int mediaRowSelector = 2131296563;
    
    public static final int mediaRowSeparator = 2131296564;
    
    public static final int media_actions = 2131296565;
    
    public static final int menu_button = 2131296566;
    
    public static final int menu_root = 2131296567;
    
    public static final int message = 2131296568;
    
    public static final int middle = 2131296569;
    
    public static final int mini = 2131296570;
    
    public static final int mode_in = 2131296571;
    
    public static final int mode_out = 2131296572;
    
    public static final int more_actions_dock = 2131296573;
    
    public static final int mtrl_child_content_container = 2131296574;
    
    public static final int mtrl_internal_children_alpha_tag = 2131296575;
    
    public static final int multiply = 2131296576;
    
    public static final int navigation_header_container = 2131296577;
    
    public static final int navigator_container = 2131296578;
    
    public static final int never = 2131296579;
    
    public static final int none = 2131296580;
    
    public static final int normal = 2131296581;
    
    public static final int notification_background = 2131296582;
    
    public static final int notification_main_column = 2131296583;
    
    public static final int notification_main_column_container = 2131296584;
    
    public static final int onboarding_fragment_root = 2131296585;
    
    /**
     * opt_resend_code_btn, opt_resend_code_txt and opt_title_txt (2131296586 to 2131296588) are
     * followed directly by otp_code_edt, otp_next_btn and otp_previous_btn (2131296589 to
     * 2131296591). The names are taken as they stand, and their order comes from 'p' (112) sorting
     * before 't' (116).
     */
    public static final int opt_resend_code_btn = 2131296586;
    
    public static final int opt_resend_code_txt = 2131296587;
    
    public static final int opt_title_txt = 2131296588;
    
    public static final int otp_code_edt = 2131296589;
    
    public static final int otp_next_btn = 2131296590;
    
    public static final int otp_previous_btn = 2131296591;
    
    public static final int outline = 2131296592;
    
    public static final int overlay_layout_params_backup = 2131296593;
    
    public static final int overlay_view = 2131296594;
    
    public static final int packed = 2131296595;
    
    public static final int page_container = 2131296596;
    
    public static final int page_indicator = 2131296597;
    
    public static final int panel = 2131296598;
    
    public static final int parallax = 2131296599;
    
    public static final int parent = 2131296600;
    
    /**
     * parentMatrix (2131296601) and parent_matrix (2131296603) differ only by casing and an
     * underscore, yet they are distinct constants two apart, with parentPanel (2131296602) between
     * them because 'M' (77) precedes 'P' (80).
     */
    public static final int parentMatrix = 2131296601;
    
    public static final int parentPanel = 2131296602;
    
    public static final int parent_matrix = 2131296603;
    
    public static final int paused = 2131296604;
    
    public static final int percent = 2131296605;
    
    public static final int picker = 2131296606;
    
    public static final int pin = 2131296607;
    
    public static final int play_pause_button = 2131296608;
    
    public static final int playback_controls_dock = 2131296609;
    
    public static final int playback_fragment_background = 2131296610;
    
    public static final int playback_fragment_root = 2131296611;
    
    public static final int playback_progress = 2131296612;
    
    /**
     * The six player_video_ names hold 2131296613 to 2131296618. Code that refers to them by field
     * name is unaffected by their position, but code holding the raw numbers would silently point
     * elsewhere after any insertion earlier in the list.
     */
    public static final int player_video_banner_layout = 2131296613;
    
    public static final int player_video_bar_code_image = 2131296614;
    
    public static final int player_video_device_code_txt = 2131296615;
    
    public static final int player_video_play_txt = 2131296616;
    
    public static final int player_video_queue_count_txt = 2131296617;
    
    public static final int player_video_state_txt = 2131296618;
    
    public static final int playing = 2131296619;
    
    public static final int progress = 2131296620;
    
    public static final int progress_circular = 2131296621;
    
    public static final int progress_horizontal = 2131296622;
    
    public static final int radio = 2131296623;
    
    public static final int recycler_view = 2131296624;
    
    public static final int right = 2131296625;
    
    public static final int right_icon = 2131296626;
    
    public static final int right_side = 2131296627;
    
    public static final int row_content = 2131296628;
    
    public static final int row_header = 2131296629;
    
    public static final int row_header_description = 2131296630;
    
    public static final int runningTransitions = 2131296631;
    
    public static final int save_image_matrix = 2131296632;
    
    public static final int save_non_transition_alpha = 2131296633;
    
    public static final int save_scale_type = 2131296634;
    
    public static final int scale_frame = 2131296635;
    
    /**
     * scene_layoutid_cache (2131296636) and transition_scene_layoutid_cache (2131296717) are 81
     * apart and unrelated by value. Each must be used consistently on both the writing and the
     * reading side.
     */
    public static final int scene_layoutid_cache = 2131296636;
    
    public static final int screen = 2131296637;
    
    public static final int scroll = 2131296638;
    
    public static final int scrollIndicatorDown = 2131296639;
    
    public static final int scrollIndicatorUp = 2131296640;
    
    public static final int scrollView = 2131296641;
    
    public static final int scrollable = 2131296642;
    
    public static final int search_badge = 2131296643;
    
    public static final int search_bar = 2131296644;
    
    public static final int search_button = 2131296645;
    
    public static final int search_close_btn = 2131296646;
    
    public static final int search_edit_frame = 2131296647;
    
    public static final int search_go_btn = 2131296648;
    
    public static final int search_mag_icon = 2131296649;
    
    public static final int search_orb = 2131296650;
    
    public static final int search_plate = 2131296651;
    
    public static final int search_src_text = 2131296652;
    
    public static final int search_voice_btn = 2131296653;
    
    public static final int secondary_controls_dock = 2131296654;
    
    public static final int select_dialog_listview = 2131296655;
    
    public static final int selected = 2131296656;
    
    public static final int separate_time = 2131296657;
    
    public static final int separator = 2131296658;
    
    public static final int sequential = 2131296659;
    
    public static final int shortcut = 2131296660;
    
    public static final int showCustom = 2131296661;
    
    public static final int showHome = 2131296662;
    
    public static final int showTitle = 2131296663;
    
    public static final int smallLabel = 2131296664;
    
    public static final int snackbar_action = 2131296665;
    
    public static final int snackbar_text = 2131296666;
    
    public static final int snap = 2131296667;
    
    public static final int snapMargins = 2131296668;
    
    public static final int spacer = 2131296669;
    
    public static final int splash_error_txt = 2131296670;
    
    public static final int splash_retry_btn = 2131296671;
    
    public static final int split_action_bar = 2131296672;
    
    public static final int spread = 2131296673;
    
    public static final int spread_inside = 2131296674;
    
    public static final int src_atop = 2131296675;
    
    public static final int src_in = 2131296676;
    
    public static final int src_over = 2131296677;
    
    public static final int standard = 2131296678;
    
    public static final int start = 2131296679;
    
    public static final int status_bar_latest_event_content = 2131296680;
    
    public static final int stretch = 2131296681;
    
    public static final int submenuarrow = 2131296682;
    
    public static final int submit_area = 2131296683;
    
    public static final int tabMode = 2131296684;
    
    public static final int tag_transition_group = 2131296685;
    
    public static final int tag_unhandled_key_event_manager = 2131296686;
    
    public static final int tag_unhandled_key_listeners = 2131296687;
    
    /**
     * text holds 2131296688 and text2 holds 2131296689. The bare name sorts first, and
     * textSpacerNoButtons follows at 2131296690 because '2' (50) precedes 'S' (83).
     */
    public static final int text = 2131296688;
    
    public static final int text2 = 2131296689;
    
    public static final int textSpacerNoButtons = 2131296690;
    
    public static final int textSpacerNoTitle = 2131296691;
    
    public static final int textStart = 2131296692;
    
    public static final int text_input_password_toggle = 2131296693;
    
    public static final int textinput_counter = 2131296694;
    
    public static final int textinput_error = 2131296695;
    
    public static final int textinput_helper_text = 2131296696;
    
    public static final int thumbs_row = 2131296697;
    
    public static final int time = 2131296698;
    
    public static final int title = 2131296699;
    
    public static final int titleDividerNoCustom = 2131296700;
    
    public static final int title_badge = 2131296701;
    
    public static final int title_orb = 2131296702;
    
    public static final int title_template = 2131296703;
    
    public static final int title_text = 2131296704;
    
    public static final int together = 2131296705;
    
    public static final int top = 2131296706;
    
    public static final int topPanel = 2131296707;
    
    public static final int total_time = 2131296708;
    
    public static final int touch_outside = 2131296709;
    
    public static final int transitionAlpha = 2131296710;
    
    public static final int transitionName = 2131296711;
    
    /**
     * transitionPosition (2131296712) and transition_position (2131296716) are four apart, as are
     * the similar pairs transitionTransform (2131296713) and transition_transform (2131296718).
     * Camel-case and underscore spellings are never interchangeable here.
     */
    public static final int transitionPosition = 2131296712;
    
    public static final int transitionTransform = 2131296713;
    
    public static final int transition_current_scene = 2131296714;
    
    public static final int transition_layout_save = 2131296715;
    
    public static final int transition_position = 2131296716;
    
    public static final int transition_scene_layoutid_cache = 2131296717;
    
    public static final int transition_transform = 2131296718;
    
    public static final int transport_row = 2131296719;
    
    public static final int uniform = 2131296720;
    
    public static final int unlabeled = 2131296721;
    
    public static final int up = 2131296722;
    
    public static final int useLogo = 2131296723;
    
    public static final int video_surface = 2131296724;
    
    public static final int video_surface_container = 2131296725;
    
    public static final int video_title = 2131296726;
    
    public static final int view_offset_helper = 2131296727;
    
    public static final int visible = 2131296728;
    
    public static final int wide = 2131296729;
    
    public static final int withText = 2131296730;
    
    public static final int wrap = 2131296731;
    
    public static final int wrap_content = 2131296732;
    
    public static final int youtube_button = 2131296733;
    
    public static final int youtube_player_seekbar = 2131296734;
    
    /**
     * The 13 zxing_ names close the list, from zxing_back_button at 2131296735 to
     * zxing_viewfinder_view at 2131296747. Names appended after them in sort order would continue
     * at 2131296748.
     */
    public static final int zxing_back_button = 2131296735;
    
    public static final int zxing_barcode_scanner = 2131296736;
    
    public static final int zxing_barcode_surface = 2131296737;
    
    public static final int zxing_camera_closed = 2131296738;
    
    public static final int zxing_camera_error = 2131296739;
    
    public static final int zxing_decode = 2131296740;
    
    public static final int zxing_decode_failed = 2131296741;
    
    public static final int zxing_decode_succeeded = 2131296742;
    
    public static final int zxing_possible_result_points = 2131296743;
    
    public static final int zxing_preview_failed = 2131296744;
    
    /**
     * zxing_prewiew_size_ready is kept exactly as spelled and sorts after zxing_preview_failed
     * because 'v' (118) precedes 'w' (119). Renaming it would move its position and change its
     * value and those of later names.
     */
    public static final int zxing_prewiew_size_ready = 2131296745;
    
    public static final int zxing_status_view = 2131296746;
    
    /**
     * This is the last field, at position 491, with value 2131296747. That leaves 2147483647 −
     * 2131296747 = 16186900 before Integer.MAX_VALUE, so continuing the one-step sequence stays
     * positive and within int range.
     */
    public static final int zxing_viewfinder_view = 2131296747;
  }
}
