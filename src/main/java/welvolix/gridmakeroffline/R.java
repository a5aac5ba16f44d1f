package welvolix.gridmakeroffline;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cornerShape = 2130968940;
        public static int cropAspectRatioX = 2130968952;
        public static int cropAspectRatioY = 2130968953;
        public static int cropAutoZoomEnabled = 2130968954;
        public static int cropBackgroundColor = 2130968955;
        public static int cropBorderCornerColor = 2130968956;
        public static int cropBorderCornerLength = 2130968957;
        public static int cropBorderCornerOffset = 2130968958;
        public static int cropBorderCornerThickness = 2130968959;
        public static int cropBorderLineColor = 2130968960;
        public static int cropBorderLineThickness = 2130968961;
        public static int cropCenterMoveEnabled = 2130968962;
        public static int cropCornerCircleFillColor = 2130968963;
        public static int cropCornerRadius = 2130968964;
        public static int cropFixAspectRatio = 2130968965;
        public static int cropFlipHorizontally = 2130968966;
        public static int cropFlipVertically = 2130968967;
        public static int cropGuidelines = 2130968968;
        public static int cropGuidelinesColor = 2130968969;
        public static int cropGuidelinesThickness = 2130968970;
        public static int cropInitialCropWindowPaddingRatio = 2130968971;
        public static int cropMaxCropResultHeightPX = 2130968972;
        public static int cropMaxCropResultWidthPX = 2130968973;
        public static int cropMaxZoom = 2130968974;
        public static int cropMinCropResultHeightPX = 2130968975;
        public static int cropMinCropResultWidthPX = 2130968976;
        public static int cropMinCropWindowHeight = 2130968977;
        public static int cropMinCropWindowWidth = 2130968978;
        public static int cropMultiTouchEnabled = 2130968979;
        public static int cropSaveBitmapToInstanceState = 2130968980;
        public static int cropScaleType = 2130968981;
        public static int cropShape = 2130968982;
        public static int cropShowCropOverlay = 2130968983;
        public static int cropShowLabel = 2130968984;
        public static int cropShowProgressBar = 2130968985;
        public static int cropSnapRadius = 2130968986;
        public static int cropTouchRadius = 2130968987;
        public static int cropperLabelText = 2130968988;
        public static int cropperLabelTextColor = 2130968989;
        public static int cropperLabelTextSize = 2130968990;

        private attr() {
        }
    }

    public static final class drawable {
        public static int arrow_back_ios = 2131230840;
        public static int arrow_forward = 2131230841;
        public static int bg_price = 2131230844;
        public static int billing_img = 2131230858;
        public static int button_gradient_billing = 2131230870;
        public static int button_gradient_onboard = 2131230871;
        public static int check_box = 2131230872;
        public static int ic_accept = 2131230901;
        public static int ic_all_labels = 2131230902;
        public static int ic_arrow_back_24 = 2131230903;
        public static int ic_back = 2131230905;
        public static int ic_black_and_white = 2131230909;
        public static int ic_brightness = 2131230910;
        public static int ic_cell_size = 2131230917;
        public static int ic_colors = 2131230920;
        public static int ic_contrast = 2131230921;
        public static int ic_crop = 2131230922;
        public static int ic_delete = 2131230923;
        public static int ic_diagonal = 2131230924;
        public static int ic_drop_down = 2131230925;
        public static int ic_edit_image = 2131230926;
        public static int ic_flip_24 = 2131230927;
        public static int ic_grid = 2131230928;
        public static int ic_grid_invisible = 2131230929;
        public static int ic_grid_stroke = 2131230930;
        public static int ic_label = 2131230932;
        public static int ic_launcher_background = 2131230933;
        public static int ic_launcher_foreground = 2131230934;
        public static int ic_locked = 2131230935;
        public static int ic_minus = 2131230939;
        public static int ic_mirror = 2131230940;
        public static int ic_move_locked = 2131230941;
        public static int ic_move_unlocked = 2131230942;
        public static int ic_new_project = 2131230947;
        public static int ic_no_projects = 2131230948;
        public static int ic_open = 2131230949;
        public static int ic_pizza = 2131230950;
        public static int ic_plus = 2131230951;
        public static int ic_rate_us = 2131230952;
        public static int ic_rate_us_tip = 2131230953;
        public static int ic_rotate = 2131230956;
        public static int ic_rotate_left_24 = 2131230957;
        public static int ic_rotate_right_24 = 2131230958;
        public static int ic_save = 2131230959;
        public static int ic_save_image = 2131230960;
        public static int ic_save_project_changes = 2131230961;
        public static int ic_settings = 2131230963;
        public static int ic_star_selected = 2131230964;
        public static int ic_start_unselected = 2131230965;
        public static int ic_support = 2131230966;
        public static int ic_unlocked = 2131230967;
        public static int img_loading = 2131230968;
        public static int img_rate_us_1 = 2131230969;
        public static int img_rate_us_2 = 2131230970;
        public static int img_rate_us_3 = 2131230971;
        public static int img_rate_us_4 = 2131230972;
        public static int img_rate_us_5 = 2131230973;
        public static int onb_img_1 = 2131231047;
        public static int onb_img_2 = 2131231048;
        public static int onb_img_3 = 2131231049;
        public static int privacy = 2131231050;
        public static int privacy_icon = 2131231051;
        public static int pro_rect = 2131231052;
        public static int star_icon_settings = 2131231063;
        public static int subs = 2131231065;
        public static int tab_selector = 2131231066;
        public static int verified = 2131231070;
        public static int verified_big = 2131231071;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131951644;
        public static int billing_bottom_prem = 2131951650;
        public static int billing_bottom_trial = 2131951651;
        public static int billing_btn_continue = 2131951652;
        public static int billing_btn_continue_free = 2131951653;
        public static int billing_cancel_anytime = 2131951656;
        public static int billing_feature_1 = 2131951658;
        public static int billing_feature_2 = 2131951659;
        public static int billing_feature_3 = 2131951660;
        public static int billing_feature_4 = 2131951661;
        public static int billing_feature_5 = 2131951662;
        public static int billing_free_trial_enabled = 2131951663;
        public static int billing_monthly_access = 2131951664;
        public static int billing_no_more_ads = 2131951665;
        public static int billing_no_payment = 2131951666;
        public static int billing_top_prem = 2131951672;
        public static int billing_top_trial = 2131951673;
        public static int billing_trial_enabled = 2131951675;
        public static int billing_unlock_all_features = 2131951677;
        public static int billing_user_reviews = 2131951679;
        public static int billing_what_will_you_get = 2131951680;
        public static int btn_black_and_white = 2131951688;
        public static int btn_brightness = 2131951689;
        public static int btn_cancel = 2131951690;
        public static int btn_cell_size = 2131951691;
        public static int btn_color = 2131951692;
        public static int btn_contrast = 2131951694;
        public static int btn_crop_page = 2131951695;
        public static int btn_crop_page_size = 2131951696;
        public static int btn_diagonal = 2131951697;
        public static int btn_edit_image = 2131951698;
        public static int btn_free_crop = 2131951699;
        public static int btn_grid = 2131951700;
        public static int btn_image = 2131951701;
        public static int btn_image_to_gallery = 2131951702;
        public static int btn_label = 2131951703;
        public static int btn_label_all_cells = 2131951704;
        public static int btn_new_project = 2131951706;
        public static int btn_ok = 2131951707;
        public static int btn_open = 2131951708;
        public static int btn_pizza = 2131951709;
        public static int btn_privacy_policy = 2131951710;
        public static int btn_project = 2131951711;
        public static int btn_rate_now = 2131951712;
        public static int btn_save = 2131951713;
        public static int btn_save_project_changes = 2131951714;
        public static int btn_settings = 2131951715;
        public static int btn_stroke = 2131951716;
        public static int btn_support_us = 2131951717;
        public static int crop_image_menu_crop = 2131951749;
        public static int free = 2131951766;
        public static int gcm_defaultSenderId = 2131951767;
        public static int google_api_key = 2131951768;
        public static int google_app_id = 2131951769;
        public static int google_crash_reporting_api_key = 2131951770;
        public static int google_storage_bucket = 2131951771;
        public static int horizontal = 2131951774;
        public static int ic_flip_24 = 2131951775;
        public static int ic_flip_24_horizontally = 2131951776;
        public static int ic_flip_24_vertically = 2131951777;
        public static int ic_rotate_left_24 = 2131951778;
        public static int ic_rotate_right_24 = 2131951779;
        public static int lable_height = 2131951784;
        public static int lable_width = 2131951785;
        public static int onboard_msg1 = 2131951947;
        public static int onboard_msg2 = 2131951948;
        public static int onboard_msg3 = 2131951949;
        public static int onboard_title1 = 2131951950;
        public static int onboard_title2 = 2131951951;
        public static int onboard_title3 = 2131951952;
        public static int page_a0 = 2131951953;
        public static int page_a1 = 2131951954;
        public static int page_a2 = 2131951955;
        public static int page_a3 = 2131951956;
        public static int page_a4 = 2131951957;
        public static int page_a5 = 2131951958;
        public static int pick_image_camera = 2131951964;
        public static int pick_image_chooser_title = 2131951965;
        public static int pick_image_gallery = 2131951966;
        public static int privacy_policy_link = 2131951968;
        public static int project_id = 2131951969;
        public static int settings_privacy = 2131951987;
        public static int settings_rateus = 2131951988;
        public static int suffix_mm = 2131951996;
        public static int text_add_image = 2131952000;
        public static int text_grid = 2131952001;
        public static int text_no_projects = 2131952002;
        public static int text_or = 2131952003;
        public static int text_report_problem = 2131952004;
        public static int text_request_feature = 2131952005;
        public static int text_support_us = 2131952006;
        public static int text_tap_anywhere = 2131952007;
        public static int thanks = 2131952008;
        public static int tip_rate_us = 2131952009;
        public static int title_crop_or_select_page_size = 2131952010;
        public static int title_custom = 2131952011;
        public static int title_enter_cell_size = 2131952012;
        public static int title_enter_project_name = 2131952013;
        public static int title_enter_stroke_width = 2131952014;
        public static int title_open = 2131952015;
        public static int title_rate_us = 2131952016;
        public static int title_save_image_or_project = 2131952017;
        public static int title_standart = 2131952018;
        public static int toast_failed = 2131952019;
        public static int toast_first_crop_image = 2131952020;
        public static int toast_fullscreen = 2131952021;
        public static int toast_saved = 2131952022;
        public static int vertical = 2131952034;

        private string() {
        }
    }

    public static final class id {
        public static int CropOverlayView = 2131361796;
        public static int CropProgressBar = 2131361797;
        public static int ImageView_image = 2131361799;
        public static int animation_view = 2131361877;
        public static int animation_view2 = 2131361878;
        public static int billing_title = 2131361897;
        public static int btn_back = 2131361905;
        public static int btn_close = 2131361906;
        public static int btn_continue = 2131361907;
        public static int btn_crop = 2131361910;
        public static int btn_flip = 2131361911;
        public static int btn_policy = 2131361912;
        public static int btn_rateus = 2131361914;
        public static int btn_rotate = 2131361915;
        public static int btn_subs = 2131361916;
        public static int card_offer = 2131361923;
        public static int card_trial = 2131361924;
        public static int center = 2131361927;
        public static int centerCrop = 2131361928;
        public static int centerInside = 2131361929;
        public static int chk_trial = 2131361937;
        public static int cropImageView = 2131361962;
        public static int crop_image_menu_crop = 2131361963;
        public static int fitCenter = 2131362030;
        public static int ic_flip_24 = 2131362065;
        public static int ic_flip_24_horizontally = 2131362066;
        public static int ic_flip_24_vertically = 2131362067;
        public static int ic_rotate_left_24 = 2131362068;
        public static int ic_rotate_right_24 = 2131362069;
        public static int img_billing = 2131362078;
        public static int loading = 2131362107;
        public static int main = 2131362110;
        public static int off = 2131362189;
        public static int on = 2131362190;
        public static int onTouch = 2131362194;
        public static int onboard_descr = 2131362195;
        public static int onboard_header = 2131362196;
        public static int onboard_title = 2131362197;
        public static int oval = 2131362214;
        public static int padding = 2131362217;
        public static int pager = 2131362218;
        public static int picture = 2131362229;
        public static int progress_bar = 2131362235;
        public static int rectangle = 2131362242;
        public static int rectangleHorizontalOnly = 2131362243;
        public static int rectangleVerticalOnly = 2131362244;
        public static int tabDots = 2131362319;
        public static int toolbar = 2131362358;
        public static int toolbar_title = 2131362359;
        public static int txt_btn = 2131362375;
        public static int txt_loading = 2131362379;
        public static int txt_nopay = 2131362380;
        public static int txt_offer = 2131362381;
        public static int txt_prem_1 = 2131362382;
        public static int txt_prem_2 = 2131362383;
        public static int txt_price = 2131362389;
        public static int txt_top = 2131362394;
        public static int txt_trial_1 = 2131362395;
        public static int txt_trial_2 = 2131362396;

        private id() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class menu {
        public static int crop_image_menu = 2131689472;
        public static int flip_menu = 2131689473;

        private menu() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int colorAccent = 2131099696;
        public static int dialog_background = 2131099746;
        public static int foreground = 2131099753;
        public static int ic_launcher_background = 2131099758;
        public static int primary = 2131100415;
        public static int white = 2131100440;
        public static int window_background = 2131100441;

        private color() {
        }
    }

    public static final class dimen {
        public static int circle_btn_size = 2131166029;

        private dimen() {
        }
    }

    public static final class font {
        public static int ubuntu_bold = 2131296263;
        public static int ubuntu_light = 2131296264;
        public static int ubuntu_medium = 2131296265;
        public static int ubuntu_regular = 2131296266;

        private font() {
        }
    }

    public static final class layout {
        public static int activity_settings = 2131558429;
        public static int activity_starting = 2131558430;
        public static int crop_image_activity = 2131558432;
        public static int crop_image_view = 2131558433;
        public static int fragment_flow_billing = 2131558454;
        public static int fragment_onboard_1 = 2131558455;
        public static int fragment_onboard_2 = 2131558456;
        public static int fragment_onboard_3 = 2131558457;

        private layout() {
        }
    }

    public static final class raw {
        public static int circle = 2131886080;
        public static int loading = 2131886084;

        private raw() {
        }
    }

    public static final class style {
        public static int Theme_GridForDrawing = 2132017708;
        public static int Theme_GridForDrawing_ActionButton = 2132017709;
        public static int Theme_GridForDrawing_CropActivity = 2132017710;

        private style() {
        }
    }

    public static final class styleable {
        public static int CropImageView_cornerShape = 0;
        public static int CropImageView_cropAspectRatioX = 1;
        public static int CropImageView_cropAspectRatioY = 2;
        public static int CropImageView_cropAutoZoomEnabled = 3;
        public static int CropImageView_cropBackgroundColor = 4;
        public static int CropImageView_cropBorderCornerColor = 5;
        public static int CropImageView_cropBorderCornerLength = 6;
        public static int CropImageView_cropBorderCornerOffset = 7;
        public static int CropImageView_cropBorderCornerThickness = 8;
        public static int CropImageView_cropBorderLineColor = 9;
        public static int CropImageView_cropBorderLineThickness = 10;
        public static int CropImageView_cropCenterMoveEnabled = 11;
        public static int CropImageView_cropCornerCircleFillColor = 12;
        public static int CropImageView_cropCornerRadius = 13;
        public static int CropImageView_cropFixAspectRatio = 14;
        public static int CropImageView_cropFlipHorizontally = 15;
        public static int CropImageView_cropFlipVertically = 16;
        public static int CropImageView_cropGuidelines = 17;
        public static int CropImageView_cropGuidelinesColor = 18;
        public static int CropImageView_cropGuidelinesThickness = 19;
        public static int CropImageView_cropInitialCropWindowPaddingRatio = 20;
        public static int CropImageView_cropMaxCropResultHeightPX = 21;
        public static int CropImageView_cropMaxCropResultWidthPX = 22;
        public static int CropImageView_cropMaxZoom = 23;
        public static int CropImageView_cropMinCropResultHeightPX = 24;
        public static int CropImageView_cropMinCropResultWidthPX = 25;
        public static int CropImageView_cropMinCropWindowHeight = 26;
        public static int CropImageView_cropMinCropWindowWidth = 27;
        public static int CropImageView_cropMultiTouchEnabled = 28;
        public static int CropImageView_cropSaveBitmapToInstanceState = 29;
        public static int CropImageView_cropScaleType = 30;
        public static int CropImageView_cropShape = 31;
        public static int CropImageView_cropShowCropOverlay = 32;
        public static int CropImageView_cropShowLabel = 33;
        public static int CropImageView_cropShowProgressBar = 34;
        public static int CropImageView_cropSnapRadius = 35;
        public static int CropImageView_cropTouchRadius = 36;
        public static int CropImageView_cropperLabelText = 37;
        public static int CropImageView_cropperLabelTextColor = 38;
        public static int CropImageView_cropperLabelTextSize = 39;
        public static int[] CropImageView = {2130968940, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int file_paths = 2132148227;
        public static int library_file_paths = 2132148228;

        private xml() {
        }
    }
}
