package gs.leaderboardapi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020018;
    }
    public static final class id {
        public static final int linearLayout2=0x7f050005;
        public static final int textView2=0x7f050006;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int inner=0x7f030001;
    }
    public static final class string {
        public static final int action_settings=0x7f060016;
        public static final int app_name=0x7f060015;
        public static final int hello_world=0x7f060017;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
