package ua.com.sydetix.airalarm;

public final class R {

    private R() {
    }

    public static final class animator {
        public static final int flip_in = 2130837507;
        public static final int flip_out = 2130837508;

        private animator() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int gray = 2131034224;
        public static final int red = 2131034861;
        public static final int white = 2131034876;

        private color() {
        }
    }

    public static final class drawable {
        public static final int banner = 2131165308;
        public static final int custom_round_radio = 2131165337;
        public static final int ic_add_region = 2131165345;
        public static final int ic_alarm = 2131165346;
        public static final int ic_bomb = 2131165348;
        public static final int ic_bullhorn = 2131165349;
        public static final int ic_card_info = 2131165356;
        public static final int ic_card_settings = 2131165357;
        public static final int ic_caret_left = 2131165358;
        public static final int ic_caret_right = 2131165359;
        public static final int ic_checked = 2131165360;
        public static final int ic_checked_off = 2131165361;
        public static final int ic_checked_on = 2131165362;
        public static final int ic_close = 2131165365;
        public static final int ic_dev = 2131165366;
        public static final int ic_dialog_close = 2131165367;
        public static final int ic_edit = 2131165368;
        public static final int ic_explore = 2131165369;
        public static final int ic_heart = 2131165370;
        public static final int ic_home = 2131165371;
        public static final int ic_icon_button_off = 2131165372;
        public static final int ic_icon_button_on = 2131165373;
        public static final int ic_icon_button_on_off = 2131165374;
        public static final int ic_info = 2131165375;
        public static final int ic_info_art = 2131165376;
        public static final int ic_info_art_active = 2131165377;
        public static final int ic_info_boom = 2131165378;
        public static final int ic_info_boom_active = 2131165379;
        public static final int ic_info_info = 2131165380;
        public static final int ic_info_info_active = 2131165381;
        public static final int ic_info_nuclear = 2131165382;
        public static final int ic_info_nuclear_active = 2131165383;
        public static final int ic_info_plane = 2131165384;
        public static final int ic_info_plane_active = 2131165385;
        public static final int ic_info_question = 2131165386;
        public static final int ic_info_question_active = 2131165387;
        public static final int ic_info_weapon = 2131165388;
        public static final int ic_info_weapon_active = 2131165389;
        public static final int ic_is_need_up = 2131165390;
        public static final int ic_item_alarm_back = 2131165391;
        public static final int ic_label = 2131165393;
        public static final int ic_launcher_background = 2131165394;
        public static final int ic_launcher_foreground = 2131165395;
        public static final int ic_low = 2131165396;
        public static final int ic_mail = 2131165400;
        public static final int ic_map_check = 2131165401;
        public static final int ic_map_delete = 2131165402;
        public static final int ic_map_download = 2131165403;
        public static final int ic_map_icon = 2131165404;
        public static final int ic_map_location = 2131165405;
        public static final int ic_max = 2131165406;
        public static final int ic_menu = 2131165407;
        public static final int ic_my_loc = 2131165412;
        public static final int ic_phone = 2131165413;
        public static final int ic_pick_reg = 2131165414;
        public static final int ic_placeholder = 2131165415;
        public static final int ic_radio_checked = 2131165416;
        public static final int ic_radio_default = 2131165417;
        public static final int ic_radio_disable = 2131165418;
        public static final int ic_round_arrow_back_ios_24 = 2131165419;
        public static final int ic_round_arrow_forward_ios_24 = 2131165420;
        public static final int ic_settings = 2131165422;
        public static final int ic_shape_circle = 2131165423;
        public static final int ic_small_alarm = 2131165424;
        public static final int ic_splash = 2131165425;
        public static final int ic_telegram = 2131165426;
        public static final int ic_warning_update = 2131165427;
        public static final int outline_volume_off_24 = 2131165501;
        public static final int round_shape = 2131165502;

        private drawable() {
        }
    }

    public static final class font {
        public static final int nunito_light = 2131230720;
        public static final int pt_sans = 2131230721;
        public static final int pt_sans_bold = 2131230722;

