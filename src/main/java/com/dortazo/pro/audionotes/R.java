package com.dortazo.pro.audionotes;

public final class R {
  private R() {}

  public static final class anim {
    public static int slide_in_left = 0x7f010020;

    public static int slide_in_right = 0x7f010021;

    public static int slide_out_left = 0x7f010022;

    public static int slide_out_right = 0x7f010023;

    private anim() {}
  }

  public static final class attr {
    public static int album_dropdown_count_color = 0x7f040054;

    public static int album_dropdown_title_color = 0x7f040055;

    public static int album_element_color = 0x7f040056;

    public static int album_emptyView = 0x7f040057;

    public static int album_emptyView_textColor = 0x7f040058;

    public static int album_thumbnail_placeholder = 0x7f040059;

    public static int bottomToolbar_apply_textColor = 0x7f04009f;

    public static int bottomToolbar_bg = 0x7f0400a0;

    public static int bottomToolbar_preview_textColor = 0x7f0400a1;

    public static int capture_textColor = 0x7f0400f7;

    public static int item_checkCircle_backgroundColor = 0x7f040280;

    public static int item_checkCircle_borderColor = 0x7f040281;

    public static int item_placeholder = 0x7f040282;

    public static int listPopupWindowStyle = 0x7f040303;

    public static int page_bg = 0x7f04038d;

    public static int preview_bottomToolbar_apply_textColor = 0x7f0403b2;

    public static int preview_bottomToolbar_back_textColor = 0x7f0403b3;

    public static int toolbar = 0x7f0404b5;

    private attr() {}
  }

  public static final class color {
    public static int adventureLightGrey = 0x7f06001b;

    public static int black = 0x7f06003a;

    public static int blue = 0x7f06003b;

    public static int colorPrimary = 0x7f06004f;

    public static int colorStartUp = 0x7f060050;

    public static int dim_background = 0x7f060082;

    public static int dracula_album_dropdown_count_text = 0x7f060087;

    public static int dracula_album_dropdown_thumbnail_placeholder = 0x7f060088;

    public static int dracula_album_dropdown_title_text = 0x7f060089;

    public static int dracula_album_empty_view = 0x7f06008a;

    public static int dracula_album_popup_bg = 0x7f06008b;

    public static int dracula_bottom_toolbar_apply = 0x7f06008c;

    public static int dracula_bottom_toolbar_apply_text = 0x7f06008d;

    public static int dracula_bottom_toolbar_apply_text_disable = 0x7f06008e;

    public static int dracula_bottom_toolbar_bg = 0x7f06008f;

    public static int dracula_bottom_toolbar_preview = 0x7f060090;

    public static int dracula_bottom_toolbar_preview_text = 0x7f060091;

    public static int dracula_bottom_toolbar_preview_text_disable = 0x7f060092;

    public static int dracula_capture = 0x7f060093;

    public static int dracula_item_checkCircle_backgroundColor = 0x7f060094;

    public static int dracula_item_checkCircle_borderColor = 0x7f060095;

    public static int dracula_item_placeholder = 0x7f060096;

    public static int dracula_page_bg = 0x7f060097;

    public static int dracula_preview_bottom_toolbar_apply = 0x7f060098;

    public static int dracula_preview_bottom_toolbar_apply_text = 0x7f060099;

    public static int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f06009a;

    public static int dracula_preview_bottom_toolbar_back_text = 0x7f06009b;

    public static int dracula_primary = 0x7f06009c;

    public static int dracula_primary_dark = 0x7f06009d;

    public static int gray = 0x7f0600a2;

    public static int gray_02 = 0x7f0600a3;

    public static int gray_03 = 0x7f0600a4;

    public static int gray_04 = 0x7f0600a5;

    public static int gray_05 = 0x7f0600a6;

    public static int gray_06 = 0x7f0600a7;

    public static int preview_bottom_size = 0x7f060285;

    public static int preview_bottom_toolbar_bg = 0x7f060286;

    public static int purple_200 = 0x7f06028f;

    public static int purple_400 = 0x7f060290;

    public static int purple_500 = 0x7f060291;

    public static int purple_700 = 0x7f060292;

    public static int teal_200 = 0x7f0602a0;

    public static int teal_700 = 0x7f0602a1;

