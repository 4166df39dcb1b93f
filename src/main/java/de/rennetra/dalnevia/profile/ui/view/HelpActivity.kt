/*
 * Builds a help screen: onCreate fills the labels, attaches link and contact click handlers,
 * writes the build version, decides whether a server line is shown and wires a hidden debug text
 * to the logo. Every view lookup goes through findViewByIdCached, which keeps found views in
 * viewCache for the activity's lifetime, so repeated lookups of one id cost one findViewById.
 * Links open through openLink, which sends PDF URLs to openPdf and everything else to WebActivity
 * with a phrase as title. Most tap handlers are debounced by clearing isClickable and restoring it
 * 300 ms later. The nested OnSwipeTouchListener turns horizontal flings into swipe callbacks for
 * the debug text.
 */
package de.rennetra.dalnevia.profile.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.chat.ContactActivity
import de.rennetra.dalnevia.profile.viewModel.HelpViewModel
import de.rennetra.dalnevia.utils.formatPhrase
import de.rennetra.dalnevia.utils.getClassTag
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getPhraseText
import de.rennetra.dalnevia.utils.loadDrawableResource
import de.rennetra.dalnevia.web.WebActivity
import org.koin.android.viewmodel.ext.android.viewModel
import ch.css.active365.R as AppR

/**
 * Screen opened through createIntent; the toolbar's home arrow acts as back.
 */
class HelpActivity : BaseActivity() {

    /**
     * Snackbars are attached to the ScrollView found through the view cache; the !! makes a layout
     * without that id fail here with a NullPointerException.
     */
    override fun createSnackbarContainer(): ViewGroup {
        return findViewByIdCached<ScrollView>(R.id.yf)!!
    }

    override fun getLayoutResId(): Int {
        return AppR.layout.profile_help_activity
    }