        private font() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131492892;
        public static final int activity_alert = 2131492893;
        public static final int activity_community = 2131492894;
        public static final int activity_district = 2131492895;
        public static final int activity_donates = 2131492896;
        public static final int activity_main = 2131492897;
        public static final int activity_maps = 2131492898;
        public static final int activity_region = 2131492899;
        public static final int activity_settings_sound_alarm = 2131492900;
        public static final int activity_settings_sound_alarm_clear = 2131492901;
        public static final int activity_splash = 2131492902;
        public static final int dialog_alert_info = 2131492924;
        public static final int dialog_cities = 2131492925;
        public static final int dialog_delete_info = 2131492926;
        public static final int dialog_filter_type = 2131492927;
        public static final int dialog_info = 2131492928;
        public static final int dialog_unsub_region = 2131492929;
        public static final int fragment_alarm = 2131492930;
        public static final int fragment_home = 2131492931;
        public static final int fragment_info = 2131492932;
        public static final int fragment_lang = 2131492933;
        public static final int fragment_settings = 2131492934;
        public static final int item_alarm = 2131492937;
        public static final int item_alarm_create = 2131492938;
        public static final int item_alarm_info = 2131492939;
        public static final int item_alarm_limit = 2131492940;
        public static final int item_alarm_settings = 2131492941;
        public static final int item_alert_info = 2131492942;
        public static final int item_badge = 2131492943;
        public static final int item_community = 2131492944;
        public static final int item_district = 2131492945;
        public static final int item_donate = 2131492946;
        public static final int item_filter = 2131492947;
        public static final int item_info = 2131492948;
        public static final int item_map = 2131492949;
        public static final int item_region = 2131492950;
        public static final int item_sound = 2131492951;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_bottom_navigation = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int air_alarm = 2131886080;
        public static final int anim_flag = 2131886081;
        public static final int man_alert = 2131886082;
        public static final int man_end = 2131886083;
        public static final int map_style = 2131886084;
        public static final int ukr_man_alert = 2131886085;
        public static final int ukr_man_end = 2131886086;
        public static final int ukr_woman_alert = 2131886087;
        public static final int ukr_woman_end = 2131886088;
        public static final int woman_alert = 2131886089;
        public static final int woman_end = 2131886090;

        private raw() {
        }
    }