    public static int text_color_gray = 0x7f0602a5;

    public static int white = 0x7f0602a8;

    public static int zhihu_album_dropdown_count_text = 0x7f0602a9;

    public static int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0602aa;

    public static int zhihu_album_dropdown_title_text = 0x7f0602ab;

    public static int zhihu_album_empty_view = 0x7f0602ac;

    public static int zhihu_album_popup_bg = 0x7f0602ad;

    public static int zhihu_bottom_toolbar_apply = 0x7f0602ae;

    public static int zhihu_bottom_toolbar_apply_text = 0x7f0602af;

    public static int zhihu_bottom_toolbar_apply_text_disable = 0x7f0602b0;

    public static int zhihu_bottom_toolbar_bg = 0x7f0602b1;

    public static int zhihu_bottom_toolbar_preview = 0x7f0602b2;

    public static int zhihu_bottom_toolbar_preview_text = 0x7f0602b3;

    public static int zhihu_bottom_toolbar_preview_text_disable = 0x7f0602b4;

    public static int zhihu_capture = 0x7f0602b5;

    public static int zhihu_check_original_radio_disable = 0x7f0602b6;

    public static int zhihu_item_checkCircle_backgroundColor = 0x7f0602b7;

    public static int zhihu_item_checkCircle_borderColor = 0x7f0602b8;

    public static int zhihu_item_placeholder = 0x7f0602b9;

    public static int zhihu_page_bg = 0x7f0602ba;

    public static int zhihu_preview_bottom_toolbar_apply = 0x7f0602bb;

    public static int zhihu_preview_bottom_toolbar_apply_text = 0x7f0602bc;

    public static int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f0602bd;

    public static int zhihu_preview_bottom_toolbar_back_text = 0x7f0602be;

    public static int zhihu_primary = 0x7f0602bf;

    public static int zhihu_primary_dark = 0x7f0602c0;

    private color() {}
  }

  public static final class dimen {
    public static int album_item_height = 0x7f070075;

    public static int default_note_height = 0x7f07008f;

    public static int media_grid_size = 0x7f070196;

    public static int media_grid_spacing = 0x7f070197;

    public static int native_banner_height = 0x7f07025a;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_btn_add_location = 0x7f0800e3;

    public static int bg_btn_rate = 0x7f0800e4;

    public static int bg_radio_active = 0x7f0800e5;

    public static int bg_radio_normal = 0x7f0800e6;

    public static int bg_rating_bar = 0x7f0800e7;

    public static int bg_splash = 0x7f0800e8;

    public static int bg_tv_light_grey = 0x7f0800e9;

    public static int bg_yellow_rounded_with_stroke_picture = 0x7f0800ea;

    public static int button_round_corners_yellow = 0x7f0800f3;

    public static int ic_arrow_down = 0x7f080110;

    public static int ic_back = 0x7f080111;

    public static int ic_baseline_add_24 = 0x7f080112;

    public static int ic_baseline_add_24_white = 0x7f080113;

    public static int ic_baseline_delete_24 = 0x7f080114;

    public static int ic_baseline_edit_24 = 0x7f080115;

    public static int ic_baseline_filter_alt_24 = 0x7f080116;

    public static int ic_baseline_mic_24 = 0x7f080117;

    public static int ic_baseline_more_vert_24 = 0x7f080118;

    public static int ic_baseline_settings_24 = 0x7f080119;

    public static int ic_baseline_share_24 = 0x7f08011a;

    public static int ic_baseline_star_rate_24 = 0x7f08011b;

    public static int ic_cancel_button = 0x7f080122;

    public static int ic_cancel_round = 0x7f080123;

    public static int ic_capture = 0x7f080124;

    public static int ic_check_white_18dp = 0x7f080125;

    public static int ic_circle_checked_purchase = 0x7f080126;

    public static int ic_circle_purchase = 0x7f080127;

    public static int ic_close = 0x7f080129;

    public static int ic_done = 0x7f08012a;

    public static int ic_empty_dracula = 0x7f08012b;

    public static int ic_empty_zhihu = 0x7f08012c;

    public static int ic_flash_off = 0x7f08012d;

    public static int ic_flash_on = 0x7f08012e;

    public static int ic_flip_camera = 0x7f08012f;

    public static int ic_gallery = 0x7f080130;

