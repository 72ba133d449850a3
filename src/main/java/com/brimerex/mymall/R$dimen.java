/*
 * Holds one int constant per dimension resource, so code can name a dimension by field and pass
 * that int to the Android resources API, which resolves it to a size. The fields are independent:
 * there is no shared state, no methods and no required call order. The 109 values cover every ID
 * from 0x7f080000 through 0x7f08006c exactly once, with no gaps and no duplicates. Since each
 * field is a compile-time constant, a caller holds a copy of the number rather than a reference to
 * this class.
 */
package com.brimerex.mymall;

/**
 * Every field is static final int with a literal initializer, so the Java compiler inlines each
 * value into any class that reads it. If a value here changes, every dependent class must be
 * recompiled, or it keeps the old ID and resolves the wrong dimension. The ints are lookup keys,
 * not sizes; getDimension or getDimensionPixelSize on Resources turns one into an actual
 * measurement.
 */
public final class R$dimen {
    /**
     * The abc_ fields are listed alphabetically, but their values are not in that order. The first
     * thirteen IDs, 0x7f080000 through 0x7f08000c, are spread among these names, so this one gets
     * 0x7f08000d while abc_action_bar_default_height_material below gets 0x7f080001. Code must
     * never assume that field order matches ID order.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f08000d;
    public static final int abc_action_bar_default_height_material = 0x7f080001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f08000e;
    public static final int abc_action_bar_default_padding_start_material = 0x7f08000f;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080011;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f080012;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f080013;
    public static final int abc_action_bar_progress_bar_size = 0x7f080002;
    public static final int abc_action_bar_stacked_max_height = 0x7f080014;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f080015;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080016;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080017;
    public static final int abc_action_button_min_height_material = 0x7f080018;
    public static final int abc_action_button_min_width_material = 0x7f080019;
    public static final int abc_action_button_min_width_overflow_material = 0x7f08001a;
    /**
     * Lowest ID in the class, 0x7f080000, even though its field sits sixteenth in the list.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    public static final int abc_button_inset_horizontal_material = 0x7f08001b;
    public static final int abc_button_inset_vertical_material = 0x7f08001c;
    public static final int abc_button_padding_horizontal_material = 0x7f08001d;
    public static final int abc_button_padding_vertical_material = 0x7f08001e;
    public static final int abc_config_prefDialogWidth = 0x7f080005;
    public static final int abc_control_corner_material = 0x7f08001f;
    public static final int abc_control_inset_material = 0x7f080020;
    public static final int abc_control_padding_material = 0x7f080021;
    public static final int abc_dialog_fixed_height_major = 0x7f080006;
    public static final int abc_dialog_fixed_height_minor = 0x7f080007;
    public static final int abc_dialog_fixed_width_major = 0x7f080008;
    public static final int abc_dialog_fixed_width_minor = 0x7f080009;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f080022;
    public static final int abc_dialog_min_width_major = 0x7f08000a;
    public static final int abc_dialog_min_width_minor = 0x7f08000b;
    public static final int abc_dialog_padding_material = 0x7f080023;
    public static final int abc_dialog_padding_top_material = 0x7f080024;
    /**
     * These alpha-named entries are still IDs in the same dimension group; the int itself holds no
     * alpha value and must be resolved like any other field here.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f080025;
    public static final int abc_disabled_alpha_material_light = 0x7f080026;
    public static final int abc_dropdownitem_icon_width = 0x7f080027;
    public static final int abc_dropdownitem_text_padding_left = 0x7f080028;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080029;
    public static final int abc_edit_text_inset_bottom_material = 0x7f08002a;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f08002b;
    public static final int abc_edit_text_inset_top_material = 0x7f08002c;
    public static final int abc_floating_window_z = 0x7f08002d;
    public static final int abc_list_item_padding_horizontal_material = 0x7f08002e;
    public static final int abc_panel_menu_list_width = 0x7f08002f;
    public static final int abc_search_view_preferred_width = 0x7f080030;
    public static final int abc_search_view_text_min_width = 0x7f08000c;
    public static final int abc_seekbar_track_background_height_material = 0x7f080031;
    public static final int abc_seekbar_track_progress_height_material = 0x7f080032;
    public static final int abc_select_dialog_padding_start_material = 0x7f080033;
    /**
     * Takes 0x7f080010, which falls between action bar IDs, so its place in the list and its value
     * do not line up.
     */
    public static final int abc_switch_padding = 0x7f080010;
    public static final int abc_text_size_body_1_material = 0x7f080034;
    public static final int abc_text_size_body_2_material = 0x7f080035;
    public static final int abc_text_size_button_material = 0x7f080036;
    public static final int abc_text_size_caption_material = 0x7f080037;
    public static final int abc_text_size_display_1_material = 0x7f080038;
    public static final int abc_text_size_display_2_material = 0x7f080039;
    public static final int abc_text_size_display_3_material = 0x7f08003a;
    public static final int abc_text_size_display_4_material = 0x7f08003b;
    public static final int abc_text_size_headline_material = 0x7f08003c;
    public static final int abc_text_size_large_material = 0x7f08003d;
    public static final int abc_text_size_medium_material = 0x7f08003e;
    public static final int abc_text_size_menu_material = 0x7f08003f;
    public static final int abc_text_size_small_material = 0x7f080040;
    public static final int abc_text_size_subhead_material = 0x7f080041;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080003;
    public static final int abc_text_size_title_material = 0x7f080042;
    public static final int abc_text_size_title_material_toolbar = 0x7f080004;
    /**
     * From here to the end of the class the values rise by exactly one per field in listing order,
     * starting at 0x7f080043. For example, circle_tips_width is 0x7f080044 and
     * common_footer_height is 0x7f080045.
     */
    public static final int btn_half_corner_frame_width = 0x7f080043;
    public static final int circle_tips_width = 0x7f080044;
    public static final int common_footer_height = 0x7f080045;
    public static final int common_navibar_height = 0x7f080046;
    public static final int common_pager_circle_indicator_height = 0x7f080047;
    public static final int coupon_tips_height = 0x7f080048;
    public static final int default_padding = 0x7f080049;
    public static final int disabled_alpha_material_dark = 0x7f08004a;
    public static final int disabled_alpha_material_light = 0x7f08004b;
    public static final int highlight_alpha_material_colored = 0x7f08004c;
    public static final int highlight_alpha_material_dark = 0x7f08004d;
    public static final int highlight_alpha_material_light = 0x7f08004e;
    public static final int home_theme_height = 0x7f08004f;
    public static final int image_crop_width = 0x7f080050;
    public static final int input_height = 0x7f080051;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080052;
    /**
     * margin_1 through margin_9 map to the consecutive IDs 0x7f080053 through 0x7f08005b. The
     * digit in each name and the order of the IDs say nothing the code can show about which margin
     * is larger; only the resolved dimension tells that.
     */
    public static final int margin_1 = 0x7f080053;
    public static final int margin_2 = 0x7f080054;
    public static final int margin_3 = 0x7f080055;
    public static final int margin_4 = 0x7f080056;
    public static final int margin_5 = 0x7f080057;
    public static final int margin_6 = 0x7f080058;
    public static final int margin_7 = 0x7f080059;
    public static final int margin_8 = 0x7f08005a;
    public static final int margin_9 = 0x7f08005b;
    public static final int notification_large_icon_height = 0x7f08005c;
    public static final int notification_large_icon_width = 0x7f08005d;
    public static final int notification_subtext_size = 0x7f08005e;
    public static final int settings_item_height = 0x7f08005f;
    public static final int shopping_cart_delete_width = 0x7f080060;
    public static final int solid_circle_tips_width = 0x7f080061;
    /**
     * text_size_1 through text_size_6 take 0x7f080062 through 0x7f080067 in order. As with the
     * margins, the ID order carries no information about relative text size.
     */
    public static final int text_size_1 = 0x7f080062;
    public static final int text_size_2 = 0x7f080063;
    public static final int text_size_3 = 0x7f080064;
    public static final int text_size_4 = 0x7f080065;
    public static final int text_size_5 = 0x7f080066;
    public static final int text_size_6 = 0x7f080067;
    public static final int title_tab_bar_frame_width = 0x7f080068;
    public static final int title_tab_bar_height = 0x7f080069;
    public static final int title_tab_bar_width = 0x7f08006a;
    public static final int user_face_big = 0x7f08006b;
    /**
     * Highest ID here, 0x7f08006c. Any value added to this class must stay distinct from all 109
     * existing ones, because two fields sharing an ID would resolve to the same dimension.
     */
    public static final int user_face_small = 0x7f08006c;
}
