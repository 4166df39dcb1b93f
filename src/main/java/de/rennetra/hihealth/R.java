package de.rennetra.hihealth;

public final class R {
    public static final class anim {
    }

    public static final class animator {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
        // aapt resource value: 0x7f08030d
        public static final int drawableResId = 0x7f08030d;
    }

    public static final class font {
    }

    public static final class id {
        // aapt resource value: 0x7f0a0247
        public static final int closeButton = 0x7f0a0247;

        // aapt resource value: 0x7f0a041b
        public static final int fragment_container = 0x7f0a041b;

        // aapt resource value: 0x7f0a09a0
        public static final int webView = 0x7f0a09a0;
    }

    public static final class integer {
    }

    public static final class interpolator {
    }

    public static final class layout {
        // aapt resource value: 0x7f0d0031
        public static final int activity_user_consent = 0x7f0d0031;

        // aapt resource value: 0x7f0d0032
        public static final int activity_web_view = 0x7f0d0032;
    }

    public static final class plurals {
    }

    public static final class raw {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
    }

    public static final class xml {
    }
}