    public static final class string {
        public static final int about_app = 2131951643;
        public static final int about_dev1 = 2131951644;
        public static final int about_dev10 = 2131951645;
        public static final int about_dev2 = 2131951646;
        public static final int about_dev3 = 2131951647;
        public static final int about_dev4 = 2131951648;
        public static final int about_dev5 = 2131951649;
        public static final int about_dev6 = 2131951650;
        public static final int about_dev7 = 2131951651;
        public static final int about_dev8 = 2131951652;
        public static final int about_dev9 = 2131951653;
        public static final int about_title = 2131951654;
        public static final int add_more_region = 2131951655;
        public static final int add_own_region = 2131951656;
        public static final int add_own_sound = 2131951657;
        public static final int add_region = 2131951658;
        public static final int address = 2131951659;
        public static final int alarm_is_going = 2131951660;
        public static final int alarm_settings_critical = 2131951661;
        public static final int alarm_settings_notification = 2131951662;
        public static final int alert_delete_map_desc = 2131951663;
        public static final int alert_delete_map_desc_error = 2131951664;
        public static final int alert_delete_map_no = 2131951665;
        public static final int alert_delete_map_ok_error = 2131951666;
        public static final int alert_delete_map_title = 2131951667;
        public static final int alert_delete_map_title_error = 2131951668;
        public static final int alert_delete_map_yes = 2131951669;
        public static final int alert_desc = 2131951670;
        public static final int alert_download = 2131951671;
        public static final int alert_next = 2131951672;
        public static final int alert_settings = 2131951673;
        public static final int alert_title = 2131951674;
        public static final int alert_type_0 = 2131951675;
        public static final int alert_type_1 = 2131951676;
        public static final int alert_type_2 = 2131951677;
        public static final int alert_type_3 = 2131951678;
        public static final int alert_type_4 = 2131951679;
        public static final int alert_type_5 = 2131951680;
        public static final int alert_type_6 = 2131951681;
        public static final int app_name = 2131951683;
        public static final int btn_cancel = 2131951691;
        public static final int choose_your_region = 2131951702;
        public static final int com_crashlytics_android_build_id = 2131951704;
        public static final int commend_time = 2131951705;
        public static final int crit_desc = 2131951725;
        public static final int default_web_client_id = 2131951726;
        public static final int delete = 2131951727;
        public static final int dialog_delete = 2131951729;
        public static final int dialog_delete_info = 2131951730;
        public static final int dialog_unsub = 2131951731;
        public static final int dialog_unsub_title = 2131951732;
        public static final int en = 2131951733;
        public static final int error = 2131951734;
        public static final int error_exit = 2131951736;
        public static final int error_try_again = 2131951738;
        public static final int filter_all = 2131951746;
        public static final int filter_type = 2131951747;
        public static final int gcm_defaultSenderId = 2131951748;
        public static final int glory = 2131951749;
        public static final int google_api_key = 2131951750;
        public static final int google_app_id = 2131951751;
        public static final int google_crash_reporting_api_key = 2131951752;
        public static final int google_maps = 2131951753;
        public static final int google_storage_bucket = 2131951754;
        public static final int info_faq = 2131951757;
        public static final int lang = 2131951759;
        public static final int lang_current = 2131951760;
        public static final int limit_body0 = 2131951761;
        public static final int limit_body1 = 2131951762;
        public static final int limit_title = 2131951763;
        public static final int location = 2131951764;
        public static final int made_in_ukraine = 2131951781;
        public static final int maps = 2131951782;
        public static final int menu_info = 2131951805;
        public static final int menu_main = 2131951806;
        public static final int menu_map = 2131951807;
        public static final int menu_settings = 2131951808;
        public static final int no_alarm = 2131951873;
        public static final int no_commend = 2131951874;
        public static final int no_go = 2131951875;
        public static final int not_info = 2131951876;
        public static final int notifications = 2131951877;
        public static final int on_alarm = 2131951878;
        public static final int phone = 2131951884;
        public static final int product = 2131951885;
        public static final int project_id = 2131951886;
        public static final int push_desc = 2131951887;
        public static final int push_info = 2131951888;
        public static final int push_notifications = 2131951889;
        public static final int save = 2131951890;
        public static final int settings_app = 2131951895;
        public static final int settings_lang = 2131951896;
        public static final int settings_title = 2131951897;
        public static final int sound_name_0 = 2131951900;
        public static final int sound_name_1 = 2131951901;
        public static final int sound_name_3 = 2131951902;
        public static final int sound_name_custom = 2131951903;
        public static final int sync = 2131951905;
        public static final int title_filter = 2131951906;
        public static final int title_map = 2131951907;
        public static final int title_sound_alarm = 2131951908;
        public static final int title_sound_clear = 2131951909;
        public static final int to_nukraine = 2131951910;
        public static final int turn_off_music = 2131951911;
        public static final int uk = 2131951912;
        public static final int unsub = 2131951913;
        public static final int user = 2131951914;
        public static final int version = 2131951915;
        public static final int victory = 2131951916;

        private string() {
        }
    }

    public static final class style {
        public static final int CircleImage = 2132017442;
        public static final int Theme_AirAlarmUkraine = 2132017676;
        public static final int Theme_SplashScreen = 2132017779;

        private style() {
        }
    }

