package com.valtavo.EnglishGrammer;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class R {
    public static final class anim {
        public static final int close_main=0x7f040000;
        public static final int close_next=0x7f040001;
        public static final int fstset=0x7f040002;
        public static final int open_main=0x7f040003;
        public static final int open_next=0x7f040004;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int answer_right=0x7f020000;
        public static final int answer_wrong=0x7f020001;
        public static final int background_main=0x7f020002;
        public static final int background_menu=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int bg2=0x7f020005;
        public static final int bg_dialog=0x7f020006;
        public static final int bggreen=0x7f020007;
        public static final int btn_advanced_normal=0x7f020008;
        public static final int btn_advanced_pressed=0x7f020009;
        public static final int btn_advanced_selector=0x7f02000a;
        public static final int btn_answer_normal=0x7f02000b;
        public static final int btn_answer_selected=0x7f02000c;
        public static final int btn_answer_selector=0x7f02000d;
        public static final int btn_beginner_normal=0x7f02000e;
        public static final int btn_beginner_pressed=0x7f02000f;
        public static final int btn_beginner_selector=0x7f020010;
        public static final int btn_elementary_normal=0x7f020011;
        public static final int btn_elementary_pressed=0x7f020012;
        public static final int btn_elementory_selector=0x7f020013;
        public static final int btn_intermediate_normal=0x7f020014;
        public static final int btn_intermediate_pressed=0x7f020015;
        public static final int btn_intermediate_selector=0x7f020016;
        public static final int btn_next_disabled=0x7f020017;
        public static final int btn_next_normal=0x7f020018;
        public static final int btn_next_pressed=0x7f020019;
        public static final int btn_next_selector=0x7f02001a;
        public static final int btn_ok_selector=0x7f02001b;
        public static final int btn_preinter_selector=0x7f02001c;
        public static final int btn_preintermediate_normal=0x7f02001d;
        public static final int btn_preintermediate_pressed=0x7f02001e;
        public static final int btn_upperinter_selector=0x7f02001f;
        public static final int btn_upperintermediate_normal=0x7f020020;
        public static final int btn_upperintermediate_selected=0x7f020021;
        public static final int header_main=0x7f020022;
        public static final int ic_launcher=0x7f020023;
        public static final int later=0x7f020024;
        public static final int never=0x7f020025;
        public static final int no=0x7f020026;
        public static final int no1=0x7f020027;
        public static final int ok_normal=0x7f020028;
        public static final int ok_pressed=0x7f020029;
        public static final int rate=0x7f02002a;
        public static final int selector_dialog=0x7f02002b;
        public static final int shutdown=0x7f02002c;
        public static final int test=0x7f02002d;
        public static final int textviewbg=0x7f02002e;
        public static final int title_background=0x7f02002f;
        public static final int yes=0x7f020030;
        public static final int yes2=0x7f020031;
    }
    public static final class id {
        public static final int action_settings=0x7f090016;
        public static final int btnAdvanced=0x7f09000d;
        public static final int btnBeginner=0x7f090008;
        public static final int btnElementary=0x7f090009;
        public static final int btnIntermediate=0x7f09000b;
        public static final int btnNext=0x7f090007;
        public static final int btnNo=0x7f090012;
        public static final int btnOption1=0x7f090003;
        public static final int btnOption2=0x7f090004;
        public static final int btnOption3=0x7f090005;
        public static final int btnOption4=0x7f090006;
        public static final int btnPreIntermediate=0x7f09000a;
        public static final int btnRate=0x7f090015;
        public static final int btnUpperIntermediate=0x7f09000c;
        public static final int btnshutdown=0x7f09000e;
        public static final int btnyes=0x7f090011;
        public static final int cancelText1=0x7f090010;
        public static final int imgHeader=0x7f090000;
        public static final int llOptions=0x7f090002;
        public static final int txtHintTitle=0x7f09000f;
        public static final int txtQuestion=0x7f090001;
        public static final int txtScore=0x7f090014;
        public static final int txtTitle=0x7f090013;
    }
    public static final class layout {
        public static final int activity_beginner=0x7f030000;
        public static final int activity_menu=0x7f030001;
        public static final int dailogcancel=0x7f030002;
        public static final int layout_dialog_score=0x7f030003;
        public static final int rate_layout=0x7f030004;
    }
    public static final class menu {
        public static final int beginner=0x7f080000;
        public static final int menu=0x7f080001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int title_activity_beginner=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
