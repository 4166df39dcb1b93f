/*
 * Shows one message whose id comes from the launching intent, switching between shimmer, content
 * and error views as the detail view model's state changes. On success it fills in the text, image
 * and an optional link button. A tap on that button either opens a survey, starts a
 * tracker-connection flow or hands the link to the base activity's transition. The tracker flow
 * runs in a fixed order: load the secondary feature config, then on success fetch the connected
 * data source, then open either the wearable screen or the connect-tracker screen. When the
 * message was not opened as an in-app message, going back returns its id to the caller.
 */
package de.rennetra.dalnevia.messages.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.facebook.shimmer.ShimmerFrameLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.ui.view.ConnectTrackerActivity
import de.rennetra.dalnevia.dashboard.AppConfigViewModel
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.messages.model.Message
import de.rennetra.dalnevia.messages.viewmodel.MessageDetailViewModel
import de.rennetra.dalnevia.survey.viewmodel.SurveyViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.transformations.RoundedEdges
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation
import de.rennetra.dalnevia.views.noData.NoDataView
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements NoDataListener so the error view's retry action reaches onTry.
 */
class MessageDetailActivity : BaseActivity(), NoDataView.NoDataListener {

    companion object {
        private const val ARG_ID = "ARG_ID"
        private const val IS_IN_APP_MESSAGE = "IS_IN_APP_MESSAGE"

        /**
         * The id is stored under ARG_ID. isInAppMessage defaults to false, and onCreate reads it
         * back as detailsShown.
         */
        fun createIntent(context: Context, id: String, isInAppMessage: Boolean = false): Intent {
            return Intent(context, MessageDetailActivity::class.java).apply {
                putExtra(ARG_ID, id)
                putExtra(IS_IN_APP_MESSAGE, isInAppMessage)
            }
        }
    }

    /**
     * Koin resolves each view model lazily on first access and scopes it to this activity.
     */
    private val trackerViewModel: TrackerViewModel by viewModel()
    private val appConfigViewModel: AppConfigViewModel by viewModel()
    private val messageDetailViewModel: MessageDetailViewModel by viewModel()
    private val surveyViewModel: SurveyViewModel by viewModel()

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.messages_detail_activity