    public static int ic_gif = 0x7f080131;

    public static int ic_launcher_background = 0x7f080133;

    public static int ic_launcher_foreground = 0x7f080134;

    public static int ic_pause_button = 0x7f08013c;

    public static int ic_pause_small = 0x7f08013d;

    public static int ic_photo_camera_white_24dp = 0x7f08013e;

    public static int ic_photo_note = 0x7f08013f;

    public static int ic_play_button = 0x7f080140;

    public static int ic_play_circle_outline_white_48dp = 0x7f080141;

    public static int ic_play_small = 0x7f080142;

    public static int ic_plus = 0x7f080143;

    public static int ic_premium = 0x7f080144;

    public static int ic_preview_radio_off = 0x7f080145;

    public static int ic_preview_radio_on = 0x7f080146;

    public static int ic_rate_active = 0x7f080147;

    public static int ic_rate_normal = 0x7f080148;

    public static int ic_record_button = 0x7f080149;

    public static int ic_save_button = 0x7f08014a;

    public static int ic_star_normal = 0x7f08014b;

    public static int ic_star_selected = 0x7f08014c;

    public static int ic_text_note = 0x7f08014d;

    public static int ic_voice_note = 0x7f08014e;

    public static int ic_voice_to_text = 0x7f08014f;

    public static int img_add = 0x7f080150;

    public static int img_photo_note = 0x7f080151;

    public static int img_text_note = 0x7f080152;

    public static int img_voice_note = 0x7f080153;

    public static int img_voice_to_text = 0x7f080154;

    public static int logo_splash = 0x7f080155;

    public static int shape_circle = 0x7f080182;

    public static int shape_dialog_round_corners = 0x7f080183;

    public static int shape_divider = 0x7f080184;

    public static int shape_round_rect_border = 0x7f080185;

    public static int shape_round_rect_purple_main_icon = 0x7f080186;

    public static int shape_round_rect_small_solid_gray = 0x7f080187;

    public static int shape_round_rect_sodid_black = 0x7f080188;

    public static int shape_round_rect_sodid_purple = 0x7f080189;

    public static int shape_round_rect_solid_gray = 0x7f08018a;

    private drawable() {}
  }

  public static final class id {
    public static int adViewContainer = 0x7f0a0049;

    public static int addButtonsView = 0x7f0a004f;

    public static int album_cover = 0x7f0a007c;

    public static int album_media_count = 0x7f0a007d;

    public static int album_name = 0x7f0a007e;

    public static int appBar = 0x7f0a008a;

    public static int barrier = 0x7f0a00aa;

    public static int bottom_toolbar = 0x7f0a00b1;

    public static int btnAction = 0x7f0a00bb;

    public static int btnAdd = 0x7f0a00bc;

    public static int btnAddLocation = 0x7f0a00bd;

    public static int btnAddTitle = 0x7f0a00be;

    public static int btnCancel = 0x7f0a00bf;

    public static int btnCapture = 0x7f0a00c0;

    public static int btnClose = 0x7f0a00c1;

    public static int btnContinue = 0x7f0a00c2;

    public static int btnDontLike = 0x7f0a00c3;

    public static int btnFlash = 0x7f0a00c4;

    public static int btnFlipCamera = 0x7f0a00c5;

    public static int btnGallery = 0x7f0a00c6;

    public static int btnPreferToEdit = 0x7f0a00c7;

    public static int btnPurchase = 0x7f0a00c8;

    public static int btnRate = 0x7f0a00c9;

    public static int btnSave = 0x7f0a00ca;

    public static int btnSubmit = 0x7f0a00cb;

    public static int button_apply = 0x7f0a00cd;

    public static int button_back = 0x7f0a00ce;

    public static int button_preview = 0x7f0a00cf;

    public static int cameraView = 0x7f0a00d4;

    public static int check_view = 0x7f0a00df;

    public static int container = 0x7f0a00f4;

    public static int dividerAll = 0x7f0a0118;

    public static int dividerPhoto = 0x7f0a0119;

    public static int dividerText = 0x7f0a011a;

    public static int dividerVoice = 0x7f0a011b;

    public static int dividerVoiceToText = 0x7f0a011c;

    public static int edtContent = 0x7f0a0134;

