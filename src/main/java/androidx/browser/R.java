package androidx.browser;

public final class R {

    public static final class id {

        public static final int a = 2131362172;

        public static final int b = 2131362173;
    }

    public static final class dimen {

        public static final int a = 2131165953;

        public static final int b = 2131165954;
    }

    public static final class string {

        public static final int a = 2131952087;
    }

    public static final class color {
    }

    public static final class layout {

        public static final int a = 2131558475;
    }

    public static final class xml {
    }
}