    /**
     * Resolved lazily by the Koin delegate on first access, which in this class happens only in
     * the right-swipe handler that fetches debug info.
     */
    private val viewModel by viewModel<HelpViewModel>()
    /**
     * Maps view ids to views already found; entries are added only when findViewById returned
     * non-null, and are never removed.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Looks up the id in viewCache first and falls back to findViewById, storing a hit for next
     * time. A missing id is not cached, so each call retries the lookup and returns null. The cast
     * to T is unchecked: asking for the wrong view type does not fail here but where the caller
     * uses the result as that type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("findTypedViewByIdCached")
    private fun <T : View> findViewByIdCached(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setUpLabels()
        prepareLinks()
        goToContact()
        setBuildVersion()
        setUpServerInfo()
        setUpFirebaseIdHelp()
    }

    /**
     * Sets the shared labels first, then lets the flavor block below override text and visibility
     * of the same views; later assignments win, so a block's text replaces the default set above.
     */
    private fun setUpLabels() {
        findViewByIdCached<TextView>(R.id.Dj)?.let { tv ->
            with(tv) { text = getPhrase(AppR.string.frequently_asked_questions) }
        }
        findViewByIdCached<TextView>(R.id.x4)?.let { tv ->
            with(tv) {
                text = getPhrase(AppR.string.contact_us)
            }
        }
        findViewByIdCached<TextView>(R.id.n9)?.let { tv ->
            with(tv) {
                text = getPhrase(AppR.string.dalnevia_generic)
            }
        }
        findViewByIdCached<TextView>(R.id.f)?.let { tv ->
            with(tv) {
                // The about text is formatted with the fixed name "wellnessplus" as its format
                // argument.
                text = formatPhrase(AppR.string.about_us_andoird, "wellnessplus")
            }
        }
        findViewByIdCached<TextView>(R.id.q2)?.let { tv ->
            with(tv) {
                text = getPhrase(AppR.string.terms_and_conditions)
            }
        }
        findViewByIdCached<TextView>(R.id.u1)?.let { tv ->
            with(tv) {
                text = getPhrase(AppR.string.declaration_of_consent)
            }
        }
        findViewByIdCached<TextView>(R.id.b2)?.let { tv ->
            with(tv) {
                text = getPhrase(AppR.string.data_security)
            }
        }
        findViewByIdCached<TextView>(R.id.p9)?.let { tv ->
            with(tv) {
                text = getPhrase(AppR.string.version_generic)
            }
        }
        findViewByIdCached<TextView>(R.id.S)?.let { tv ->
            with(tv) {
                text = "wellnessplus"
            }
        }
        // Hidden by default; only the rivergroup and hillmove blocks make it visible again. The !!
        // requires the layout to contain this view.
        findViewByIdCached<TextView>(R.id.n5)!!.setVisibility(View.GONE)

        // Flavor-specific labels and visibility
        if ("lakecare" == "brightcare") {
            findViewByIdCached<TextView>(R.id.Bd)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.S)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.dalnevia_generic)
                }
            }
            findViewByIdCached<TextView>(R.id.e)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.about_us_contact)
                }
            }
            findViewByIdCached<TextView>(R.id.S)?.let { tv ->
                with(tv) {
                    visibility = View.GONE
                }
            }
            findViewByIdCached<ImageView>(R.id.Za)?.let { imgView ->
                loadDrawableResource(
                    imgView,
                    this,
                    AppR.drawable.logo_color
                )
            }
        }
        // Same shape as the lakecare block below, differing only in the contact phrase it uses.
        if ("lakecare" == "alpinehealth") {
            findViewByIdCached<TextView>(R.id.u1)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.b2)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.Bd)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.powered_by)
                }
            }
            findViewByIdCached<TextView>(R.id.y4)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.hel_about_us_contact)
                }
            }
            findViewByIdCached<TextView>(R.id.q2)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.legal_information)
                }
            }
            findViewByIdCached<ImageView>(R.id.Za)?.let { imgView ->
                loadDrawableResource(
                    imgView,
                    this,
                    AppR.drawable.logo_color
                )
            }
        }
        // Both literals are "lakecare", so this block runs: it hides two link views, replaces the
        // contact and legal labels with the css_about_us_contact and legal_information phrases and
        // loads the color logo into the image that setUpFirebaseIdHelp makes tappable.
        if ("lakecare" == "lakecare") {
            findViewByIdCached<TextView>(R.id.u1)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.b2)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.Bd)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.powered_by)
                }
            }
            findViewByIdCached<TextView>(R.id.y4)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.css_about_us_contact)
                }
            }
            findViewByIdCached<TextView>(R.id.q2)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.legal_information)
                }
            }
            findViewByIdCached<ImageView>(R.id.Za)?.let { imgView ->
                loadDrawableResource(
                    imgView,
                    this,
                    AppR.drawable.logo_color
                )
            }
        }
        // Unlike the lakecare block, this one keeps the consent link visible and shows the extra
        // privacy link instead.
        if ("lakecare" == "rivergroup") {
            findViewByIdCached<TextView>(R.id.b2)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.Bd)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.powered_by)
                }
            }
            findViewByIdCached<TextView>(R.id.y4)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.nbg_about_us_contact)
                }
            }
            findViewByIdCached<TextView>(R.id.q2)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.terms_and_conditions)
                }
            }
            // Undoes the default hiding from above before the text is set; the hillmove block
            // repeats this pattern.
            findViewByIdCached<TextView>(R.id.n5)!!.setVisibility(View.VISIBLE)
            findViewByIdCached<TextView>(R.id.n5)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.data_security)
                }
            }
            findViewByIdCached<ImageView>(R.id.Za)?.let { imgView ->
                loadDrawableResource(
                    imgView,
                    this,
                    AppR.drawable.logo_color
                )
            }
        }
        if ("lakecare" == "hillmove") {
            findViewByIdCached<TextView>(R.id.b2)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.Bd)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.powered_by)
                }
            }
            findViewByIdCached<TextView>(R.id.y4)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.bay_about_us_contact)
                }
            }
            findViewByIdCached<TextView>(R.id.q2)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.terms_and_conditions)
                }
            }
            findViewByIdCached<TextView>(R.id.n5)!!.setVisibility(View.VISIBLE)
            findViewByIdCached<TextView>(R.id.n5)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.data_security)
                }
            }
            findViewByIdCached<ImageView>(R.id.Za)?.let { imgView ->
                loadDrawableResource(
                    imgView,
                    this,
                    AppR.drawable.logo_color
                )
            }
        }
        // Swaps several views for alternates: some are hidden, others made visible with their own
        // texts, and an extra imprint view gets its own click handler.
        if ("lakecare" == "stonepartner") {
            findViewByIdCached<TextView>(R.id.S)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.gg)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.rm)?.let { tv ->
                with(tv) { visibility = View.VISIBLE }
            }
            findViewByIdCached<TextView>(R.id.y4)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.z4)!!.setVisibility(View.VISIBLE)
            findViewByIdCached<TextView>(R.id.Bd)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.Cd)!!.setVisibility(View.VISIBLE)
            findViewByIdCached<TextView>(R.id.n9)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.o9)!!.setVisibility(View.VISIBLE)
            findViewByIdCached<TextView>(R.id.Cd)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.powered_by)
                }
            }
            findViewByIdCached<TextView>(R.id.z4)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.wlp_about_us_contact)
                }
            }
            findViewByIdCached<ImageView>(R.id.Za)?.let { imgView ->
                loadDrawableResource(
                    imgView,
                    this,
                    AppR.drawable.logo_color
                )
            }
            findViewByIdCached<TextView>(R.id.o9)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.wlp_generic)
                }
            }
            // Resolved to plain text first, then passed as the format argument of the about text.
            val appName = getPhraseText(AppR.string.wlp_about_us_name)
            findViewByIdCached<TextView>(R.id.f)?.let { tv ->
                with(tv) {
                    text = formatPhrase(AppR.string.wlp_about_us_android, appName)
                }
            }
            findViewByIdCached<TextView>(R.id.rm)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.wlp_imprint_title)
                }
            }
            findViewByIdCached<TextView>(R.id.M1)!!.setVisibility(View.VISIBLE)
            findViewByIdCached<TextView>(R.id.M1)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.impressum_generic)
                }
            }
            // Unlike the handlers in prepareLinks this one has no 300 ms guard, and it passes an
            // empty title to openLink.
            findViewByIdCached<TextView>(R.id.M1)!!.setOnClickListener {
                openLink(getPhraseText(AppR.string.wlp_impressum_link), "")
            }
        }
        if ("lakecare" == "kinhealth") {
            findViewByIdCached<TextView>(R.id.Bd)?.let { tv ->
                with(tv) { visibility = View.GONE }
            }
            findViewByIdCached<TextView>(R.id.S)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.dalnevia_generic)
                }
            }
            findViewByIdCached<TextView>(R.id.e)?.let { tv ->
                with(tv) {
                    text = getPhrase(AppR.string.about_us_contact)
                }
            }
            findViewByIdCached<TextView>(R.id.S)?.let { tv ->
                with(tv) {
                    visibility = View.GONE
                }
            }
            findViewByIdCached<ImageView>(R.id.Za)?.let { imgView ->
                loadDrawableResource(
                    imgView,
                    this,
                    AppR.drawable.logo_color
                )
            }
        }
    }

    // Tapping the logo seven times reveals a hidden debug text; swiping it shows or hides the info
    private fun setUpFirebaseIdHelp() {
        // Captured by the click and swipe-left closures, so both share one counter for as long as
        // the listeners live; a left swipe resets it to 0, after which seven more taps are needed.
        var firebaseTextClicksCount = 0
        findViewByIdCached<ImageView>(R.id.Za)?.let { imgView ->
            with(imgView) {
                setOnClickListener {
                    // isClickable doubles as a flag, cleared on each accepted tap and restored 300
                    // ms later, so a second tap inside that window returns early without counting.
                    if (!imgView.isClickable) {
                        return@setOnClickListener
                    }
                    imgView.isClickable = false
                    // Pre-increment counts this tap before the check: taps one to six only count,
                    // the seventh (count 7) reveals the text, and every later tap repeats the
                    // reveal and installs a fresh swipe listener replacing the previous one.
                    if (++firebaseTextClicksCount >= 7) {
                        findViewByIdCached<TextView>(R.id.N7)?.let { tv ->
                            with(tv) {
                                visibility = View.VISIBLE
                            }
                        }
                        findViewByIdCached<TextView>(R.id.N7)?.let { tv ->
                            with(tv) {
                                text = "0"
                            }
                        }
                        findViewByIdCached<ScrollView>(R.id.yf)?.let { sv ->
                            with(sv) {
                                // The scroll is posted so it runs after the pending layout pass
                                // that includes the newly visible text; scrolling at once could
                                // stop short of the new bottom.
                                post {
                                    findViewByIdCached<ScrollView>(R.id.yf)?.fullScroll(
                                        View.FOCUS_DOWN
                                    )
                                }
                            }
                        }
                        findViewByIdCached<TextView>(R.id.N7)?.let { tv ->
                            with(tv) {
                                setOnTouchListener(object :
                                    OnSwipeTouchListener(this@HelpActivity) {
                                    // Reverses the reveal: placeholder text, hidden view, counter
                                    // back to 0, and a posted scroll to the top.
                                    override fun onSwipeLeft() {
                                        findViewByIdCached<TextView>(R.id.N7)?.let { tv ->
                                            with(tv) {
                                                text = "0"
                                            }
                                        }
                                        findViewByIdCached<TextView>(R.id.N7)?.let { tv ->
                                            with(tv) {
                                                visibility = View.GONE
                                            }
                                        }
                                        firebaseTextClicksCount = 0
                                        findViewByIdCached<ScrollView>(R.id.yf)?.let { sv ->
                                            with(sv) {
                                                post {
                                                    findViewByIdCached<ScrollView>(R.id.yf)?.fullScroll(
                                                        View.FOCUS_UP
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // Replaces the text with the view model's debug info; it stays
                                    // visible until a left swipe.
                                    override fun onSwipeRight() {
                                        findViewByIdCached<TextView>(R.id.N7)?.let { tv ->
                                            with(tv) {
                                                text = viewModel.getDebugInfo()
                                            }
                                        }
                                    }
                                })
                            }
                        }
                    }
                    // Runs for every accepted tap, including the revealing ones, so the logo is
                    // always tappable again after 300 ms.
                    imgView.postDelayed({ imgView.isClickable = true }, 300)
                }
            }
        }
    }

    /**
     * Shows the server line only when getServerName returns a name, formatted into server_android;
     * with null the view is hidden. The !! calls require the view to exist in the layout.
     */
    private fun setUpServerInfo() {
        val serverName = getServerName()
        if (serverName == null) {
            findViewByIdCached<TextView>(R.id.gg)!!.setVisibility(View.GONE)
        } else {
            findViewByIdCached<TextView>(R.id.gg)!!.setVisibility(View.VISIBLE)
            findViewByIdCached<TextView>(R.id.gg)?.let { tv ->
                with(tv) {
                    text = formatPhrase(AppR.string.server_android, serverName)
                }
            }
        }
    }

    // No server name is shown in this build
    private fun getServerName(): String? {
        return null
    }

    /**
     * Touch listener that feeds each event to a GestureDetector and reports horizontal flings
     * through onSwipeLeft and onSwipeRight, which do nothing unless a subclass overrides them.
     */
    open class OnSwipeTouchListener(context: Context) :
        View.OnTouchListener {
        private val gestureDetector: GestureDetector
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // performClick runs for each event delivered here, then the return value tells the
            // view whether the detector consumed the event.
            v?.performClick()
            return gestureDetector.onTouchEvent(event)
        }

        open fun onSwipeRight() {}

        open fun onSwipeLeft() {}

        /**
         * Inner so that onFling can call the enclosing listener's overridable swipe methods.
         */
        inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
            /**
             * Compared against absolute values: the distance in pixels and the velocity as
             * GestureDetector reports it, in pixels per second.
             */
            private val SWIPE_THRESHOLD = 100
            private val SWIPE_VELOCITY_THRESHOLD = 100

            /**
             * Returning true on down keeps the gesture alive, so the detector later delivers
             * onFling.
             */
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }

            /**
             * A fling counts as a swipe when horizontal movement beats vertical and both distance
             * and horizontal velocity exceed 100. Example: start x 50, end x 200, y change 40,
             * velocityX 600 gives diffX 150, so onSwipeRight runs and true is returned; diffX -150
             * runs onSwipeLeft; diffX 80 fails the distance check and false is returned.
             */
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                try {
                    // A missing event is treated as coordinate 0, so the difference falls back to
                    // the other event's position.
                    val diffY = (e2?.y ?: 0f) - (e1?.y ?: 0f)
                    val diffX = (e2?.x ?: 0f) - (e1?.x ?: 0f)
                    if (Math.abs(diffX) > Math.abs(diffY) &&
                        Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD
                    ) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        return true
                    }
                } catch (exception: Exception) {
                    // Exceptions, including any thrown by an overridden swipe callback, are logged
                    // under the class tag and the fling is reported as unhandled.
                    Log.e(this.getClassTag(), exception.localizedMessage ?: "")
                }
                return false
            }

        }

        /**
         * Runs after the property declaration, giving gestureDetector its value before any touch
         * can reach onTouch.
         */
        init {
            gestureDetector = GestureDetector(context, GestureListener())
        }
    }

    /**
     * The contact row opens a contact screen, debounced with the same 300 ms flag pattern as the
     * link handlers.
     */
    private fun goToContact() {
        findViewByIdCached<RelativeLayout>(R.id.rl)?.let { rl ->
            with(rl) {
                setOnClickListener {
                    if (!rl.isClickable) {
                        return@setOnClickListener
                    }
                    rl.isClickable = false
                    // The contact screen depends on the build flavor
                    if (listOf("lakecare", "rivergroup", "hillmove", "stonepartner").contains("lakecare")) {
                        // "lakecare" is in this list, so ProfileContactActivity is started; the
                        // two lists share no entry, so at most one activity starts per tap.
                        startActivityWithDirection(ProfileContactActivity.createIntent(this@HelpActivity), Direction.LEFT)
                    }
                    if (listOf("brightcare", "alpinehealth").contains("lakecare")) {
                        startActivityWithDirection(ContactActivity.createIntent(this@HelpActivity), Direction.LEFT)
                    }
                    rl.postDelayed({ rl.isClickable = true }, 300)
                }
            }
        }
    }

    /**
     * Attaches one debounced handler per link view, each opening a URL phrase with a display title
     * through openLink. Two views share the privacy_policy_link URL and data_security title. Views
     * hidden in setUpLabels still get handlers but receive no taps while GONE.
     */
    private fun prepareLinks() {
        findViewByIdCached<TextView>(R.id.q2)?.let { tv ->
            with(tv) {
                setOnClickListener {
                    // A tap while isClickable is false is dropped; the flag comes back 300 ms
                    // later.
                    if (!tv.isClickable) {
                        return@setOnClickListener
                    }
                    tv.isClickable = false
                    openLink(
                        getPhraseText(AppR.string.terms_and_conditions_link),
                        getPhraseText(AppR.string.terms_and_conditions)
                    )
                    tv.postDelayed({ tv.isClickable = true }, 300)
                }
            }
        }
        findViewByIdCached<TextView>(R.id.n5)?.let { tv ->
            with(tv) {
                setOnClickListener {
                    if (!tv.isClickable) {
                        return@setOnClickListener
                    }
                    tv.isClickable = false
                    openLink(
                        getPhraseText(AppR.string.privacy_policy_link),
                        getPhraseText(AppR.string.data_security)
                    )
                    tv.postDelayed({ tv.isClickable = true }, 300)
                }
            }
        }
        findViewByIdCached<RelativeLayout>(R.id.tl)?.let { rl ->
            with(rl) {
                setOnClickListener {
                    if (!rl.isClickable) {
                        return@setOnClickListener
                    }
                    rl.isClickable = false
                    openLink(
                        getPhraseText(AppR.string.faq_url),
                        getPhraseText(AppR.string.frequently_asked_questions)
                    )
                    rl.postDelayed({ rl.isClickable = true }, 300)
                }
            }
        }
        findViewByIdCached<TextView>(R.id.u1)?.let { tv ->
            with(tv) {
                setOnClickListener {
                    if (!tv.isClickable) {
                        return@setOnClickListener
                    }
                    tv.isClickable = false
                    openLink(
                        getPhraseText(AppR.string.declaration_of_consent_link),
                        getPhraseText(AppR.string.declaration_of_consent)
                    )
                    tv.postDelayed({ tv.isClickable = true }, 300)
                }
            }
        }
        findViewByIdCached<TextView>(R.id.b2)?.let { tv ->
            with(tv) {
                setOnClickListener {
                    if (!tv.isClickable) {
                        return@setOnClickListener
                    }
                    tv.isClickable = false
                    openLink(
                        getPhraseText(AppR.string.privacy_policy_link),
                        getPhraseText(AppR.string.data_security)
                    )
                    tv.postDelayed({ tv.isClickable = true }, 300)
                }
            }
        }
    }

    /**
     * Any link containing ".pdf" anywhere in the string goes to openPdf and the title is not used;
     * every other link opens in WebActivity with the title, sliding in from the left.
     */
    private fun openLink(link: String, title: String) {
        if (link.contains(".pdf")) {
            openPdf(link)
        } else {
            startActivityWithDirection(
                WebActivity.createIntent(this, link, title),
                Direction.LEFT
            )
        }
    }

    /**
     * The home arrow enabled in onCreate goes back through onBackPressed and returns true to mark
     * the item handled; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Writes the fixed version name and code into build_generic_android; the code is converted to
     * a string as the second format argument.
     */
    private fun setBuildVersion() {
        val versionName = "15.1.0"
        val versionCode = 151000010
        findViewByIdCached<TextView>(R.id.kl)?.let { tv ->
            with(tv) {
                text = formatPhrase(
                    AppR.string.build_generic_android,
                    versionName,
                    versionCode.toString()
                )
            }
        }
    }

    companion object {
        /**
         * Explicit intent with no extras, since the screen reads no input.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, HelpActivity::class.java)
        }
    }
}