    /**
     * The result is set before super.onBackPressed finishes the activity, because a result set
     * after finishing would not reach the caller. The caller gets result code 5 with the message
     * id under "MESSAGE_ID".
     */
    override fun onBackPressed() {

        if (!messageDetailViewModel.detailsShown) {
            val intent = Intent()
            intent.putExtra("MESSAGE_ID", messageDetailViewModel.messageId)
            setResult(5, intent)
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // A missing extra leaves an empty id, and the load then runs with that empty id.
        messageDetailViewModel.messageId = intent?.getStringExtra(ARG_ID) ?: ""
        messageDetailViewModel.detailsShown = intent?.getBooleanExtra(IS_IN_APP_MESSAGE, false) ?: false

        // Observers are attached before fetchMessage, so every state from the first load reaches
        // renderState.
        messageDetailViewModel.detailState.observe(this) { renderState(it) }

        observeViewModels()

        fetchMessage()
    }

    private fun observeViewModels() {

        // These two observers carry the tracker-connection chain that startTrackerConnection
        // begins.
        appConfigViewModel.secondaryFeatureConfigState.observe(this){
            handleLoadState(it)
        }

        trackerViewModel.connectedSourceLiveData.observe(this){
            handleTrackerSource(it)
        }

    }

    private fun fetchMessage() {
        messageDetailViewModel.loadMessageDetail()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button goes through onBackPressed so that it sets the same result as the back
        // key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the no-data view's retry action; it reloads the same message id.
     */
    override fun onTry() {
        fetchMessage()
    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<ConstraintLayout>(R.id.yf)
    }

    /**
     * Exactly one of the shimmer, content and error containers is visible per handled state. Any
     * other state leaves the views unchanged.
     */
    private fun renderState(state: ScreenState<Message>) {
        when (state) {
            is ScreenState.Loading -> {
                findViewById<ShimmerFrameLayout>(R.id.Pd)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.m5)?.visibility = View.GONE
                findViewById<RelativeLayout>(R.id.ac)?.visibility = View.GONE
            }
            is ScreenState.Success -> {
                findViewById<ShimmerFrameLayout>(R.id.Pd)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.m5)?.visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.ac)?.visibility = View.GONE
                bindMessage(state.data)
            }
            is ScreenState.Error -> {
                findViewById<ShimmerFrameLayout>(R.id.Pd)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.m5)?.visibility = View.GONE
                findViewById<RelativeLayout>(R.id.ac)?.visibility = View.VISIBLE
                // Connectivity is checked when the error is rendered, not when the load failed.
                // This decides between the server-error view and the no-connection view.
                if (isNetworkAvailable()) {
                    findViewById<NoDataView>(R.id.ac)?.setServerErrorView()
                } else {
                    findViewById<NoDataView>(R.id.ac)?.setNoConnectionView()
                }
                findViewById<NoDataView>(R.id.ac).tryListener = this
            }
            else -> {}
        }
    }

    private fun bindMessage(message: Message) {

        findViewById<TextView>(R.id.rb)?.text = message.title
        findViewById<TextView>(R.id.qb)?.text = message.subtitle
        // getDimension returns the corner radius in pixels, already scaled for the device density.
        findViewById<ImageView>(R.id.pb)?.loadImage(this, message.image, RoundedEdgesTransformation(RoundedEdges(true, findViewById<ImageView>(R.id.pb).context.resources.getDimension(ch.css.active365.R.dimen.card_radius_normal))))
        // Legacy mode separates block-level HTML elements with blank lines.
        findViewById<TextView>(R.id.ob)?.text = HtmlCompat.fromHtml(message.descriptionHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Without a link, the button keeps whatever visibility the layout gives it.
        message.link?.let { link ->

            if (link.type == LinkType.EXTERNAL && link.url == null) {
                findViewById<Button>(R.id.U1)?.visibility = View.GONE
            } else {

                findViewById<Button>(R.id.U1)?.visibility = View.VISIBLE
                // Falls back to the generic "go" phrase when the message has no button text.
                findViewById<Button>(R.id.U1)?.text = message.linkBtnText ?: findViewById<Button>(R.id.U1).getPhrase(ch.css.active365.R.string.go_generic)
                findViewById<Button>(R.id.U1)?.setOnClickListener { button ->

                    // Ignores repeated taps until the button is re-enabled
                    if (!button.isClickable) {
                        return@setOnClickListener
                    }
                    // Debounce: a second tap 100 ms after the first is ignored, and taps work
                    // again 300 ms after the first.
                    button.isClickable = false

                    // Tracks an empty string when linkBtnText is null, even though the button
                    // shows the fallback phrase.
                    messageDetailViewModel.trackLinkClick(message.linkBtnText.orEmpty())
                    handleLink(link)

                    button.postDelayed({ button.isClickable = true }, 300L)

                }

            }
        }
    }

    private fun handleLink(link: Link) {
        // Checks run in a fixed order: survey links first, then CONNECT_TRACKER, then everything
        // else as a generic transition.
        if (surveyViewModel.isSurveyLink(link)) {
            // A survey link without an id does nothing.
            link.id?.let { surveyId ->
                if (surveyViewModel.isSurveyEnabled(surveyId)) {
                    showSnackBar(ch.css.active365.R.string.survey_already_completed)
                } else {
                    surveyViewModel.openSurvey(this, surveyId)
                }
            }

        } else if (link.goTo == GoTo.CONNECT_TRACKER) {
            startTrackerConnection()
        } else {
            handleLinkTransition(link, true, false)
        }
    }

    private fun startTrackerConnection() {
        // Only starts the chain. Progress display and navigation follow from handleLoadState and
        // handleTrackerSource.
        appConfigViewModel.loadSecondaryFeatureConfig()

    }

    /**
     * Success leaves the progress bar visible, because it stays on until handleTrackerSource
     * receives the data source.
     */
    private fun handleLoadState(loadState: ScreenState<*>){
        if (loadState is ScreenState.Loading) {
            findViewById<ProgressBar>(R.id.me).visibility = View.VISIBLE

        } else if (loadState is ScreenState.Success) {
            trackerViewModel.fetchConnectedDataSource()

        } else if (loadState is ScreenState.Error) {
            findViewById<ProgressBar>(R.id.me).visibility = View.GONE
        }
    }

    /**
     * A null source opens ConnectTrackerActivity, and a non-null source opens WearableActivity
     * with it. Both slide in from the left.
     */
    private fun handleTrackerSource(dataSource: DataSource?){
        findViewById<ProgressBar>(R.id.me).visibility = View.GONE

        dataSource?.let {

            startActivityWithDirection(
                WearableActivity.createIntent(
                    this,
                    dataSource = it
                ),
                direction = Direction.LEFT
            )

        } ?: run {
            startActivityWithDirection(
                ConnectTrackerActivity.createIntent(this),
                direction = Direction.LEFT
            )
        }

    }

}
