package com.evmerex.game.coco.shootme;

public final class R {
    public static final class anim {
        public static final int sm_bank_info_scale=0x7f040000;
        public static final int sm_cycle_7=0x7f040001;
        public static final int sm_image_scale=0x7f040002;
        public static final int sm_popup_enter=0x7f040003;
        public static final int sm_popup_exit=0x7f040004;
        public static final int sm_shake=0x7f040005;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int back_button_focus=0x7f050011;
        public static final int back_button_normal=0x7f05000f;
        public static final int back_button_shadow_focus=0x7f050012;
        public static final int back_button_shadow_normal=0x7f050010;
        public static final int dialog_transparent_background=0x7f050001;
        public static final int green=0x7f050002;
        public static final int input_edit_content=0x7f050006;
        public static final int input_edit_hint=0x7f050005;
        public static final int input_hint=0x7f050004;
        public static final int input_title=0x7f050003;
        public static final int query_list_even_bg=0x7f050009;
        public static final int query_list_item_1=0x7f05000b;
        public static final int query_list_item_2=0x7f05000c;
        public static final int query_list_item_3=0x7f05000d;
        public static final int query_list_item_4=0x7f05000e;
        public static final int query_list_odd_bg=0x7f05000a;
        public static final int tab_font=0x7f050008;
        public static final int transparent_background=0x7f050000;
        public static final int user_hint=0x7f050007;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060005;
        public static final int activity_vertical_margin=0x7f060006;
        public static final int bottom_tab_font_size=0x7f060001;
        public static final int bottom_tab_padding_drawable=0x7f060003;
        public static final int bottom_tab_padding_up=0x7f060002;
        public static final int button_height=0x7f060000;
        public static final int switch_logo_bottom_padding=0x7f060004;
    }
    public static final class drawable {
        public static final int bulletin_bg=0x7f020000;
        public static final int cur_rank_text_disable=0x7f020001;
        public static final int cur_rank_text_select=0x7f020002;
        public static final int i_known_bt=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int input_dialog_bg=0x7f020005;
        public static final int input_dialog_cancel=0x7f020006;
        public static final int input_dialog_sure=0x7f020007;
        public static final int last_rank_text_disable=0x7f020008;
        public static final int last_rank_text_select=0x7f020009;
        public static final int my_rank_bg=0x7f02000a;
        public static final int phone_modify_icon=0x7f02000b;
        public static final int rank_back=0x7f02000c;
        public static final int rank_bg=0x7f02000d;
        public static final int rank_black_bg=0x7f02000e;
        public static final int rank_item_bg1=0x7f02000f;
        public static final int rank_item_bg2=0x7f020010;
        public static final int rank_red_bg=0x7f020011;
        public static final int rank_restart=0x7f020012;
        public static final int rank_tab_disable_bg=0x7f020013;
        public static final int rank_tab_select_bg=0x7f020014;
        public static final int sm_auth_btn_bg_gray=0x7f020015;
        public static final int sm_auth_btn_bg_normal=0x7f020016;
        public static final int sm_auth_btn_bg_select=0x7f020017;
        public static final int sm_auth_button=0x7f020018;
        public static final int sm_close_btn=0x7f020019;
        public static final int sm_close_btn_normal=0x7f02001a;
        public static final int sm_close_btn_select=0x7f02001b;
        public static final int sm_pay_bg=0x7f02001c;
        public static final int sm_pay_comfirm_button=0x7f02001d;
        public static final int sm_pay_comfirm_normal=0x7f02001e;
        public static final int sm_pay_comfirm_selected=0x7f02001f;
        public static final int sm_phone=0x7f020020;
    }
    public static final class id {
        public static final int auth_btn=0x7f090005;
        public static final int cancel_btn=0x7f090008;
        public static final int comfirm_btn=0x7f090013;
        public static final int hint_progressBar=0x7f090010;
        public static final int iv_user_phone=0x7f090006;
        public static final int main_sky_pay_button_ll=0x7f090012;
        public static final int main_sky_pay_button_rl=0x7f090011;
        public static final int main_sky_pay_inside_ll=0x7f090003;
        public static final int main_sky_pay_ll=0x7f090001;
        public static final int main_sky_pay_middle_inside_rl=0x7f09000c;
        public static final int main_sky_pay_middle_rl=0x7f090009;
        public static final int main_sky_pay_rl=0x7f090002;
        public static final int main_sky_pay_sv=0x7f09000a;
        public static final int main_sky_pay_sv_ll=0x7f09000b;
        public static final int main_sky_pay_top_rl=0x7f090004;
        public static final int main_sm_sky_pay_fl=0x7f090000;
        public static final int pay_progressBar=0x7f09000d;
        public static final int tv_cp_hint=0x7f09000e;
        public static final int tv_hint=0x7f09000f;
        public static final int tv_user_phone=0x7f090007;
    }
    public static final class layout {
        public static final int main_sm_sky_pay=0x7f030000;
    }
    public static final class string {
        public static final int APP_INFO_ERROR_HINT=0x7f07001c;
        public static final int ENTER_CHARGE_CENTER_WAITING_HINT=0x7f07001d;
        public static final int ERROR_DIALOG_TITLE=0x7f07001a;
        public static final int GET_DATA_TIMROUT_HINT=0x7f070020;
        public static final int GET_DATA_WAITING_HINT=0x7f07001f;
        public static final int GRID_UNABLE_HINT=0x7f07001e;
        public static final int HELP_ACTIVITY_TITLE=0x7f070029;
        public static final int INPUT_NULL_AMOUNT_HINT=0x7f070023;
        public static final int INPUT_NULL_CARD_ERROR_HINT=0x7f070024;
        public static final int INPUT_NULL_CONFIRM_INFO_ERROR_HINT=0x7f070031;
        public static final int INPUT_NULL_ERROR_HINT=0x7f070021;
        public static final int INPUT_WRONG_AREA_LENTH_ERROR_HINT=0x7f07002f;
        public static final int INPUT_WRONG_BANKCARD_LENTH_ERROR_HINT=0x7f07002c;
        public static final int INPUT_WRONG_CARD_LENTH_ERROR_HINT=0x7f070025;
        public static final int INPUT_WRONG_ID_LENTH_ERROR_HINT=0x7f07002e;
        public static final int INPUT_WRONG_LENTH_ERROR_HINT=0x7f070022;
        public static final int INPUT_WRONG_NAME_LENTH_ERROR_HINT=0x7f07002d;
        public static final int INPUT_WRONG_PASSWORD_LENTH_ERROR_HINT=0x7f070026;
        public static final int INPUT_WRONG_PHONE_LENTH_ERROR_HINT=0x7f070030;
        public static final int QUERY_HISTORY_NULL=0x7f07002a;
        public static final int QUERY_POPUP_TITLE=0x7f07001b;
        public static final int STRING_HINT_CANCEL=0x7f070005;
        public static final int STRING_HINT_CHANNEL_INFO_ERROR=0x7f070011;
        public static final int STRING_HINT_CONFIRM=0x7f070004;
        public static final int STRING_HINT_EXIT=0x7f070006;
        public static final int STRING_HINT_FAILED=0x7f070019;
        public static final int STRING_HINT_FIRST_CONFIRM=0x7f070013;
        public static final int STRING_HINT_FORCE_DOWNLOAD_ERROR=0x7f070012;
        public static final int STRING_HINT_GET_CHANNEL=0x7f07000e;
        public static final int STRING_HINT_IS_PAYING_ERROR=0x7f07000d;
        public static final int STRING_HINT_NETWORK_ERROR=0x7f07000f;
        public static final int STRING_HINT_NO_MEM_ERROR=0x7f07000c;
        public static final int STRING_HINT_NO_NETWORK_ERROR=0x7f07000a;
        public static final int STRING_HINT_NO_SIM_ERROR=0x7f07000b;
        public static final int STRING_HINT_ORDER_INFO_ERROR_CODE=0x7f070008;
        public static final int STRING_HINT_ORDER_INFO_LEGAL_ERROR=0x7f070009;
        public static final int STRING_HINT_SENDING_SMS=0x7f070014;
        public static final int STRING_HINT_SERVER_RET_ERROR=0x7f070010;
        public static final int STRING_HINT_SET_MOBILE_DATA_FAILED=0x7f070016;
        public static final int STRING_HINT_SIMULATE_PAY_TIP=0x7f070017;
        public static final int STRING_HINT_SUCCESS=0x7f070018;
        public static final int STRING_HINT_SYN_DATA=0x7f070015;
        public static final int STRING_PAY_FAILED=0x7f070007;
        public static final int SUBMIT_FAILED=0x7f070027;
        public static final int SUBMIT_SUCCESS=0x7f070028;
        public static final int TEXT_INFO_NULL_ERROR=0x7f07002b;
        public static final int action_settings=0x7f070032;
        public static final int app_name=0x7f070000;
        public static final int day=0x7f070001;
        public static final int hello_world=0x7f070033;
        public static final int month=0x7f070003;
        public static final int week=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080005;
        public static final int AppTheme=0x7f080006;
        public static final int PopupAnimation=0x7f080002;
        public static final int back_button_normal=0x7f080004;
        public static final int dialog=0x7f080003;
        public static final int mytheme=0x7f080000;
        public static final int transparent=0x7f080001;
    }
}