    public static int edtLocationNote = 0x7f0a0135;

    public static int edtName = 0x7f0a0136;

    public static int edtTitle = 0x7f0a0137;

    public static int empty_view = 0x7f0a013a;

    public static int empty_view_content = 0x7f0a013b;

    public static int fabAdd = 0x7f0a014b;

    public static int fabAddPhotoNote = 0x7f0a014c;

    public static int fabAddTextNote = 0x7f0a014d;

    public static int fabAddVoiceNote = 0x7f0a014e;

    public static int fabAddVoiceToTextNote = 0x7f0a014f;

    public static int gif = 0x7f0a016c;

    public static int groupFabMenu = 0x7f0a0173;

    public static int hint = 0x7f0a017f;

    public static int imageChoiceMonthly = 0x7f0a018b;

    public static int imageChoiceYearly = 0x7f0a018c;

    public static int image_view = 0x7f0a018e;

    public static int ivBackMyGallery = 0x7f0a019a;

    public static int ivBackground = 0x7f0a019b;

    public static int ivClear = 0x7f0a019c;

    public static int ivClose = 0x7f0a019d;

    public static int ivDelete = 0x7f0a019e;

    public static int ivIcon = 0x7f0a019f;

    public static int ivMore = 0x7f0a01a0;

    public static int ivPhoto = 0x7f0a01a1;

    public static int ivPlay = 0x7f0a01a2;

    public static int ivPlayPause = 0x7f0a01a3;

    public static int ivRecordingPlayPause = 0x7f0a01a4;

    public static int layoutHeader = 0x7f0a01aa;

    public static int layoutNativeAds = 0x7f0a01ab;

    public static int media_thumbnail = 0x7f0a01cf;

    public static int menu_all_notes = 0x7f0a01d0;

    public static int menu_delete = 0x7f0a01d1;

    public static int menu_edit = 0x7f0a01d2;

    public static int menu_filter = 0x7f0a01d3;

    public static int menu_photo_notes = 0x7f0a01d4;

    public static int menu_premium = 0x7f0a01d5;

    public static int menu_rate = 0x7f0a01d6;

    public static int menu_settings = 0x7f0a01d7;

    public static int menu_share = 0x7f0a01d8;

    public static int menu_text_notes = 0x7f0a01d9;

    public static int menu_voice_notes = 0x7f0a01da;

    public static int menu_voice_to_text_notes = 0x7f0a01db;

    public static int nativeAdView = 0x7f0a0202;

    public static int optionsView = 0x7f0a0221;

    public static int original = 0x7f0a0222;

    public static int originalLayout = 0x7f0a0223;

    public static int pager = 0x7f0a0228;

    public static int progressBar = 0x7f0a0237;

    public static int ratingBar = 0x7f0a023b;

    public static int rclvPhoto = 0x7f0a023d;

    public static int recyclerview = 0x7f0a023f;

    public static int root = 0x7f0a024a;

    public static int rvNotes = 0x7f0a024e;

    public static int rvPhotos = 0x7f0a024f;

    public static int selected_album = 0x7f0a0266;

    public static int size = 0x7f0a0271;

    public static int toolBar = 0x7f0a02c4;

    public static int top_toolbar = 0x7f0a02c7;

    public static int tvAd = 0x7f0a02d2;

    public static int tvAddLocation = 0x7f0a02d3;

    public static int tvAddTitle = 0x7f0a02d4;

    public static int tvAll = 0x7f0a02d5;

    public static int tvCancel = 0x7f0a02d6;

    public static int tvContent = 0x7f0a02d7;

    public static int tvCreatedDate = 0x7f0a02d8;

    public static int tvDesDrawOver = 0x7f0a02d9;

    public static int tvDescReadPhone = 0x7f0a02da;

    public static int tvDescription = 0x7f0a02db;

    public static int tvDescritpion = 0x7f0a02dc;

    public static int tvDrawOver = 0x7f0a02dd;

    public static int tvFeature = 0x7f0a02de;

    public static int tvIntro = 0x7f0a02df;

    public static int tvMonthly = 0x7f0a02e0;

    public static int tvNeedPermissions = 0x7f0a02e1;

    public static int tvPhotoNote = 0x7f0a02e2;

    public static int tvReadPhone = 0x7f0a02e3;