    public static final class id {
        public static final int alarmFragment = 2131296326;
        public static final int appCompatCheckBox = 2131296335;
        public static final int ar_indicator = 2131296336;
        public static final int bottom_navigation = 2131296351;
        public static final int btn_action = 2131296358;
        public static final int btn_cancel = 2131296359;
        public static final int btn_delete = 2131296360;
        public static final int btn_donate = 2131296361;
        public static final int btn_faq = 2131296362;
        public static final int btn_menu = 2131296363;
        public static final int btn_my_loc = 2131296364;
        public static final int btn_next = 2131296365;
        public static final int btn_open = 2131296366;
        public static final int btn_region = 2131296367;
        public static final int btn_settings = 2131296368;
        public static final int btn_type = 2131296369;
        public static final int card = 2131296372;
        public static final int circle_center = 2131296383;
        public static final int empty = 2131296438;
        public static final int sydeTixImage = 2131296444;
        public static final int group = 2131296469;
        public static final int guideline = 2131296472;
        public static final int homeFragment = 2131296479;
        public static final int ic_info_0 = 2131296482;
        public static final int ic_info_1 = 2131296483;
        public static final int ic_info_2 = 2131296484;
        public static final int ic_info_3 = 2131296485;
        public static final int ic_info_4 = 2131296486;
        public static final int ic_info_5 = 2131296487;
        public static final int ic_info_6 = 2131296488;
        public static final int ic_social = 2131296489;
        public static final int imageView = 2131296497;
        public static final int imageView10 = 2131296498;
        public static final int imageView11 = 2131296499;
        public static final int imageView12 = 2131296500;
        public static final int imageView14 = 2131296501;
        public static final int imageView2 = 2131296502;
        public static final int imageView3 = 2131296503;
        public static final int imageView4 = 2131296504;
        public static final int imageView5 = 2131296505;
        public static final int imageView6 = 2131296506;
        public static final int imageView7 = 2131296507;
        public static final int imageView8 = 2131296508;
        public static final int imageView9 = 2131296509;
        public static final int infoFragment = 2131296512;
        public static final int item_alarm_info = 2131296517;
        public static final int item_alarm_settings = 2131296518;
        public static final int ivDownloaded = 2131296520;
        public static final int iv_back = 2131296521;
        public static final int iv_close = 2131296522;
        public static final int iv_delete = 2131296523;
        public static final int iv_edit = 2131296524;
        public static final int iv_info = 2131296525;
        public static final int iv_update = 2131296526;
        public static final int linearLayoutCompat = 2131296538;
        public static final int lottieAnimationView = 2131296542;
        public static final int map = 2131296546;
        public static final int materialButton = 2131296550;
        public static final int materialCardView = 2131296551;
        public static final int materialCardView2 = 2131296552;
        public static final int materialCheckBox = 2131296553;
        public static final int materialCheckBox2 = 2131296554;
        public static final int materialDivider = 2131296555;
        public static final int materialDivider2 = 2131296556;
        public static final int materialDivider3 = 2131296557;
        public static final int materialDivider4 = 2131296558;
        public static final int materialTextView = 2131296559;
        public static final int materialTextView1 = 2131296560;
        public static final int materialTextView10 = 2131296561;
        public static final int materialTextView11 = 2131296562;
        public static final int materialTextView12 = 2131296563;
        public static final int materialTextView13 = 2131296564;
        public static final int materialTextView14 = 2131296565;
        public static final int materialTextView2 = 2131296566;
        public static final int materialTextView3 = 2131296567;
        public static final int materialTextView4 = 2131296568;
        public static final int materialTextView5 = 2131296569;
        public static final int materialTextView6 = 2131296570;
        public static final int materialTextView7 = 2131296571;
        public static final int materialTextView8 = 2131296572;
        public static final int materialTextView82 = 2131296573;
        public static final int materialTextView822 = 2131296574;
        public static final int materialTextView823 = 2131296575;
        public static final int materialTextView9 = 2131296576;
        public static final int materialToolbar = 2131296577;
        public static final int mtv_dev_mode = 2131296632;
        public static final int nav_graph = 2131296635;
        public static final int nav_host_fragment = 2131296636;
        public static final int not_info = 2131296649;
        public static final int notifications_badge = 2131296653;
        public static final int progress_circular = 2131296687;
        public static final int recyclerView = 2131296692;
        public static final int recycler_view = 2131296693;
        public static final int seek_bar = 2131296726;
        public static final int settingsFragment = 2131296730;
        public static final int switch_alarm = 2131296766;
        public static final int switch_alarm_clear = 2131296767;
        public static final int switch_notification = 2131296768;
        public static final int tv_address = 2131296816;
        public static final int tv_address_container = 2131296817;
        public static final int tv_alarm = 2131296818;
        public static final int tv_alarm_sound = 2131296819;
        public static final int tv_alarm_sound_clear = 2131296820;
        public static final int tv_app = 2131296821;
        public static final int tv_desc = 2131296822;
        public static final int tv_description = 2131296823;
        public static final int tv_en = 2131296824;
        public static final int tv_info = 2131296825;
        public static final int tv_lang = 2131296826;
        public static final int tv_location = 2131296827;
        public static final int tv_location_container = 2131296828;
        public static final int tv_next = 2131296829;
        public static final int tv_person = 2131296830;
        public static final int tv_person_container = 2131296831;
        public static final int tv_phone = 2131296832;
        public static final int tv_phone_container = 2131296833;
        public static final int tv_product = 2131296834;
        public static final int tv_product_container = 2131296835;
        public static final int tv_region = 2131296836;
        public static final int tv_region2 = 2131296837;
        public static final int tv_text = 2131296838;
        public static final int tv_time = 2131296839;
        public static final int tv_title = 2131296840;
        public static final int tv_uk = 2131296841;
        public static final int versionCode = 2131296847;
        public static final int water_container = 2131296855;

        private id() {
        }
    }
}
