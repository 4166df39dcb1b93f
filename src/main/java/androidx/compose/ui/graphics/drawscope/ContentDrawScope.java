/*
 * Extends DrawScope with one abstract no-argument method that implementers must supply.
 */
package androidx.compose.ui.graphics.drawscope;

public interface ContentDrawScope extends DrawScope {

    public static final class DefaultImpls {
    }

    void A1();
}
