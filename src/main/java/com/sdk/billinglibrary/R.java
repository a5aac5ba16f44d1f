package com.sdk.billinglibrary;

public final class R {
  private R() {}

  public static final class anim {
    public static int from_right = 2130771997;

    public static int to_left = 2130772016;

    private anim() {}
  }

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 2130903040;

    public static int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static int com_google_android_gms_fonts_certs_prod = 2130903042;

    private array() {}
  }

  public static final class attr {
    public static int billing_accent_color = 2130968695;

    public static int billing_background = 2130968696;

    public static int billing_background_dialog = 2130968697;

    public static int billing_button_animation = 2130968698;

    public static int billing_button_color = 2130968699;

    public static int billing_button_text_color = 2130968700;

    public static int billing_default_premium = 2130968701;

    public static int billing_default_trial = 2130968702;

    public static int billing_features = 2130968703;

    public static int billing_icon = 2130968704;

    public static int billing_loading_accent = 2130968705;

    public static int billing_loading_back = 2130968706;

    public static int billing_offer_color = 2130968707;

    public static int billing_show_cross = 2130968708;

    public static int billing_show_cross_delay = 2130968709;

    public static int billing_show_dialog = 2130968710;

    public static int billing_text_color = 2130968711;

    public static int billing_title = 2130968712;

    public static int billing_version = 2130968713;

    private attr() {}
  }

  public static final class drawable {
    public static int billing_arrow = 2131230845;

    public static int billing_btn_1 = 2131230846;

    public static int billing_btn_2 = 2131230847;

    public static int billing_btn_main = 2131230848;

    public static int billing_cancel = 2131230849;

    public static int billing_card_selector = 2131230850;

    public static int billing_card_selector_2 = 2131230851;

    public static int billing_check = 2131230852;

    public static int billing_checkbox = 2131230853;

    public static int billing_checkbox_choice = 2131230854;

    public static int billing_checked = 2131230855;

    public static int billing_close = 2131230856;

    public static int billing_dialog_shape = 2131230857;

    public static int billing_loading_circle = 2131230859;

    public static int billing_stop = 2131230860;

    public static int billing_unchecked = 2131230861;

    public static int ic_billing_gift = 2131230906;

    public static int ic_billing_push = 2131230907;

    public static int ic_billing_ribbon = 2131230908;

    private drawable() {}
  }

  public static final class font {
    public static int gilroy = 2131296256;

    public static int gilroy_bold = 2131296257;

    public static int gilroy_light = 2131296258;

    public static int gilroy_regular = 2131296260;

    public static int gilroy_semibold = 2131296261;

    public static int ubuntu = 2131296262;

    public static int ubuntu_medium = 2131296265;

    private font() {}
  }

  public static final class id {
    public static int background = 2131361890;

    public static int btn_close = 2131361906;

    public static int btn_continue = 2131361907;

    public static int btn_continue_arrow = 2131361908;

    public static int btn_continue_text = 2131361909;

    public static int btn_try = 2131361917;

    public static int card_full = 2131361922;

    public static int card_trial = 2131361924;

    public static int cards = 2131361925;

    public static int container = 2131361953;

    public static int dialog_button_close = 2131361983;

    public static int dialog_button_ok = 2131361984;

    public static int dialog_features = 2131361985;

    public static int dialog_message = 2131361986;

    public static int dialog_timer = 2131361987;

    public static int dialog_title = 2131361988;

    public static int features_container = 2131362025;

    public static int img_basic = 2131362077;

    public static int img_icon = 2131362080;

    public static int img_loading = 2131362081;

    public static int img_premium = 2131362082;

    public static int title = 2131362354;

    public static int txt_dialog_disclaimer = 2131362376;

    public static int txt_feature_name = 2131362377;

    public static int txt_great_price = 2131362378;

    public static int txt_premium_descr = 2131362384;

    public static int txt_premium_disclaimer = 2131362385;

    public static int txt_premium_price = 2131362386;

    public static int txt_premium_price_period = 2131362387;

    public static int txt_premium_title = 2131362388;

    public static int txt_progress_container = 2131362390;

    public static int txt_title = 2131362393;

    public static int txt_trial_descr = 2131362397;

    public static int txt_trial_disclaimer = 2131362398;

    public static int txt_trial_title = 2131362399;

    public static int txt_trial_version = 2131362400;

    private id() {}
  }

  public static final class layout {
    public static int activity_billing = 2131558428;

    public static int billing_feature = 2131558431;

    public static int dialog_exit_trial = 2131558450;

    public static int dialog_feature = 2131558451;

    private layout() {}
  }

  public static final class plurals {
    public static int days = 2131820544;

    public static int days_free = 2131820545;

    public static int months = 2131820546;

    public static int weeks = 2131820548;

    public static int years = 2131820549;

    private plurals() {}
  }

  public static final class string {
    public static int basic = 2131951647;

    public static int best_choice = 2131951648;

    public static int billing_autorenew = 2131951649;

    public static int billing_btn_prem = 2131951654;

    public static int billing_btn_trial = 2131951655;

    public static int billing_enable_trial = 2131951657;

    public static int billing_not_sure = 2131951667;

    public static int billing_privacy_policy = 2131951668;

    public static int billing_subscriptions = 2131951669;

    public static int billing_terms_of_use = 2131951670;

    public static int billing_title = 2131951671;

    public static int billing_trial = 2131951674;

    public static int billing_unlimited = 2131951676;

    public static int billing_unlock_features = 2131951678;

    public static int btn_accept = 2131951687;

    public static int btn_continue = 2131951693;

    public static int btn_limited = 2131951705;

    public static int day = 2131951750;

    public static int dialog_disclaimer = 2131951753;

    public static int dialog_exit_body = 2131951754;

    public static int dialog_exit_btn_ok = 2131951755;

    public static int dialog_exit_timer = 2131951756;

    public static int dialog_exit_timer_start = 2131951757;

    public static int dialog_exit_title = 2131951758;

    public static int great_price = 2131951772;

    public static int limited_offer = 2131951786;

    public static int month = 2131951882;

    public static int premium = 2131951967;

    public static int purchase_done = 2131951970;

    public static int purchase_fail = 2131951971;

    public static int trial_version = 2131952025;

    public static int txt_premium_descr = 2131952026;

    public static int txt_premium_disclaimer = 2131952027;

    public static int txt_premium_price_period = 2131952028;

    public static int txt_premium_title = 2131952029;

    public static int txt_trial_descr = 2131952030;

    public static int txt_trial_disclaimer = 2131952031;

    public static int txt_trial_title = 2131952032;

    public static int unlock_all_features = 2131952033;

    public static int week = 2131952035;

    public static int year = 2131952036;

    private string() {}
  }

  public static final class styleable {
    public static int[] BaseTheme;

    public static int BaseTheme_billing_accent_color = 0;

    public static int BaseTheme_billing_background = 1;

    public static int BaseTheme_billing_background_dialog = 2;

    public static int BaseTheme_billing_button_animation = 3;

    public static int BaseTheme_billing_button_color = 4;

    public static int BaseTheme_billing_button_text_color = 5;

    public static int BaseTheme_billing_default_premium = 6;

    public static int BaseTheme_billing_default_trial = 7;

    public static int BaseTheme_billing_features = 8;

    public static int BaseTheme_billing_icon = 9;

    public static int BaseTheme_billing_loading_accent = 10;

    public static int BaseTheme_billing_loading_back = 11;

    public static int BaseTheme_billing_offer_color = 12;

    public static int BaseTheme_billing_show_cross = 13;

    public static int BaseTheme_billing_show_cross_delay = 14;

    public static int BaseTheme_billing_show_dialog = 15;

    public static int BaseTheme_billing_text_color = 16;

    public static int BaseTheme_billing_title = 17;

    public static int BaseTheme_billing_version = 18;

    static {
      BaseTheme = new int[] {
          2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713
      };
    }

    private styleable() {}
  }
}
