package com.main.coreai;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int cornerShape = 2130968956;
        public static final int cropAspectRatioX = 2130968968;
        public static final int cropAspectRatioY = 2130968969;
        public static final int cropAutoZoomEnabled = 2130968970;
        public static final int cropBackgroundColor = 2130968971;
        public static final int cropBorderCornerColor = 2130968972;
        public static final int cropBorderCornerLength = 2130968973;
        public static final int cropBorderCornerOffset = 2130968974;
        public static final int cropBorderCornerThickness = 2130968975;
        public static final int cropBorderLineColor = 2130968976;
        public static final int cropBorderLineThickness = 2130968977;
        public static final int cropCenterMoveEnabled = 2130968978;
        public static final int cropCornerCircleFillColor = 2130968979;
        public static final int cropCornerRadius = 2130968980;
        public static final int cropFixAspectRatio = 2130968981;
        public static final int cropFlipHorizontally = 2130968982;
        public static final int cropFlipVertically = 2130968983;
        public static final int cropGuidelines = 2130968984;
        public static final int cropGuidelinesColor = 2130968985;
        public static final int cropGuidelinesThickness = 2130968986;
        public static final int cropInitialCropWindowPaddingRatio = 2130968987;
        public static final int cropMaxCropResultHeightPX = 2130968988;
        public static final int cropMaxCropResultWidthPX = 2130968989;
        public static final int cropMaxZoom = 2130968990;
        public static final int cropMinCropResultHeightPX = 2130968991;
        public static final int cropMinCropResultWidthPX = 2130968992;
        public static final int cropMinCropWindowHeight = 2130968993;
        public static final int cropMinCropWindowWidth = 2130968994;
        public static final int cropMultiTouchEnabled = 2130968995;
        public static final int cropSaveBitmapToInstanceState = 2130968996;
        public static final int cropScaleType = 2130968997;
        public static final int cropShape = 2130968998;
        public static final int cropShowCropOverlay = 2130968999;
        public static final int cropShowLabel = 2130969000;
        public static final int cropShowProgressBar = 2130969001;
        public static final int cropSnapRadius = 2130969002;
        public static final int cropTouchRadius = 2130969003;
        public static final int cropperLabelText = 2130969004;
        public static final int cropperLabelTextColor = 2130969005;
        public static final int cropperLabelTextSize = 2130969006;
    }

    public static final class color {
        private color() {}

        public static final int black_alpha_50 = 2131099707;
        public static final int black_alpha_90 = 2131099708;
        public static final int color_000000_40 = 2131099731;
        public static final int color_010101 = 2131099732;
        public static final int color_2C2C2F = 2131099735;
        public static final int color_333333 = 2131099736;
        public static final int color_333333_9 = 2131099737;
        public static final int color_3E454D = 2131099738;
        public static final int color_48484A = 2131099739;
        public static final int color_555555 = 2131099740;
        public static final int color_666666 = 2131099741;
        public static final int color_717171 = 2131099742;
        public static final int color_A6A6A6 = 2131099743;
        public static final int color_B9B9C7 = 2131099744;
        public static final int color_FAFAFA = 2131099746;
        public static final int color_FE2C55 = 2131099748;
        public static final int color_FF007A = 2131099749;
        public static final int color_FF007A_50 = 2131099750;
        public static final int color_FF55BB = 2131099751;
        public static final int color_FF55BB_10 = 2131099752;
        public static final int color_FF55BB_50 = 2131099753;
        public static final int color_FFFFFF = 2131099754;
        public static final int color_FFFFFF_20 = 2131099755;
        public static final int color_FFFFFF_30 = 2131099756;
        public static final int color_FFFFFF_50 = 2131099757;
        public static final int color_FFFFFF_9 = 2131099758;
        public static final int white = 2131100513;
    }

    public static final class drawable {
        private drawable() {}

        public static final int animcore_ai = 2131230901;
        public static final int bg_button_cancel = 2131230986;
        public static final int bg_button_watch = 2131230987;
        public static final int bg_container_dot_2_radius_12 = 2131230989;
        public static final int bg_container_none = 2131230990;
        public static final int bg_container_radius_12 = 2131230991;
        public static final int bg_container_radius_12_2 = 2131230992;
        public static final int bg_container_radius_12_black_50 = 2131230993;
        public static final int bg_container_radius_14 = 2131230994;
        public static final int bg_container_radius_15 = 2131230995;
        public static final int bg_container_radius_20 = 2131230997;
        public static final int bg_container_radius_28 = 2131230998;
        public static final int bg_container_radius_4 = 2131230999;
        public static final int bg_container_radius_8 = 2131231000;
        public static final int bg_container_radius_8_1 = 2131231001;
        public static final int bg_container_radius_8_pink = 2131231002;
        public static final int bg_container_rounded = 2131231003;
        public static final int bg_container_stroke_1_radius_12 = 2131231004;
        public static final int bg_container_stroke_1_radius_8 = 2131231005;
        public static final int bg_container_stroke_1_re_generate = 2131231006;
        public static final int bg_container_stroke_2_radius_12 = 2131231007;
        public static final int bg_dialog = 2131231008;
        public static final int bg_loading_native_small = 2131231012;
        public static final int bg_note_dialog = 2131231013;
        public static final int bg_selection = 2131231015;
        public static final int border_radius_bottom_right_ads = 2131231016;
        public static final int ic_ads_result = 2131231077;
        public static final int ic_arrow = 2131231079;
        public static final int ic_arrow_left = 2131231082;
        public static final int ic_arrow_right = 2131231083;
        public static final int ic_arrow_right_48 = 2131231084;
        public static final int ic_arrow_right_white = 2131231085;
        public static final int ic_back = 2131231086;
        public static final int ic_check = 2131231088;
        public static final int ic_check_pink = 2131231089;
        public static final int ic_close = 2131231092;
        public static final int ic_delete = 2131231094;
        public static final int ic_done = 2131231095;
        public static final int ic_done_load = 2131231096;
        public static final int ic_edit_image = 2131231097;
        public static final int ic_facebook = 2131231099;
        public static final int ic_generate = 2131231101;
        public static final int ic_instagram = 2131231104;
        public static final int ic_load_gif = 2131231109;
        public static final int ic_more = 2131231113;
        public static final int ic_more_style = 2131231114;
        public static final int ic_movie = 2131231115;
        public static final int ic_pen = 2131231122;
        public static final int ic_photo_selected = 2131231125;
        public static final int ic_photo_unselect = 2131231126;
        public static final int ic_ratio_16_9 = 2131231132;
        public static final int ic_ratio_16_9_selected = 2131231133;
        public static final int ic_ratio_1_1 = 2131231134;
        public static final int ic_ratio_1_1_selected = 2131231135;
        public static final int ic_ratio_4_5 = 2131231136;
        public static final int ic_ratio_4_5_selected = 2131231137;
        public static final int ic_ratio_9_16 = 2131231138;
        public static final int ic_ratio_9_16_selected = 2131231139;
        public static final int ic_ratio_free = 2131231140;
        public static final int ic_ratio_free_selected = 2131231141;
        public static final int ic_re_generate = 2131231142;
        public static final int ic_replace = 2131231143;
        public static final int ic_sample_photo = 2131231145;
        public static final int ic_select_style = 2131231147;
        public static final int ic_settings = 2131231151;
        public static final int ic_start = 2131231152;
        public static final int ic_style_none = 2131231153;
        public static final int ic_upload_image = 2131231160;
        public static final int image_note_dialog = 2131231165;
        public static final int img_banner_home = 2131231166;
        public static final int img_load_done = 2131231167;
        public static final int loading_gif = 2131231168;
        public static final int watermark_gif = 2131231575;
    }

    public static final class font {
        private font() {}

        public static final int outfit_black = 2131296256;
        public static final int outfit_bold = 2131296257;
        public static final int outfit_light = 2131296258;
        public static final int outfit_medium = 2131296259;
        public static final int outfit_regular = 2131296260;
        public static final int outfit_semibold = 2131296261;
        public static final int outfit_thin = 2131296262;
        public static final int outfit_xtrabold = 2131296263;
        public static final int outfit_xtralight = 2131296264;
    }

    public static final class id {
        private id() {}

        public static final int CropOverlayView = 2131361798;
        public static final int CropProgressBar = 2131361799;
        public static final int ImageView_image = 2131361805;
        public static final int ad_app_icon = 2131361886;
        public static final int ad_body = 2131361887;
        public static final int ad_call_to_action = 2131361888;
        public static final int ad_headline = 2131361893;
        public static final int ad_media = 2131361894;
        public static final int banner_container = 2131361969;
        public static final int blurView = 2131361979;
        public static final int btnCancel = 2131361993;
        public static final int btnWatchAd = 2131361995;
        public static final int btn_continue = 2131361996;
        public static final int btn_folders = 2131361997;
        public static final int btn_try_now = 2131361998;
        public static final int center = 2131362007;
        public static final int centerCrop = 2131362008;
        public static final int centerInside = 2131362009;
        public static final int check_icon = 2131362015;
        public static final int chooseImage = 2131362018;
        public static final int close_btn = 2131362026;
        public static final int confirm_btn = 2131362040;
        public static final int container = 2131362044;
        public static final int cover = 2131362057;
        public static final int cropImageView = 2131362059;
        public static final int ctlCreateMoreAction = 2131362061;
        public static final int ctlGenerateAction = 2131362062;
        public static final int ctlNavigation = 2131362063;
        public static final int ctlNavigationLoading = 2131362064;
        public static final int ctlPickImage = 2131362065;
        public static final int ctlRootView = 2131362066;
        public static final int ctlViewContentContainer = 2131362067;
        public static final int ctnBackground = 2131362068;
        public static final int edtPrompt = 2131362116;
        public static final int fitCenter = 2131362140;
        public static final int fl_adplaceholder_activity = 2131362149;
        public static final int fl_adplaceholder_activity_2 = 2131362150;
        public static final int fl_shimemr = 2131362151;
        public static final int fr_ads = 2131362157;
        public static final int fr_ads_parent = 2131362158;
        public static final int fr_ads_parent_collapsible = 2131362159;
        public static final int fr_native_ads_activity = 2131362160;
        public static final int fr_native_bottom_ads_activity = 2131362161;
        public static final int giftView = 2131362167;
        public static final int guideline = 2131362179;
        public static final int icAdsReward = 2131362187;
        public static final int icAllStyle = 2131362188;
        public static final int icDone = 2131362189;
        public static final int ic_Pen = 2131362190;
        public static final int ic_close = 2131362191;
        public static final int ic_selected = 2131362194;
        public static final int ic_settings = 2131362195;
        public static final int image = 2131362206;
        public static final int imgBack = 2131362211;
        public static final int imgClose = 2131362212;
        public static final int imgCloseLoading = 2131362213;
        public static final int imgConfirmPickPhoto = 2131362214;
        public static final int imgDeleteImagePicked = 2131362215;
        public static final int imgDone = 2131362216;
        public static final int imgEditImagePicked = 2131362217;
        public static final int imgGenerate = 2131362218;
        public static final int imgImagePicked = 2131362219;
        public static final int imgMoreStyle = 2131362220;
        public static final int imgPhoto = 2131362221;
        public static final int imgRatioStyle = 2131362222;
        public static final int imgRegenerate = 2131362223;
        public static final int imgReplace = 2131362224;
        public static final int imgResult = 2131362225;
        public static final int imgResultContainer = 2131362226;
        public static final int imgSelect = 2131362227;
        public static final int imgShareFacebook = 2131362228;
        public static final int imgShareInstagram = 2131362229;
        public static final int imgShareMore = 2131362230;
        public static final int imgStyle = 2131362231;
        public static final int linearAll = 2131362264;
        public static final int linearLayout3 = 2131362267;
        public static final int linearLayout4 = 2131362268;
        public static final int linearLayout5 = 2131362269;
        public static final int linearLayout6 = 2131362270;
        public static final int ll_ads = 2131362274;
        public static final int lnActionReplace = 2131362275;
        public static final int lnChangeFolder = 2131362276;
        public static final int lnConfirmPickPhoto = 2131362277;
        public static final int lnImage = 2131362278;
        public static final int lnImagePicked = 2131362279;
        public static final int lnLoading = 2131362280;
        public static final int lnPrompt = 2131362281;
        public static final int lnStyles = 2131362282;
        public static final int ln_content = 2131362283;
        public static final int off = 2131362560;
        public static final int on = 2131362561;
        public static final int onTouch = 2131362565;
        public static final int oval = 2131362575;
        public static final int rcvListFolder = 2131362602;
        public static final int rcvListPhoto = 2131362603;
        public static final int rcvRatio = 2131362604;
        public static final int rcvStyle = 2131362605;
        public static final int rectangle = 2131362606;
        public static final int rectangleHorizontalOnly = 2131362607;
        public static final int rectangleVerticalOnly = 2131362608;
        public static final int root = 2131362625;
        public static final int rv_note = 2131362630;
        public static final int rv_some = 2131362631;
        public static final int share_to = 2131362675;
        public static final int shimmer_container_native_1 = 2131362681;
        public static final int shimmer_container_native_2 = 2131362682;
        public static final int shimmer_container_native = 2131362680;
        public static final int shimmer_container_native_large = 2131362683;
        public static final int shimmer_container_native_medium = 2131362684;
        public static final int shimmer_container_native_small = 2131362685;
        public static final int swipeRefresh = 2131362740;
        public static final int textView4 = 2131362767;
        public static final int textView5 = 2131362768;
        public static final int top_bar = 2131362790;
        public static final int tvCreateMore = 2131363089;
        public static final int tvDone = 2131363090;
        public static final int tvFolderName = 2131363091;
        public static final int tvGenerate = 2131363092;
        public static final int tvGenerateWatchAds = 2131363093;
        public static final int tvMessage = 2131363094;
        public static final int tvNavTitle = 2131363095;
        public static final int tvPhotoCount = 2131363096;
        public static final int tvPromptCount = 2131363097;
        public static final int tvPromptTitle = 2131363098;
        public static final int tvRatioStyle = 2131363099;
        public static final int tvReGenerateWatchAds = 2131363100;
        public static final int tvRegenerate = 2131363101;
        public static final int tvReplace = 2131363102;
        public static final int tvSave = 2131363103;
        public static final int tvStyleName = 2131363104;
        public static final int tvStyleTitle = 2131363105;
        public static final int tv_more_style = 2131363106;
        public static final int txtReward = 2131363116;
        public static final int txt_try = 2131363118;
        public static final int view2 = 2131363128;
        public static final int viewAll = 2131363129;
        public static final int viewPager = 2131363130;
        public static final int viewSelected = 2131363131;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_ai_generator = 2131558428;
        public static final int activity_ai_pick_style = 2131558429;
        public static final int activity_ai_result = 2131558430;
        public static final int activity_ai_selection = 2131558431;
        public static final int activity_aigenerator_preview_style = 2131558432;
        public static final int activity_load_done = 2131558433;
        public static final int activity_more_all_style = 2131558435;
        public static final int ai_item_more_style_result = 2131558438;
        public static final int ai_item_pick_style = 2131558439;
        public static final int crop_image_activity = 2131558459;
        public static final int crop_image_view = 2131558460;
        public static final int item_folder = 2131558502;
        public static final int item_photo = 2131558504;
        public static final int item_ratio = 2131558505;
        public static final int item_style = 2131558506;
        public static final int layout_banner_control = 2131558507;
        public static final int layout_custom_native_large = 2131558508;
        public static final int layout_custom_native_medium = 2131558509;
        public static final int layout_custom_native_small = 2131558510;
        public static final int layout_custom_snackbar = 2131558511;
        public static final int layout_custom_toaster = 2131558512;
        public static final int layout_item_viewpager_preview_style = 2131558516;
        public static final int layout_load_success_native = 2131558518;
        public static final int layout_loading_native_small = 2131558520;
        public static final int note_dialog = 2131558651;
        public static final int reward_dialog = 2131558683;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_style_artwork = 2131755015;
    }

    public static final class string {
        private string() {}

        public static final int Try_5 = 2132017152;
        public static final int advertisement_is = 2132017181;
        public static final int ai_tips = 2132017182;
        public static final int app_not_install = 2132017239;
        public static final int completed = 2132017303;
        public static final int create_more = 2132017306;
        public static final int create_unbelievable = 2132017307;
        public static final int crop_done = 2132017308;
        public static final int crop_replace_photo = 2132017309;
        public static final int crop_title = 2132017310;
        public static final int error_generate = 2132017332;
        public static final int generate_error_network = 2132017346;
        public static final int generate_from_image = 2132017347;
        public static final int generate_success = 2132017348;
        public static final int generator_action = 2132017349;
        public static final int generator_image = 2132017350;
        public static final int generator_image_desc = 2132017351;
        public static final int generator_image_hint = 2132017352;
        public static final int generator_loading = 2132017353;
        public static final int generator_prompt = 2132017354;
        public static final int generator_prompt_hint = 2132017355;
        public static final int generator_style = 2132017356;
        public static final int grant_permission = 2132017361;
        public static final int input_image = 2132017365;
        public static final int learn_more = 2132017368;
        public static final int no = 2132017497;
        public static final int note = 2132017500;
        public static final int pick_style_first = 2132017513;
        public static final int previewing_style = 2132017515;
        public static final int prompt = 2132017518;
        public static final int re_generate = 2132017519;
        public static final int reload = 2132017520;
        public static final int request_permission = 2132017523;
        public static final int request_read_external_storage = 2132017524;
        public static final int result = 2132017525;
        public static final int save = 2132017533;
        public static final int save_image_generated_success = 2132017534;
        public static final int share_title = 2132017560;
        public static final int share_to = 2132017561;
        public static final int some_images = 2132017565;
        public static final int styles = 2132017568;
        public static final int try_now = 2132017571;
        public static final int try_the_style = 2132017572;
        public static final int try_to_make_prompt_by_uploading_your_own_image = 2132017573;
        public static final int view_more_styles = 2132017720;
        public static final int watch_an_ad = 2132017721;
        public static final int yes = 2132017724;
        public static final int your_process = 2132017726;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme_NoActionBar = 2132082734;
        public static final int RoundedImageView12 = 2132083093;
        public static final int RoundedShapeableImageView = 2132083094;
        public static final int RoundedShapeableImageView2 = 2132083095;
    }

    public static final class styleable {
        public static final int[] CropImageView = {2130968956, 2130968968, 2130968969, 2130968970, 2130968971,
                2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979,
                2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987,
                2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995,
                2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003,
                2130969004, 2130969005, 2130969006
        };

        public static final int CropImageView_cornerShape = 0;
        public static final int CropImageView_cropAspectRatioX = 1;
        public static final int CropImageView_cropAspectRatioY = 2;
        public static final int CropImageView_cropAutoZoomEnabled = 3;
        public static final int CropImageView_cropBackgroundColor = 4;
        public static final int CropImageView_cropBorderCornerColor = 5;
        public static final int CropImageView_cropBorderCornerLength = 6;
        public static final int CropImageView_cropBorderCornerOffset = 7;
        public static final int CropImageView_cropBorderCornerThickness = 8;
        public static final int CropImageView_cropBorderLineColor = 9;
        public static final int CropImageView_cropBorderLineThickness = 10;
        public static final int CropImageView_cropCenterMoveEnabled = 11;
        public static final int CropImageView_cropCornerCircleFillColor = 12;
        public static final int CropImageView_cropCornerRadius = 13;
        public static final int CropImageView_cropFixAspectRatio = 14;
        public static final int CropImageView_cropFlipHorizontally = 15;
        public static final int CropImageView_cropFlipVertically = 16;
        public static final int CropImageView_cropGuidelines = 17;
        public static final int CropImageView_cropGuidelinesColor = 18;
        public static final int CropImageView_cropGuidelinesThickness = 19;
        public static final int CropImageView_cropInitialCropWindowPaddingRatio = 20;
        public static final int CropImageView_cropMaxCropResultHeightPX = 21;
        public static final int CropImageView_cropMaxCropResultWidthPX = 22;
        public static final int CropImageView_cropMaxZoom = 23;
        public static final int CropImageView_cropMinCropResultHeightPX = 24;
        public static final int CropImageView_cropMinCropResultWidthPX = 25;
        public static final int CropImageView_cropMinCropWindowHeight = 26;
        public static final int CropImageView_cropMinCropWindowWidth = 27;
        public static final int CropImageView_cropMultiTouchEnabled = 28;
        public static final int CropImageView_cropSaveBitmapToInstanceState = 29;
        public static final int CropImageView_cropScaleType = 30;
        public static final int CropImageView_cropShape = 31;
        public static final int CropImageView_cropShowCropOverlay = 32;
        public static final int CropImageView_cropShowLabel = 33;
        public static final int CropImageView_cropShowProgressBar = 34;
        public static final int CropImageView_cropSnapRadius = 35;
        public static final int CropImageView_cropTouchRadius = 36;
        public static final int CropImageView_cropperLabelText = 37;
        public static final int CropImageView_cropperLabelTextColor = 38;
        public static final int CropImageView_cropperLabelTextSize = 39;

        private styleable() {}
    }

    public static final class xml {
        private xml() {}

        public static final int file_provider_paths = 2132213763;
    }
}
