package com.brarelia.yakyuukenalubaitoen;

public final class R {
    public static final class anim {
        public static final int alpha_close_enter_ll=0x7f040000;
        public static final int alpha_close_enter_sl=0x7f040001;
        public static final int alpha_close_enter_ss=0x7f040002;
        public static final int alpha_close_exit_ll=0x7f040003;
        public static final int alpha_close_exit_sl=0x7f040004;
        public static final int alpha_close_exit_ss=0x7f040005;
        public static final int alpha_open_enter_ll=0x7f040006;
        public static final int alpha_open_enter_sl=0x7f040007;
        public static final int alpha_open_enter_ss=0x7f040008;
        public static final int alpha_open_exit_ll=0x7f040009;
        public static final int alpha_open_exit_sl=0x7f04000a;
        public static final int alpha_open_exit_ss=0x7f04000b;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class dimen {
        public static final int padding_large=0x7f070002;
        public static final int padding_medium=0x7f070001;
        public static final int padding_small=0x7f070000;
    }
    public static final class drawable {
        public static final int btn_again=0x7f020000;
        public static final int btn_next=0x7f020001;
        public static final int btn_show=0x7f020002;
        public static final int btn_start=0x7f020003;
        public static final int girl01_1=0x7f020004;
        public static final int girl01_1_start=0x7f020005;
        public static final int girl01_2=0x7f020006;
        public static final int girl01_2_start=0x7f020007;
        public static final int girl01_3=0x7f020008;
        public static final int girl01_3_start=0x7f020009;
        public static final int girl01_end1=0x7f02000a;
        public static final int girl01_end2=0x7f02000b;
        public static final int girl01_end3=0x7f02000c;
        public static final int girl01_pon=0x7f02000d;
        public static final int girl01_start=0x7f02000e;
        public static final int girl02_1=0x7f02000f;
        public static final int girl02_1_start=0x7f020010;
        public static final int girl02_2=0x7f020011;
        public static final int girl02_2_start=0x7f020012;
        public static final int girl02_3=0x7f020013;
        public static final int girl02_3_start=0x7f020014;
        public static final int girl02_end1=0x7f020015;
        public static final int girl02_end2=0x7f020016;
        public static final int girl02_end3=0x7f020017;
        public static final int girl02_pon=0x7f020018;
        public static final int girl02_start=0x7f020019;
        public static final int girl03_1=0x7f02001a;
        public static final int girl03_1_start=0x7f02001b;
        public static final int girl03_2=0x7f02001c;
        public static final int girl03_2_start=0x7f02001d;
        public static final int girl03_3=0x7f02001e;
        public static final int girl03_3_start=0x7f02001f;
        public static final int girl03_end1=0x7f020020;
        public static final int girl03_end2=0x7f020021;
        public static final int girl03_end3=0x7f020022;
        public static final int girl03_pon=0x7f020023;
        public static final int girl03_start=0x7f020024;
        public static final int girl_hand_choki=0x7f020025;
        public static final int girl_hand_guu=0x7f020026;
        public static final int girl_hand_paa=0x7f020027;
        public static final int ic_action_search=0x7f020028;
        public static final int ic_launcher=0x7f020029;
        public static final int info00=0x7f02002a;
        public static final int info01=0x7f02002b;
        public static final int info02=0x7f02002c;
        public static final int life=0x7f02002d;
        public static final int message=0x7f02002e;
        public static final int top=0x7f02002f;
        public static final int user_hand_choki=0x7f020030;
        public static final int user_hand_guu=0x7f020031;
        public static final int user_hand_paa=0x7f020032;
    }
    public static final class id {
        public static final int action=0x7f0b0015;
        public static final int action_win=0x7f0b0016;
        public static final int ad=0x7f0b000c;
        public static final int adView=0x7f0b000b;
        public static final int choki=0x7f0b0012;
        public static final int flipper=0x7f0b0006;
        public static final int guu=0x7f0b0011;
        public static final int hand_girl=0x7f0b0018;
        public static final int hand_user=0x7f0b0019;
        public static final int image=0x7f0b0001;
        public static final int info00=0x7f0b0008;
        public static final int info01=0x7f0b0009;
        public static final int info02=0x7f0b000a;
        public static final int layout01=0x7f0b0007;
        public static final int life_1=0x7f0b000e;
        public static final int life_2=0x7f0b000f;
        public static final int life_3=0x7f0b0010;
        public static final int life_gate=0x7f0b0014;
        public static final int linear_layout=0x7f0b0002;
        public static final int menu_settings=0x7f0b001a;
        public static final int msg=0x7f0b000d;
        public static final int paa=0x7f0b0013;
        public static final int root=0x7f0b0000;
        public static final int under_msg=0x7f0b0017;
        public static final int view01=0x7f0b0003;
        public static final int view02=0x7f0b0004;
        public static final int view03=0x7f0b0005;
    }
    public static final class integer {
        public static final int count_girl_01=0x7f080000;
        public static final int count_girl_02=0x7f080001;
        public static final int count_girl_03=0x7f080002;
        public static final int retry_count=0x7f080003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_play_one=0x7f030001;
        public static final int activity_play_three=0x7f030002;
        public static final int activity_play_two=0x7f030003;
        public static final int activity_start_end=0x7f030004;
    }
    public static final class menu {
        public static final int activity_main=0x7f0a0000;
        public static final int activity_play_one=0x7f0a0001;
        public static final int activity_play_three=0x7f0a0002;
        public static final int activity_play_two=0x7f0a0003;
        public static final int activity_start_end=0x7f0a0004;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int ga_trackingId=0x7f050000;
        public static final int girl_01=0x7f050009;
        public static final int girl_02=0x7f05000a;
        public static final int girl_03=0x7f05000b;
        public static final int hello_world=0x7f050002;
        public static final int info_url_00=0x7f050021;
        public static final int info_url_01=0x7f050022;
        public static final int info_url_02=0x7f050023;
        public static final int menu_settings=0x7f050003;
        public static final int msg_01=0x7f05000c;
        public static final int msg_02=0x7f05000d;
        public static final int msg_03=0x7f05000e;
        public static final int msg_04=0x7f05000f;
        public static final int msg_05=0x7f050010;
        public static final int msg_06=0x7f050011;
        public static final int title_activity_main=0x7f050004;
        public static final int title_activity_play_one=0x7f050006;
        public static final int title_activity_play_three=0x7f050008;
        public static final int title_activity_play_two=0x7f050007;
        public static final int title_activity_start_end=0x7f050005;
        public static final int under_msg_girl_01_01=0x7f050013;
        public static final int under_msg_girl_01_02=0x7f050014;
        public static final int under_msg_girl_01_03=0x7f050015;
        public static final int under_msg_girl_01_end=0x7f050016;
        public static final int under_msg_girl_01_start=0x7f050012;
        public static final int under_msg_girl_02_01=0x7f050018;
        public static final int under_msg_girl_02_02=0x7f050019;
        public static final int under_msg_girl_02_03=0x7f05001a;
        public static final int under_msg_girl_02_end=0x7f05001b;
        public static final int under_msg_girl_02_start=0x7f050017;
        public static final int under_msg_girl_03_01=0x7f05001d;
        public static final int under_msg_girl_03_02=0x7f05001e;
        public static final int under_msg_girl_03_03=0x7f05001f;
        public static final int under_msg_girl_03_end=0x7f050020;
        public static final int under_msg_girl_03_start=0x7f05001c;
    }
    public static final class style {
        public static final int AlphaEffectLL=0x7f090004;
        public static final int AlphaEffectSL=0x7f090005;
        public static final int AlphaEffectSS=0x7f090003;
        public static final int Alpha_EffectLL=0x7f090001;
        public static final int Alpha_EffectSL=0x7f090002;
        public static final int Alpha_EffectSS=0x7f090000;
    }
}