    public static int tvRecordingTime = 0x7f0a02e4;

    public static int tvSave = 0x7f0a02e5;

    public static int tvSettings = 0x7f0a02e6;

    public static int tvShowPhoto = 0x7f0a02e7;

    public static int tvShowText = 0x7f0a02e8;

    public static int tvShowVoice = 0x7f0a02e9;

    public static int tvShowVoiceToText = 0x7f0a02ea;

    public static int tvStartBasic = 0x7f0a02eb;

    public static int tvSubTitle = 0x7f0a02ec;

    public static int tvSubtitle = 0x7f0a02ed;

    public static int tvTerms = 0x7f0a02ee;

    public static int tvTextNote = 0x7f0a02ef;

    public static int tvTime = 0x7f0a02f0;

    public static int tvTitle = 0x7f0a02f1;

    public static int tvTitleDefaultView = 0x7f0a02f2;

    public static int tvTitleHomeSetting = 0x7f0a02f3;

    public static int tvVoiceNote = 0x7f0a02f4;

    public static int tvVoiceToText = 0x7f0a02f5;

    public static int tvWarning = 0x7f0a02f6;

    public static int tvWelcome = 0x7f0a02f7;

    public static int tvYearly = 0x7f0a02f8;

    public static int vFabDimBackground = 0x7f0a02fe;

    public static int vPlayer = 0x7f0a02ff;

    public static int vSponsorContainer = 0x7f0a0300;

    public static int video_duration = 0x7f0a0304;

    public static int video_play_button = 0x7f0a0305;

    public static int viewSelectAll = 0x7f0a0306;

    public static int viewSelectPhoto = 0x7f0a0307;

    public static int viewSelectText = 0x7f0a0308;

    public static int viewSelectVoice = 0x7f0a0309;

    public static int viewSelectVoiceToText = 0x7f0a030a;

    public static int visualizerView = 0x7f0a0313;

    private id() {}
  }

  public static final class layout {
    public static int activity_add_photo_note = 0x7f0d001c;

    public static int activity_add_text_note = 0x7f0d001d;

    public static int activity_add_voice_note = 0x7f0d001e;

    public static int activity_add_voice_to_text_note = 0x7f0d001f;

    public static int activity_camera = 0x7f0d0020;

    public static int activity_choose_photo = 0x7f0d0021;

    public static int activity_details = 0x7f0d0022;

    public static int activity_main = 0x7f0d0023;

    public static int activity_media_preview = 0x7f0d0024;

    public static int activity_photo_detail = 0x7f0d0025;

    public static int activity_setting = 0x7f0d0026;

    public static int activity_splash = 0x7f0d0027;

    public static int activity_subscription = 0x7f0d0028;

    public static int activity_term = 0x7f0d0029;

    public static int adview_native_banner = 0x7f0d002b;

    public static int album_list_item = 0x7f0d002c;

    public static int applovin_native_banner = 0x7f0d003a;

    public static int fragment_confirm_dialog = 0x7f0d0052;

    public static int fragment_dialog_add_location = 0x7f0d0053;

    public static int fragment_dialog_add_title = 0x7f0d0054;

    public static int fragment_dialog_rate = 0x7f0d0055;

    public static int fragment_media_selection = 0x7f0d0056;

    public static int fragment_preview_item = 0x7f0d0057;

    public static int item_ad_view_container = 0x7f0d005a;

    public static int item_add_photo = 0x7f0d005b;

    public static int item_more_photo = 0x7f0d005c;

    public static int item_photo_note = 0x7f0d005d;

    public static int item_text_note = 0x7f0d005e;

    public static int item_voice_note = 0x7f0d005f;

    public static int media_grid_content = 0x7f0d007e;

    public static int media_grid_item = 0x7f0d007f;

    public static int photo_capture_item = 0x7f0d00ab;

    public static int view_add_buttons = 0x7f0d00c0;

    public static int view_calldorado_after_call = 0x7f0d00c1;

    public static int view_voice_player = 0x7f0d00c2;

    private layout() {}
  }

  public static final class menu {
    public static int detail_menu = 0x7f0e0001;

    public static int main_item_menu = 0x7f0e0002;

    public static int main_menu = 0x7f0e0003;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_round = 0x7f0f0001;

    private mipmap() {}
  }

