/*
 * First cashout screen. It puts localized labels on a title, a documents link, a details button
 * and a steps text, then routes the documents and details clicks to the listener from the
 * CashoutFragment base. Views are looked up by id through findCachedView, which keeps the views it
 * has found until the fragment's root view changes.
 */
package de.rennetra.dalnevia.payout.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.R;
import de.rennetra.dalnevia.utils.PhraseKeyKt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CashoutFirstFragment extends CashoutFragment {

    /**
     * Maps a view id to the view found for it under viewCacheRoot; findCachedView empties it
     * whenever the root changes.
     */
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /** Root view the entries in viewCache were found under. */
    @Nullable
    private View viewCacheRoot;

    @Override
    public void initViews() {
        // Labels are set before the click listeners are attached; a view missing from the layout
        // is skipped in both steps rather than failing.
        setTexts();

        Button detailsButton = (Button) findCachedView(R.id.N1);
        if (detailsButton != null) {
            detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Taps that arrive while the button is still disabled return here. With taps
                    // at 0 ms and 100 ms, only the first reaches the listener; a tap after about
                    // 300 ms is handled again.
                    if (!detailsButton.isClickable()) {
                        return;
                    }
                    // Ignore repeated clicks until the view is enabled again after the delay.
                    detailsButton.setClickable(false);

                    getListener().onDetailsClicked();
                    // Re-enabling is posted on the view, so it runs on the UI thread after the 300
                    // ms delay instead of holding up the click.
                    detailsButton.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            detailsButton.setClickable(true);
                        }
                    }, 300L);
                }
            });
        }

        TextView documentsView = (TextView) findCachedView(R.id.G1);
        if (documentsView != null) {
            documentsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Same guard as the details button: the documents link accepts one tap per
                    // window of about 300 ms.
                    if (!documentsView.isClickable()) {
                        return;
                    }
                    // Ignore repeated clicks until the view is enabled again after the delay.
                    documentsView.setClickable(false);

                    getListener().onDocumentsClicked();
                    documentsView.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            documentsView.setClickable(true);
                        }
                    }, 300L);
                }
            });
        }
    }

    /**
     * Reads each label through PhraseKeyKt.getPhrase. A view that is not found is
     * skipped.
     */
    public final void setTexts() {
        TextView titleView = (TextView) findCachedView(R.id.Gc);
        if (titleView != null) {
            titleView.setText(PhraseKeyKt.getPhrase(titleView, ch.css.active365.R.string.payout_document_title));
        }

        TextView documentsView = (TextView) findCachedView(R.id.G1);
        if (documentsView != null) {
            documentsView.setText(PhraseKeyKt.getPhrase(documentsView, ch.css.active365.R.string.request_documents));
        }

        Button detailsButton = (Button) findCachedView(R.id.N1);
        if (detailsButton != null) {
            detailsButton.setText(PhraseKeyKt.getPhrase(detailsButton, ch.css.active365.R.string.payout_details));
        }

        TextView stepsView = (TextView) findCachedView(R.id.F5);
        if (stepsView != null) {
            stepsView.setText(PhraseKeyKt.getPhrase(stepsView, ch.css.active365.R.string.payout_steps_description_android));
        }
    }

    @Override
    public int getLayoutRes() {
        // Layout resource whose views carry the ids looked up in this class.
        return ch.css.active365.R.layout.payout_cashout_first_fragment;
    }

    /**
     * Returns the cached view or looks it up under getView(). Null when the root is null or the id is
     * not found; a miss is not cached, so a later call tries again.
     */
    @Nullable
    public View findCachedView(int id) {
        View root = getView();
        // A null root, as before the view is created or after it is destroyed, also clears the
        // cache, and the lookup below then returns null.
        if (root != this.viewCacheRoot) {
            this.viewCache.clear();
            this.viewCacheRoot = root;
        }
        // Looks up id as an autoboxed key; a hit returns without searching the hierarchy.
        View view = this.viewCache.get(id);
        if (view == null) {
            if (root != null) {
                // Searches the root and its descendants; only a non-null result is stored.
                view = root.findViewById(id);
                if (view != null) {
                    this.viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
