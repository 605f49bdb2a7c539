package com.raltedex.library.qrcode.zxing;

public final class R {

    public static final class color  {
        public static final int possible_result_points = 0x7f0c005a;
        public static final int result_view = 0x7f0c0064;
        public static final int viewfinder_frame = 0x7f0c008e;
        public static final int viewfinder_laser = 0x7f0c008f;
        public static final int viewfinder_mask = 0x7f0c0090;
    }

    public static final class dimen  {
        public static final int activity_horizontal_margin = 0x7f090010;
        public static final int activity_vertical_margin = 0x7f09004f;
    }

    public static final class drawable  {
        public static final int ic_launcher = 0x7f02010b;
        public static final int qrcode_scan_line = 0x7f02021e;
    }

    public static final class id  {
        public static final int action_settings = 0x7f0d05dc;
        public static final int act_capture_ll_content = 0x7f0d00a6;
        public static final int act_capture_sv_preview_view = 0x7f0d00a4;
        public static final int act_capture_vv_viewfinder_view = 0x7f0d00a5;
    }

    public static final class layout  {
        public static final int act_capture = 0x7f040025;
        public static final int activity_main = 0x7f040063;
    }

    public static final class menu  {
        public static final int main = 0x7f0f0001;
    }

    public static final class raw  {
        public static final int beep = 0x7f070000;
        public static final int realm_properties = 0x7f070002;
    }

    public static final class string  {
        public static final int action_settings = 0x7f080028;
        public static final int app_name = 0x7f08002a;
        public static final int hello_world = 0x7f080044;
        public static final int scan_text = 0x7f080071;
    }

    public static final class style  {
        public static final int AppBaseTheme = 0x7f0a000b;
        public static final int AppTheme = 0x7f0a00ac;
    }

}
