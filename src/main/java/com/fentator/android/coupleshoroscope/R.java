package com.fentator.android.coupleshoroscope;

public final class R {
    public static final class anim {
        public static final int fake_fade=0x7f040000;
        public static final int from_offset_right=0x7f040001;
        public static final int int_cycle=0x7f040002;
        public static final int offset_right=0x7f040003;
        public static final int rotate=0x7f040004;
        public static final int shake=0x7f040005;
        public static final int slide_in_right=0x7f040006;
        public static final int slide_in_up=0x7f040007;
        public static final int slide_out_down=0x7f040008;
        public static final int slide_out_right=0x7f040009;
    }
    public static final class array {
        public static final int genders=0x7f080000;
    }
    public static final class attr {
        public static final int adSize=0x7f010004;
        public static final int adSizes=0x7f010005;
        public static final int adUnitId=0x7f010006;
        public static final int appTheme=0x7f010026;
        public static final int auxiliary_view_position=0x7f010039;
        public static final int buyButtonAppearance=0x7f01002d;
        public static final int buyButtonHeight=0x7f01002a;
        public static final int buyButtonText=0x7f01002c;
        public static final int buyButtonWidth=0x7f01002b;
        public static final int cameraBearing=0x7f010011;
        public static final int cameraTargetLat=0x7f010012;
        public static final int cameraTargetLng=0x7f010013;
        public static final int cameraTilt=0x7f010014;
        public static final int cameraZoom=0x7f010015;
        public static final int centered=0x7f010000;
        public static final int circleCrop=0x7f01000f;
        public static final int collapsedHeight=0x7f010020;
        public static final int confirm_logout=0x7f01003b;
        public static final int dragView=0x7f010024;
        public static final int environment=0x7f010027;
        public static final int fadeColor=0x7f010022;
        public static final int fillColor=0x7f010007;
        public static final int flingVelocity=0x7f010023;
        public static final int foreground_color=0x7f010035;
        public static final int fragmentMode=0x7f010029;
        public static final int fragmentStyle=0x7f010028;
        public static final int horizontal_alignment=0x7f01003a;
        public static final int imageAspectRatio=0x7f01000e;
        public static final int imageAspectRatioAdjust=0x7f01000d;
        public static final int is_cropped=0x7f01003f;
        public static final int liteMode=0x7f010016;
        public static final int login_text=0x7f01003c;
        public static final int logout_text=0x7f01003d;
        public static final int mapType=0x7f010010;
        public static final int maskedWalletDetailsBackground=0x7f010030;
        public static final int maskedWalletDetailsButtonBackground=0x7f010032;
        public static final int maskedWalletDetailsButtonTextAppearance=0x7f010031;
        public static final int maskedWalletDetailsHeaderTextAppearance=0x7f01002f;
        public static final int maskedWalletDetailsLogoImageType=0x7f010034;
        public static final int maskedWalletDetailsLogoTextColor=0x7f010033;
        public static final int maskedWalletDetailsTextAppearance=0x7f01002e;
        public static final int object_id=0x7f010036;
        public static final int object_type=0x7f010037;
        public static final int pageColor=0x7f010008;
        public static final int preset_size=0x7f01003e;
        public static final int radius=0x7f010009;
        public static final int selectedColor=0x7f010001;
        public static final int shadowHeight=0x7f010021;
        public static final int snap=0x7f01000a;
        public static final int strokeColor=0x7f01000b;
        public static final int strokeWidth=0x7f010002;
        public static final int style=0x7f010038;
        public static final int uiCompass=0x7f010017;
        public static final int uiMapToolbar=0x7f01001f;
        public static final int uiRotateGestures=0x7f010018;
        public static final int uiScrollGestures=0x7f010019;
        public static final int uiTiltGestures=0x7f01001a;
        public static final int uiZoomControls=0x7f01001b;
        public static final int uiZoomGestures=0x7f01001c;
        public static final int unselectedColor=0x7f010003;
        public static final int useViewLifecycle=0x7f01001d;
        public static final int vpiCirclePageIndicatorStyle=0x7f010025;
        public static final int windowTransitionStyle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01001e;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f090000;
        public static final int default_circle_indicator_snap=0x7f090001;
    }
    public static final class color {
        public static final int ab_bg=0x7f0a0000;
        public static final int ab_bg_settings=0x7f0a0001;
        public static final int ampm_text_color=0x7f0a0002;
        public static final int black=0x7f0a0003;
        public static final int black_alpha=0x7f0a0004;
        public static final int black_alpha_dark=0x7f0a0005;
        public static final int blue=0x7f0a0006;
        public static final int btn_green=0x7f0a0007;
        public static final int btn_green_pressed=0x7f0a0008;
        public static final int calendar_header=0x7f0a0009;
        public static final int circle_background=0x7f0a000a;
        public static final int com_facebook_blue=0x7f0a000b;
        public static final int com_facebook_button_background_color=0x7f0a000c;
        public static final int com_facebook_button_background_color_disabled=0x7f0a000d;
        public static final int com_facebook_button_background_color_pressed=0x7f0a000e;
        public static final int com_facebook_button_like_background_color_selected=0x7f0a000f;
        public static final int com_facebook_button_login_silver_background_color=0x7f0a0010;
        public static final int com_facebook_button_login_silver_background_color_pressed=0x7f0a0011;
        public static final int com_facebook_button_send_background_color=0x7f0a0012;
        public static final int com_facebook_button_send_background_color_pressed=0x7f0a0013;
        public static final int com_facebook_likeboxcountview_border_color=0x7f0a0014;
        public static final int com_facebook_likeboxcountview_text_color=0x7f0a0015;
        public static final int com_facebook_likeview_text_color=0x7f0a0016;
        public static final int com_facebook_share_button_text_color=0x7f0a0017;
        public static final int common_action_bar_splitter=0x7f0a0018;
        public static final int common_signin_btn_dark_text_default=0x7f0a0019;
        public static final int common_signin_btn_dark_text_disabled=0x7f0a001a;
        public static final int common_signin_btn_dark_text_focused=0x7f0a001b;
        public static final int common_signin_btn_dark_text_pressed=0x7f0a001c;
        public static final int common_signin_btn_default_background=0x7f0a001d;
        public static final int common_signin_btn_light_text_default=0x7f0a001e;
        public static final int common_signin_btn_light_text_disabled=0x7f0a001f;
        public static final int common_signin_btn_light_text_focused=0x7f0a0020;
        public static final int common_signin_btn_light_text_pressed=0x7f0a0021;
        public static final int common_signin_btn_text_dark=0x7f0a0047;
        public static final int common_signin_btn_text_light=0x7f0a0048;
        public static final int darker_blue=0x7f0a0022;
        public static final int date_picker_selector=0x7f0a0049;
        public static final int date_picker_text_normal=0x7f0a0023;
        public static final int date_picker_view_animator=0x7f0a0024;
        public static final int date_picker_year_selector=0x7f0a004a;
        public static final int default_circle_indicator_fill_color=0x7f0a0025;
        public static final int default_circle_indicator_page_color=0x7f0a0026;
        public static final int default_circle_indicator_stroke_color=0x7f0a0027;
        public static final int dk_gray=0x7f0a0028;
        public static final int done_text_color=0x7f0a004b;
        public static final int done_text_color_disabled=0x7f0a0029;
        public static final int done_text_color_normal=0x7f0a002a;
        public static final int fb_blue=0x7f0a002b;
        public static final int fb_blue_pressed=0x7f0a002c;
        public static final int fb_blue_selected=0x7f0a002d;
        public static final int gray=0x7f0a002e;
        public static final int line_background=0x7f0a002f;
        public static final int lt_gray=0x7f0a0030;
        public static final int numbers_text_color=0x7f0a0031;
        public static final int pager_selected=0x7f0a0032;
        public static final int pager_unselected=0x7f0a0033;
        public static final int red=0x7f0a0034;
        public static final int text_color=0x7f0a0035;
        public static final int text_dark=0x7f0a0036;
        public static final int transparent_black=0x7f0a0037;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f0a0038;
        public static final int wallet_bright_foreground_holo_dark=0x7f0a0039;
        public static final int wallet_bright_foreground_holo_light=0x7f0a003a;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f0a003b;
        public static final int wallet_dim_foreground_holo_dark=0x7f0a003c;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f0a003d;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f0a003e;
        public static final int wallet_highlighted_text_holo_dark=0x7f0a003f;
        public static final int wallet_highlighted_text_holo_light=0x7f0a0040;
        public static final int wallet_hint_foreground_holo_dark=0x7f0a0041;
        public static final int wallet_hint_foreground_holo_light=0x7f0a0042;
        public static final int wallet_holo_blue_light=0x7f0a0043;
        public static final int wallet_link_text_light=0x7f0a0044;
        public static final int white=0x7f0a0045;
        public static final int white_alpha=0x7f0a0046;
        public static final int wallet_secondary_text_holo_dark=0x7f0a004d;
        public static final int wallet_primary_text_holo_light=0x7f0a004c;
    }
    public static final class dimen {
        public static final int action_btn_width=0x7f0b0000;
        public static final int activity_horizontal_margin=0x7f0b0001;
        public static final int activity_horizontal_margin_inside=0x7f0b0002;
        public static final int activity_vertical_margin=0x7f0b0003;
        public static final int ampm_label_size=0x7f0b0004;
        public static final int ampm_left_padding=0x7f0b0005;
        public static final int avatar_container_width=0x7f0b0006;
        public static final int avatar_diameter=0x7f0b0007;
        public static final int avatar_diameter_large=0x7f0b0008;
        public static final int btn_corner_radius=0x7f0b0009;
        public static final int com_facebook_likeboxcountview_border_radius=0x7f0b000a;
        public static final int com_facebook_likeboxcountview_border_width=0x7f0b000b;
        public static final int com_facebook_likeboxcountview_caret_height=0x7f0b000c;
        public static final int com_facebook_likeboxcountview_caret_width=0x7f0b000d;
        public static final int com_facebook_likeboxcountview_text_padding=0x7f0b000e;
        public static final int com_facebook_likeboxcountview_text_size=0x7f0b000f;
        public static final int com_facebook_likeview_edge_padding=0x7f0b0010;
        public static final int com_facebook_likeview_internal_padding=0x7f0b0011;
        public static final int com_facebook_likeview_text_size=0x7f0b0012;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f0b0013;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f0b0014;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f0b0015;
        public static final int com_facebook_share_button_compound_drawable_padding=0x7f0b0016;
        public static final int com_facebook_share_button_padding_bottom=0x7f0b0017;
        public static final int com_facebook_share_button_padding_left=0x7f0b0018;
        public static final int com_facebook_share_button_padding_right=0x7f0b0019;
        public static final int com_facebook_share_button_padding_top=0x7f0b001a;
        public static final int com_facebook_share_button_text_size=0x7f0b001b;
        public static final int com_facebook_tooltip_horizontal_padding=0x7f0b001c;
        public static final int date_picker_component_width=0x7f0b001d;
        public static final int date_picker_header_height=0x7f0b001e;
        public static final int date_picker_header_text_size=0x7f0b001f;
        public static final int date_picker_view_animator_height=0x7f0b0020;
        public static final int day_number_select_circle_radius=0x7f0b0021;
        public static final int day_number_size=0x7f0b0022;
        public static final int default_circle_indicator_radius=0x7f0b0023;
        public static final int default_circle_indicator_stroke_width=0x7f0b0024;
        public static final int done_label_size=0x7f0b0025;
        public static final int edit_avatar_pad_bot=0x7f0b0026;
        public static final int edit_button_pad=0x7f0b0027;
        public static final int edit_header_pad_bot=0x7f0b0028;
        public static final int extra_time_label_margin=0x7f0b0029;
        public static final int footer_height=0x7f0b005c;
        public static final int friend_edit_height=0x7f0b002a;
        public static final int header_height=0x7f0b002b;
        public static final int headline_padding_bottom=0x7f0b002c;
        public static final int headline_padding_top=0x7f0b002d;
        public static final int headline_text_size=0x7f0b002e;
        public static final int height_huge=0x7f0b002f;
        public static final int height_large=0x7f0b0030;
        public static final int height_medium=0x7f0b0031;
        public static final int height_small=0x7f0b0032;
        public static final int height_xlarge=0x7f0b0033;
        public static final int height_xxlarge=0x7f0b0034;
        public static final int left_side_width=0x7f0b005f;
        public static final int main_avatar_line_pad=0x7f0b0035;
        public static final int minimum_margin_sides=0x7f0b0036;
        public static final int minimum_margin_top_bottom=0x7f0b0037;
        public static final int month_day_label_text_size=0x7f0b0038;
        public static final int month_label_size=0x7f0b0039;
        public static final int month_list_item_header_height=0x7f0b003a;
        public static final int month_list_item_padding=0x7f0b005d;
        public static final int month_list_item_size=0x7f0b005e;
        public static final int month_select_circle_radius=0x7f0b003b;
        public static final int one=0x7f0b003c;
        public static final int padding_large=0x7f0b003d;
        public static final int padding_medium=0x7f0b003e;
        public static final int padding_micro=0x7f0b003f;
        public static final int padding_small=0x7f0b0040;
        public static final int padding_tiny=0x7f0b0041;
        public static final int padding_wedge=0x7f0b0042;
        public static final int padding_xlarge=0x7f0b0043;
        public static final int padding_xxlarge=0x7f0b0044;
        public static final int picker_dimen=0x7f0b0045;
        public static final int score_margin_top=0x7f0b0046;
        public static final int selected_calendar_layout_height=0x7f0b0047;
        public static final int selected_date_day_size=0x7f0b0048;
        public static final int selected_date_month_size=0x7f0b0049;
        public static final int selected_date_year_size=0x7f0b004a;
        public static final int separator_padding=0x7f0b004b;
        public static final int sign_text_size=0x7f0b004c;
        public static final int sliding_pane_padding=0x7f0b004d;
        public static final int summary_text_size=0x7f0b004e;
        public static final int text_large=0x7f0b004f;
        public static final int text_medium=0x7f0b0050;
        public static final int text_small=0x7f0b0051;
        public static final int text_tiny=0x7f0b0052;
        public static final int text_xlarge=0x7f0b0053;
        public static final int text_xxlarge=0x7f0b0054;
        public static final int time_label_right_padding=0x7f0b0060;
        public static final int time_label_size=0x7f0b0055;
        public static final int welcome_text_1_pad_bot=0x7f0b0056;
        public static final int welcome_text_1_pad_top=0x7f0b0057;
        public static final int welcome_text_size=0x7f0b0058;
        public static final int year_label_height=0x7f0b0059;
        public static final int year_label_text_size=0x7f0b005a;
        public static final int zero=0x7f0b005b;
    }
    public static final class drawable {
        public static final int avatar_default=0x7f020000;
        public static final int avatar_default_female=0x7f020001;
        public static final int avatar_default_male=0x7f020002;
        public static final int bg_burst=0x7f020003;
        public static final int bg_card=0x7f020004;
        public static final int bg_panel=0x7f020005;
        public static final int btn_blue_normal=0x7f020006;
        public static final int btn_blue_pressed=0x7f020007;
        public static final int btn_blue_selected=0x7f020008;
        public static final int btn_disabled=0x7f020009;
        public static final int btn_green_normal=0x7f02000a;
        public static final int btn_green_pressed=0x7f02000b;
        public static final int btn_green_selected=0x7f02000c;
        public static final int circle_red=0x7f02000d;
        public static final int com_facebook_button_background=0x7f02000e;
        public static final int com_facebook_button_icon=0x7f02000f;
        public static final int com_facebook_button_like_background=0x7f020010;
        public static final int com_facebook_button_like_icon_selected=0x7f020011;
        public static final int com_facebook_button_login_silver_background=0x7f020012;
        public static final int com_facebook_button_send_background=0x7f020013;
        public static final int com_facebook_button_send_icon=0x7f020014;
        public static final int com_facebook_close=0x7f020015;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020016;
        public static final int com_facebook_profile_picture_blank_square=0x7f020017;
        public static final int com_facebook_tooltip_black_background=0x7f020018;
        public static final int com_facebook_tooltip_black_bottomnub=0x7f020019;
        public static final int com_facebook_tooltip_black_topnub=0x7f02001a;
        public static final int com_facebook_tooltip_black_xout=0x7f02001b;
        public static final int com_facebook_tooltip_blue_background=0x7f02001c;
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f02001d;
        public static final int com_facebook_tooltip_blue_topnub=0x7f02001e;
        public static final int com_facebook_tooltip_blue_xout=0x7f02001f;
        public static final int common_full_open_on_phone=0x7f020020;
        public static final int common_ic_googleplayservices=0x7f020021;
        public static final int common_signin_btn_icon_dark=0x7f020022;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020023;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020024;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020025;
        public static final int common_signin_btn_icon_disabled_light=0x7f020026;
        public static final int common_signin_btn_icon_focus_dark=0x7f020027;
        public static final int common_signin_btn_icon_focus_light=0x7f020028;
        public static final int common_signin_btn_icon_light=0x7f020029;
        public static final int common_signin_btn_icon_normal_dark=0x7f02002a;
        public static final int common_signin_btn_icon_normal_light=0x7f02002b;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02002c;
        public static final int common_signin_btn_icon_pressed_light=0x7f02002d;
        public static final int common_signin_btn_text_dark=0x7f02002e;
        public static final int common_signin_btn_text_disabled_dark=0x7f02002f;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020030;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020031;
        public static final int common_signin_btn_text_disabled_light=0x7f020032;
        public static final int common_signin_btn_text_focus_dark=0x7f020033;
        public static final int common_signin_btn_text_focus_light=0x7f020034;
        public static final int common_signin_btn_text_light=0x7f020035;
        public static final int common_signin_btn_text_normal_dark=0x7f020036;
        public static final int common_signin_btn_text_normal_light=0x7f020037;
        public static final int common_signin_btn_text_pressed_dark=0x7f020038;
        public static final int common_signin_btn_text_pressed_light=0x7f020039;
        public static final int divider_vertical_light=0x7f02003a;
        public static final int heart_negative=0x7f02003b;
        public static final int heart_neutral=0x7f02003c;
        public static final int heart_positive=0x7f02003d;
        public static final int hearts=0x7f02003e;
        public static final int ic_ab_overflow=0x7f02003f;
        public static final int ic_action_arrow=0x7f020040;
        public static final int ic_action_globe=0x7f020041;
        public static final int ic_action_search=0x7f020042;
        public static final int ic_change_photo=0x7f020043;
        public static final int ic_daily_horoscope=0x7f020044;
        public static final int ic_edit_error=0x7f020045;
        public static final int ic_edit_success=0x7f020046;
        public static final int ic_facebook=0x7f020047;
        public static final int ic_fb_profile=0x7f020048;
        public static final int ic_heart=0x7f020049;
        public static final int ic_home=0x7f02004a;
        public static final int ic_katana=0x7f02004b;
        public static final int ic_launcher=0x7f02004c;
        public static final int ic_plusone_medium_off_client=0x7f02004d;
        public static final int ic_plusone_small_off_client=0x7f02004e;
        public static final int ic_plusone_standard_off_client=0x7f02004f;
        public static final int ic_plusone_tall_off_client=0x7f020050;
        public static final int ic_share=0x7f020051;
        public static final int ic_sign_aquarius=0x7f020052;
        public static final int ic_sign_aries=0x7f020053;
        public static final int ic_sign_cancer=0x7f020054;
        public static final int ic_sign_capricorn=0x7f020055;
        public static final int ic_sign_gemini=0x7f020056;
        public static final int ic_sign_leo=0x7f020057;
        public static final int ic_sign_libra=0x7f020058;
        public static final int ic_sign_pisces=0x7f020059;
        public static final int ic_sign_sagittarius=0x7f02005a;
        public static final int ic_sign_scorpio=0x7f02005b;
        public static final int ic_sign_taurus=0x7f02005c;
        public static final int ic_sign_virgo=0x7f02005d;
        public static final int ic_star=0x7f02005e;
        public static final int ic_stat_default=0x7f02005f;
        public static final int level_filling=0x7f020060;
        public static final int level_heart=0x7f020061;
        public static final int level_meter=0x7f020062;
        public static final int list_focused_holo=0x7f020063;
        public static final int list_longpressed_holo_light=0x7f020064;
        public static final int list_pressed_holo_light=0x7f020065;
        public static final int list_selector_disabled_holo_light=0x7f020066;
        public static final int list_selector_transition=0x7f020067;
        public static final int logo=0x7f020068;
        public static final int logo_about=0x7f020069;
        public static final int messenger_bubble_large_blue=0x7f02006a;
        public static final int messenger_bubble_large_white=0x7f02006b;
        public static final int messenger_bubble_small_blue=0x7f02006c;
        public static final int messenger_bubble_small_white=0x7f02006d;
        public static final int messenger_button_blue_bg_round=0x7f02006e;
        public static final int messenger_button_blue_bg_selector=0x7f02006f;
        public static final int messenger_button_send_round_shadow=0x7f020070;
        public static final int messenger_button_white_bg_round=0x7f020071;
        public static final int messenger_button_white_bg_selector=0x7f020072;
        public static final int powered_by_google_dark=0x7f020073;
        public static final int powered_by_google_light=0x7f020074;
        public static final int selectable_bg=0x7f020075;
        public static final int selector_btn_blue=0x7f020076;
        public static final int selector_btn_fb=0x7f020077;
        public static final int selector_btn_green=0x7f020078;
        public static final int therm_container_blue=0x7f020079;
        public static final int therm_container_full=0x7f02007a;
        public static final int therm_container_orange=0x7f02007b;
        public static final int therm_container_red=0x7f02007c;
        public static final int therm_fill_blue=0x7f02007d;
        public static final int therm_fill_full=0x7f02007e;
        public static final int therm_fill_orange=0x7f02007f;
        public static final int therm_fill_red=0x7f020080;
        public static final int therm_heart=0x7f020081;
        public static final int therm_heart_overlay=0x7f020082;
        public static final int toast_bg=0x7f020083;
        public static final int welcome_meter=0x7f020084;
        public static final int welcome_reading=0x7f020085;
    }
    public static final class id {
        public static final int ampm_hitspace=0x7f0c006b;
        public static final int ampm_label=0x7f0c006c;
        public static final int animator=0x7f0c0000;
        public static final int avatar=0x7f0c0036;
        public static final int center_view=0x7f0c0065;
        public static final int com_facebook_body_frame=0x7f0c0055;
        public static final int com_facebook_button_xout=0x7f0c0057;
        public static final int com_facebook_fragment_container=0x7f0c0053;
        public static final int com_facebook_login_activity_progress_bar=0x7f0c0054;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0c0059;
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0c0058;
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0c0056;
        public static final int date_picker_day=0x7f0c0001;
        public static final int date_picker_header=0x7f0c0002;
        public static final int date_picker_month=0x7f0c0003;
        public static final int date_picker_month_and_day=0x7f0c0004;
        public static final int date_picker_year=0x7f0c0005;
        public static final int day_picker_selected_date_layout=0x7f0c0006;
        public static final int done=0x7f0c0007;
        public static final int done_button=0x7f0c006f;
        public static final int hour_space=0x7f0c0066;
        public static final int hours=0x7f0c0068;
        public static final int img_heart=0x7f0c004c;
        public static final int minutes=0x7f0c006a;
        public static final int minutes_space=0x7f0c0069;
        public static final int month_text_view=0x7f0c0008;
        public static final int name=0x7f0c0038;
        public static final int none=0x7f0c0009;
        public static final int separator=0x7f0c0067;
        public static final int slide=0x7f0c000a;
        public static final int sliding_layout=0x7f0c0042;
        public static final int text2=0x7f0c0071;
        public static final int time_picker=0x7f0c006e;
        public static final int time_picker_dialog=0x7f0c006d;
        public static final int toast_btn=0x7f0c0061;
        public static final int toast_root=0x7f0c005f;
        public static final int toast_text=0x7f0c0060;
        public static final int action_about=0x7f0c007c;
        public static final int action_contact=0x7f0c007b;
        public static final int action_fb_picker=0x7f0c0074;
        public static final int action_overflow=0x7f0c0078;
        public static final int action_retry=0x7f0c0076;
        public static final int action_search=0x7f0c007a;
        public static final int action_settings=0x7f0c0079;
        public static final int action_share=0x7f0c0077;
        public static final int action_web=0x7f0c0073;
        public static final int adView=0x7f0c005e;
        public static final int adjust_height=0x7f0c000b;
        public static final int adjust_width=0x7f0c000c;
        public static final int avatar_container=0x7f0c0047;
        public static final int avatar_friend=0x7f0c004f;
        public static final int avatar_friend_container=0x7f0c004e;
        public static final int avatar_friend_sign=0x7f0c0050;
        public static final int avatar_me=0x7f0c0049;
        public static final int avatar_me_container=0x7f0c0048;
        public static final int avatar_me_sign=0x7f0c004a;
        public static final int birthday=0x7f0c0039;
        public static final int book_now=0x7f0c001a;
        public static final int bottom=0x7f0c0027;
        public static final int box_count=0x7f0c0024;
        public static final int btn_blue=0x7f0c003b;
        public static final int btn_green=0x7f0c003c;
        public static final int burst=0x7f0c0044;
        public static final int button=0x7f0c0025;
        public static final int buyButton=0x7f0c0016;
        public static final int buy_now=0x7f0c001b;
        public static final int buy_with_google=0x7f0c001c;
        public static final int center=0x7f0c002a;
        public static final int classic=0x7f0c001e;
        public static final int container=0x7f0c0032;
        public static final int content=0x7f0c0041;
        public static final int divider=0x7f0c0052;
        public static final int donate_with_google=0x7f0c001d;
        public static final int drag=0x7f0c005b;
        public static final int drag_container=0x7f0c0051;
        public static final int edit=0x7f0c0037;
        public static final int gender=0x7f0c003a;
        public static final int grayscale=0x7f0c001f;
        public static final int group_retry=0x7f0c0075;
        public static final int header=0x7f0c0035;
        public static final int headline=0x7f0c0043;
        public static final int hearts=0x7f0c0070;
        public static final int holo_dark=0x7f0c0011;
        public static final int holo_light=0x7f0c0012;
        public static final int hybrid=0x7f0c000d;
        public static final int icon=0x7f0c0031;
        public static final int image=0x7f0c0062;
        public static final int indicator=0x7f0c0040;
        public static final int inline=0x7f0c0028;
        public static final int large=0x7f0c002d;
        public static final int left=0x7f0c002b;
        public static final int line_friend=0x7f0c004d;
        public static final int line_me=0x7f0c004b;
        public static final int logo=0x7f0c002f;
        public static final int match_parent=0x7f0c0018;
        public static final int messenger_send_button=0x7f0c0064;
        public static final int meter=0x7f0c0045;
        public static final int monochrome=0x7f0c0020;
        public static final int normal=0x7f0c000e;
        public static final int open_graph=0x7f0c0021;
        public static final int page=0x7f0c0022;
        public static final int pager=0x7f0c003f;
        public static final int production=0x7f0c0013;
        public static final int progress=0x7f0c003e;
        public static final int progress_overlay=0x7f0c003d;
        public static final int progress_text=0x7f0c005a;
        public static final int reading=0x7f0c0072;
        public static final int right=0x7f0c002c;
        public static final int sandbox=0x7f0c0014;
        public static final int satellite=0x7f0c000f;
        public static final int scene_container=0x7f0c0034;
        public static final int score=0x7f0c0046;
        public static final int scroll_container=0x7f0c0033;
        public static final int selectionDetails=0x7f0c0017;
        public static final int small=0x7f0c002e;
        public static final int standard=0x7f0c0026;
        public static final int strict_sandbox=0x7f0c0015;
        public static final int summary=0x7f0c005d;
        public static final int summary_container=0x7f0c005c;
        public static final int terrain=0x7f0c0010;
        public static final int text1=0x7f0c0030;
        public static final int title=0x7f0c0063;
        public static final int top=0x7f0c0029;
        public static final int unknown=0x7f0c0023;
        public static final int wrap_content=0x7f0c0019;
    }
    public static final class integer {
        public static final int burst_anim_duration=0x7f0d0000;
        public static final int default_circle_indicator_orientation=0x7f0d0001;
        public static final int google_play_services_version=0x7f0d0002;
        public static final int sun_anim_duration=0x7f0d0003;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_edit_profile=0x7f030001;
        public static final int activity_login=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_share=0x7f030004;
        public static final int com_facebook_activity_layout=0x7f030005;
        public static final int com_facebook_login_fragment=0x7f030006;
        public static final int com_facebook_tooltip_bubble=0x7f030007;
        public static final int date_picker_dialog=0x7f030008;
        public static final int date_picker_done_button=0x7f030009;
        public static final int date_picker_header_view=0x7f03000a;
        public static final int date_picker_selected_date=0x7f03000b;
        public static final int date_picker_view_animator=0x7f03000c;
        public static final int fragment_loading=0x7f03000d;
        public static final int include_drag_container=0x7f03000e;
        public static final int include_toast=0x7f03000f;
        public static final int item_fb_friend=0x7f030010;
        public static final int messenger_button_send_blue_large=0x7f030011;
        public static final int messenger_button_send_blue_round=0x7f030012;
        public static final int messenger_button_send_blue_small=0x7f030013;
        public static final int messenger_button_send_white_large=0x7f030014;
        public static final int messenger_button_send_white_round=0x7f030015;
        public static final int messenger_button_send_white_small=0x7f030016;
        public static final int time_header_label=0x7f030017;
        public static final int time_picker_dialog=0x7f030018;
        public static final int welcome_1=0x7f030019;
        public static final int welcome_2=0x7f03001a;
        public static final int welcome_3=0x7f03001b;
        public static final int year_label_text_view=0x7f03001c;
    }
    public static final class menu {
        public static final int about=0x7f0f0000;
        public static final int edit_friend=0x7f0f0001;
        public static final int main=0x7f0f0002;
        public static final int pick_friend=0x7f0f0003;
        public static final int settings=0x7f0f0004;
    }
    public static final class raw {
        public static final int gtm_analytics=0x7f060000;
    }
    public static final class string {
        public static final int ad_unit_id=0x7f070005;
        public static final int ampm_circle_radius_multiplier=0x7f070006;
        public static final int app_name=0x7f070007;
        public static final int cancel=0x7f070008;
        public static final int change=0x7f070009;
        public static final int change_friend=0x7f07000a;
        public static final int circle_radius_multiplier=0x7f07000b;
        public static final int circle_radius_multiplier_24HourMode=0x7f07000c;
        public static final int com_crashlytics_android_build_id=0x7f070000;
        public static final int com_facebook_image_download_unknown_error=0x7f07000d;
        public static final int com_facebook_internet_permission_error_message=0x7f07000e;
        public static final int com_facebook_internet_permission_error_title=0x7f07000f;
        public static final int com_facebook_like_button_liked=0x7f070010;
        public static final int com_facebook_like_button_not_liked=0x7f070011;
        public static final int com_facebook_loading=0x7f070012;
        public static final int com_facebook_loginview_cancel_action=0x7f070013;
        public static final int com_facebook_loginview_log_in_button=0x7f070014;
        public static final int com_facebook_loginview_log_in_button_long=0x7f070015;
        public static final int com_facebook_loginview_log_out_action=0x7f070016;
        public static final int com_facebook_loginview_log_out_button=0x7f070017;
        public static final int com_facebook_loginview_logged_in_as=0x7f070018;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f070019;
        public static final int com_facebook_send_button_text=0x7f07001a;
        public static final int com_facebook_share_button_text=0x7f07001b;
        public static final int com_facebook_tooltip_default=0x7f07001c;
        public static final int common_android_wear_notification_needs_update_text=0x7f07001d;
        public static final int common_android_wear_update_text=0x7f07001e;
        public static final int common_android_wear_update_title=0x7f07001f;
        public static final int common_google_play_services_enable_button=0x7f070020;
        public static final int common_google_play_services_enable_text=0x7f070021;
        public static final int common_google_play_services_enable_title=0x7f070022;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f070023;
        public static final int common_google_play_services_install_button=0x7f070024;
        public static final int common_google_play_services_install_text_phone=0x7f070025;
        public static final int common_google_play_services_install_text_tablet=0x7f070026;
        public static final int common_google_play_services_install_title=0x7f070027;
        public static final int common_google_play_services_invalid_account_text=0x7f070028;
        public static final int common_google_play_services_invalid_account_title=0x7f070029;
        public static final int common_google_play_services_needs_enabling_title=0x7f07002a;
        public static final int common_google_play_services_network_error_text=0x7f07002b;
        public static final int common_google_play_services_network_error_title=0x7f07002c;
        public static final int common_google_play_services_notification_needs_installation_title=0x7f07002d;
        public static final int common_google_play_services_notification_needs_update_title=0x7f07002e;
        public static final int common_google_play_services_notification_ticker=0x7f07002f;
        public static final int common_google_play_services_sign_in_failed_text=0x7f070030;
        public static final int common_google_play_services_sign_in_failed_title=0x7f070031;
        public static final int common_google_play_services_unknown_issue=0x7f070032;
        public static final int common_google_play_services_unsupported_text=0x7f070033;
        public static final int common_google_play_services_unsupported_title=0x7f070034;
        public static final int common_google_play_services_update_button=0x7f070035;
        public static final int common_google_play_services_update_text=0x7f070036;
        public static final int common_google_play_services_update_title=0x7f070037;
        public static final int common_open_on_phone=0x7f070038;
        public static final int common_signin_button_text=0x7f070039;
        public static final int common_signin_button_text_long=0x7f07003a;
        public static final int commono_google_play_services_api_unavailable_text=0x7f07003b;
        public static final int confirm_friend=0x7f07003c;
        public static final int contact_error_template=0x7f07003d;
        public static final int contact_support=0x7f07003e;
        public static final int create_calendar_message=0x7f07003f;
        public static final int create_calendar_title=0x7f070040;
        public static final int daily_horoscopes_summary=0x7f070041;
        public static final int daily_horoscopes_title=0x7f070042;
        public static final int day_of_week_label_typeface=0x7f070043;
        public static final int day_picker_description=0x7f070044;
        public static final int decline=0x7f070045;
        public static final int deleted_key=0x7f070046;
        public static final int done_label=0x7f070047;
        public static final int edit_sig_info=0x7f070048;
        public static final int edit_your_information=0x7f070049;
        public static final int email_delivery=0x7f07004a;
        public static final int email_summary_on=0x7f07004b;
        public static final int enter_info_manually=0x7f07004c;
        public static final int enter_missing_info=0x7f07004d;
        public static final int enter_sig_info=0x7f07004e;
        public static final int error_connection=0x7f07004f;
        public static final int error_dialog_title=0x7f070050;
        public static final int error_edit_birthday=0x7f070051;
        public static final int error_edit_birthday_year=0x7f070052;
        public static final int error_edit_name=0x7f070053;
        public static final int error_fb_friend=0x7f070054;
        public static final int error_fb_login=0x7f070055;
        public static final int error_fb_me=0x7f070056;
        public static final int error_fb_register=0x7f070057;
        public static final int error_general=0x7f070058;
        public static final int error_get_connection=0x7f070059;
        public static final int error_get_user=0x7f07005a;
        public static final int error_load_friends=0x7f07005b;
        public static final int error_occurred=0x7f07005c;
        public static final int error_post_facebook=0x7f07005d;
        public static final int error_post_friend=0x7f07005e;
        public static final int error_post_user=0x7f07005f;
        public static final int error_share=0x7f070060;
        public static final int error_use_friend=0x7f070061;
        public static final int error_use_photo=0x7f070062;
        public static final int facebook=0x7f070063;
        public static final int facebook_app_id=0x7f070064;
        public static final int facebook_delivery=0x7f070065;
        public static final int facebook_summary_on=0x7f070066;
        public static final int flurry_id=0x7f070067;
        public static final int get_started=0x7f070068;
        public static final int hint_birthday=0x7f070069;
        public static final int hint_name=0x7f07006a;
        public static final int horoscope_changed=0x7f07006b;
        public static final int horoscope_for=0x7f07006c;
        public static final int horoscope_info=0x7f07006d;
        public static final int horoscope_reading_for=0x7f07006e;
        public static final int horoscope_reading_for_n=0x7f07006f;
        public static final int hour_picker_description=0x7f070070;
        public static final int im_ready=0x7f070071;
        public static final int item_is_selected=0x7f070072;
        public static final int messenger_send_button_text=0x7f070073;
        public static final int minute_picker_description=0x7f070074;
        public static final int mobile_delivery=0x7f070075;
        public static final int mobile_summary_on=0x7f070076;
        public static final int my_details=0x7f070077;
        public static final int need_email=0x7f070078;
        public static final int new_message=0x7f070079;
        public static final int notifications=0x7f07007a;
        public static final int numbers_radius_multiplier_inner=0x7f07007b;
        public static final int numbers_radius_multiplier_normal=0x7f07007c;
        public static final int numbers_radius_multiplier_outer=0x7f07007d;
        public static final int ok=0x7f07007e;
        public static final int okay=0x7f07007f;
        public static final int pick_from_facebook=0x7f070080;
        public static final int posted_on_facebook=0x7f070081;
        public static final int radial_numbers_typeface=0x7f070082;
        public static final int retry=0x7f070083;
        public static final int sans_serif=0x7f070084;
        public static final int save=0x7f070085;
        public static final int score_0=0x7f070086;
        public static final int score_1=0x7f070087;
        public static final int score_10=0x7f070088;
        public static final int score_2=0x7f070089;
        public static final int score_3=0x7f07008a;
        public static final int score_4=0x7f07008b;
        public static final int score_5=0x7f07008c;
        public static final int score_6=0x7f07008d;
        public static final int score_7=0x7f07008e;
        public static final int score_8=0x7f07008f;
        public static final int score_9=0x7f070090;
        public static final int search_friends=0x7f070091;
        public static final int select_day=0x7f070092;
        public static final int select_from_friends=0x7f070093;
        public static final int select_hours=0x7f070094;
        public static final int select_minutes=0x7f070095;
        public static final int select_photo=0x7f070096;
        public static final int select_year=0x7f070097;
        public static final int selection_radius_multiplier=0x7f070098;
        public static final int settings=0x7f070099;
        public static final int share=0x7f07009a;
        public static final int share_template=0x7f07009b;
        public static final int significant_others_details=0x7f07009c;
        public static final int store_picture_message=0x7f07009d;
        public static final int store_picture_title=0x7f07009e;
        public static final int text_size_multiplier_inner=0x7f07009f;
        public static final int text_size_multiplier_normal=0x7f0700a0;
        public static final int text_size_multiplier_outer=0x7f0700a1;
        public static final int time_placeholder=0x7f0700a2;
        public static final int time_separator=0x7f0700a3;
        public static final int wallet_buy_button_place_holder=0x7f0700a4;
        public static final int we_need_your_email=0x7f0700a5;
        public static final int welcome_get_started_detail=0x7f0700a6;
        public static final int welcome_get_started_title=0x7f0700a7;
        public static final int welcome_meter_detail=0x7f0700a8;
        public static final int welcome_meter_title=0x7f0700a9;
        public static final int welcome_output_detail=0x7f0700aa;
        public static final int welcome_output_title=0x7f0700ab;
        public static final int year_picker_description=0x7f0700ac;
        public static final int you_and=0x7f0700ad;
        public static final int about=0x7f070001;
        public static final int about_fentator=0x7f070002;
        public static final int accept=0x7f070003;
        public static final int account_information=0x7f070004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0e0000;
        public static final int AppTheme=0x7f0e0001;
        public static final int AppTheme_Main=0x7f0e0002;
        public static final int AppTheme_NoActionBar=0x7f0e0003;
        public static final int AppTheme_Preferences=0x7f0e0004;
        public static final int AppTheme_Translucent=0x7f0e0005;
        public static final int FacebookActionBar=0x7f0e0006;
        public static final int FacebookTheme=0x7f0e0007;
        public static final int MessengerButton=0x7f0e0008;
        public static final int MessengerButtonText=0x7f0e000f;
        public static final int MessengerButtonText_Blue=0x7f0e0010;
        public static final int MessengerButtonText_Blue_Large=0x7f0e0011;
        public static final int MessengerButtonText_Blue_Small=0x7f0e0012;
        public static final int MessengerButtonText_White=0x7f0e0013;
        public static final int MessengerButtonText_White_Large=0x7f0e0014;
        public static final int MessengerButtonText_White_Small=0x7f0e0015;
        public static final int MessengerButton_Blue=0x7f0e0009;
        public static final int MessengerButton_Blue_Large=0x7f0e000a;
        public static final int MessengerButton_Blue_Small=0x7f0e000b;
        public static final int MessengerButton_White=0x7f0e000c;
        public static final int MessengerButton_White_Large=0x7f0e000d;
        public static final int MessengerButton_White_Small=0x7f0e000e;
        public static final int Theme_IAPTheme=0x7f0e0016;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f0e0017;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f0e0018;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f0e0019;
        public static final int WalletFragmentDefaultStyle=0x7f0e001a;
        public static final int Widget_ActionBar=0x7f0e001b;
        public static final int Widget_ActionBar_Preference=0x7f0e001c;
        public static final int Widget_ActionButton_Overflow=0x7f0e001d;
        public static final int Widget_Button=0x7f0e001e;
        public static final int ampm_label=0x7f0e001f;
        public static final int avatar_text=0x7f0e0020;
        public static final int com_facebook_button=0x7f0e0021;
        public static final int com_facebook_button_like=0x7f0e0022;
        public static final int com_facebook_button_send=0x7f0e0023;
        public static final int com_facebook_button_share=0x7f0e0024;
        public static final int com_facebook_loginview_default_style=0x7f0e0025;
        public static final int com_facebook_loginview_silver_style=0x7f0e0026;
        public static final int day_of_week_label_condensed=0x7f0e0027;
        public static final int done_button_light=0x7f0e002e;
        public static final int edit_scene_container=0x7f0e0028;
        public static final int meter=0x7f0e0029;
        public static final int time_label=0x7f0e002a;
        public static final int time_label_thin=0x7f0e002f;
        public static final int tooltip_bubble_text=0x7f0e002b;
        public static final int welcome_text_1=0x7f0e002c;
        public static final int welcome_text_2=0x7f0e002d;
    }
    public static final class xml {
        public static final int settings=0x7f050000;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.fentator.android.coupleshoroscope:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.fentator.android.coupleshoroscope:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.fentator.android.coupleshoroscope:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs={
                0x7f010004, 0x7f010005, 0x7f010006
        };
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:adSize
        */
        public static final int AdsAttrs_adSize=0;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:adSizes
         */
        public static final int AdsAttrs_adSizes=1;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:adUnitId
         */
        public static final int AdsAttrs_adUnitId=2;
        /**
           Attributes that can be used with a CirclePageIndicator
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CirclePageIndicator_android_background android:background}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_android_orientation android:orientation}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_centered com.fentator.android.coupleshoroscope:centered}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_fillColor com.fentator.android.coupleshoroscope:fillColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_pageColor com.fentator.android.coupleshoroscope:pageColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_radius com.fentator.android.coupleshoroscope:radius}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_snap com.fentator.android.coupleshoroscope:snap}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_strokeColor com.fentator.android.coupleshoroscope:strokeColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CirclePageIndicator_strokeWidth com.fentator.android.coupleshoroscope:strokeWidth}</code></td><td></td></tr>
           </table>
           @see #CirclePageIndicator_android_background
           @see #CirclePageIndicator_android_orientation
           @see #CirclePageIndicator_centered
           @see #CirclePageIndicator_fillColor
           @see #CirclePageIndicator_pageColor
           @see #CirclePageIndicator_radius
           @see #CirclePageIndicator_snap
           @see #CirclePageIndicator_strokeColor
           @see #CirclePageIndicator_strokeWidth
         */
        public static final int[] CirclePageIndicator={
                0x010100c4, 0x010100d4, 0x7f010000, 0x7f010002,
                0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
                0x7f01000b
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#background}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr name android:background
        */
        public static final int CirclePageIndicator_android_background=1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#orientation}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr name android:orientation
        */
        public static final int CirclePageIndicator_android_orientation=0;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#centered}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr name com.fentator.android.coupleshoroscope:centered
        */
        public static final int CirclePageIndicator_centered=2;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#fillColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr name com.fentator.android.coupleshoroscope:fillColor
        */
        public static final int CirclePageIndicator_fillColor=4;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#pageColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr name com.fentator.android.coupleshoroscope:pageColor
        */
        public static final int CirclePageIndicator_pageColor=5;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#radius}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr name com.fentator.android.coupleshoroscope:radius
        */
        public static final int CirclePageIndicator_radius=6;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#snap}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr name com.fentator.android.coupleshoroscope:snap
        */
        public static final int CirclePageIndicator_snap=7;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#strokeColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr name com.fentator.android.coupleshoroscope:strokeColor
        */
        public static final int CirclePageIndicator_strokeColor=8;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#strokeWidth}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          @attr name com.fentator.android.coupleshoroscope:strokeWidth
        */
        public static final int CirclePageIndicator_strokeWidth=3;
        /** Attributes that can be used with a CustomWalletTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CustomWalletTheme_windowTransitionStyle com.fentator.android.coupleshoroscope:windowTransitionStyle}</code></td><td></td></tr>
           </table>
           @see #CustomWalletTheme_windowTransitionStyle
         */
        public static final int[] CustomWalletTheme={
                0x7f01000c
        };
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#windowTransitionStyle}
          attribute's value can be found in the {@link #CustomWalletTheme} array.
          @attr name com.fentator.android.coupleshoroscope:windowTransitionStyle
        */
        public static final int CustomWalletTheme_windowTransitionStyle=0;
        /** Attributes that can be used with a LoadingImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #LoadingImageView_circleCrop com.fentator.android.coupleshoroscope:circleCrop}</code></td><td></td></tr>
           <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.fentator.android.coupleshoroscope:imageAspectRatio}</code></td><td></td></tr>
           <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.fentator.android.coupleshoroscope:imageAspectRatioAdjust}</code></td><td></td></tr>
           </table>
           @see #LoadingImageView_circleCrop
           @see #LoadingImageView_imageAspectRatio
           @see #LoadingImageView_imageAspectRatioAdjust
           */
        public static final int[] LoadingImageView={
                0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        /**
              <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#imageAspectRatioAdjust}
              attribute's value can be found in the {@link #LoadingImageView} array.
              @attr name com.fentator.android.coupleshoroscope:imageAspectRatioAdjust
           */
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name com.fentator.android.coupleshoroscope:imageAspectRatio
        */
        public static final int LoadingImageView_imageAspectRatio=1;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name com.fentator.android.coupleshoroscope:circleCrop
        */
        public static final int LoadingImageView_circleCrop=2;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.fentator.android.coupleshoroscope:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.fentator.android.coupleshoroscope:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.fentator.android.coupleshoroscope:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.fentator.android.coupleshoroscope:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.fentator.android.coupleshoroscope:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_liteMode com.fentator.android.coupleshoroscope:liteMode}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.fentator.android.coupleshoroscope:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.fentator.android.coupleshoroscope:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiMapToolbar com.fentator.android.coupleshoroscope:uiMapToolbar}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.fentator.android.coupleshoroscope:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.fentator.android.coupleshoroscope:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.fentator.android.coupleshoroscope:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.fentator.android.coupleshoroscope:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.fentator.android.coupleshoroscope:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.fentator.android.coupleshoroscope:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.fentator.android.coupleshoroscope:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_liteMode
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiMapToolbar
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs={
                0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
                0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
                0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
                0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f
        };
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:cameraBearing
         */
        public static final int MapAttrs_cameraBearing=1;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat=2;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng=3;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:cameraTilt
         */
        public static final int MapAttrs_cameraTilt=4;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:cameraZoom
         */
        public static final int MapAttrs_cameraZoom=5;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#liteMode}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:liteMode
        */
        public static final int MapAttrs_liteMode=6;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:mapType
         */
        public static final int MapAttrs_mapType=0;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:uiCompass
        */
        public static final int MapAttrs_uiCompass=7;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#uiMapToolbar}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:uiMapToolbar
        */
        public static final int MapAttrs_uiMapToolbar=15;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures=8;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures=9;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures=10;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls=11;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures=12;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle=13;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.
          @attr name com.fentator.android.coupleshoroscope:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop=14;
        /** Attributes that can be used with a SlidingDrawer.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingDrawer_android_allowSingleTap android:allowSingleTap}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_android_animateOnClick android:animateOnClick}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_android_bottomOffset android:bottomOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_android_content android:content}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_android_handle android:handle}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_android_orientation android:orientation}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingDrawer_android_topOffset android:topOffset}</code></td><td></td></tr>
           </table>
           @see #SlidingDrawer_android_allowSingleTap
           @see #SlidingDrawer_android_animateOnClick
           @see #SlidingDrawer_android_bottomOffset
           @see #SlidingDrawer_android_content
           @see #SlidingDrawer_android_handle
           @see #SlidingDrawer_android_orientation
           @see #SlidingDrawer_android_topOffset
         */
        public static final int[] SlidingDrawer={
                0x010100c4, 0x01010257, 0x01010258, 0x01010259,
                0x0101025a, 0x0101025b, 0x0101025c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#allowSingleTap}
          attribute's value can be found in the {@link #SlidingDrawer} array.
          @attr name android:allowSingleTap
        */
        public static final int SlidingDrawer_android_allowSingleTap=3;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#animateOnClick}
          attribute's value can be found in the {@link #SlidingDrawer} array.
          @attr name android:animateOnClick
        */
        public static final int SlidingDrawer_android_animateOnClick=6;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#bottomOffset}
          attribute's value can be found in the {@link #SlidingDrawer} array.
          @attr name android:bottomOffset
        */
        public static final int SlidingDrawer_android_bottomOffset=1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#content}
          attribute's value can be found in the {@link #SlidingDrawer} array.
          @attr name android:content
        */
        public static final int SlidingDrawer_android_content=5;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#handle}
          attribute's value can be found in the {@link #SlidingDrawer} array.
          @attr name android:handle
        */
        public static final int SlidingDrawer_android_handle=4;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#orientation}
          attribute's value can be found in the {@link #SlidingDrawer} array.
          @attr name android:orientation
        */
        public static final int SlidingDrawer_android_orientation=0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#topOffset}
          attribute's value can be found in the {@link #SlidingDrawer} array.
          @attr name android:topOffset
        */
        public static final int SlidingDrawer_android_topOffset=2;
        /** Attributes that can be used with a SlidingUpPanelLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingUpPanelLayout_collapsedHeight com.fentator.android.coupleshoroscope:collapsedHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingUpPanelLayout_dragView com.fentator.android.coupleshoroscope:dragView}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingUpPanelLayout_fadeColor com.fentator.android.coupleshoroscope:fadeColor}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingUpPanelLayout_flingVelocity com.fentator.android.coupleshoroscope:flingVelocity}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingUpPanelLayout_shadowHeight com.fentator.android.coupleshoroscope:shadowHeight}</code></td><td></td></tr>
           </table>
           @see #SlidingUpPanelLayout_collapsedHeight
           @see #SlidingUpPanelLayout_dragView
           @see #SlidingUpPanelLayout_fadeColor
           @see #SlidingUpPanelLayout_flingVelocity
           @see #SlidingUpPanelLayout_shadowHeight
         */
        public static final int[] SlidingUpPanelLayout={
                0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
                0x7f010024
        };
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#collapsedHeight}
          attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
          @attr name com.fentator.android.coupleshoroscope:collapsedHeight
        */
        public static final int SlidingUpPanelLayout_collapsedHeight=0;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#dragView}
          attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
          @attr name com.fentator.android.coupleshoroscope:dragView
        */
        public static final int SlidingUpPanelLayout_dragView=4;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#fadeColor}
          attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
          @attr name com.fentator.android.coupleshoroscope:fadeColor
        */
        public static final int SlidingUpPanelLayout_fadeColor=2;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#flingVelocity}
          attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
          @attr name com.fentator.android.coupleshoroscope:flingVelocity
        */
        public static final int SlidingUpPanelLayout_flingVelocity=3;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#shadowHeight}
          attribute's value can be found in the {@link #SlidingUpPanelLayout} array.
          @attr name com.fentator.android.coupleshoroscope:shadowHeight
        */
        public static final int SlidingUpPanelLayout_shadowHeight=1;
        /** Attributes that can be used with a ViewPagerIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle com.fentator.android.coupleshoroscope:vpiCirclePageIndicatorStyle}</code></td><td></td></tr>
           </table>
           @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
         */
        public static final int[] ViewPagerIndicator={
                0x7f010025
        };
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#vpiCirclePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          @attr name com.fentator.android.coupleshoroscope:vpiCirclePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
        /** Attributes that can be used with a WalletFragmentOptions.
               *
               * <p>Includes the following attributes:</p>
               * <table>
               * <colgroup align="left" />
               * <colgroup align="left" />
               * <tr><th>Attribute</th><th>Description</th></tr>
               * <tr><td><code>{@link #WalletFragmentOptions_appTheme com.fentator.android.coupleshoroscope:appTheme}</code></td><td></td></tr>
               * <tr><td><code>{@link #WalletFragmentOptions_environment com.fentator.android.coupleshoroscope:environment}</code></td><td></td></tr>
               * <tr><td><code>{@link #WalletFragmentOptions_fragmentMode com.fentator.android.coupleshoroscope:fragmentMode}</code></td><td></td></tr>
               * <tr><td><code>{@link #WalletFragmentOptions_fragmentStyle com.fentator.android.coupleshoroscope:fragmentStyle}</code></td><td></td></tr>
               * </table>
               * @see #WalletFragmentOptions_appTheme
               * @see #WalletFragmentOptions_environment
               * @see #WalletFragmentOptions_fragmentMode
               * @see #WalletFragmentOptions_fragmentStyle
             */
        public static final int[] WalletFragmentOptions={
                0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029
        };
        /**
              * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#appTheme}
              * attribute's value can be found in the {@link #WalletFragmentOptions} array.
              *
              * @attr name com.fentator.android.coupleshoroscope:appTheme
            */
        public static final int WalletFragmentOptions_appTheme=0;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#environment}
            * attribute's value can be found in the {@link #WalletFragmentOptions} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:environment
            */
        public static final int WalletFragmentOptions_environment=1;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#fragmentStyle}
            * attribute's value can be found in the {@link #WalletFragmentOptions} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:fragmentStyle
            */
        public static final int WalletFragmentOptions_fragmentStyle=2;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#fragmentMode}
            * attribute's value can be found in the {@link #WalletFragmentOptions} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:fragmentMode
            */
        public static final int WalletFragmentOptions_fragmentMode=3;
        /** Attributes that can be used with a WalletFragmentStyle.
               <p>Includes the following attributes:</p>
               <table>
               <colgroup align="left" />
               <colgroup align="left" />
               <tr><th>Attribute</th><th>Description</th></tr>
               <tr><td><code>{@link #WalletFragmentStyle_buyButtonAppearance com.fentator.android.coupleshoroscope:buyButtonAppearance}</code></td><td></td></tr>
               <tr><td><code>{@link #WalletFragmentStyle_buyButtonHeight com.fentator.android.coupleshoroscope:buyButtonHeight}</code></td><td></td></tr>
               <tr><td><code>{@link #WalletFragmentStyle_buyButtonText com.fentator.android.coupleshoroscope:buyButtonText}</code></td><td></td></tr>
               <tr><td><code>{@link #WalletFragmentStyle_buyButtonWidth com.fentator.android.coupleshoroscope:buyButtonWidth}</code></td><td></td></tr>
               <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsBackground com.fentator.android.coupleshoroscope:maskedWalletDetailsBackground}</code></td><td></td></tr>
               <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsButtonBackground com.fentator.android.coupleshoroscope:maskedWalletDetailsButtonBackground}</code></td><td></td></tr>
               <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance com.fentator.android.coupleshoroscope:maskedWalletDetailsButtonTextAppearance}</code></td><td></td></tr>
               <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance com.fentator.android.coupleshoroscope:maskedWalletDetailsHeaderTextAppearance}</code></td><td></td></tr>
               <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsLogoImageType com.fentator.android.coupleshoroscope:maskedWalletDetailsLogoImageType}</code></td><td></td></tr>
               <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsLogoTextColor com.fentator.android.coupleshoroscope:maskedWalletDetailsLogoTextColor}</code></td><td></td></tr>
               <tr><td><code>{@link #WalletFragmentStyle_maskedWalletDetailsTextAppearance com.fentator.android.coupleshoroscope:maskedWalletDetailsTextAppearance}</code></td><td></td></tr>
               </table>
               @see #WalletFragmentStyle_buyButtonAppearance
               @see #WalletFragmentStyle_buyButtonHeight
               @see #WalletFragmentStyle_buyButtonText
               @see #WalletFragmentStyle_buyButtonWidth
               @see #WalletFragmentStyle_maskedWalletDetailsBackground
               @see #WalletFragmentStyle_maskedWalletDetailsButtonBackground
               @see #WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance
               @see #WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance
               @see #WalletFragmentStyle_maskedWalletDetailsLogoImageType
               @see #WalletFragmentStyle_maskedWalletDetailsLogoTextColor
               @see #WalletFragmentStyle_maskedWalletDetailsTextAppearance
             */
        public static final int[] WalletFragmentStyle={
                0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
                0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
                0x7f010032, 0x7f010033, 0x7f010034
        };
        /**
              * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#buyButtonHeight}
              * attribute's value can be found in the {@link #WalletFragmentStyle} array.
              *
              * @attr name com.fentator.android.coupleshoroscope:buyButtonHeight
              */
        public static final int WalletFragmentStyle_buyButtonHeight=0;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#buyButtonWidth}
            * attribute's value can be found in the {@link #WalletFragmentStyle} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:buyButtonWidth
            */
        public static final int WalletFragmentStyle_buyButtonWidth=1;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#buyButtonText}
            * attribute's value can be found in the {@link #WalletFragmentStyle} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:buyButtonText
            */
        public static final int WalletFragmentStyle_buyButtonText=2;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#buyButtonAppearance}
            * attribute's value can be found in the {@link #WalletFragmentStyle} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:buyButtonAppearance
            */
        public static final int WalletFragmentStyle_buyButtonAppearance=3;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#maskedWalletDetailsTextAppearance}
            * attribute's value can be found in the {@link #WalletFragmentStyle} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:maskedWalletDetailsTextAppearance
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#maskedWalletDetailsHeaderTextAppearance}
            * attribute's value can be found in the {@link #WalletFragmentStyle} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:maskedWalletDetailsHeaderTextAppearance
            */
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#maskedWalletDetailsBackground}
            * attribute's value can be found in the {@link #WalletFragmentStyle} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:maskedWalletDetailsBackground
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground=6;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#maskedWalletDetailsButtonTextAppearance}
            * attribute's value can be found in the {@link #WalletFragmentStyle} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:maskedWalletDetailsButtonTextAppearance
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#maskedWalletDetailsButtonBackground}
            * attribute's value can be found in the {@link #WalletFragmentStyle} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:maskedWalletDetailsButtonBackground
            */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
        /**
             * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#maskedWalletDetailsLogoTextColor}
             * attribute's value can be found in the {@link #WalletFragmentStyle} array.
             *
             * @attr name com.fentator.android.coupleshoroscope:maskedWalletDetailsLogoTextColor
             */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
        /**
            * <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#maskedWalletDetailsLogoImageType}
            * attribute's value can be found in the {@link #WalletFragmentStyle} array.
            *
            * @attr name com.fentator.android.coupleshoroscope:maskedWalletDetailsLogoImageType
            */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
        /** Attributes that can be used with a com_facebook_like_view.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_facebook_like_view_auxiliary_view_position com.fentator.android.coupleshoroscope:auxiliary_view_position}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_like_view_foreground_color com.fentator.android.coupleshoroscope:foreground_color}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_like_view_horizontal_alignment com.fentator.android.coupleshoroscope:horizontal_alignment}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_like_view_object_id com.fentator.android.coupleshoroscope:object_id}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_like_view_object_type com.fentator.android.coupleshoroscope:object_type}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_like_view_style com.fentator.android.coupleshoroscope:style}</code></td><td></td></tr>
           </table>
           @see #com_facebook_like_view_auxiliary_view_position
           @see #com_facebook_like_view_foreground_color
           @see #com_facebook_like_view_horizontal_alignment
           @see #com_facebook_like_view_object_id
           @see #com_facebook_like_view_object_type
           @see #com_facebook_like_view_style
         */
        public static final int[] com_facebook_like_view={
                0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
                0x7f010039, 0x7f01003a
        };
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#auxiliary_view_position}
          attribute's value can be found in the {@link #com_facebook_like_view} array.
          @attr name com.fentator.android.coupleshoroscope:auxiliary_view_position
        */
        public static final int com_facebook_like_view_auxiliary_view_position=4;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#foreground_color}
          attribute's value can be found in the {@link #com_facebook_like_view} array.
          @attr name com.fentator.android.coupleshoroscope:foreground_color
        */
        public static final int com_facebook_like_view_foreground_color=0;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#horizontal_alignment}
          attribute's value can be found in the {@link #com_facebook_like_view} array.
          @attr name com.fentator.android.coupleshoroscope:horizontal_alignment
        */
        public static final int com_facebook_like_view_horizontal_alignment=5;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#object_id}
          attribute's value can be found in the {@link #com_facebook_like_view} array.
          @attr name com.fentator.android.coupleshoroscope:object_id
        */
        public static final int com_facebook_like_view_object_id=1;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#object_type}
          attribute's value can be found in the {@link #com_facebook_like_view} array.
          @attr name com.fentator.android.coupleshoroscope:object_type
        */
        public static final int com_facebook_like_view_object_type=2;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#style}
          attribute's value can be found in the {@link #com_facebook_like_view} array.
          @attr name com.fentator.android.coupleshoroscope:style
        */
        public static final int com_facebook_like_view_style=3;
        /** Attributes that can be used with a com_facebook_login_view.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_facebook_login_view_confirm_logout com.fentator.android.coupleshoroscope:confirm_logout}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_login_view_login_text com.fentator.android.coupleshoroscope:login_text}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_login_view_logout_text com.fentator.android.coupleshoroscope:logout_text}</code></td><td></td></tr>
           </table>
           @see #com_facebook_login_view_confirm_logout
           @see #com_facebook_login_view_login_text
           @see #com_facebook_login_view_logout_text
         */
        public static final int[] com_facebook_login_view={
                0x7f01003b, 0x7f01003c, 0x7f01003d
        };
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#confirm_logout}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
          @attr name com.fentator.android.coupleshoroscope:confirm_logout
         */
        public static final int com_facebook_login_view_confirm_logout=0;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#login_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
          @attr name com.fentator.android.coupleshoroscope:login_text
        */
        public static final int com_facebook_login_view_login_text=1;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#logout_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
          @attr name com.fentator.android.coupleshoroscope:logout_text
        */
        public static final int com_facebook_login_view_logout_text=2;
        /** Attributes that can be used with a com_facebook_profile_picture_view.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_facebook_profile_picture_view_is_cropped com.fentator.android.coupleshoroscope:is_cropped}</code></td><td></td></tr>
           <tr><td><code>{@link #com_facebook_profile_picture_view_preset_size com.fentator.android.coupleshoroscope:preset_size}</code></td><td></td></tr>
           </table>
           @see #com_facebook_profile_picture_view_is_cropped
           @see #com_facebook_profile_picture_view_preset_size
         */
        public static final int[] com_facebook_profile_picture_view={
                0x7f01003e, 0x7f01003f
        };
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#is_cropped}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
          @attr name com.fentator.android.coupleshoroscope:is_cropped
         */
        public static final int com_facebook_profile_picture_view_is_cropped=1;
        /**
          <p>This symbol is the offset where the {@link com.fentator.android.coupleshoroscope.R.attr#preset_size}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
          @attr name com.fentator.android.coupleshoroscope:preset_size
        */
        public static final int com_facebook_profile_picture_view_preset_size=0;
    }
}
