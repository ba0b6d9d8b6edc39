package com.telvetro.maxprotractor;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int main_mode_list = 0x7f030000;

    public static int main_setup_3d_rotate_speed_list = 0x7f030001;

    public static int main_setup_3d_rotate_speed_list_value = 0x7f030002;

    public static int protractor_mode_list = 0x7f030003;

    public static int setup_theme_list = 0x7f030004;

    public static int setup_theme_list_value = 0x7f030005;
  }

  public static final class color {
    private color() {}

    public static int amber_100 = 0x7f06001b;

    public static int amber_200 = 0x7f06001c;

    public static int amber_300 = 0x7f06001d;

    public static int amber_400 = 0x7f06001e;

    public static int amber_50 = 0x7f06001f;

    public static int amber_500 = 0x7f060020;

    public static int amber_600 = 0x7f060021;

    public static int amber_700 = 0x7f060022;

    public static int amber_800 = 0x7f060023;

    public static int amber_900 = 0x7f060024;

    public static int amber_a100 = 0x7f060025;

    public static int amber_a200 = 0x7f060026;

    public static int amber_a400 = 0x7f060027;

    public static int amber_a700 = 0x7f060028;

    public static int android_blue = 0x7f060029;

    public static int arrow_color_blue = 0x7f06002c;

    public static int arrow_color_red = 0x7f06002d;

    public static int background_color = 0x7f06002e;

    public static int barcode_contents_text = 0x7f060033;

    public static int barcode_encode_view = 0x7f060034;

    public static int barcode_help_button_view = 0x7f060035;

    public static int barcode_help_view = 0x7f060036;

    public static int barcode_possible_result_points = 0x7f060037;

    public static int barcode_result_image_border = 0x7f060038;

    public static int barcode_result_minor_text = 0x7f060039;

    public static int barcode_result_points = 0x7f06003a;

    public static int barcode_result_text = 0x7f06003b;

    public static int barcode_result_view = 0x7f06003c;

    public static int barcode_sbc_header_text = 0x7f06003d;

    public static int barcode_sbc_header_view = 0x7f06003e;

    public static int barcode_sbc_layout_view = 0x7f06003f;

    public static int barcode_sbc_list_item = 0x7f060040;

    public static int barcode_sbc_page_number_text = 0x7f060041;

    public static int barcode_sbc_snippet_text = 0x7f060042;

    public static int barcode_share_text = 0x7f060043;

    public static int barcode_status_text = 0x7f060044;

    public static int barcode_transparent = 0x7f060045;

    public static int barcode_viewfinder_frame = 0x7f060046;

    public static int barcode_viewfinder_laser = 0x7f060047;

    public static int barcode_viewfinder_mask = 0x7f060048;

    public static int basic_text = 0x7f060049;

    public static int black = 0x7f06004a;

    public static int blue = 0x7f06004b;

    public static int blue_100 = 0x7f06004c;

    public static int blue_200 = 0x7f06004d;

    public static int blue_300 = 0x7f06004e;

    public static int blue_400 = 0x7f06004f;

    public static int blue_50 = 0x7f060050;

    public static int blue_500 = 0x7f060051;

    public static int blue_600 = 0x7f060052;

    public static int blue_700 = 0x7f060053;

    public static int blue_800 = 0x7f060054;

    public static int blue_900 = 0x7f060055;

    public static int blue_a100 = 0x7f060056;

    public static int blue_a200 = 0x7f060057;

    public static int blue_a400 = 0x7f060058;

    public static int blue_a700 = 0x7f060059;

    public static int blue_gray_100 = 0x7f06005a;

    public static int blue_gray_200 = 0x7f06005b;

    public static int blue_gray_300 = 0x7f06005c;

    public static int blue_gray_400 = 0x7f06005d;

    public static int blue_gray_50 = 0x7f06005e;

    public static int blue_gray_500 = 0x7f06005f;

    public static int blue_gray_600 = 0x7f060060;

    public static int blue_gray_700 = 0x7f060061;

    public static int blue_gray_800 = 0x7f060062;

    public static int blue_gray_900 = 0x7f060063;

    public static int blue_sub = 0x7f060064;

    public static int brown_100 = 0x7f06006b;

    public static int brown_200 = 0x7f06006c;

    public static int brown_300 = 0x7f06006d;

    public static int brown_400 = 0x7f06006e;

    public static int brown_50 = 0x7f06006f;

    public static int brown_500 = 0x7f060070;

    public static int brown_600 = 0x7f060071;

    public static int brown_700 = 0x7f060072;

    public static int brown_800 = 0x7f060073;

    public static int brown_900 = 0x7f060074;

    public static int cyan_100 = 0x7f060088;

    public static int cyan_200 = 0x7f060089;

    public static int cyan_300 = 0x7f06008a;

    public static int cyan_400 = 0x7f06008b;

    public static int cyan_50 = 0x7f06008c;

    public static int cyan_500 = 0x7f06008d;

    public static int cyan_600 = 0x7f06008e;

    public static int cyan_700 = 0x7f06008f;

    public static int cyan_800 = 0x7f060090;

    public static int cyan_900 = 0x7f060091;

    public static int cyan_a100 = 0x7f060092;

    public static int cyan_a200 = 0x7f060093;

    public static int cyan_a400 = 0x7f060094;

    public static int cyan_a700 = 0x7f060095;

    public static int darkgray = 0x7f060096;

    public static int deep_orange_100 = 0x7f060097;

    public static int deep_orange_200 = 0x7f060098;

    public static int deep_orange_300 = 0x7f060099;

    public static int deep_orange_400 = 0x7f06009a;

    public static int deep_orange_50 = 0x7f06009b;

    public static int deep_orange_500 = 0x7f06009c;

    public static int deep_orange_600 = 0x7f06009d;

    public static int deep_orange_700 = 0x7f06009e;

    public static int deep_orange_800 = 0x7f06009f;

    public static int deep_orange_900 = 0x7f0600a0;

    public static int deep_orange_a100 = 0x7f0600a1;

    public static int deep_orange_a200 = 0x7f0600a2;

    public static int deep_orange_a400 = 0x7f0600a3;

    public static int deep_orange_a700 = 0x7f0600a4;

    public static int deep_purple_100 = 0x7f0600a5;

    public static int deep_purple_200 = 0x7f0600a6;

    public static int deep_purple_300 = 0x7f0600a7;

    public static int deep_purple_400 = 0x7f0600a8;

    public static int deep_purple_50 = 0x7f0600a9;

    public static int deep_purple_500 = 0x7f0600aa;

    public static int deep_purple_600 = 0x7f0600ab;

    public static int deep_purple_700 = 0x7f0600ac;

    public static int deep_purple_800 = 0x7f0600ad;

    public static int deep_purple_900 = 0x7f0600ae;

    public static int deep_purple_a100 = 0x7f0600af;

    public static int deep_purple_a200 = 0x7f0600b0;

    public static int deep_purple_a400 = 0x7f0600b1;

    public static int deep_purple_a700 = 0x7f0600b2;

    public static int gray = 0x7f0600bb;

    public static int gray_100 = 0x7f0600bc;

    public static int gray_200 = 0x7f0600bd;

    public static int gray_300 = 0x7f0600be;

    public static int gray_400 = 0x7f0600bf;

    public static int gray_50 = 0x7f0600c0;

    public static int gray_500 = 0x7f0600c1;

    public static int gray_600 = 0x7f0600c2;

    public static int gray_700 = 0x7f0600c3;

    public static int gray_800 = 0x7f0600c4;

    public static int gray_900 = 0x7f0600c5;

    public static int green = 0x7f0600c6;

    public static int green_100 = 0x7f0600c7;

    public static int green_200 = 0x7f0600c8;

    public static int green_300 = 0x7f0600c9;

    public static int green_400 = 0x7f0600ca;

    public static int green_50 = 0x7f0600cb;

    public static int green_500 = 0x7f0600cc;

    public static int green_600 = 0x7f0600cd;

    public static int green_700 = 0x7f0600ce;

    public static int green_800 = 0x7f0600cf;

    public static int green_900 = 0x7f0600d0;

    public static int green_a100 = 0x7f0600d1;

    public static int green_a200 = 0x7f0600d2;

    public static int green_a400 = 0x7f0600d3;

    public static int green_a700 = 0x7f0600d4;

    public static int green_sub = 0x7f0600d5;

    public static int half_trance_gray = 0x7f0600d6;

    public static int ic_background = 0x7f0600d9;

    public static int ic_launcher_background = 0x7f0600da;

    public static int ic_mobile_abacus_background = 0x7f0600db;

    public static int ic_mobile_altimeter_background = 0x7f0600dc;

    public static int ic_mobile_barcode_background = 0x7f0600dd;

    public static int ic_mobile_calculator_background = 0x7f0600de;

    public static int ic_mobile_color_picker_background = 0x7f0600df;

    public static int ic_mobile_compass_background = 0x7f0600e0;

    public static int ic_mobile_converter_background = 0x7f0600e1;

    public static int ic_mobile_counter_background = 0x7f0600e2;

    public static int ic_mobile_decibel_background = 0x7f0600e3;

    public static int ic_mobile_flash_background = 0x7f0600e4;

    public static int ic_mobile_heartrate_background = 0x7f0600e5;

    public static int ic_mobile_illuminometer_background = 0x7f0600e6;

    public static int ic_mobile_leveler_background = 0x7f0600e7;

    public static int ic_mobile_mag_background = 0x7f0600e8;

    public static int ic_mobile_magnifier_background = 0x7f0600e9;

    public static int ic_mobile_measure_background = 0x7f0600ea;

    public static int ic_mobile_metronome_background = 0x7f0600eb;

    public static int ic_mobile_mirror_background = 0x7f0600ec;

    public static int ic_mobile_protractor_background = 0x7f0600ed;

    public static int ic_mobile_roulette_background = 0x7f0600ee;

    public static int ic_mobile_score_background = 0x7f0600ef;

    public static int ic_mobile_screen_splitter_background = 0x7f0600f0;

    public static int ic_mobile_stopwatch_background = 0x7f0600f1;

    public static int ic_mobile_timer_background = 0x7f0600f2;

    public static int ic_mobile_tracker_background = 0x7f0600f3;

    public static int ic_mobile_tuner_background = 0x7f0600f4;

    public static int ic_mobile_vibrometer_background = 0x7f0600f5;

    public static int indigo_100 = 0x7f0600f6;

    public static int indigo_200 = 0x7f0600f7;

    public static int indigo_300 = 0x7f0600f8;

    public static int indigo_400 = 0x7f0600f9;

    public static int indigo_50 = 0x7f0600fa;

    public static int indigo_500 = 0x7f0600fb;

    public static int indigo_600 = 0x7f0600fc;

    public static int indigo_700 = 0x7f0600fd;

    public static int indigo_800 = 0x7f0600fe;

    public static int indigo_900 = 0x7f0600ff;

    public static int indigo_a100 = 0x7f060100;

    public static int indigo_a200 = 0x7f060101;

    public static int indigo_a400 = 0x7f060102;

    public static int indigo_a700 = 0x7f060103;

    public static int level_blue = 0x7f060104;

    public static int level_green = 0x7f060105;

    public static int level_red = 0x7f060106;

    public static int light_blue_100 = 0x7f060107;

    public static int light_blue_200 = 0x7f060108;

    public static int light_blue_300 = 0x7f060109;

    public static int light_blue_400 = 0x7f06010a;

    public static int light_blue_50 = 0x7f06010b;

    public static int light_blue_500 = 0x7f06010c;

    public static int light_blue_600 = 0x7f06010d;

    public static int light_blue_700 = 0x7f06010e;

    public static int light_blue_800 = 0x7f06010f;

    public static int light_blue_900 = 0x7f060110;

    public static int light_blue_a100 = 0x7f060111;

    public static int light_blue_a200 = 0x7f060112;

    public static int light_blue_a400 = 0x7f060113;

    public static int light_blue_a700 = 0x7f060114;

    public static int light_green_100 = 0x7f060115;

    public static int light_green_200 = 0x7f060116;

    public static int light_green_300 = 0x7f060117;

    public static int light_green_400 = 0x7f060118;

    public static int light_green_50 = 0x7f060119;

    public static int light_green_500 = 0x7f06011a;

    public static int light_green_600 = 0x7f06011b;

    public static int light_green_700 = 0x7f06011c;

    public static int light_green_800 = 0x7f06011d;

    public static int light_green_900 = 0x7f06011e;

    public static int light_green_a100 = 0x7f06011f;

    public static int light_green_a200 = 0x7f060120;

    public static int light_green_a400 = 0x7f060121;

    public static int light_green_a700 = 0x7f060122;

    public static int lime_100 = 0x7f060123;

    public static int lime_200 = 0x7f060124;

    public static int lime_300 = 0x7f060125;

    public static int lime_400 = 0x7f060126;

    public static int lime_50 = 0x7f060127;

    public static int lime_500 = 0x7f060128;

    public static int lime_600 = 0x7f060129;

    public static int lime_700 = 0x7f06012a;

    public static int lime_800 = 0x7f06012b;

    public static int lime_900 = 0x7f06012c;

    public static int lime_a100 = 0x7f06012d;

    public static int lime_a200 = 0x7f06012e;

    public static int lime_a400 = 0x7f06012f;

    public static int lime_a700 = 0x7f060130;

    public static int line_color = 0x7f060131;

    public static int market_color = 0x7f060132;

    public static int orange_100 = 0x7f060141;

    public static int orange_200 = 0x7f060142;

    public static int orange_300 = 0x7f060143;

    public static int orange_400 = 0x7f060144;

    public static int orange_50 = 0x7f060145;

    public static int orange_500 = 0x7f060146;

    public static int orange_600 = 0x7f060147;

    public static int orange_700 = 0x7f060148;

    public static int orange_800 = 0x7f060149;

    public static int orange_900 = 0x7f06014a;

    public static int orange_a100 = 0x7f06014b;

    public static int orange_a200 = 0x7f06014c;

    public static int orange_a400 = 0x7f06014d;

    public static int orange_a700 = 0x7f06014e;

    public static int pink_100 = 0x7f06014f;

    public static int pink_200 = 0x7f060150;

    public static int pink_300 = 0x7f060151;

    public static int pink_400 = 0x7f060152;

    public static int pink_50 = 0x7f060153;

    public static int pink_500 = 0x7f060154;

    public static int pink_600 = 0x7f060155;

    public static int pink_700 = 0x7f060156;

    public static int pink_800 = 0x7f060157;

    public static int pink_900 = 0x7f060158;

    public static int pink_a100 = 0x7f060159;

    public static int pink_a200 = 0x7f06015a;

    public static int pink_a400 = 0x7f06015b;

    public static int pink_a700 = 0x7f06015c;

    public static int purple_100 = 0x7f060165;

    public static int purple_200 = 0x7f060166;

    public static int purple_300 = 0x7f060167;

    public static int purple_400 = 0x7f060168;

    public static int purple_50 = 0x7f060169;

    public static int purple_500 = 0x7f06016a;

    public static int purple_600 = 0x7f06016b;

    public static int purple_700 = 0x7f06016c;

    public static int purple_800 = 0x7f06016d;

    public static int purple_900 = 0x7f06016e;

    public static int purple_a100 = 0x7f06016f;

    public static int purple_a200 = 0x7f060170;

    public static int purple_a400 = 0x7f060171;

    public static int purple_a700 = 0x7f060172;

    public static int red = 0x7f060173;

    public static int red_100 = 0x7f060174;

    public static int red_200 = 0x7f060175;

    public static int red_300 = 0x7f060176;

    public static int red_400 = 0x7f060177;

    public static int red_50 = 0x7f060178;

    public static int red_500 = 0x7f060179;

    public static int red_600 = 0x7f06017a;

    public static int red_700 = 0x7f06017b;

    public static int red_800 = 0x7f06017c;

    public static int red_900 = 0x7f06017d;

    public static int red_a100 = 0x7f06017e;

    public static int red_a200 = 0x7f06017f;

    public static int red_a400 = 0x7f060180;

    public static int red_a700 = 0x7f060181;

    public static int red_sub = 0x7f060182;

    public static int roulette_color_00 = 0x7f060185;

    public static int roulette_color_01 = 0x7f060186;

    public static int roulette_color_02 = 0x7f060187;

    public static int roulette_color_03 = 0x7f060188;

    public static int roulette_color_04 = 0x7f060189;

    public static int roulette_color_05 = 0x7f06018a;

    public static int roulette_color_06 = 0x7f06018b;

    public static int roulette_color_07 = 0x7f06018c;

    public static int roulette_color_08 = 0x7f06018d;

    public static int roulette_color_09 = 0x7f06018e;

    public static int roulette_color_10 = 0x7f06018f;

    public static int roulette_color_11 = 0x7f060190;

    public static int roulette_color_12 = 0x7f060191;

    public static int roulette_color_13 = 0x7f060192;

    public static int roulette_color_14 = 0x7f060193;

    public static int roulette_color_15 = 0x7f060194;

    public static int teal_100 = 0x7f06019f;

    public static int teal_200 = 0x7f0601a0;

    public static int teal_300 = 0x7f0601a1;

    public static int teal_400 = 0x7f0601a2;

    public static int teal_50 = 0x7f0601a3;

    public static int teal_500 = 0x7f0601a4;

    public static int teal_600 = 0x7f0601a5;

    public static int teal_700 = 0x7f0601a6;

    public static int teal_800 = 0x7f0601a7;

    public static int teal_900 = 0x7f0601a8;

    public static int teal_a100 = 0x7f0601a9;

    public static int teal_a200 = 0x7f0601aa;

    public static int teal_a400 = 0x7f0601ab;

    public static int teal_a700 = 0x7f0601ac;

    public static int tracker_my_loc_acc_circle_fill = 0x7f0601af;

    public static int tracker_my_loc_acc_circle_stroke = 0x7f0601b0;

    public static int tracker_my_loc_info_window_snipet = 0x7f0601b1;

    public static int tracker_my_loc_info_window_title = 0x7f0601b2;

    public static int trance = 0x7f0601b3;

    public static int trance_gray = 0x7f0601b4;

    public static int white = 0x7f0601b5;

    public static int yellow_100 = 0x7f0601b6;

    public static int yellow_200 = 0x7f0601b7;

    public static int yellow_300 = 0x7f0601b8;

    public static int yellow_400 = 0x7f0601b9;

    public static int yellow_50 = 0x7f0601ba;

    public static int yellow_500 = 0x7f0601bb;

    public static int yellow_600 = 0x7f0601bc;

    public static int yellow_700 = 0x7f0601bd;

    public static int yellow_800 = 0x7f0601be;

    public static int yellow_900 = 0x7f0601bf;

    public static int yellow_a100 = 0x7f0601c0;

    public static int yellow_a200 = 0x7f0601c1;

    public static int yellow_a400 = 0x7f0601c2;

    public static int yellow_a700 = 0x7f0601c3;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_admin_panel_settings = 0x7f08006f;

    public static int ic_apps = 0x7f080070;

    public static int ic_camera = 0x7f080077;

    public static int ic_camera_off = 0x7f080078;

    public static int ic_center_focus = 0x7f080079;

    public static int ic_flash_off = 0x7f08007a;

    public static int ic_flash_on = 0x7f08007b;

    public static int ic_gps_fixed = 0x7f08007c;

    public static int ic_help = 0x7f08007d;

    public static int ic_mobile_protractor_foreground = 0x7f08007e;

    public static int ic_mode = 0x7f08007f;

    public static int ic_my_location = 0x7f080080;

    public static int ic_play_arrow = 0x7f080081;

    public static int ic_settings = 0x7f080082;

    public static int ic_snow = 0x7f080083;

    public static int img_pendulum = 0x7f080084;
  }

  public static final class id {
    private id() {}

    public static int bottom_layout = 0x7f090044;

    public static int help_act_tv_cont_link = 0x7f090061;

    public static int help_act_tv_cont_private = 0x7f090062;

    public static int protractor_act_ib_horizontal_cam = 0x7f090084;

    public static int protractor_act_ib_horizontal_flash = 0x7f090085;

    public static int protractor_act_ib_horizontal_focus = 0x7f090086;

    public static int protractor_act_ib_horizontal_freeze = 0x7f090087;

    public static int protractor_act_ib_horizontal_origin = 0x7f090088;

    public static int protractor_act_ib_vertical_cam = 0x7f090089;

    public static int protractor_act_ib_vertical_flash = 0x7f09008a;

    public static int protractor_act_ib_vertical_focus = 0x7f09008b;

    public static int protractor_act_ib_vertical_freeze = 0x7f09008c;

    public static int protractor_act_ib_vertical_origin = 0x7f09008d;

    public static int protractor_act_iv_capture = 0x7f09008e;

    public static int protractor_act_ll_horizontal_btns = 0x7f09008f;

    public static int protractor_act_ll_vertical_btns_lower = 0x7f090090;

    public static int protractor_act_ll_vertical_btns_upper = 0x7f090091;

    public static int protractor_act_preview_view = 0x7f090092;

    public static int protractor_act_sb_horizontal_zoom = 0x7f090093;

    public static int protractor_act_sb_vertical_zoom = 0x7f090094;

    public static int protractor_act_sgll_seekbar = 0x7f090095;

    public static int protractor_help_ll_cont_instruction = 0x7f090096;

    public static int protractor_help_tv_cont_frame = 0x7f090097;

    public static int protractor_help_tv_cont_inclination = 0x7f090098;

    public static int protractor_help_tv_cont_plane = 0x7f090099;

    public static int protractor_help_tv_cont_plumb = 0x7f09009a;

    public static int protractor_help_tv_cont_point = 0x7f09009b;

    public static int protractor_help_tv_cont_reference = 0x7f09009c;

    public static int protractor_help_tv_cont_touch = 0x7f09009d;

    public static int protractor_help_tv_cont_ver = 0x7f09009e;

    public static int protractor_help_tv_title_instruction = 0x7f09009f;

    public static int protractor_help_tv_title_point = 0x7f0900a0;

    public static int protractor_help_tv_title_reference = 0x7f0900a1;

    public static int protractor_help_tv_title_ver = 0x7f0900a2;

    public static int protractor_view = 0x7f0900a3;

    public static int upper_layout = 0x7f0900de;
  }

  public static final class layout {
    private layout() {}

    public static int protractor_act = 0x7f0c0029;

    public static int protractor_help_act = 0x7f0c002a;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_mobile_protractor = 0x7f0d0000;

    public static int ic_mobile_protractor_round = 0x7f0d0001;
  }

  public static final class string {
    private string() {}

    public static int abacus_act_title = 0x7f0e0000;

    public static int abacus_help_act_title = 0x7f0e0001;

    public static int abacus_icon_title = 0x7f0e0002;

    public static int abacus_setup_act_title = 0x7f0e0003;

    public static int altimeter_act_title = 0x7f0e001f;

    public static int altimeter_help_act_title = 0x7f0e0020;

    public static int altimeter_icon_title = 0x7f0e0021;

    public static int altimeter_setup_act_title = 0x7f0e0022;

    public static int app_title = 0x7f0e0024;

    public static int barcode_act_title = 0x7f0e0025;

    public static int barcode_help_act_title = 0x7f0e0026;

    public static int barcode_icon_title = 0x7f0e0027;

    public static int barcode_setup_act_title = 0x7f0e0028;

    public static int btn_add = 0x7f0e0029;

    public static int btn_apply_all = 0x7f0e002a;

    public static int btn_cancel = 0x7f0e002b;

    public static int btn_delete = 0x7f0e002c;

    public static int btn_load = 0x7f0e002d;

    public static int btn_ok = 0x7f0e002e;

    public static int btn_quit = 0x7f0e002f;

    public static int btn_reset = 0x7f0e0030;

    public static int btn_resume = 0x7f0e0031;

    public static int btn_retry = 0x7f0e0032;

    public static int btn_save = 0x7f0e0033;

    public static int btn_start = 0x7f0e0034;

    public static int btn_stop = 0x7f0e0035;

    public static int btn_update = 0x7f0e0036;

    public static int calculator_act_title = 0x7f0e0037;

    public static int calculator_help_act_title = 0x7f0e0038;

    public static int calculator_icon_title = 0x7f0e0039;

    public static int calculator_setup_act_title = 0x7f0e003a;

    public static int color_picker_act_title = 0x7f0e0042;

    public static int color_picker_help_act_title = 0x7f0e0043;

    public static int color_picker_icon_title = 0x7f0e0044;

    public static int color_picker_setup_act_title = 0x7f0e0045;

    public static int compass_act_title = 0x7f0e0058;

    public static int compass_help_act_title = 0x7f0e0059;

    public static int compass_icon_title = 0x7f0e005a;

    public static int compass_setup_act_title = 0x7f0e005b;

    public static int converter_act_title = 0x7f0e005c;

    public static int converter_help_act_title = 0x7f0e005d;

    public static int converter_icon_title = 0x7f0e005e;

    public static int converter_setup_act_title = 0x7f0e005f;

    public static int counter_act_title = 0x7f0e0061;

    public static int counter_help_act_title = 0x7f0e0062;

    public static int counter_icon_title = 0x7f0e0063;

    public static int counter_setup_act_title = 0x7f0e0064;

    public static int decibel_act_title = 0x7f0e0065;

    public static int decibel_help_act_title = 0x7f0e0066;

    public static int decibel_icon_title = 0x7f0e0067;

    public static int decibel_setup_act_title = 0x7f0e0068;

    public static int dlg_alert_need_camera_msg = 0x7f0e0069;

    public static int dlg_alert_need_location_msg = 0x7f0e006a;

    public static int dlg_alert_need_notification_channel_msg = 0x7f0e006b;

    public static int dlg_alert_need_notification_msg = 0x7f0e006c;

    public static int dlg_alert_need_permission_message = 0x7f0e006d;

    public static int dlg_alert_need_permission_title = 0x7f0e006e;

    public static int dlg_alert_need_record_msg = 0x7f0e006f;

    public static int dlg_alert_notification_channel_msg = 0x7f0e0070;

    public static int dlg_alert_notification_channel_title = 0x7f0e0071;

    public static int dlg_btn_check_enable = 0x7f0e0072;

    public static int dlg_btn_check_permission = 0x7f0e0073;

    public static int dlg_calibration_message = 0x7f0e0074;

    public static int dlg_calibration_title = 0x7f0e0075;

    public static int dlg_mode_list_title = 0x7f0e0076;

    public static int dlg_short_cut_list_title = 0x7f0e0077;

    public static int flash_act_title = 0x7f0e007b;

    public static int flash_help_act_title = 0x7f0e007c;

    public static int flash_icon_title = 0x7f0e007d;

    public static int flash_setup_act_title = 0x7f0e007e;

    public static int heartrate_act_title = 0x7f0e007f;

    public static int heartrate_help_act_title = 0x7f0e0080;

    public static int heartrate_icon_title = 0x7f0e0081;

    public static int heartrate_setup_act_title = 0x7f0e0082;

    public static int help_act_cont_link = 0x7f0e0083;

    public static int help_act_cont_private = 0x7f0e0084;

    public static int help_title_instruction = 0x7f0e0085;

    public static int help_title_point = 0x7f0e0086;

    public static int help_title_reference = 0x7f0e0087;

    public static int help_title_ver = 0x7f0e0088;

    public static int illuminometer_act_title = 0x7f0e0089;

    public static int illuminometer_help_act_title = 0x7f0e008a;

    public static int illuminometer_icon_title = 0x7f0e008b;

    public static int illuminometer_setup_act_title = 0x7f0e008c;

    public static int leveler_act_title = 0x7f0e008d;

    public static int leveler_help_act_title = 0x7f0e008e;

    public static int leveler_icon_title = 0x7f0e008f;

    public static int leveler_setup_act_title = 0x7f0e0090;

    public static int mag_detector_act_title = 0x7f0e0091;

    public static int mag_detector_icon_title = 0x7f0e0092;

    public static int mag_help_act_title = 0x7f0e0093;

    public static int mag_setup_act_title = 0x7f0e0094;

    public static int magnifier_act_title = 0x7f0e0095;

    public static int magnifier_help_act_title = 0x7f0e0096;

    public static int magnifier_icon_title = 0x7f0e0097;

    public static int magnifier_setup_act_title = 0x7f0e0098;

    public static int main_act_dlg_no_front_cam_message = 0x7f0e0099;

    public static int main_act_dlg_no_front_cam_title = 0x7f0e009a;

    public static int main_act_title = 0x7f0e009b;

    public static int main_act_toast_pin_short_cut_not_support = 0x7f0e009c;

    public static int main_act_toast_short_cut_post = 0x7f0e009d;

    public static int main_act_toast_short_cut_pre = 0x7f0e009e;

    public static int main_act_tv_title_measuring_tools = 0x7f0e009f;

    public static int main_act_tv_title_time_tools = 0x7f0e00a0;

    public static int main_act_tv_title_utility_tools = 0x7f0e00a1;

    public static int main_setup_act_title = 0x7f0e00a2;

    public static int main_setup_category_3d_rotate_speed = 0x7f0e00a3;

    public static int main_setup_summary_3d_rotate_speed = 0x7f0e00a4;

    public static int main_setup_title_3d_rotate_speed = 0x7f0e00a5;

    public static int measure_act_title = 0x7f0e00a6;

    public static int measure_help_act_title = 0x7f0e00a7;

    public static int measure_icon_title = 0x7f0e00a8;

    public static int measure_setup_act_title = 0x7f0e00a9;

    public static int menu_add = 0x7f0e00aa;

    public static int menu_calibrate = 0x7f0e00ab;

    public static int menu_change_scale = 0x7f0e00ac;

    public static int menu_clear_graph = 0x7f0e00ad;

    public static int menu_color_picker_load_image = 0x7f0e00ae;

    public static int menu_color_picker_take_picture = 0x7f0e00af;

    public static int menu_flash_sos_off = 0x7f0e00b0;

    public static int menu_flash_sos_on = 0x7f0e00b1;

    public static int menu_help = 0x7f0e00b2;

    public static int menu_info = 0x7f0e00b3;

    public static int menu_load = 0x7f0e00b4;

    public static int menu_map_Layer = 0x7f0e00b5;

    public static int menu_measure_figure_ellipse = 0x7f0e00b6;

    public static int menu_measure_figure_rect = 0x7f0e00b7;

    public static int menu_mode = 0x7f0e00b8;

    public static int menu_more_apps = 0x7f0e00b9;

    public static int menu_my_location = 0x7f0e00ba;

    public static int menu_origin_reset = 0x7f0e00bb;

    public static int menu_path_erase = 0x7f0e00bc;

    public static int menu_path_record = 0x7f0e00bd;

    public static int menu_pause_measure = 0x7f0e00be;

    public static int menu_personal_information_policy = 0x7f0e00bf;

    public static int menu_personalized_ad_settings = 0x7f0e00c0;

    public static int menu_private_link = 0x7f0e00c1;

    public static int menu_save = 0x7f0e00c2;

    public static int menu_setup = 0x7f0e00c3;

    public static int menu_short_cut = 0x7f0e00c4;

    public static int metronome_act_title = 0x7f0e00c5;

    public static int metronome_help_act_title = 0x7f0e00c6;

    public static int metronome_icon_title = 0x7f0e00c7;

    public static int metronome_setup_act_title = 0x7f0e00c8;

    public static int mirror_act_title = 0x7f0e00c9;

    public static int mirror_help_act_title = 0x7f0e00ca;

    public static int mirror_icon_title = 0x7f0e00cb;

    public static int mirror_setup_act_title = 0x7f0e00cc;

    public static int permission_act_btn_confirm = 0x7f0e00da;

    public static int permission_act_btn_goto_main = 0x7f0e00db;

    public static int permission_act_tv_message = 0x7f0e00dc;

    public static int permission_act_tv_optional_1_item = 0x7f0e00dd;

    public static int permission_act_tv_optional_1_reason = 0x7f0e00de;

    public static int permission_act_tv_optional_2_item = 0x7f0e00df;

    public static int permission_act_tv_optional_2_reason = 0x7f0e00e0;

    public static int permission_act_tv_optional_3_item = 0x7f0e00e1;

    public static int permission_act_tv_optional_3_reason = 0x7f0e00e2;

    public static int permission_act_tv_optional_4_item = 0x7f0e00e3;

    public static int permission_act_tv_optional_4_reason = 0x7f0e00e4;

    public static int permission_act_tv_optional_reference = 0x7f0e00e5;

    public static int permission_act_tv_optional_title = 0x7f0e00e6;

    public static int permission_act_tv_optional_title_item = 0x7f0e00e7;

    public static int permission_act_tv_optional_title_reason = 0x7f0e00e8;

    public static int permission_act_tv_title = 0x7f0e00e9;

    public static int property_special_use_fgs_subtype_score = 0x7f0e00ea;

    public static int property_special_use_fgs_subtype_stopwatch = 0x7f0e00eb;

    public static int property_special_use_fgs_subtype_timer = 0x7f0e00ec;

    public static int protractor_act_title = 0x7f0e00ed;

    public static int protractor_act_toast_need_camera_permission = 0x7f0e00ee;

    public static int protractor_dlg_no_sensor_message = 0x7f0e00ef;

    public static int protractor_dlg_no_sensor_title = 0x7f0e00f0;

    public static int protractor_help_act_title = 0x7f0e00f1;

    public static int protractor_help_cont_default = 0x7f0e00f2;

    public static int protractor_help_cont_frame = 0x7f0e00f3;

    public static int protractor_help_cont_inclination = 0x7f0e00f4;

    public static int protractor_help_cont_plane = 0x7f0e00f5;

    public static int protractor_help_cont_plumb = 0x7f0e00f6;

    public static int protractor_help_cont_point = 0x7f0e00f7;

    public static int protractor_help_cont_private = 0x7f0e00f8;

    public static int protractor_help_cont_reference = 0x7f0e00f9;

    public static int protractor_help_cont_touch = 0x7f0e00fa;

    public static int protractor_help_cont_ver = 0x7f0e00fb;

    public static int protractor_help_subtitle_frame = 0x7f0e00fc;

    public static int protractor_help_subtitle_inclination = 0x7f0e00fd;

    public static int protractor_help_subtitle_plane = 0x7f0e00fe;

    public static int protractor_help_subtitle_plumb = 0x7f0e00ff;

    public static int protractor_help_subtitle_touch = 0x7f0e0100;

    public static int protractor_help_title_default = 0x7f0e0101;

    public static int protractor_icon_title = 0x7f0e0102;

    public static int protractor_setup_act_title = 0x7f0e0103;

    public static int roulette_act_title = 0x7f0e0104;

    public static int roulette_help_act_title = 0x7f0e0105;

    public static int roulette_icon_title = 0x7f0e0106;

    public static int roulette_setup_act_title = 0x7f0e0107;

    public static int score_act_title = 0x7f0e010f;

    public static int score_help_act_title = 0x7f0e0110;

    public static int score_icon_title = 0x7f0e0111;

    public static int score_setup_act_title = 0x7f0e0112;

    public static int screen_splitter_act_title = 0x7f0e0113;

    public static int screen_splitter_help_act_title = 0x7f0e0114;

    public static int screen_splitter_icon_title = 0x7f0e0115;

    public static int screen_splitter_setup_act_title = 0x7f0e0116;

    public static int setup_category_screen_setting = 0x7f0e0118;

    public static int setup_category_select_theme = 0x7f0e0119;

    public static int setup_dark_theme = 0x7f0e011a;

    public static int setup_light_theme = 0x7f0e011b;

    public static int setup_summary_keep_screen_on = 0x7f0e011c;

    public static int setup_summary_select_theme = 0x7f0e011d;

    public static int setup_title_keep_screen_on = 0x7f0e011e;

    public static int setup_title_select_theme = 0x7f0e011f;

    public static int stopwatch_act_title = 0x7f0e0121;

    public static int stopwatch_help_act_title = 0x7f0e0122;

    public static int stopwatch_icon_title = 0x7f0e0123;

    public static int stopwatch_setup_act_title = 0x7f0e0124;

    public static int timer_act_title = 0x7f0e0125;

    public static int timer_help_act_title = 0x7f0e0126;

    public static int timer_icon_title = 0x7f0e0127;

    public static int timer_setup_act_title = 0x7f0e0128;

    public static int toast_file_name_wrong_char = 0x7f0e0129;

    public static int toast_need_camera_permission = 0x7f0e012a;

    public static int toast_need_location_permission = 0x7f0e012b;

    public static int toast_need_notification_permission = 0x7f0e012c;

    public static int toast_need_permission = 0x7f0e012d;

    public static int toast_need_record_permission = 0x7f0e012e;

    public static int toast_no_exflash = 0x7f0e012f;

    public static int tracker_act_title = 0x7f0e0130;

    public static int tracker_help_act_title = 0x7f0e0131;

    public static int tracker_icon_title = 0x7f0e0132;

    public static int tracker_setup_act_title = 0x7f0e0133;

    public static int tuner_act_title = 0x7f0e0134;

    public static int tuner_help_act_title = 0x7f0e0135;

    public static int tuner_icon_title = 0x7f0e0136;

    public static int tuner_setup_act_title = 0x7f0e0137;

    public static int tv_hour = 0x7f0e0138;

    public static int tv_min = 0x7f0e0139;

    public static int tv_sec = 0x7f0e013a;

    public static int vibrometer_act_title = 0x7f0e013b;

    public static int vibrometer_help_act_title = 0x7f0e013c;

    public static int vibrometer_icon_title = 0x7f0e013d;

    public static int vibrometer_setup_act_title = 0x7f0e013e;
  }

  public static final class style {
    private style() {}

    public static int AbacusTheme = 0x7f0f0000;

    public static int AltimeterTheme = 0x7f0f0003;

    public static int BarcodeMainTheme = 0x7f0f0007;

    public static int BarcodeTheme = 0x7f0f0008;

    public static int CalculatorTheme = 0x7f0f00a5;

    public static int ColorPickerTheme = 0x7f0f00a6;

    public static int CompassMainTheme = 0x7f0f00a7;

    public static int CompassTheme = 0x7f0f00a8;

    public static int CounterTheme = 0x7f0f00a9;

    public static int DecibelTheme = 0x7f0f00aa;

    public static int FlashTheme = 0x7f0f00ab;

    public static int HRTheme = 0x7f0f00ac;

    public static int IlluminometerTheme = 0x7f0f00ad;

    public static int LevelTheme = 0x7f0f00ae;

    public static int MagDetectorTheme = 0x7f0f00af;

    public static int MagnifierMainTheme = 0x7f0f00b0;

    public static int MagnifierTheme = 0x7f0f00b1;

    public static int MainTheme = 0x7f0f00b2;

    public static int MeasureMainTheme = 0x7f0f00b3;

    public static int MeasureTheme = 0x7f0f00b4;

    public static int MetronomeTheme = 0x7f0f00b5;

    public static int MirrorMainTheme = 0x7f0f00b6;

    public static int MirrorTheme = 0x7f0f00b7;

    public static int ProtractorMainTheme = 0x7f0f00c2;

    public static int ProtractorTheme = 0x7f0f00c3;

    public static int RouletteTheme = 0x7f0f00c4;

    public static int ScoreTheme = 0x7f0f00d6;

    public static int ScreenSplitterTheme = 0x7f0f00d7;

    public static int StopwatchTheme = 0x7f0f00d8;

    public static int TimerTheme = 0x7f0f0131;

    public static int TrackerMapTheme = 0x7f0f0132;

    public static int TrackerTheme = 0x7f0f0133;

    public static int TunerTheme = 0x7f0f0134;

    public static int UnitTheme = 0x7f0f0135;

    public static int VibrometerTheme = 0x7f0f0136;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f110000;

    public static int data_extraction_rules = 0x7f110001;

    public static int protractor_setup = 0x7f110004;
  }
}