  public static final class string {
    public static int add_location = 0x7f12001b;

    public static int add_location_error = 0x7f12001c;

    public static int add_note = 0x7f12001d;

    public static int add_note_location = 0x7f12001e;

    public static int add_note_success = 0x7f12001f;

    public static int add_photo_error = 0x7f120020;

    public static int add_text_note_title = 0x7f120021;

    public static int add_title = 0x7f120022;

    public static int add_title_error = 0x7f120023;

    public static int add_voice_note_audio_error = 0x7f120024;

    public static int add_voice_note_title = 0x7f120025;

    public static int add_voice_to_text_note_content_empty = 0x7f120026;

    public static int add_voice_to_text_title = 0x7f120027;

    public static int add_your_title = 0x7f120028;

    public static int admob_app_id = 0x7f120029;

    public static int admob_app_id_test = 0x7f12002a;

    public static int admob_banner_id = 0x7f12002b;

    public static int admob_banner_id_test = 0x7f12002c;

    public static int admob_interstitial_id = 0x7f12002d;

    public static int admob_interstitial_id_test = 0x7f12002e;

    public static int admob_native_banner_id = 0x7f12002f;

    public static int admob_native_banner_id_test = 0x7f120030;

    public static int admob_open_ad_id = 0x7f120031;

    public static int admob_open_ad_id_test = 0x7f120032;

    public static int album_name_all = 0x7f120069;

    public static int all_notes = 0x7f12006a;

    public static int app_name = 0x7f12006c;

    public static int applovin_interstitial_id = 0x7f120070;

    public static int applovin_native_banner_id = 0x7f120072;

    public static int applovin_open_ad_id = 0x7f120073;

    public static int button_apply = 0x7f120076;

    public static int button_apply_default = 0x7f120077;

    public static int button_back = 0x7f120078;

    public static int button_ok = 0x7f120079;

    public static int button_original = 0x7f12007a;

    public static int button_preview = 0x7f12007b;

    public static int button_sure = 0x7f12007c;

    public static int button_sure_default = 0x7f12007d;

    public static int caller_id_setting = 0x7f120085;

    public static int cancel = 0x7f12009d;

    public static int check_remove_message = 0x7f1200a1;

    public static int choose_your_default_view = 0x7f1200a3;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200a7;

    public static int default_web_client_id = 0x7f1200bc;

    public static int desc_draw_over_app = 0x7f1200bd;

    public static int desc_location = 0x7f1200be;

    public static int desc_read_phone = 0x7f1200bf;

    public static int dialog_cancel = 0x7f1200c0;

    public static int dialog_cancel_message = 0x7f1200c1;

    public static int dialog_cancel_title = 0x7f1200c2;

    public static int dialog_cancel_yes = 0x7f1200c3;

    public static int dialog_delete_message = 0x7f1200c4;

    public static int dialog_delete_note = 0x7f1200c5;

    public static int dialog_edit = 0x7f1200c6;

    public static int dialog_save_message = 0x7f1200c7;

    public static int dialog_save_now = 0x7f1200c8;

    public static int dialog_yes_delete = 0x7f1200c9;

    public static int dialog_yes_save = 0x7f1200ca;

    public static int don_t_like_the_app_let_us_know = 0x7f1200cb;

    public static int edit = 0x7f1200cc;

    public static int edit_photo_note = 0x7f1200cd;

    public static int edit_text_note_title = 0x7f1200ce;

    public static int edit_voice_note_title = 0x7f1200cf;

    public static int edit_voice_to_text_title = 0x7f1200d0;

    public static int empty_text = 0x7f1200d1;

    public static int error_file_type = 0x7f1200d2;

    public static int error_no_video_activity = 0x7f1200d4;

    public static int error_over_count = 0x7f1200d5;

    public static int error_over_count_default = 0x7f1200d6;

    public static int error_over_original_count = 0x7f1200d7;

    public static int error_over_original_size = 0x7f1200d8;

    public static int error_over_quality = 0x7f1200d9;

    public static int error_type_conflict = 0x7f1200da;

    public static int error_under_quality = 0x7f1200db;

    public static int fab_new_photo_note = 0x7f1200dd;

    public static int fab_new_text_note = 0x7f1200de;

    public static int fab_new_voice = 0x7f1200df;

