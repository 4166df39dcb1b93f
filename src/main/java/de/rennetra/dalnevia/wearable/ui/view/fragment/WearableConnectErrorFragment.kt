/*
 * Shows the error screen after a failed wearable connection. It sets the given message as the
 * title, localises the fixed labels and loads the tracker image of the data source. It also offers
 * a "talk to us" link that opens a support email, and a finish button that shows only when
 * requested. newInstance sets the three fields before attachment, onViewCreated reads them, and
 * onStart updates the home button of a WearableActivity host.
 */
package de.rennetra.dalnevia.wearable.ui.view.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseNetworkingFragment
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.SupportKeysInterface
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phraseText
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.utils.translatePhrase
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import kotlinx.android.synthetic.main.wearable_setup_error_fragment.*
import org.koin.android.ext.android.inject

class WearableConnectErrorFragment : BaseNetworkingFragment() {

    private var errorMessage: String? = null
    private var showFinishButton: Boolean? = null
    private var dataSource: DataSource? = null

    private val supportKeys: SupportKeysInterface by inject()
    private val userDataManager: UserDataManagerInterface by inject()
    private val commonUtils: CommonUtilsInterface by inject()

    companion object {
        fun newInstance(
            error: String,
            showFinishButton: Boolean,
            dataSource: DataSource?
        ): WearableConnectErrorFragment {
            return WearableConnectErrorFragment().apply {
                errorMessage = error
                this.showFinishButton = showFinishButton
                this.dataSource = dataSource
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fixed labels are set first. Every view access uses a safe call, so views missing
        // from the layout are skipped rather than failing.
        applyLocalizedText()

        tv_issue_title?.text = errorMessage

        // userName becomes empty when there is no user or account. nickName falls back to
        // userName, so with no nickname the same value fills both slots of the email text.
        val userName = userDataManager.get()?.account?.userName.orEmpty()
        val nickName = userDataManager.get()?.account?.nickName ?: userName
        val appVersion = "15.1.0"

        // The names are read once, when the view is created, but the email itself, including the
        // formatted time, is only built when the link is clicked.
        tv_talk_to_us?.setOnReactClickListener {
            activity?.let {
                DrawingUtils.sendEmail(
                    it,
                    email = supportKeys.emptyHint(),
                    subject = phraseText(
                        R.string.email_general_support_subject_android,
                        "wellbeing"
                    ),
                    // App name twice, user names, device, OS level, app version and current UTC time
                    text = String.format(
                        supportKeys.emptyValue(),
                        "wellbeing",
                        "wellbeing",
                        nickName,
                        userName,
                        "${Build.MANUFACTURER} ${Build.MODEL}",
                        Build.VERSION.SDK_INT.toString(),
                        " " + appVersion,
                        commonUtils.translate("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    )
                )
            }
        }

        // The image is loaded only when both a context and an imagePath exist; otherwise
        // iv_tracker keeps whatever the layout gives it.
        context?.let { ctx ->
            dataSource?.imagePath?.let { imagePath ->
                iv_tracker?.loadImage(ctx, imagePath)
            }
        }

        // Only an explicit false shows the button. Both true and null hide it, so an instance
        // whose flag was never set has no finish button.
        if (showFinishButton == false) {
            btn_finish?.visibility = View.VISIBLE
            // Finishing the activity closes the whole connector flow, not just this fragment.
            btn_finish?.setOnReactClickListener { activity?.finish() }
        } else {
            btn_finish?.visibility = View.GONE
        }
    }

    private fun applyLocalizedText() {
        // Each text is translated through the view it is set on.
        tv_something_wrong?.let { it.text = it.translatePhrase(R.string.something_went_wrong) }
        tv_talk_to_us?.let { it.text = it.translatePhrase(R.string.talk_to_us) }
        tv_tracker_sync?.let { it.text = it.translatePhrase(R.string.tracker_sync_issue) }
        tv_tracker_gf?.let { it.text = it.translatePhrase(R.string.tracker_gf_issue_text) }
        btn_finish?.let { it.text = it.translatePhrase(R.string.finish_generic) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment manager attaches the view, so attachToRoot stays false.
        return inflater.inflate(R.layout.wearable_setup_error_fragment, container, false)
    }

    /**
     * Since onStart runs each time the fragment becomes started again, the home button is
     * reapplied, for example after returning from the email app. When the host is not a
     * WearableActivity, the safe cast makes this a no-op.
     */
    override fun onStart() {
        super.onStart()
        (activity as? WearableActivity)?.setHomeButtonVisible(phraseText(R.string.challenges_generic), false)
    }
}
