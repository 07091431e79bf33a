package com.ralvobex;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int diya_app_five_star = 2131230899;
    public static int diya_app_icon_baseline_access_time_24 = 2131230900;
    public static int diya_app_icon_noti_empty = 2131230901;
    public static int diya_icon_baseline_check_box_24 = 2131230918;
    public static int diya_icon_baseline_check_box_outline_blank_24 = 2131230919;
    public static int diya_icon_baseline_delete_24 = 2131230920;
    public static int diya_lib_rounded_dialog = 2131231064;
    public static int ic_launcher_background = 2131231193;
    public static int ic_launcher_foreground = 2131231194;
  }

  public static final class id {
    private id() {}

    public static int action_all = 2131361852;
    public static int action_delete = 2131361862;
    public static int action_no = 2131361870;
    public static int action_refresh = 2131361871;
    public static int ad = 2131361876;
    public static int ad_layout = 2131361877;
    public static int app_bar = 2131361896;
    public static int appbar = 2131361898;
    public static int btnSet = 2131361946;
    public static int btn_close = 2131361947;
    public static int btn_close1 = 2131361948;
    public static int btn_text = 2131361949;
    public static int btnok = 2131361950;
    public static int card = 2131361961;
    public static int card_no = 2131361969;
    public static int card_save = 2131361974;
    public static int card_yes = 2131361983;
    public static int cardd = 2131361984;
    public static int checkk = 2131362011;
    public static int collapsing_toolbar = 2131362030;
    public static int cunt = 2131362072;
    public static int date_txt = 2131362084;
    public static int days = 2131362086;
    public static int del_but = 2131362091;
    public static int del_card = 2131362092;
    public static int dismiss = 2131362115;
    public static int editText1 = 2131362184;
    public static int editTextEmail = 2131362187;
    public static int editTextFeedback = 2131362188;
    public static int editTextMobile = 2131362191;
    public static int editTextName = 2131362193;
    public static int fab_share = 2131362271;
    public static int feedback_btn = 2131362275;
    public static int frame = 2131362293;
    public static int head_txt = 2131362309;
    public static int hours = 2131362322;
    public static int icon = 2131362324;
    public static int image = 2131362336;
    public static int image_close = 2131362348;
    public static int image_icon = 2131362350;
    public static int imagee = 2131362358;
    public static int imagestar = 2131362362;
    public static int imgg = 2131362365;
    public static int item_lay = 2131362380;
    public static int layout = 2131362395;
    public static int layout_upgrade = 2131362419;
    public static int line_img = 2131362429;
    public static int list = 2131362442;
    public static int listView1 = 2131362444;
    public static int main = 2131362457;
    public static int main_content = 2131362458;
    public static int menu = 2131362488;
    public static int minutes = 2131362495;
    public static int notification_chronometer = 2131362554;
    public static int notification_message = 2131362557;
    public static int notification_title = 2131362558;
    public static int offerLottie = 2131362563;
    public static int rate_btn = 2131362642;
    public static int recyclerView = 2131362652;
    public static int scrool = 2131362697;
    public static int seconds = 2131362712;
    public static int sticky = 2131362770;
    public static int sticky_lay = 2131362771;
    public static int subtitle = 2131362780;
    public static int text = 2131362810;
    public static int textView1 = 2131362823;
    public static int text_add = 2131362860;
    public static int text_content = 2131362869;
    public static int text_head = 2131362873;
    public static int text_no = 2131362881;
    public static int text_title = 2131362891;
    public static int text_yes = 2131362903;
    public static int time_txt = 2131362921;
    public static int timerTextView = 2131362924;
    public static int title = 2131362927;
    public static int toolbar = 2131362936;
    public static int txtNoNotification = 2131362967;
    public static int txtcontent = 2131362970;
    public static int txthead = 2131362971;
    public static int txtline = 2131362972;
    public static int txtrate = 2131362973;
    public static int web = 2131363009;
  }

  public static final class layout {
    private layout() {}

    public static int activity_header_list = 2131558429;
    public static int activity_main = 2131558430;
    public static int custom_timer_noti = 2131558443;
    public static int custom_timer_noti_big = 2131558444;
    public static int diya_app_dialog_push_noti = 2131558460;
    public static int diya_app_exit_like_dailogue = 2131558461;
    public static int diya_app_layout_feedback = 2131558462;
    public static int diya_app_push_noti_item = 2131558463;
    public static int diya_app_push_noti_view = 2131558464;
    public static int diya_app_push_notification_read = 2131558465;
    public static int diya_app_push_notification_shown_bi = 2131558466;
    public static int diya_app_push_notification_shown_st = 2131558467;
    public static int diya_app_rating_dialogue = 2131558468;
    public static int nitification_custom_order_view = 2131558673;
    public static int noti_offer_not_expand = 2131558674;
    public static int notification_custom_bi = 2131558677;
    public static int notification_custom_not_expand_bi = 2131558678;
    public static int timer_list_item = 2131558697;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;
    public static int ic_launcher_round = 2131755009;
  }

  public static final class menu {
    private menu() {}

    public static int diya_app_toolmenu_noti = 2131689472;
  }

  public static final class string {
    private string() {}

    public static int app_inapp_host_name = 2131951644;
    public static int app_inapp_scheme_name = 2131951645;
    public static int app_lang_id = 2131951646;
    public static int app_name = 2131951647;
    public static int app_share_content_english = 2131951648;
    public static int app_share_content_hindi = 2131951649;
    public static int app_share_content_kanada = 2131951650;
    public static int app_share_content_tamil = 2131951651;
    public static int app_share_content_telugu = 2131951652;
    public static int app_share_product_content_english = 2131951653;
    public static int app_share_product_content_hindi = 2131951654;
    public static int app_share_product_content_kanada = 2131951655;
    public static int app_share_product_content_tamil = 2131951656;
    public static int app_share_product_content_telugu = 2131951657;
    public static int app_source_name = 2131951658;
    public static int bearer_token = 2131951660;
    public static int default_web_client_id = 2131951722;
    public static int diya_true_caller_cliendID = 2131951741;
    public static int facebook_app_id = 2131951799;
    public static int facebook_client_token = 2131951800;
    public static int firebase_database_url = 2131951805;
    public static int gcm_defaultSenderId = 2131951806;
    public static int google_api_key = 2131951807;
    public static int google_app_id = 2131951808;
    public static int google_crash_reporting_api_key = 2131951809;
    public static int google_storage_bucket = 2131951810;
    public static int logo = 2131951815;
    public static int media_url_dash = 2131951854;
    public static int media_url_mp3 = 2131951855;
    public static int media_url_mp4 = 2131951856;
    public static int project_id = 2131951929;
  }

  public static final class style {
    private style() {}

    public static int AppThemeMaterialComponents = 2132017163;
    public static int DiyaStoreToolbarColoredBackArrow = 2132017445;
    public static int Theme_DiyaStore = 2132017773;
    public static int Theme_DiyaStore_home = 2132017774;
    public static int ToolbarColoredBackArrow1 = 2132017967;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148225;
    public static int data_extraction_rules = 2132148226;
  }
}
