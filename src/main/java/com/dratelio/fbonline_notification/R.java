package com.dratelio.fbonline_notification;

public final class R {
    public static final class array {
        public static final int updateInterval = 2131361792;
        public static final int updateIntervalValues = 2131361793;
    }
    public static final class attr {
        public static final int behindOffset = 2130771989;
        public static final int behindScrollScale = 2130771991;
        public static final int behindWidth = 2130771990;
        public static final int confirm_logout = 2130771980;
        public static final int done_button_background = 2130771974;
        public static final int done_button_text = 2130771972;
        public static final int extra_fields = 2130771969;
        public static final int fadeDegree = 2130771997;
        public static final int fadeEnabled = 2130771996;
        public static final int fetch_user_info = 2130771981;
        public static final int is_cropped = 2130771985;
        public static final int login_text = 2130771982;
        public static final int logout_text = 2130771983;
        public static final int mode = 2130771986;
        public static final int multi_select = 2130771975;
        public static final int preset_size = 2130771984;
        public static final int radius_in_meters = 2130771976;
        public static final int results_limit = 2130771977;
        public static final int search_text = 2130771978;
        public static final int selectorDrawable = 2130771999;
        public static final int selectorEnabled = 2130771998;
        public static final int shadowDrawable = 2130771994;
        public static final int shadowWidth = 2130771995;
        public static final int show_pictures = 2130771968;
        public static final int show_search_box = 2130771979;
        public static final int show_title_bar = 2130771970;
        public static final int title_bar_background = 2130771973;
        public static final int title_text = 2130771971;
        public static final int touchModeAbove = 2130771992;
        public static final int touchModeBehind = 2130771993;
        public static final int viewAbove = 2130771987;
        public static final int viewBehind = 2130771988;
    }
    public static final class color {
        public static final int com_facebook_blue = 2131165184;
        public static final int com_facebook_loginview_text_color = 2131165188;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131165186;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 2131165185;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131165187;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230737;
        public static final int activity_vertical_margin = 2131230738;
        public static final int com_facebook_loginview_height = 2131230727;
        public static final int com_facebook_loginview_padding_bottom = 2131230725;
        public static final int com_facebook_loginview_padding_left = 2131230722;
        public static final int com_facebook_loginview_padding_right = 2131230723;
        public static final int com_facebook_loginview_padding_top = 2131230724;
        public static final int com_facebook_loginview_text_size = 2131230728;
        public static final int com_facebook_loginview_width = 2131230726;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131230731;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131230730;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131230729;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131230721;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131230720;
        public static final int list_padding = 2131230733;
        public static final int notification_large_icon_height = 2131230735;
        public static final int shadow_width = 2131230734;
        public static final int slidingmenu_offset = 2131230732;
        public static final int watching_list_divider_height = 2131230736;
    }
    public static final class drawable {
        public static final int add_button_layout = 2130837504;
        public static final int add_icon = 2130837505;
        public static final int arrow = 2130837506;
        public static final int com_facebook_button_check = 2130837507;
        public static final int com_facebook_button_check_off = 2130837508;
        public static final int com_facebook_button_check_on = 2130837509;
        public static final int com_facebook_button_grey_focused = 2130837510;
        public static final int com_facebook_button_grey_normal = 2130837511;
        public static final int com_facebook_button_grey_pressed = 2130837512;
        public static final int com_facebook_close = 2130837513;
        public static final int com_facebook_icon = 2130837514;
        public static final int com_facebook_list_divider = 2130837515;
        public static final int com_facebook_list_section_header_background = 2130837516;
        public static final int com_facebook_loginbutton_blue = 2130837517;
        public static final int com_facebook_loginbutton_blue_focused = 2130837518;
        public static final int com_facebook_loginbutton_blue_normal = 2130837519;
        public static final int com_facebook_loginbutton_blue_pressed = 2130837520;
        public static final int com_facebook_loginbutton_silver = 2130837521;
        public static final int com_facebook_logo = 2130837522;
        public static final int com_facebook_picker_item_background = 2130837523;
        public static final int com_facebook_picker_list_focused = 2130837524;
        public static final int com_facebook_picker_list_longpressed = 2130837525;
        public static final int com_facebook_picker_list_pressed = 2130837526;
        public static final int com_facebook_picker_list_selector = 2130837527;
        public static final int com_facebook_picker_list_selector_background_transition = 2130837528;
        public static final int com_facebook_picker_list_selector_disabled = 2130837529;
        public static final int com_facebook_picker_top_button = 2130837530;
        public static final int com_facebook_place_default_icon = 2130837531;
        public static final int com_facebook_profile_default_icon = 2130837532;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837533;
        public static final int com_facebook_profile_picture_blank_square = 2130837534;
        public static final int com_facebook_top_background = 2130837535;
        public static final int com_facebook_top_button = 2130837536;
        public static final int com_facebook_usersettingsfragment_background_gradient = 2130837537;
        public static final int gradient_bg = 2130837538;
        public static final int gradient_bg_hover = 2130837539;
        public static final int icon = 2130837540;
        public static final int list_selector = 2130837541;
        public static final int menu_shadow_left = 2130837542;
        public static final int menu_shadow_right = 2130837543;
        public static final int offline_icon = 2130837544;
        public static final int online_icon = 2130837545;
        public static final int profilepic_bg = 2130837546;
        public static final int setting_button_layout = 2130837547;
        public static final int setting_icon = 2130837548;
    }
    public static final class id {
        public static final int action_settings = 2131034169;
        public static final int adView = 2131034153;
        public static final int add_button = 2131034145;
        public static final int add_friend = 2131034168;
        public static final int btnPurchasePro = 2131034154;
        public static final int com_facebook_friendpickerfragment = 2131034120;
        public static final int com_facebook_login_activity_progress_bar = 2131034123;
        public static final int com_facebook_picker_activity_circle = 2131034122;
        public static final int com_facebook_picker_checkbox = 2131034125;
        public static final int com_facebook_picker_checkbox_stub = 2131034129;
        public static final int com_facebook_picker_divider = 2131034133;
        public static final int com_facebook_picker_done_button = 2131034132;
        public static final int com_facebook_picker_image = 2131034126;
        public static final int com_facebook_picker_list_section_header = 2131034130;
        public static final int com_facebook_picker_list_view = 2131034121;
        public static final int com_facebook_picker_profile_pic_stub = 2131034127;
        public static final int com_facebook_picker_row_activity_circle = 2131034124;
        public static final int com_facebook_picker_search = 2131034134;
        public static final int com_facebook_picker_title = 2131034128;
        public static final int com_facebook_picker_title_bar = 2131034136;
        public static final int com_facebook_picker_title_bar_stub = 2131034135;
        public static final int com_facebook_picker_top_bar = 2131034131;
        public static final int com_facebook_placepickerfragment_search_box_stub = 2131034137;
        public static final int com_facebook_title_divider = 2131034144;
        public static final int com_facebook_title_divider2 = 2131034146;
        public static final int com_facebook_usersettingsfragment_login_button = 2131034142;
        public static final int com_facebook_usersettingsfragment_logo_image = 2131034140;
        public static final int com_facebook_usersettingsfragment_profile_name = 2131034141;
        public static final int datetime = 2131034149;
        public static final int delete = 2131034167;
        public static final int friend_picker_fragment_container = 2131034147;
        public static final int fullscreen = 2131034118;
        public static final int history_online_view = 2131034150;
        public static final int history_row = 2131034148;
        public static final int history_viewer_fragment_container = 2131034151;
        public static final int large = 2131034114;
        public static final int left = 2131034115;
        public static final int main_container = 2131034152;
        public static final int margin = 2131034117;
        public static final int normal = 2131034113;
        public static final int notifiation_image = 2131034157;
        public static final int notification_Layout = 2131034156;
        public static final int notification_text = 2131034160;
        public static final int notification_time = 2131034159;
        public static final int notification_title = 2131034158;
        public static final int online_view = 2131034165;
        public static final int picker_subtitle = 2131034139;
        public static final int profilePic = 2131034163;
        public static final int right = 2131034116;
        public static final int search_box = 2131034138;
        public static final int selected_view = 2131034119;
        public static final int setting_button = 2131034143;
        public static final int slidingmenumain = 2131034161;
        public static final int small = 2131034112;
        public static final int subtitle = 2131034166;
        public static final int thumbnail = 2131034162;
        public static final int title = 2131034164;
        public static final int txtPurchase = 2131034155;
    }
    public static final class integer {
        public static final int num_cols = 2131427328;
    }
    public static final class layout {
        public static final int com_facebook_friendpickerfragment = 2130903040;
        public static final int com_facebook_login_activity_layout = 2130903041;
        public static final int com_facebook_picker_activity_circle_row = 2130903042;
        public static final int com_facebook_picker_checkbox = 2130903043;
        public static final int com_facebook_picker_image = 2130903044;
        public static final int com_facebook_picker_list_row = 2130903045;
        public static final int com_facebook_picker_list_section_header = 2130903046;
        public static final int com_facebook_picker_search_box = 2130903047;
        public static final int com_facebook_picker_title_bar = 2130903048;
        public static final int com_facebook_picker_title_bar_stub = 2130903049;
        public static final int com_facebook_placepickerfragment = 2130903050;
        public static final int com_facebook_placepickerfragment_list_row = 2130903051;
        public static final int com_facebook_usersettingsfragment = 2130903052;
        public static final int facebook_title_bar = 2130903053;
        public static final int friend_picker_frame = 2130903054;
        public static final int history_list_row = 2130903055;
        public static final int history_viewer_frame = 2130903056;
        public static final int main = 2130903057;
        public static final int nohistory_available = 2130903058;
        public static final int nohistory_selected = 2130903059;
        public static final int notificationlayout = 2130903060;
        public static final int setting = 2130903061;
        public static final int slidingmenumain = 2130903062;
        public static final int watch_list_row = 2130903063;
        public static final int watchinglist = 2130903064;
    }
    public static final class menu {
        public static final int add_set_menu = 2131492864;
    }
    public static final class string {
        public static final int a_day = 2131099717;
        public static final int a_minute = 2131099725;
        public static final int about_a_second = 2131099729;
        public static final int about_x_seconds = 2131099730;
        public static final int action_add_friend = 2131099734;
        public static final int action_settings = 2131099735;
        public static final int add_a_friend = 2131099733;
        public static final int allow = 2131099746;
        public static final int an_hour = 2131099721;
        public static final int and_a_minute = 2131099723;
        public static final int and_a_second = 2131099727;
        public static final int and_an_hour = 2131099719;
        public static final int and_x_hours = 2131099720;
        public static final int and_x_minutes = 2131099724;
        public static final int and_x_seconds = 2131099728;
        public static final int app_id = 2131099678;
        public static final int app_name = 2131099681;
        public static final int application_error = 2131099747;
        public static final int buy_button = 2131099751;
        public static final int check_license = 2131099743;
        public static final int checking_license = 2131099744;
        public static final int com_facebook_choose_friends = 2131099663;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131099648;
        public static final int com_facebook_internet_permission_error_message = 2131099667;
        public static final int com_facebook_internet_permission_error_title = 2131099666;
        public static final int com_facebook_loading = 2131099665;
        public static final int com_facebook_loginview_cancel_action = 2131099654;
        public static final int com_facebook_loginview_log_in_button = 2131099650;
        public static final int com_facebook_loginview_log_out_action = 2131099653;
        public static final int com_facebook_loginview_log_out_button = 2131099649;
        public static final int com_facebook_loginview_logged_in_as = 2131099651;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131099652;
        public static final int com_facebook_logo_content_description = 2131099655;
        public static final int com_facebook_nearby = 2131099664;
        public static final int com_facebook_picker_done_button_text = 2131099662;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131099660;
        public static final int com_facebook_placepicker_subtitle_format = 2131099659;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131099661;
        public static final int com_facebook_requesterror_password_changed = 2131099670;
        public static final int com_facebook_requesterror_permissions = 2131099672;
        public static final int com_facebook_requesterror_reconnect = 2131099671;
        public static final int com_facebook_requesterror_relogin = 2131099669;
        public static final int com_facebook_requesterror_web_login = 2131099668;
        public static final int com_facebook_search_friend_hint = 2131099673;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131099656;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131099657;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131099658;
        public static final int dont_allow = 2131099745;
        public static final int enable_notification = 2131099700;
        public static final int enable_notification_off = 2131099702;
        public static final int enable_notification_on = 2131099701;
        public static final int enable_service = 2131099684;
        public static final int facebook_account_setting = 2131099682;
        public static final int facebook_error = 2131099715;
        public static final int friendly_time_format = 2131099731;
        public static final int how_often = 2131099690;
        public static final int idle_as_offline = 2131099698;
        public static final int idle_as_offline_summary = 2131099699;
        public static final int login_facebook = 2131099679;
        public static final int logout_facebook = 2131099680;
        public static final int logout_facebook_summary = 2131099714;
        public static final int main_control = 2131099683;
        public static final int no_friends_tracked = 2131099677;
        public static final int no_history_selected = 2131099741;
        public static final int no_network_available = 2131099695;
        public static final int not_login_yet = 2131099696;
        public static final int notification_led = 2131099705;
        public static final int notification_led_summary = 2131099706;
        public static final int notification_sound = 2131099691;
        public static final int notification_vibration = 2131099707;
        public static final int offline_msg = 2131099694;
        public static final int offline_notification = 2131099703;
        public static final int offline_notification_summary = 2131099704;
        public static final int ok = 2131099675;
        public static final int online_msg = 2131099693;
        public static final int permission_not_granted = 2131099676;
        public static final int preference = 2131099688;
        public static final int purchase_pro_btn = 2131099740;
        public static final int purchase_pro_msg = 2131099739;
        public static final int quit_button = 2131099753;
        public static final int relogin_msg = 2131099709;
        public static final int remove_confirm = 2131099738;
        public static final int remove_title = 2131099737;
        public static final int retry = 2131099716;
        public static final int retry_button = 2131099752;
        public static final int select_friends = 2131099687;
        public static final int set_sound_summary = 2131099692;
        public static final int set_success = 2131099697;
        public static final int start_tracking = 2131099732;
        public static final int title_activity_history_friend_picker = 2131099711;
        public static final int track_background = 2131099710;
        public static final int tracker_started = 2131099685;
        public static final int tracker_stopped = 2131099686;
        public static final int tracking_title = 2131099736;
        public static final int unable_to_login = 2131099674;
        public static final int unlicensed_dialog_body = 2131099749;
        public static final int unlicensed_dialog_retry_body = 2131099750;
        public static final int unlicensed_dialog_title = 2131099748;
        public static final int update_interval = 2131099689;
        public static final int user_no_history = 2131099742;
        public static final int vibration_summary = 2131099708;
        public static final int view_history = 2131099712;
        public static final int view_history_summary = 2131099713;
        public static final int x_days = 2131099718;
        public static final int x_hours = 2131099722;
        public static final int x_minutes = 2131099726;
    }
    public static final class style {
        public static final int NotificationText = 2131296258;
        public static final int NotificationTitle = 2131296259;
        public static final int com_facebook_loginview_default_style = 2131296256;
        public static final int com_facebook_loginview_silver_style = 2131296257;
    }
    public static final class styleable {
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        public static final int[] SlidingMenu = new int[]{
						2130771986,
						2130771987,
						2130771988,
						2130771989,
						2130771990,
						2130771991,
						2130771992,
						2130771993,
						2130771994,
						2130771995,
						2130771996,
						2130771997,
						2130771998,
						2130771999};
        public static final int[] com_facebook_friend_picker_fragment = new int[]{
						2130771975};
        public static final int[] com_facebook_login_view = new int[]{
						2130771980,
						2130771981,
						2130771982,
						2130771983};
        public static final int[] com_facebook_picker_fragment = new int[]{
						2130771968,
						2130771969,
						2130771970,
						2130771971,
						2130771972,
						2130771973,
						2130771974};
        public static final int[] com_facebook_place_picker_fragment = new int[]{
						2130771976,
						2130771977,
						2130771978,
						2130771979};
        public static final int[] com_facebook_profile_picture_view = new int[]{
						2130771984,
						2130771985};
    }
    public static final class xml {
        public static final int mainpref = 2130968576;
    }
}
