package com.mivavik.otpcustomview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int bar_active_color = 2130968688;
        public static final int bar_enabled = 2130968689;
        public static final int bar_error_color = 2130968690;
        public static final int bar_height = 2130968692;
        public static final int bar_inactive_color = 2130968693;
        public static final int bar_margin = 2130968694;
        public static final int bar_margin_bottom = 2130968695;
        public static final int bar_margin_left = 2130968696;
        public static final int bar_margin_right = 2130968697;
        public static final int bar_margin_top = 2130968698;
        public static final int bar_success_color = 2130968699;
        public static final int box_margin = 2130968740;
        public static final int box_margin_bottom = 2130968741;
        public static final int box_margin_left = 2130968742;
        public static final int box_margin_right = 2130968743;
        public static final int box_margin_top = 2130968744;
        public static final int height = 2130969289;
        public static final int hide_otp = 2130969301;
        public static final int hide_otp_drawable = 2130969302;
        public static final int length = 2130969474;
        public static final int otp = 2130969694;
        public static final int otp_box_background = 2130969695;
        public static final int otp_box_background_active = 2130969696;
        public static final int otp_box_background_error = 2130969697;
        public static final int otp_box_background_inactive = 2130969698;
        public static final int otp_box_background_success = 2130969699;
        public static final int otp_text_size = 2130969700;
        public static final int text_typeface = 2130970126;
        public static final int width = 2130970267;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099703;
        public static final int grey = 2131099987;
        public static final int red = 2131100752;
        public static final int transparent = 2131100872;
        public static final int white = 2131100911;

        private color() {
        }
    }

    public static final class dimen {
        public static final int otp_customotp_view_cursor_width = 2131166217;
        public static final int otp_customotp_view_item_line_width = 2131166218;
        public static final int otp_customotp_view_item_radius = 2131166219;
        public static final int otp_customotp_view_item_size = 2131166220;
        public static final int otp_customotp_view_item_spacing = 2131166221;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_pin = 2131231270;

        private drawable() {
        }
    }

    public static final class style {
        public static final int OtpWidget = 2132017600;
        public static final int OtpWidget_CustomOtpView = 2132017601;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] OtpTextView = new int[]{16842904, 2130968688, 2130968689, 2130968690, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130969289, 2130969301, 2130969302, 2130969474, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130970126, 2130970267};
        public static final int OtpTextView_android_textColor = 0;
        public static final int OtpTextView_bar_active_color = 1;
        public static final int OtpTextView_bar_enabled = 2;
        public static final int OtpTextView_bar_error_color = 3;
        public static final int OtpTextView_bar_height = 4;
        public static final int OtpTextView_bar_inactive_color = 5;
        public static final int OtpTextView_bar_margin = 6;
        public static final int OtpTextView_bar_margin_bottom = 7;
        public static final int OtpTextView_bar_margin_left = 8;
        public static final int OtpTextView_bar_margin_right = 9;
        public static final int OtpTextView_bar_margin_top = 10;
        public static final int OtpTextView_bar_success_color = 11;
        public static final int OtpTextView_box_margin = 12;
        public static final int OtpTextView_box_margin_bottom = 13;
        public static final int OtpTextView_box_margin_left = 14;
        public static final int OtpTextView_box_margin_right = 15;
        public static final int OtpTextView_box_margin_top = 16;
        public static final int OtpTextView_height = 17;
        public static final int OtpTextView_hide_otp = 18;
        public static final int OtpTextView_hide_otp_drawable = 19;
        public static final int OtpTextView_length = 20;
        public static final int OtpTextView_otp = 21;
        public static final int OtpTextView_otp_box_background = 22;
        public static final int OtpTextView_otp_box_background_active = 23;
        public static final int OtpTextView_otp_box_background_error = 24;
        public static final int OtpTextView_otp_box_background_inactive = 25;
        public static final int OtpTextView_otp_box_background_success = 26;
        public static final int OtpTextView_otp_text_size = 27;
        public static final int OtpTextView_text_typeface = 28;
        public static final int OtpTextView_width = 29;

        private styleable() {
        }
    }
}