    public static int fab_new_voice_to_text = 0x7f1200e0;

    public static int feedback_email = 0x7f1200e6;

    public static int filter = 0x7f1200e7;

    public static int gcm_defaultSenderId = 0x7f1200e8;

    public static int google_api_key = 0x7f1200e9;

    public static int google_app_id = 0x7f1200ea;

    public static int google_crash_reporting_api_key = 0x7f1200eb;

    public static int google_storage_bucket = 0x7f1200ec;

    public static int hint_title = 0x7f1200ee;

    public static int home_screen_settings = 0x7f1200ef;

    public static int i_love_it_rate = 0x7f1200f0;

    public static int in_app_name = 0x7f1200f2;

    public static int location = 0x7f1200f7;

    public static int memo_detail_titel = 0x7f12011b;

    public static int menu_delete = 0x7f12011c;

    public static int menu_edit = 0x7f12011d;

    public static int menu_share = 0x7f12011e;

    public static int native_ads_ad = 0x7f120143;

    public static int native_ads_cta = 0x7f120144;

    public static int native_ads_description = 0x7f120145;

    public static int native_ads_title = 0x7f120146;

    public static int no_result = 0x7f12014b;

    public static int note = 0x7f12014d;

    public static int permission_message = 0x7f12015f;

    public static int photo_grid_capture = 0x7f120160;

    public static int photo_note = 0x7f120161;

    public static int photo_notes = 0x7f120162;

    public static int please_enter_a_text_note = 0x7f120163;

    public static int premium = 0x7f120164;

    public static int price_after_number_days_trial = 0x7f120165;

    public static int price_with_monthly_suffix = 0x7f120166;

    public static int price_with_weekly_suffix = 0x7f120167;

    public static int price_with_yearly_suffix = 0x7f120168;

    public static int project_id = 0x7f120169;

    public static int purchase_continue = 0x7f12016a;

    public static int purchase_feature = 0x7f12016b;

    public static int purchase_monthly = 0x7f12016c;

    public static int purchase_subtitle = 0x7f12016d;

    public static int purchase_title = 0x7f12016e;

    public static int purchase_warning = 0x7f12016f;

    public static int purchase_yearly = 0x7f120170;

    public static int rate = 0x7f120171;

    public static int rate_description = 0x7f120172;

    public static int rate_our_app = 0x7f120173;

    public static int save = 0x7f12017b;

    public static int setting = 0x7f12017e;

    public static int show_all_notes = 0x7f12017f;

    public static int show_photo_notes = 0x7f120180;

    public static int show_text_notes = 0x7f120181;

    public static int show_voice_notes = 0x7f120182;

    public static int show_voice_to_text_notes = 0x7f120183;

    public static int speech_to_text_not_supported = 0x7f120184;

    public static int start_basic = 0x7f120185;

    public static int subscription_auto_review = 0x7f120187;

    public static int take_photo = 0x7f120189;

    public static int terms_and_conditions = 0x7f12018b;

    public static int text_continue = 0x7f12018c;

    public static int text_intro = 0x7f12018d;

    public static int text_need_permissions = 0x7f12018e;

    public static int text_notes = 0x7f12018f;

    public static int text_setting = 0x7f120190;

    public static int title_draw_over_app = 0x7f120191;

    public static int title_location = 0x7f120192;

    public static int title_read_phone = 0x7f120193;

    public static int voice_notes = 0x7f120194;

    public static int voice_to_text_notes = 0x7f120195;

    public static int welcome = 0x7f120197;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f130029;

    public static int AppTheme_NoActionBar = 0x7f13002a;

    public static int Matisse_Dracula = 0x7f130149;

    public static int Matisse_Zhihu = 0x7f13014a;

    public static int Popup_Dracula = 0x7f130159;

    public static int Popup_Zhihu = 0x7f13015a;

    public static int TextFabLabel = 0x7f130222;

    public static int Theme_VoiceMemo = 0x7f130289;

    public static int Toolbar_Dracula = 0x7f1302ee;

    public static int Toolbar_Zhihu = 0x7f1302ef;

    private style() {}
  }

  public static final class xml {
    public static int file_paths_public = 0x7f150001;

    public static int remote_config_defaults = 0x7f150004;

    private xml() {}
  }
}
