/*
 * Forwards a view click to a shared Listener together with a fixed clickId, so one listener can
 * tell many click sources apart by their integer id.
 */
package de.rennetra.dalnevia.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int clickId;
    public OnClickListener(Listener listener, int clickId) {
        this.listener = listener;
        this.clickId = clickId;
    }
    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(clickId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int clickId, android.view.View view);
    }
}
