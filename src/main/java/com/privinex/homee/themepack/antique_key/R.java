package com.privinex.homee.themepack.antique_key;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int dock_pack=0x7f070000;
        public static final int icon_pack=0x7f070001;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int config_allapps_button_label_enable=0x7f050000;
        public static final int config_allapps_tab_bg_repeat=0x7f050001;
        public static final int enableDockPack=0x7f050003;
        public static final int enableIconPack=0x7f050002;
    }
    public static final class dimen {
        public static final int not_homee_button_margin=0x7f060001;
        public static final int not_homee_msg_size=0x7f060000;
    }
    public static final class drawable {
        public static final int btn_bg=0x7f020000;
        public static final int btn_bg_h=0x7f020001;
        public static final int btn_review_bg=0x7f020002;
        public static final int btn_review_bg_h=0x7f020003;
        public static final int btn_theme_bg=0x7f020004;
        public static final int btn_theme_bg_h=0x7f020005;
        public static final int carousel=0x7f020006;
        public static final int carousel_current=0x7f020007;
        public static final int clockwidget_date_number_0=0x7f020008;
        public static final int clockwidget_date_number_1=0x7f020009;
        public static final int clockwidget_date_number_2=0x7f02000a;
        public static final int clockwidget_date_number_3=0x7f02000b;
        public static final int clockwidget_date_number_4=0x7f02000c;
        public static final int clockwidget_date_number_5=0x7f02000d;
        public static final int clockwidget_date_number_6=0x7f02000e;
        public static final int clockwidget_date_number_7=0x7f02000f;
        public static final int clockwidget_date_number_8=0x7f020010;
        public static final int clockwidget_date_number_9=0x7f020011;
        public static final int clockwidget_date_number_delimiter=0x7f020012;
        public static final int clockwidget_date_time_0=0x7f020013;
        public static final int clockwidget_date_time_1=0x7f020014;
        public static final int clockwidget_date_time_2=0x7f020015;
        public static final int clockwidget_date_time_3=0x7f020016;
        public static final int clockwidget_date_time_4=0x7f020017;
        public static final int clockwidget_date_time_5=0x7f020018;
        public static final int clockwidget_date_time_6=0x7f020019;
        public static final int clockwidget_date_time_7=0x7f02001a;
        public static final int clockwidget_date_time_8=0x7f02001b;
        public static final int clockwidget_date_time_9=0x7f02001c;
        public static final int clockwidget_date_time_am=0x7f02001d;
        public static final int clockwidget_date_time_delimiter=0x7f02001e;
        public static final int clockwidget_date_time_pm=0x7f02001f;
        public static final int clockwidget_dow_0=0x7f020020;
        public static final int clockwidget_dow_1=0x7f020021;
        public static final int clockwidget_dow_2=0x7f020022;
        public static final int clockwidget_dow_3=0x7f020023;
        public static final int clockwidget_dow_4=0x7f020024;
        public static final int clockwidget_dow_5=0x7f020025;
        public static final int clockwidget_dow_6=0x7f020026;
        public static final int ic_coletto=0x7f020027;
        public static final int ic_facebook=0x7f020028;
        public static final int ic_homee=0x7f020029;
        public static final int ic_icoron=0x7f02002a;
        public static final int ic_launcher=0x7f02002b;
        public static final int ic_line=0x7f02002c;
        public static final int ic_other=0x7f02002d;
        public static final int ic_petacal=0x7f02002e;
        public static final int ic_recomend=0x7f02002f;
        public static final int ic_selene=0x7f020030;
        public static final int ic_twitter=0x7f020031;
        public static final int ic_widgely=0x7f020032;
        public static final int main_bg=0x7f020033;
        public static final int not_homee_image=0x7f020034;
        public static final int pane_bg=0x7f020035;
        public static final int pressed_img=0x7f020036;
        public static final int searchwidget_bg=0x7f020037;
        public static final int selector_btn=0x7f020038;
        public static final int selector_review_btn=0x7f020039;
        public static final int selector_theme_btn=0x7f02003a;
        public static final int tab_bg_selected_left=0x7f02003b;
        public static final int tab_bg_selected_middle=0x7f02003c;
        public static final int tab_bg_selected_right=0x7f02003d;
        public static final int tab_bg_unselected_left=0x7f02003e;
        public static final int tab_bg_unselected_middle=0x7f02003f;
        public static final int tab_bg_unselected_right=0x7f020040;
        public static final int tab_frame_current_left=0x7f020041;
        public static final int tab_frame_current_middle=0x7f020042;
        public static final int tab_frame_current_right=0x7f020043;
        public static final int tab_frame_left=0x7f020044;
        public static final int tab_frame_middle=0x7f020045;
        public static final int tab_frame_right=0x7f020046;
        public static final int theme_allappsview_bg=0x7f020047;
        public static final int theme_allappsview_header_bg=0x7f020048;
        public static final int theme_allappsview_header_btn=0x7f020049;
        public static final int theme_allappsview_tab_icon_allapps=0x7f02004a;
        public static final int theme_allappsview_tab_icon_history=0x7f02004b;
        public static final int theme_allappsview_tab_icon_theme=0x7f02004c;
        public static final int theme_allappsview_tab_icon_widget=0x7f02004d;
        public static final int theme_allappsview_tab_selected_left=0x7f02004e;
        public static final int theme_allappsview_tab_selected_middle=0x7f02004f;
        public static final int theme_allappsview_tab_selected_pushed_left=0x7f020050;
        public static final int theme_allappsview_tab_selected_pushed_middle=0x7f020051;
        public static final int theme_allappsview_tab_selected_pushed_right=0x7f020052;
        public static final int theme_allappsview_tab_selected_right=0x7f020053;
        public static final int theme_allappsview_tab_selector_left=0x7f020054;
        public static final int theme_allappsview_tab_selector_middle=0x7f020055;
        public static final int theme_allappsview_tab_selector_right=0x7f020056;
        public static final int theme_allappsview_tab_unselected_left=0x7f020057;
        public static final int theme_allappsview_tab_unselected_middle=0x7f020058;
        public static final int theme_allappsview_tab_unselected_pushed_left=0x7f020059;
        public static final int theme_allappsview_tab_unselected_pushed_middle=0x7f02005a;
        public static final int theme_allappsview_tab_unselected_pushed_right=0x7f02005b;
        public static final int theme_allappsview_tab_unselected_right=0x7f02005c;
        public static final int theme_custom_icon_1=0x7f02005d;
        public static final int theme_custom_icon_2=0x7f02005e;
        public static final int theme_custom_icon_3=0x7f02005f;
        public static final int theme_custom_icon_4=0x7f020060;
        public static final int theme_custom_icon_5=0x7f020061;
        public static final int theme_folder_frame=0x7f020062;
        public static final int theme_folder_normal_frame=0x7f020063;
        public static final int theme_icon=0x7f020064;
        public static final int theme_icon_address=0x7f020065;
        public static final int theme_icon_facebook=0x7f020066;
        public static final int theme_icon_frame=0x7f020067;
        public static final int theme_icon_gallery=0x7f020068;
        public static final int theme_icon_instagram=0x7f020069;
        public static final int theme_icon_line=0x7f02006a;
        public static final int theme_icon_map=0x7f02006b;
        public static final int theme_icon_music=0x7f02006c;
        public static final int theme_icon_play=0x7f02006d;
        public static final int theme_icon_setting=0x7f02006e;
        public static final int theme_icon_sms=0x7f02006f;
        public static final int theme_icon_twitter=0x7f020070;
        public static final int theme_icon_youtube=0x7f020071;
        public static final int theme_lock_bg=0x7f020072;
        public static final int theme_lock_cameraicon=0x7f020073;
        public static final int theme_lock_handler=0x7f020074;
        public static final int theme_lock_holder=0x7f020075;
        public static final int theme_preview=0x7f020076;
        public static final int theme_preview_dialog=0x7f020077;
        public static final int theme_wallpaper=0x7f020078;
    }
    public static final class id {
        public static final int acceptable_use_policy=0x7f0a0012;
        public static final int btn_review=0x7f0a0004;
        public static final int btn_theme_apply=0x7f0a0003;
        public static final int mainLayout=0x7f0a0000;
        public static final int not_homee_message=0x7f0a0014;
        public static final int not_homee_title=0x7f0a0013;
        public static final int ok_button=0x7f0a0015;
        public static final int policy_layout_root=0x7f0a0016;
        public static final int policy_msg=0x7f0a0017;
        public static final int share_facebook=0x7f0a000a;
        public static final int share_line=0x7f0a000b;
        public static final int share_other=0x7f0a000c;
        public static final int share_twitter=0x7f0a0009;
        public static final int themepack_buttons=0x7f0a0002;
        public static final int themepack_homee_icon=0x7f0a0006;
        public static final int themepack_icon_layout=0x7f0a0007;
        public static final int themepack_icoron_icon=0x7f0a0008;
        public static final int themepack_other_theme_layout=0x7f0a0005;
        public static final int themepack_recomend_icon=0x7f0a0011;
        public static final int themepack_recomend_layout=0x7f0a0010;
        public static final int themepack_screenshot=0x7f0a0001;
        public static final int themepack_widgely_icon=0x7f0a000e;
        public static final int themepack_widgely_layout=0x7f0a000d;
        public static final int themepack_widgely_title=0x7f0a000f;
    }
    public static final class integer {
        public static final int config_allapps_header_textColor=0x7f040005;
        public static final int config_allapps_header_textShadowColor=0x7f040006;
        public static final int config_allapps_textColor=0x7f040003;
        public static final int config_allapps_textShadowColor=0x7f040004;
        public static final int config_folder_icon_textColor=0x7f040007;
        public static final int config_folder_name_textColor=0x7f040008;
        public static final int config_highlights_color=0x7f040002;
        public static final int config_textColor=0x7f040000;
        public static final int config_textShadowColor=0x7f040001;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int not_homee_dialog=0x7f030001;
        public static final int use_policy_dialog_layout=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int app_name_homee=0x7f080019;
        public static final int authorLink=0x7f08002b;
        public static final int authorName=0x7f080029;
        public static final int clock_widget_info=0x7f08001e;
        public static final int close=0x7f08001c;
        public static final int coletto_title=0x7f080007;
        public static final int coletto_url=0x7f08000d;
        public static final int coletto_url_alt=0x7f08000e;
        public static final int criittercism_config_put=0x7f080015;
        public static final int criittercism_log=0x7f080001;
        public static final int crittercism_apiId=0x7f080014;
        public static final int developerName=0x7f08002a;
        public static final int dock_pack_title=0x7f08002d;
        public static final int enc_homee_dialog_message=0x7f08001a;
        public static final int flurry_apiId=0x7f080013;
        public static final int icon_pack_title=0x7f08002e;
        public static final int install_homee=0x7f080004;
        public static final int install_homee_msg=0x7f080005;
        public static final int intent_referrer=0x7f080025;
        public static final int login_err=0x7f080016;
        public static final int not_homee_message=0x7f080003;
        public static final int not_homee_title=0x7f080002;
        public static final int not_install_err_msg=0x7f080018;
        public static final int not_install_err_title=0x7f080017;
        public static final int ok=0x7f08001b;
        public static final int own_play_url_alt_header=0x7f080024;
        public static final int own_play_url_header=0x7f080023;
        public static final int petacal_title=0x7f080030;
        public static final int petacal_url=0x7f08000f;
        public static final int petacal_url_alt=0x7f080010;
        public static final int policy=0x7f080027;
        public static final int policy_msg=0x7f080028;
        public static final int recommend_apps=0x7f080009;
        public static final int recommend_apps_url=0x7f08000a;
        public static final int selene_title=0x7f080008;
        public static final int selene_url=0x7f080011;
        public static final int selene_url_alt=0x7f080012;
        public static final int share=0x7f08001d;
        public static final int theme_description=0x7f08002f;
        public static final int theme_look_icon=0x7f080022;
        public static final int theme_other_theme=0x7f080021;
        public static final int theme_review=0x7f080020;
        public static final int theme_set_this_theme=0x7f08001f;
        public static final int theme_title=0x7f08002c;
        public static final int uninstall_package_header=0x7f080026;
        public static final int widgely_title=0x7f080006;
        public static final int widgely_url=0x7f08000b;
        public static final int widgely_url_alt=0x7f08000c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090001;
        public static final int Theme_TrancDialog=0x7f090000;
    }
}
