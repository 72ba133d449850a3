/*
 * Holds only named int constants: no methods, no mutable state, and nothing runs beyond class
 * initialization. Each field is public static final with a literal initializer, so it is a
 * constant variable under Java rules. Other classes can use these names in switch labels and
 * annotations, and the compiler copies the number into each referencing class instead of reading
 * this field at run time. A changed value here therefore reaches a caller only when that caller is
 * recompiled. Every value lies between 2131099648 and 2131100091, leaving 16,383,556 below
 * Integer.MAX_VALUE.
 */
package com.brimerex.mymall;

/**
 * Declared final, so it cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance holds no instance fields. Callers reach each entry statically,
 * as in R$string.app_name.
 */
public final class R$string {
   /**
    * Declaration order says nothing about value. app_name is 2131099681, while text_help, two
    * fields below, is 2131100074. Anything that pairs or orders entries has to use the names or
    * the numbers themselves, not their position in this class.
    */
   public static final int app_name = 2131099681;
   public static final int log_tip = 2131099684;
   public static final int text_help = 2131100074;
   public static final int text_toast = 2131100076;
   public static final int tags_hint = 2131100053;
   public static final int custom_text_hint = 2131099683;
   /**
    * text_btn_init, text_btn_init1 and text_btn_initAK hold 2131100058, 2131100059 and 2131100060.
    * These are consecutive numbers that follow the names' character order, as do the other
    * text_btn_ entries, from text_btn_aidl at 2131100056 to text_btn_unread_only_msg at
    * 2131100073. No free value is left between neighbours.
    */
   public static final int text_btn_init = 2131100058;
   public static final int text_btn_init1 = 2131100059;
   public static final int text_btn_unbind = 2131100072;
   public static final int text_btn_set = 2131100068;
   public static final int text_btn_delTags = 2131100057;
   public static final int text_btn_setTags = 2131100069;
   public static final int text_btn_showTags = 2131100071;
   public static final int text_btn_on_push = 2131100064;
   public static final int text_btn_off_push = 2131100063;
   public static final int text_about = 2131100055;
   public static final int text_btn_rich = 2131100066;
   public static final int text_btn_off_lightapp = 2131100062;
   public static final int text_btn_off_app_msg = 2131100061;
   public static final int text_btn_unread_only_msg = 2131100073;
   public static final int text_btn_senior = 2131100067;
   /**
    * text_btn_setunDisturb is 2131100070, between text_btn_setTags at 2131100069 and
    * text_btn_showTags at 2131100071. Uppercase T has a lower character code than lowercase u, so
    * the numbering follows code points, not a case-blind alphabet.
    */
   public static final int text_btn_setunDisturb = 2131100070;
   public static final int text_btn_aidl = 2131100056;
   /**
    * The UM-prefixed names fill the unbroken run 2131099668 to 2131099680: thirteen values for the
    * thirteen UM names here, each used once. UMAppUpdate is lowest and UMUpdateTitle highest, with
    * the rest in character order between them, even though they are declared in a different order.
    */
   public static final int UMTargetSize = 2131099675;
   public static final int UMToast_IsUpdating = 2131099676;
   public static final int UMGprsCondition = 2131099671;
   public static final int UMNewVersion = 2131099673;
   public static final int UMUpdateContent = 2131099677;
   public static final int UMNotNow = 2131099674;
   public static final int UMBreak_Network = 2131099669;
   public static final int UMIgnore = 2131099672;
   public static final int UMUpdateSize = 2131099679;
   public static final int UMUpdateNow = 2131099678;
   public static final int UMUpdateTitle = 2131099680;
   /**
    * UMDialog_InstallAPK at 2131099670 lies between UMBreak_Network at 2131099669 and
    * UMGprsCondition at 2131099671. This confirms the UM run has no gaps, so a further name could
    * not take a number inside it without clashing.
    */
   public static final int UMDialog_InstallAPK = 2131099670;
   public static final int UMAppUpdate = 2131099668;
   /**
    * text_btn_on_shortcut and text_btn_initAK are declared apart from the other text_btn_ fields.
    * Their values, 2131100065 and 2131100060, still fall inside that group's run 2131100056 to
    * 2131100073.
    */
   public static final int text_btn_on_shortcut = 2131100065;
   public static final int text_btn_initAK = 2131100060;
   /**
    * app_name, clear_log, custom_text_hint, log_tip, login and media take 2131099681 to
    * 2131099686, one each and in that order. That forms another unbroken run directly after
    * UMUpdateTitle.
    */
   public static final int clear_log = 2131099682;
   public static final int media = 2131099686;
   public static final int text_media_title = 2131100075;
   public static final int login = 2131099685;
   /**
    * In every _empty_title and _empty_sub pair here, the sub entry is one below the title.
    * str_search_empty_sub is 2131100015 and str_search_empty_title is 2131100016. The address,
    * shopping cart, message, no-network, fav, order and goods comment pairs follow the same
    * pattern, so the lower number of a pair is never its title.
    */
   public static final int str_search_empty_title = 2131100016;
   public static final int str_search_empty_sub = 2131100015;
   /**
    * str_home_search_detail_goods_bottom is 2131099798, one below this shop variant at 2131099799,
    * so goods precedes shop by value.
    */
   public static final int str_home_search_detail_shop_bottom = 2131099799;
   public static final int str_home_search_detail_goods_bottom = 2131099798;
   public static final int str_guide_finish_label = 2131099785;
   /**
    * All str_common_ names together fill the unbroken run 2131099699 (str_common_add) to
    * 2131099745 (str_common_waiting), 47 values. In that run str_common_cancel at 2131099703 and
    * str_common_canceled at 2131099704 are separate adjacent entries.
    */
   public static final int str_common_success = 2131099741;
   public static final int str_uncollect_success = 2131100041;
   public static final int str_common_canceled = 2131099704;
   public static final int str_common_waiting = 2131099745;
   public static final int str_common_network_error = 2131099723;
   public static final int str_common_failed = 2131099717;
   public static final int str_address_empty_title = 2131099688;
   public static final int str_address_empty_sub = 2131099687;
   public static final int str_cart_fee_not_include_ship = 2131099691;
   public static final int str_cart_no_goods_select = 2131099692;
   /**
    * The str_order_confirm_ entries span 2131099965 to 2131099969. str_order_confirm_coupon_no_use
    * is 2131099966 and str_order_confirm_coupon_not_use is 2131099967: two distinct constants one
    * apart, so a mistyped name silently selects the neighbouring entry rather than failing to
    * compile.
    */
   public static final int str_order_confirm_select_coupon = 2131099969;
   public static final int str_order_confirm_no_coupon = 2131099968;
   public static final int str_order_confirm_coupon_no_use = 2131099966;
   public static final int str_order_confirm_coupon_not_use = 2131099967;
   public static final int str_order_confirm_address_not_select = 2131099965;
   public static final int str_image_pick_limit = 2131099808;
   public static final int str_me_about = 2131099843;
   public static final int str_shopping_cart_empty_sub = 2131100034;
   public static final int str_shopping_cart_empty_title = 2131100035;
   public static final int str_select_address = 2131100017;
   /**
    * For each of the two str_me_order_ actions, cancel and delete, the bare name is lowest,
    * _confirm next and _success highest. Cancel runs 2131099875 to 2131099877 and delete runs
    * 2131099884 to 2131099886, even though both trios are declared in descending order.
    */
   public static final int str_me_order_delete_success = 2131099886;
   public static final int str_me_order_delete_confirm = 2131099885;
   public static final int str_common_delete = 2131099711;
   public static final int str_me_order_cancel_success = 2131099877;
   public static final int str_me_order_cancel_confirm = 2131099876;
   public static final int str_me_order_cancel = 2131099875;
   public static final int str_me_order_goto_pay = 2131099914;
   public static final int str_refund_service_label = 2131100010;
   public static final int str_me_order_confirm = 2131099880;
   /**
    * str_me_order_detail and its 26 suffixed variants fill the unbroken run 2131099887 to
    * 2131099913. This entry, at 2131099910, is unrelated by value to str_me_wait_for_pay at
    * 2131099954 despite the shared stem.
    */
   public static final int str_me_order_detail_wait_for_pay = 2131099910;
   public static final int str_me_order_detail_code = 2131099892;
   public static final int str_goods_num = 2131099768;
   public static final int str_goods_sku = 2131099774;
   public static final int str_common_coupon = 2131099709;
   /**
    * The city entries are declared 3, 2, 1 but valued 2131099859 for city1, 2131099860 for city2
    * and 2131099861 for city3. The digit suffix and the value rise together, and these close the
    * address run that starts at str_me_address_add, 2131099844.
    */
   public static final int str_me_address_select_city3 = 2131099861;
   public static final int str_me_address_select_city2 = 2131099860;
   public static final int str_me_address_select_city1 = 2131099859;
   /**
    * The str_me_feedback entries fill 2131099862 to 2131099867, with this _success entry last at
    * 2131099868. Each _hint entry sits directly after its base: contact 2131099864 and
    * contact_hint 2131099865, content 2131099866 and content_hint 2131099867.
    */
   public static final int str_me_feedback_success = 2131099868;
   public static final int str_me_address_card_no = 2131099849;
   public static final int str_me_order_receiver = 2131099917;
   public static final int str_me_feedback_category = 2131099863;
   public static final int str_me_order_view_logistics = 2131099925;
   public static final int str_brand = 2131099690;
   public static final int str_goods = 2131099748;
   /**
    * str_me_order_transport_company at 2131099922 comes before this _no entry at 2131099923.
    * str_me_order_transport_title at 2131099924 and str_me_order_view_logistics at 2131099925
    * follow, making four consecutive values.
    */
   public static final int str_me_order_transport_no = 2131099923;
   public static final int str_me_order_transport_company = 2131099922;
   /**
    * str_goods_detail and its variants span 2131099755 to 2131099767. Inside that span the
    * numbered labels run label1 at 2131099758 to label8 at 2131099765, so labelN equals 2131099757
    * plus N: label5, for example, is 2131099762.
    */
   public static final int str_goods_detail_pull_notify = 2131099766;
   public static final int str_goods_detail_service = 2131099767;
   public static final int str_goods_detail_info = 2131099757;
   public static final int str_goods_detail_comments = 2131099756;
   public static final int str_goods_detail = 2131099755;
   /**
    * This success entry is 2131099750, one above str_goods_add_to_cart at 2131099749, the same
    * base-then-suffix order seen elsewhere.
    */
   public static final int str_goods_add_to_cart_success = 2131099750;
   public static final int str_me_feedback_contact_hint = 2131099865;
   public static final int str_me_feedback_contact = 2131099864;
   public static final int str_me_feedback_content_hint = 2131099867;
   public static final int str_me_feedback_content = 2131099866;
   public static final int str_me_order_detail_total_fee = 2131099907;
   public static final int str_me_order_detail_coupon_fee = 2131099893;
   public static final int str_me_order_detail_goods_fee = 2131099897;
   public static final int str_me_order_detail_order_time = 2131099898;
   public static final int str_me_order_detail_tax_fee = 2131099904;
   public static final int str_me_order_detail_ship_fee = 2131099902;
   public static final int str_me_order_detail_wait_for_confirm = 2131099909;
   public static final int str_me_order_detail_wait_for_ship = 2131099912;
   public static final int str_me_order_detail_wait_for_received = 2131099911;
   public static final int str_me_order_detail_close = 2131099890;
   public static final int str_me_order_detail_auto_close_time = 2131099888;
   public static final int str_me_order_detail_close_time = 2131099891;
   public static final int str_me_order_detail_receive_time = 2131099900;
   public static final int str_me_order_detail_service = 2131099901;
   public static final int str_me_order_detail_pay_time = 2131099899;
   public static final int str_me_order_detail_finish_time = 2131099896;
   public static final int str_me_order_detail_auto_confirm_time = 2131099889;
   public static final int str_me_order_detail_ship_time = 2131099903;
   /**
    * The str_refund_status_ family runs auditing 2131100011, failed 2131100012, paying 2131100013
    * and success 2131100014. It is separate from the str_refund_detail_status_ family at
    * 2131099999 to 2131100003, so the two failed and two success entries are four different
    * numbers.
    */
   public static final int str_refund_status_auditing = 2131100011;
   public static final int str_refund_status_failed = 2131100012;
   public static final int str_refund_status_success = 2131100014;
   /**
    * str_me_wait_for_pay_2 is 2131099955, one above str_me_wait_for_pay at 2131099954. Together
    * with str_me_order_detail_wait_for_pay at 2131099910, that gives three names with the same
    * stem and three distinct values.
    */
   public static final int str_me_wait_for_pay_2 = 2131099955;
   public static final int str_common_apply = 2131099701;
   public static final int str_me_order_detail_to_refund = 2131099906;
   public static final int str_refund_list_footer_view_progress = 2131100008;
   /**
    * Declared 2 before 1, but str_shopping_cart_free_tips_1 is 2131100036 and _2 is 2131100037, so
    * the suffix and the value rise together.
    */
   public static final int str_shopping_cart_free_tips_2 = 2131100037;
   public static final int str_shopping_cart_free_tips_1 = 2131100036;
   public static final int str_goods_rush_buy = 2131099771;
   public static final int str_goods_stock = 2131099781;
   public static final int str_common_close = 2131099705;
   public static final int str_common_paying = 2131099727;
   public static final int str_me_order_comment_goods_label = 2131099878;
   public static final int str_me_order_comment_star_label = 2131099879;
   public static final int str_comments_commit = 2131099695;
   public static final int str_me_order_detail_evaled = 2131099894;
   public static final int str_me_order_receive_confirm = 2131099915;
   public static final int str_message_empty_title = 2131099961;
   public static final int str_message_empty_sub = 2131099960;
   public static final int str_me_view_all_orders = 2131099952;
   public static final int str_me_wait_for_pay = 2131099954;
   public static final int str_common_pictures = 2131099728;
   public static final int str_me_order_delete = 2131099884;
   public static final int str_me_order_receive_confirm_success = 2131099916;
   public static final int str_me_order_transport_title = 2131099924;
   public static final int str_goods_type = 2131099783;
   public static final int str_shopping_cart_warning = 2131100038;
   /**
    * The str_payment names fill the unbroken run 2131099973 to 2131099982, ten values. str_payment
    * is lowest, and str_payment_zhifubao, at the end of the names' character order, is highest.
    */
   public static final int str_payment = 2131099973;
   public static final int str_payment_cancel_confirm = 2131099974;
   public static final int str_payment_yinlian = 2131099981;
   /**
    * str_common_no_more at 2131099724 and str_common_loading_more at 2131099719 sit five apart
    * within the str_common_ run, ordered by name rather than by any pairing.
    */
   public static final int str_common_no_more = 2131099724;
   public static final int str_common_loading_more = 2131099719;
   /**
    * The str_share_ names run from this label at 2131100018 through qq_friend, qzone,
    * wechat_friend and wechat_timeline to weibo at 2131100023, six consecutive values.
    */
   public static final int str_share_label = 2131100018;
   public static final int str_home_category = 2131099789;
   public static final int str_home_main = 2131099794;

