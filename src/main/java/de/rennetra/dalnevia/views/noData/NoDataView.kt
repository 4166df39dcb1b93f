/*
 * Builds an empty-state panel by inflating R.layout.view_no_data into a RelativeLayout and filling
 * its child views from one of several setup calls. Each setup method looks up children through
 * findCachedView, which keeps each view it finds in viewCache, so later lookups of the same id are
 * one map read. setNoConnectionView and setServerErrorView set fixed texts and route the s1 button
 * to tryListener. The two setNoDataView overloads and showNoDataWithBody take texts, an icon and
 * listener objects from the caller and hide any piece left null. Every click handler ignores
 * further taps for 300 ms after it handles one.
 */
package de.rennetra.dalnevia.views.noData

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import de.rennetra.dalnevia.utils.phrase

class NoDataView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Define your custom listener for onTry.
     */
    interface NoDataListener {
        fun onTry()
    }

    /**
     * A custom listener when the user taps the cta
     */
    interface CTAListener {
        fun onCta()
    }

    /**
     * A custom listener when the user taps the cancel
     */
    interface CancelListener {
        fun onCancel()
    }

    /**
     * A custom listener when the user taps the close
     */
    interface CloseListener {
        fun onClose()
    }

    /**
     * Read at tap time by the retry handlers, so it can be assigned before or after
     * setNoConnectionView or setServerErrorView. When it is null, a tap still starts the 300 ms
     * lockout but calls nothing.
     */
    var tryListener: NoDataListener? = null

    /**
     * Filled lazily by findCachedView. It only ever holds views that were found, so an id missing
     * from the layout is searched for again on every call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        // Inflating must come first: before it, findViewById finds no children, so
        // applyDefaultTexts would skip every text through its ?. calls.
        LayoutInflater.from(getContext()).inflate(R.layout.view_no_data, this)
        applyDefaultTexts()
    }

    /**
     * Uses ?. lookups, so an id absent from the layout is skipped without error. It sets only
     * texts and leaves visibility and click handling untouched.
     */
    fun applyDefaultTexts() {
        findCachedView<TextView>(de.rennetra.dalnevia.R.id.dc)?.apply {
            text = phrase(this, R.string.whoops_generic)
        }

        findCachedView<TextView>(de.rennetra.dalnevia.R.id.K2)?.apply {
            text = phrase(this, R.string.no_server)
        }

        findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)?.apply {
            text = phrase(this, R.string.try_again)
        }
    }

    /**
     * Only shows wl and sets the image and texts. It does not reset the visibility of dc, K2 or
     * s1, so views hidden by an earlier setNoDataView call stay hidden.
     */
    fun setNoConnectionView() {
        // The !! lookups here throw NullPointerException if the inflated layout lacks wl or x9,
        // unlike the ?. lookups below, which skip silently.
        findCachedView<ConstraintLayout>(de.rennetra.dalnevia.R.id.wl)!!.visibility = View.VISIBLE
        findCachedView<ImageView>(de.rennetra.dalnevia.R.id.x9)!!.setImageResource(R.drawable.view_error)

        findCachedView<TextView>(de.rennetra.dalnevia.R.id.K2)?.apply {
            text = phrase(this, R.string.no_internet_found)
        }
        findCachedView<TextView>(de.rennetra.dalnevia.R.id.dc)?.apply {
            text = phrase(this, R.string.whoops_generic)
        }

        findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)?.apply {
            text = phrase(this, R.string.try_again)
        }

        // Replaces any click listener set by a setNoDataView call, so s1 now calls tryListener
        // instead of a CTAListener.
        findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // ignore taps until the view is re-enabled after the delay
                    if (!isClickable) return
                    isClickable = false
                    tryListener?.onTry()
                    // Example: a tap at 0 ms runs onTry, a second tap at 100 ms returns early, and
                    // a tap at 350 ms is handled again. isClickable and postDelayed resolve to the
                    // button through apply, so each view keeps its own lockout.
                    postDelayed({ isClickable = true }, 300L)
                }
            })
        }
    }

    /**
     * Resource-id variant: dc, K2 and Q0 are each shown with their string, or hidden when their id
     * is null. It leaves h1 and j1 as a previous call left them.
     */
    fun setNoDataView(
            @StringRes titleRes: Int?,
            @StringRes captionRes: Int?,
            @StringRes bodyRes: Int?,
            @DrawableRes iconRes: Int?,
            @StringRes ctaTextRes: Int?,
            ctaListener: CTAListener?
    ) {
        findCachedView<ConstraintLayout>(de.rennetra.dalnevia.R.id.wl)!!.visibility = View.VISIBLE
        findCachedView<TextView>(de.rennetra.dalnevia.R.id.dc)!!.setTextResOrHide(titleRes)
        findCachedView<TextView>(de.rennetra.dalnevia.R.id.K2)!!.setTextResOrHide(captionRes)
        findCachedView<TextView>(de.rennetra.dalnevia.R.id.Q0)!!.setTextResOrHide(bodyRes)

        if (iconRes == null) {
            findCachedView<ImageView>(de.rennetra.dalnevia.R.id.x9)!!.visibility = View.GONE
        } else {
            findCachedView<ImageView>(de.rennetra.dalnevia.R.id.x9)!!.visibility = View.VISIBLE
            findCachedView<ImageView>(de.rennetra.dalnevia.R.id.x9)!!.setImageResource(iconRes)
        }

        // The button appears only when both text and listener are given; if either is null it is
        // hidden, and its old click listener stays attached while hidden.
        if (ctaTextRes != null && ctaListener != null) {
            findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)!!.visibility = View.VISIBLE
            findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)!!.setText(ctaTextRes)
            findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)?.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (!isClickable) return
                        isClickable = false
                        ctaListener.onCta()
                        postDelayed({ isClickable = true }, 300L)
                    }
                })
            }
        } else {
            findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)!!.visibility = View.GONE
        }
    }

    /**
     * String variant: each null argument hides its view. Q0 is not touched here, which
     * showNoDataWithBody relies on. cancelText, cancelListener and closeListener default to null,
     * so omitting them hides h1 and j1.
     */
    fun setNoDataView(title: String?,
                      caption: String?,
                      @DrawableRes icon: Int?,
                      ctaText: String?,
                      ctaListener: CTAListener?,
                      cancelText: String? = null,
                      cancelListener: CancelListener? = null,
                      closeListener: CloseListener? = null,
    ) {
        findCachedView<ConstraintLayout>(de.rennetra.dalnevia.R.id.wl)!!.visibility = View.VISIBLE
        if (title == null) {
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.dc)!!.visibility = View.GONE
        } else {
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.dc)!!.visibility = View.VISIBLE
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.dc)!!.text = title
        }

        if (caption == null) {
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.K2)!!.visibility = View.GONE
        } else {
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.K2)!!.visibility = View.VISIBLE
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.K2)!!.text = caption
        }

        if (icon == null) {
            findCachedView<ImageView>(de.rennetra.dalnevia.R.id.x9)!!.visibility = View.GONE
        } else {
            findCachedView<ImageView>(de.rennetra.dalnevia.R.id.x9)!!.visibility = View.VISIBLE
            findCachedView<ImageView>(de.rennetra.dalnevia.R.id.x9)!!.setImageResource(icon)
        }

        if (ctaText != null && ctaListener != null) {
            findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)!!.visibility = View.VISIBLE
            findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)!!.text = ctaText
            findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)?.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (!isClickable) return
                        isClickable = false
                        ctaListener.onCta()
                        postDelayed({ isClickable = true }, 300L)
                    }
                })
            }
        } else {
            findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)!!.visibility = View.GONE
        }

        // As with the CTA, h1 needs both text and listener to show; if cancelText is given without
        // a listener, h1 is hidden.
        if (cancelText != null && cancelListener != null) {
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.h1)!!.visibility = View.VISIBLE
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.h1)!!.text = cancelText
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.h1)?.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (!isClickable) return
                        isClickable = false
                        cancelListener.onCancel()
                        postDelayed({ isClickable = true }, 300L)
                    }
                })
            }
        } else {
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.h1)!!.visibility = View.GONE
        }

        // j1 needs no text: a non-null closeListener alone shows it.
        if (closeListener == null) {
            findCachedView<ImageView>(de.rennetra.dalnevia.R.id.j1)!!.visibility = View.GONE
        } else {
            findCachedView<ImageView>(de.rennetra.dalnevia.R.id.j1)!!.visibility = View.VISIBLE
            findCachedView<ImageView>(de.rennetra.dalnevia.R.id.j1)?.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (!isClickable) return
                        isClickable = false
                        closeListener.onClose()
                        postDelayed({ isClickable = true }, 300L)
                    }
                })
            }
        }
    }

    /**
     * Delegates everything except the body to the string setNoDataView, passing no cancel or close
     * listener so those views end up hidden. It then sets Q0 afterwards; a null body hides Q0 and
     * leaves its old text in place.
     */
    fun showNoDataWithBody(title: String?, caption: String?, body: String?, @DrawableRes icon: Int?, ctaText: String?, ctaListener: CTAListener?) {
        setNoDataView(title, caption, icon, ctaText, ctaListener)
        findCachedView<TextView>(de.rennetra.dalnevia.R.id.Q0)!!.visibility = if (body == null) View.GONE else View.VISIBLE
        if (body != null) {
            findCachedView<TextView>(de.rennetra.dalnevia.R.id.Q0)!!.text = body
        }
    }

    /**
     * Same steps as setNoConnectionView except that K2 gets no_server, the same text
     * applyDefaultTexts uses. It likewise leaves the visibility of dc, K2 and s1 as it was.
     */
    fun setServerErrorView() {
        findCachedView<ConstraintLayout>(de.rennetra.dalnevia.R.id.wl)!!.visibility = View.VISIBLE
        findCachedView<ImageView>(de.rennetra.dalnevia.R.id.x9)!!.setImageResource(R.drawable.view_error)

        findCachedView<TextView>(de.rennetra.dalnevia.R.id.K2)?.apply {
            text = phrase(this, R.string.no_server)
        }
        findCachedView<TextView>(de.rennetra.dalnevia.R.id.dc)?.apply {
            text = phrase(this, R.string.whoops_generic)
        }

        findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)?.apply {
            text = phrase(this, R.string.try_again)
        }

        findCachedView<Button>(de.rennetra.dalnevia.R.id.s1)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!isClickable) return
                    isClickable = false
                    tryListener?.onTry()
                    postDelayed({ isClickable = true }, 300L)
                }
            })
        }
    }

    /**
     * Declared as a member extension, so it can only be called where a NoDataView is the receiver
     * in scope, such as inside this class.
     */
    fun TextView.setTextResOrHide(@StringRes res: Int?) {
        if (res == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setText(res)
    }

    // Looks up a child view once and keeps it by id.
    private inline fun <reified T : View> findCachedView(id: Int): T? {
        // Example: the first call with dc runs findViewById and stores the result; later calls
        // with dc return the stored view without searching the tree.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view == null) {
                return null
            }
            viewCache[id] = view
        }
        // Because T is reified, this cast is checked at runtime: asking for a Button at an id
        // whose view is a plain TextView throws ClassCastException rather than returning null.
        return view as T
    }
}
