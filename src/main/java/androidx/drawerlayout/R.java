package androidx.drawerlayout;

public final class R {

    public static final class id {
    }

    public static final class color {
    }

    public static final class dimen {

        public static final int a = 2131166007;
    }

    public static final class drawable {
    }

    public static final class style {
    }

    public static final class integer {
    }

    public static final class attr {

        public static final int a = 2130969078;
    }

    public static final class string {
    }

    public static final class layout {
    }

    public static final class styleable {

        public static final int b = 0;

        public static final int[] a = {2130969088};
    }
}
