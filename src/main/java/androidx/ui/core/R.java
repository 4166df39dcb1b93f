package androidx.ui.core;

public final class R {
}
