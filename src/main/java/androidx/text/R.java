package androidx.text;

public final class R {
}
