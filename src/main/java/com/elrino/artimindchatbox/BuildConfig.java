package com.elrino.artimindchatbox;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.animecoreai.aiart.artgenerator.animeart";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appProduct";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.6";
  public static final String inter_style = "ca-app-pub-0000000000000000/0000000000";
  public static final String inter_photo = "ca-app-pub-0000000000000000/0000000000";
  public static final String inter_splash = "ca-app-pub-0000000000000000/0000000000";
  public static final String inter_gen = "ca-app-pub-0000000000000000/0000000000";
  public static final String inter_onb = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_home = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_ob1 = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_language = "ca-app-pub-0000000000000000/0000000000";
  public static final String reward_style = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_loading_done = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_result = "ca-app-pub-0000000000000000/0000000000";
  public static final Boolean build_debug = false;
  public static final String ad_open = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_style_2floor = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_photo = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_photo_2floor = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_language_2floor = "ca-app-pub-0000000000000000/0000000000";
  public static final String reward_watermark = "ca-app-pub-0000000000000000/0000000000";
  public static final String reward_create = "ca-app-pub-0000000000000000/0000000000";
  public static final String app_id_admod = "ca-app-pub-0000000000000000~0000000000";
  public static final String reward_result = "ca-app-pub-0000000000000000/0000000000";
  public static final String inter_2floor_splash = "ca-app-pub-0000000000000000/0000000000";
  public static final String banner_collap_1ststyle = "ca-app-pub-0000000000000000/0000000000";
  public static final String banner_collap_allstyle = "ca-app-pub-0000000000000000/0000000000";
  public static final String inter_one_style = "ca-app-pub-0000000000000000/0000000000";
  public static final String inter_preview_style = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_1ststyle = "ca-app-pub-0000000000000000/0000000000";
  public static final String inter_more_style = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_preview_style = "ca-app-pub-0000000000000000/0000000000";
  public static final String banner_collap_home = "ca-app-pub-0000000000000000/0000000000";
  public static final String banner_home = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_home1 = "ca-app-pub-0000000000000000/0000000000";
  public static final String inter_more = "ca-app-pub-0000000000000000/0000000000";
  public static final String native_allstyle = "ca-app-pub-0000000000000000/0000000000";
}
