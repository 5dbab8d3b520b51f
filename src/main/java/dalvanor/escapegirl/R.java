package dalvanor.escapegirl;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int a00_room=0x7f020000;
        public static final int a01_room=0x7f020001;
        public static final int a02_room=0x7f020002;
        public static final int a03_room=0x7f020003;
        public static final int a04_room=0x7f020004;
        public static final int a05_room=0x7f020005;
        public static final int a06_room=0x7f020006;
        public static final int black=0x7f020007;
        public static final int grayback=0x7f020008;
        public static final int howto01=0x7f020009;
        public static final int howto02=0x7f02000a;
        public static final int howto03=0x7f02000b;
        public static final int howto04=0x7f02000c;
        public static final int howto05=0x7f02000d;
        public static final int ic_action_search=0x7f02000e;
        public static final int ic_backbutton=0x7f02000f;
        public static final int ic_black=0x7f020010;
        public static final int ic_hidari=0x7f020011;
        public static final int ic_howto=0x7f020012;
        public static final int ic_launcher=0x7f020013;
        public static final int ic_migi=0x7f020014;
        public static final int ic_red=0x7f020015;
        public static final int ic_red1=0x7f020016;
        public static final int ic_red9=0x7f020017;
        public static final int ic_setting=0x7f020018;
        public static final int iconphone=0x7f020019;
        public static final int kaihatu_book_04=0x7f02001a;
    }
    public static final class id {
        public static final int ibAlbum=0x7f07000a;
        public static final int ibReturn=0x7f070001;
        public static final int ibSetting=0x7f07000c;
        public static final int ibSmileTalk=0x7f07000b;
        public static final int ibToAlbum=0x7f070004;
        public static final int imageButtonHidari2=0x7f070006;
        public static final int imageButtonMigi=0x7f070005;
        public static final int imageView=0x7f070003;
        public static final int imageViewBlack=0x7f07000e;
        public static final int imageViewRed=0x7f070010;
        public static final int imageViewRed9=0x7f07000f;
        public static final int listViewSetting=0x7f070002;
        public static final int menu_settings=0x7f070011;
        public static final int renderview=0x7f070009;
        public static final int textTitle=0x7f070000;
        public static final int textView=0x7f070007;
        public static final int textViewPage=0x7f070008;
        public static final int textViewTitle=0x7f07000d;
    }
    public static final class layout {
        public static final int activity_album=0x7f030000;
        public static final int activity_albumlist=0x7f030001;
        public static final int activity_howto=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_setting=0x7f030004;
        public static final int activity_setting_speechspeed=0x7f030005;
        public static final int activity_top=0x7f030006;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_main=0x7f040003;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