   public static final int str_no_network_title = 2131099964;
   public static final int str_no_network_sub = 2131099963;

   /**
    * str_me_order_confirm_address_add at 2131099881 is one below this _none entry at 2131099882,
    * and str_me_order_confirm at 2131099880 is directly below both.
    */
   public static final int str_me_order_confirm_address_none = 2131099882;
   public static final int str_me_order_confirm_address_add = 2131099881;

   public static final int str_refund_empty = 2131100005;
   public static final int str_refund_empty_tips = 2131100006;

   /**
    * The abc_ names plus status_bar_notification_info_overflow form the lowest unbroken run in the
    * class, 2131099648 to 2131099667, twenty values. Unlike most earlier blocks, they are declared
    * in ascending value order, and from here to the end of the class each value is larger than the
    * one declared before it.
    */
   public static final int abc_action_bar_home_description = 2131099648;
   public static final int abc_action_bar_home_description_format = 2131099649;
   public static final int abc_action_bar_home_subtitle_description_format = 2131099650;
   public static final int abc_action_bar_up_description = 2131099651;
   public static final int abc_action_menu_overflow_description = 2131099652;
   public static final int abc_action_mode_done = 2131099653;
   public static final int abc_activity_chooser_view_see_all = 2131099654;
   public static final int abc_activitychooserview_choose_application = 2131099655;
   public static final int abc_capital_off = 2131099656;
   public static final int abc_capital_on = 2131099657;
   public static final int abc_search_hint = 2131099658;
   public static final int abc_searchview_description_clear = 2131099659;
   public static final int abc_searchview_description_query = 2131099660;
   public static final int abc_searchview_description_search = 2131099661;
   public static final int abc_searchview_description_submit = 2131099662;
   public static final int abc_searchview_description_voice = 2131099663;
   public static final int abc_shareactionprovider_share_with = 2131099664;
   public static final int abc_shareactionprovider_share_with_application = 2131099665;
   public static final int abc_toolbar_collapse_description = 2131099666;
   public static final int status_bar_notification_info_overflow = 2131099667;
   public static final int str_alipay_not_exist = 2131099689;
   public static final int str_collect_success = 2131099693;
   public static final int str_comments_add = 2131099694;
   public static final int str_comments_commit_success = 2131099696;
   public static final int str_comments_label = 2131099697;
   public static final int str_comments_limit = 2131099698;
   public static final int str_common_add = 2131099699;
   public static final int str_common_all = 2131099700;
   public static final int str_common_back = 2131099702;
   public static final int str_common_cancel = 2131099703;
   public static final int str_common_collect = 2131099706;
   public static final int str_common_collected = 2131099707;
   public static final int str_common_comments = 2131099708;
   public static final int str_common_coupon_unit = 2131099710;
   public static final int str_common_delete_failed = 2131099712;
   public static final int str_common_delete_success = 2131099713;
   public static final int str_common_done = 2131099714;
   public static final int str_common_edit = 2131099715;
   public static final int str_common_empty_limit = 2131099716;
   public static final int str_common_finish = 2131099718;
   public static final int str_common_login = 2131099720;
   public static final int str_common_manage = 2131099721;
   public static final int str_common_min_limit = 2131099722;
   public static final int str_common_none = 2131099725;
   public static final int str_common_password = 2131099726;
   public static final int str_common_price = 2131099729;
   public static final int str_common_pull_to_refresh = 2131099730;
   public static final int str_common_refreshing = 2131099731;
   public static final int str_common_register = 2131099732;
   public static final int str_common_release_to_refresh = 2131099733;
   public static final int str_common_reload = 2131099734;
   public static final int str_common_rmb_price_unit = 2131099735;
   public static final int str_common_save = 2131099736;
   public static final int str_common_search = 2131099737;
   public static final int str_common_send = 2131099738;
   public static final int str_common_share = 2131099739;
   public static final int str_common_share_title = 2131099740;
   public static final int str_common_token_expired = 2131099742;
   public static final int str_common_unknown_error = 2131099743;
   public static final int str_common_view_more = 2131099744;
   public static final int str_fav_empty_sub = 2131099746;
   public static final int str_fav_empty_title = 2131099747;
   public static final int str_goods_add_to_cart = 2131099749;
   public static final int str_goods_buy_now = 2131099751;
   public static final int str_goods_collect = 2131099752;
   public static final int str_goods_comment_empty_sub = 2131099753;
   public static final int str_goods_comment_empty_title = 2131099754;
   /**
    * The eight numbered str_goods_detail_label fields are declared in suffix order and valued one
    * apart, 2131099758 to 2131099765.
    */
   public static final int str_goods_detail_label1 = 2131099758;
   public static final int str_goods_detail_label2 = 2131099759;
   public static final int str_goods_detail_label3 = 2131099760;
   public static final int str_goods_detail_label4 = 2131099761;
   public static final int str_goods_detail_label5 = 2131099762;
   public static final int str_goods_detail_label6 = 2131099763;
   public static final int str_goods_detail_label7 = 2131099764;
   public static final int str_goods_detail_label8 = 2131099765;
   /**
    * str_goods_num is 2131099768, this _limit entry 2131099769 and _limit_start 2131099770: three
    * adjacent values in name order.
    */
   public static final int str_goods_num_limit = 2131099769;
   public static final int str_goods_num_limit_start = 2131099770;
   public static final int str_goods_search_all_brand = 2131099772;
   public static final int str_goods_search_all_warehouse = 2131099773;
   public static final int str_goods_sold_out = 2131099775;
   /**
    * The str_goods_spike_ names take 2131099776 to 2131099780 in the order end_limit, finish,
    * finish_label, start_label, start_limit, which is their character order.
    */
   public static final int str_goods_spike_end_limit = 2131099776;
   public static final int str_goods_spike_finish = 2131099777;
   public static final int str_goods_spike_finish_label = 2131099778;
   public static final int str_goods_spike_start_label = 2131099779;
   public static final int str_goods_spike_start_limit = 2131099780;
   public static final int str_goods_tips = 2131099782;
   public static final int str_goods_visit_shop = 2131099784;
   public static final int str_guide_login_label = 2131099786;
   public static final int str_have_a_look = 2131099787;
   public static final int str_home_cart = 2131099788;
   public static final int str_home_find_recommended_goods = 2131099790;
   public static final int str_home_label_brand = 2131099791;
   public static final int str_home_label_category = 2131099792;
   public static final int str_home_label_sale = 2131099793;
   public static final int str_home_original_price = 2131099795;
   public static final int str_home_pref_price = 2131099796;
   public static final int str_home_sale_expire = 2131099797;
   public static final int str_home_search_empty_label = 2131099800;
   public static final int str_home_search_hint = 2131099801;
   public static final int str_home_search_history = 2131099802;
   public static final int str_home_search_history_clear = 2131099803;
   public static final int str_home_search_input_keyword = 2131099804;
   public static final int str_home_spike_finish = 2131099805;
   public static final int str_home_wo = 2131099806;
   public static final int str_home_zrt = 2131099807;
   /**
    * The three numbered str_login_account_name fields are 2131099809 to 2131099811, so the suffix
    * N maps to 2131099808 plus N: account_name_2, for example, is 2131099810.
    */
   public static final int str_login_account_name_1 = 2131099809;
   public static final int str_login_account_name_2 = 2131099810;
   public static final int str_login_account_name_3 = 2131099811;
   public static final int str_login_account_name_warning = 2131099812;
   public static final int str_login_auth_code = 2131099813;
   public static final int str_login_auth_code_sent = 2131099814;
   public static final int str_login_bind = 2131099815;
   public static final int str_login_bind_success = 2131099816;
   public static final int str_login_bind_user = 2131099817;
   public static final int str_login_bind_warning = 2131099818;
   public static final int str_login_exit = 2131099819;
   public static final int str_login_fast_login = 2131099820;
   public static final int str_login_forget_password = 2131099821;
   public static final int str_login_input_password = 2131099822;
   public static final int str_login_login = 2131099823;
   public static final int str_login_password_confirm = 2131099824;
   public static final int str_login_password_confirm_warning = 2131099825;
   public static final int str_login_protocol = 2131099826;
   public static final int str_login_qq_login = 2131099827;
   public static final int str_login_register = 2131099828;
   public static final int str_login_register_label1 = 2131099829;
   public static final int str_login_register_label2 = 2131099830;
   public static final int str_login_register_success = 2131099831;
   public static final int str_login_reset_password = 2131099832;
   public static final int str_login_reset_password_success = 2131099833;
   public static final int str_login_send_auth_code = 2131099834;
   public static final int str_login_set_new_password = 2131099835;
   public static final int str_login_set_nickname = 2131099836;
   public static final int str_login_set_passwd = 2131099837;
   public static final int str_login_success = 2131099838;
   public static final int str_login_token_expired = 2131099839;
   public static final int str_login_user_register = 2131099840;
   public static final int str_login_weibo_login = 2131099841;
   public static final int str_login_weixin_login = 2131099842;
   public static final int str_me_address_add = 2131099844;
   public static final int str_me_address_add_card_tips = 2131099845;
   public static final int str_me_address_add_email_tips = 2131099846;
   public static final int str_me_address_add_failed = 2131099847;
   public static final int str_me_address_add_success = 2131099848;
   public static final int str_me_address_city = 2131099850;
   public static final int str_me_address_detail = 2131099851;
   public static final int str_me_address_detail_ext = 2131099852;
   public static final int str_me_address_email = 2131099853;
   public static final int str_me_address_modify_failed = 2131099854;
   public static final int str_me_address_modify_success = 2131099855;
   public static final int str_me_address_name = 2131099856;
   public static final int str_me_address_name_ext = 2131099857;
   public static final int str_me_address_phone = 2131099858;
   public static final int str_me_feedback = 2131099862;
   public static final int str_me_my_addresses = 2131099869;
   public static final int str_me_my_coupon = 2131099870;
   public static final int str_me_my_favorite = 2131099871;
   public static final int str_me_my_messages = 2131099872;
   public static final int str_me_my_orders = 2131099873;
   public static final int str_me_order_address = 2131099874;
   public static final int str_me_order_confirm_receipt = 2131099883;
   public static final int str_me_order_detail = 2131099887;
   public static final int str_me_order_detail_finish = 2131099895;
   public static final int str_me_order_detail_to_eval = 2131099905;
   public static final int str_me_order_detail_view_refund = 2131099908;
   public static final int str_me_order_detail_warehouse = 2131099913;
   public static final int str_me_order_ship_price = 2131099918;
   public static final int str_me_order_tax_price = 2131099919;
   public static final int str_me_order_total = 2131099920;
   public static final int str_me_order_total_fee = 2131099921;
   public static final int str_me_settings_addresses = 2131099926;
   public static final int str_me_settings_cancel_favorite = 2131099927;
   public static final int str_me_settings_coupon_empty = 2131099928;
   public static final int str_me_settings_coupon_time = 2131099929;
   public static final int str_me_settings_empty = 2131099930;
   public static final int str_me_settings_favorite = 2131099931;
   public static final int str_me_settings_feedback = 2131099932;
   public static final int str_me_settings_logout_warning = 2131099933;
   public static final int str_me_settings_messages = 2131099934;
   public static final int str_me_settings_modify_description = 2131099935;
   public static final int str_me_settings_modify_description_success = 2131099936;
   public static final int str_me_settings_modify_nickname = 2131099937;
   public static final int str_me_settings_modify_nickname_success = 2131099938;
   /**
    * The _dst entry at 2131099939 comes before _src at 2131099940 because d sorts before s, not
    * because of any input order the names suggest.
    */
   public static final int str_me_settings_modify_password_input_dst = 2131099939;
   public static final int str_me_settings_modify_password_input_src = 2131099940;
   public static final int str_me_settings_modify_password_success = 2131099941;
   public static final int str_me_settings_order = 2131099942;
   public static final int str_me_settings_publish = 2131099943;
   public static final int str_me_settings_research = 2131099944;
   public static final int str_me_settings_settings = 2131099945;
   public static final int str_me_settings_user_description = 2131099946;
   public static final int str_me_settings_user_description_hint = 2131099947;
   public static final int str_me_settings_user_face = 2131099948;
   public static final int str_me_settings_user_modify_password = 2131099949;
   public static final int str_me_settings_user_nickname = 2131099950;
   public static final int str_me_transport_empty = 2131099951;
   public static final int str_me_wait_for_evaluated = 2131099953;
   public static final int str_me_wait_for_received = 2131099956;
   public static final int str_me_wait_for_received_2 = 2131099957;
   public static final int str_me_wait_for_refund = 2131099958;
   public static final int str_me_wait_for_shipped = 2131099959;
   public static final int str_new_coupon_tips = 2131099962;
   public static final int str_order_empty_sub = 2131099970;
   public static final int str_order_empty_title = 2131099971;
   public static final int str_pay_now = 2131099972;
   public static final int str_payment_confirm = 2131099975;
   public static final int str_payment_paypal = 2131099976;
   public static final int str_payment_success = 2131099977;
   public static final int str_payment_success_2 = 2131099978;
   public static final int str_payment_success_tips = 2131099979;
   public static final int str_payment_weixin = 2131099980;
   public static final int str_payment_zhifubao = 2131099982;
   public static final int str_price = 2131099983;
   public static final int str_refund_apply = 2131099984;
   public static final int str_refund_apply_comments_hint = 2131099985;
   public static final int str_refund_apply_commit_success = 2131099986;
   public static final int str_refund_apply_format_error = 2131099987;
   public static final int str_refund_apply_num = 2131099988;
   public static final int str_refund_apply_price = 2131099989;
   public static final int str_refund_apply_reason = 2131099990;
   public static final int str_refund_dealing = 2131099991;
   public static final int str_refund_detail_desc = 2131099992;
   public static final int str_refund_detail_fee = 2131099993;
   public static final int str_refund_detail_go = 2131099994;
   public static final int str_refund_detail_num = 2131099995;
   public static final int str_refund_detail_reason = 2131099996;
   public static final int str_refund_detail_record = 2131099997;
   public static final int str_refund_detail_service_msg = 2131099998;
   /**
    * The str_refund_detail_status_ names run apply 2131099999, failed 2131100000, pass 2131100001,
    * reject 2131100002 and success 2131100003, five consecutive values in character order.
    */
   public static final int str_refund_detail_status_apply = 2131099999;
   public static final int str_refund_detail_status_failed = 2131100000;
   public static final int str_refund_detail_status_pass = 2131100001;
   public static final int str_refund_detail_status_reject = 2131100002;
   public static final int str_refund_detail_status_success = 2131100003;
   public static final int str_refund_detail_title = 2131100004;
   public static final int str_refund_goods_label = 2131100007;
   public static final int str_refund_list_title = 2131100009;
   public static final int str_refund_status_paying = 2131100013;
   public static final int str_share_qq_friend = 2131100019;
   public static final int str_share_qzone = 2131100020;
   public static final int str_share_wechat_friend = 2131100021;
   public static final int str_share_wechat_timeline = 2131100022;
   public static final int str_share_weibo = 2131100023;
   public static final int str_shop = 2131100024;
   public static final int str_shop_goods_all = 2131100025;
   public static final int str_shop_group = 2131100026;
   public static final int str_shop_hot_goods = 2131100027;
   public static final int str_shop_service = 2131100028;
   public static final int str_shop_story = 2131100029;
   public static final int str_shopping_cart_coupon_get = 2131100030;
   public static final int str_shopping_cart_coupon_has_get = 2131100031;
   public static final int str_shopping_cart_coupon_title = 2131100032;
   public static final int str_shopping_cart_delete_warning = 2131100033;
   public static final int str_shops = 2131100039;
   public static final int str_tax_rate = 2131100040;
   /**
    * The str_validation_ names fill the unbroken run 2131100042 to 2131100051, ten values, with
    * str_validation_not_empty last because n sorts after b.
    */
   public static final int str_validation_bad_format_auth_code = 2131100042;
   public static final int str_validation_bad_format_comments = 2131100043;
   public static final int str_validation_bad_format_email = 2131100044;
   public static final int str_validation_bad_format_id_card = 2131100045;
   public static final int str_validation_bad_format_mobile_phone = 2131100046;
   public static final int str_validation_bad_format_pwd = 2131100047;
   public static final int str_validation_bad_format_refund = 2131100048;
   public static final int str_validation_bad_format_signature = 2131100049;
   public static final int str_validation_bad_format_telephone = 2131100050;
   public static final int str_validation_not_empty = 2131100051;
   public static final int str_warehouse = 2131100052;
   /**
    * tb_munion_tip_download_prefix at 2131100054 lies between tags_hint at 2131100053 and
    * text_about at 2131100055, so the t-prefixed names interleave by character order.
    */
   public static final int tb_munion_tip_download_prefix = 2131100054;
   /**
    * The umeng_common_ names fill the unbroken run 2131100077 to 2131100091, fifteen values. The
    * last of them, umeng_common_start_patch_notification, is the largest number in the class.
    */
   public static final int umeng_common_action_cancel = 2131100077;
   public static final int umeng_common_action_continue = 2131100078;
   public static final int umeng_common_action_info_exist = 2131100079;
   public static final int umeng_common_action_pause = 2131100080;
   public static final int umeng_common_download_failed = 2131100081;
   public static final int umeng_common_download_finish = 2131100082;
   public static final int umeng_common_download_notification_prefix = 2131100083;
   public static final int umeng_common_icon = 2131100084;
   public static final int umeng_common_info_interrupt = 2131100085;
   public static final int umeng_common_network_break_alert = 2131100086;
   public static final int umeng_common_patch_finish = 2131100087;
   public static final int umeng_common_pause_notification_prefix = 2131100088;
   public static final int umeng_common_silent_download_finish = 2131100089;
   public static final int umeng_common_start_download_notification = 2131100090;
   public static final int umeng_common_start_patch_notification = 2131100091;
}
