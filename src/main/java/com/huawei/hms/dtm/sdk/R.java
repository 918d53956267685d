package com.huawei.hms.dtm.sdk;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int dtm_preview_control_button = 2131689472;
        public static final int dtm_visual_control_button = 2131689473;

        private mipmap() {
        }
    }

    public static final class drawable {
        public static final int hw_dtm_dialog_white_bg = 2131231543;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int dtm_preview_activity = 2131558983;
        public static final int hw_dtm_dialog = 2131559233;

        private layout() {
        }
    }

    public static final class string {
        public static final int dtm_preview_control_button_description = 2131886533;
        public static final int dtm_preview_dialog_button_confirm = 2131886534;
        public static final int dtm_preview_float_dialog_message = 2131886535;
        public static final int dtm_preview_toast_failed = 2131886536;
        public static final int dtm_visual_control_button_description = 2131886537;
        public static final int dtm_visual_dialog_button_cancel = 2131886538;
        public static final int dtm_visual_dialog_button_confirm = 2131886539;
        public static final int dtm_visual_dialog_message = 2131886540;
        public static final int dtm_visual_toast_connect_failed = 2131886541;
        public static final int dtm_visual_toast_disconnect = 2131886542;

        private string() {
        }
    }

    public static final class id {
        public static final int dtm_onclick_timestamp_id = 2131362923;
        public static final int dtm_preview_control_button_id = 2131362924;
        public static final int dtm_visual_control_button_id = 2131362925;
        public static final int hw_dtm_dialog_cancel_tv = 2131363416;
        public static final int hw_dtm_dialog_content_tv = 2131363417;
        public static final int hw_dtm_dialog_ok_tv = 2131363418;

        private id() {
        }
    }
}
