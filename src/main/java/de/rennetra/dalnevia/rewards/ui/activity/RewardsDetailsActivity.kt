/*
 * Shows one reward module and starts the action behind its button. onCreate reads the type, module
 * and unit details from the extras that createIntent writes, binds them and wires the button to
 * onActionClicked. The call-to-action and survey response states share one observer, which toggles
 * the progress view and finishes on success. The upload path finishes through onActivityResult
 * instead.
 */
package de.rennetra.dalnevia.rewards.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import ch.css.active365.R
import de.rennetra.dalnevia.base.BindingActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.databinding.RewardsDetailsLayoutActivityBinding
import de.rennetra.dalnevia.rewards.model.ComponentType
import de.rennetra.dalnevia.rewards.model.HUnitDetails
import de.rennetra.dalnevia.rewards.model.RewardModuleStatus
import de.rennetra.dalnevia.rewards.model.RewardsModule
import de.rennetra.dalnevia.rewards.viewmodel.RewardsViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.loadImage
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * One reward module (opened from the rewards tab): its texts and a button that starts what the module asks for,
 * a photo or document upload, the validation of a finished survey, or the module's call to action.
 * The result is RESULT_OK once the module was done, so the rewards tab reloads.
 */
class RewardsDetailsActivity : BindingActivity<RewardsDetailsLayoutActivityBinding>() {

    private val viewModel: RewardsViewModel by viewModel()
    private lateinit var type: ComponentType
    private var module: RewardsModule? = null

    override fun getLayoutResId() = R.layout.rewards_details_layout_activity

    override fun createSnackbarContainer(): ViewGroup = findViewById(R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrong-typed extra falls back to UNKNOWN, so the lateinit type is set before
        // any click can read it.
        type = intent.getSerializableExtra(EXTRA_TYPE) as? ComponentType ?: ComponentType.UNKNOWN
        module = intent.getParcelableExtra(EXTRA_MODULE)
        val unitDetails = intent.getParcelableExtra<HUnitDetails>(EXTRA_UNIT_DETAILS)
        binding.setRewardsModule(module)
        binding.setUnitDetails(unitDetails)
        module?.imageUrl?.let { binding.rewardImage.loadImage(this, it) }
        unitDetails?.imageUrl?.let { binding.hUnitIcon.loadImage(this, it) }
        // Falls back to the layout's text when the module has no button text.
        binding.button.text = module?.button?.text ?: binding.button.text
        // A null module or button still leaves the button enabled: null != COMPLETED and null !=
        // false are both true.
        binding.button.isEnabled = module?.status != RewardModuleStatus.COMPLETED && module?.button?.enabled != false
        binding.button.setOnClickListener { onActionClicked() }
        // Loading shows the progress view and every other state hides it; only Success sets the
        // result and closes.
        val done = Observer<ScreenState<Boolean>> { state ->
            findViewById<View>(R.id.progress)?.visibility = if (state is ScreenState.Loading) View.VISIBLE else View.GONE
            if (state is ScreenState.Success) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.ctaState.observe(this, done)
        viewModel.surveyResponseState.observe(this, done)
    }

    private fun onActionClicked() {
        val current = module ?: return
        val url = current.button?.linkTo?.absoluteUrl
        // The first match wins: uploads, then a survey with a numeric reward code, then a survey
        // link opened in the browser, then any other link sent as a CTA. If none matches, nothing
        // happens.
        when {
            type == ComponentType.PHOTO_UPLOAD || type == ComponentType.DOCUMENT_UPLOAD
                    || current.moduleType == ComponentType.PHOTO_UPLOAD.name ->
                startActivityWithDirection(RewardsPhotoUploadActivity.createIntent(this, current, null), Direction.LEFT, UPLOAD_REQUEST)
            // A survey answered outside the app comes back as a response id (stored by the rewards tab).
            current.moduleType == "SURVEY" && viewModel.getRewardCode().toIntOrNull() != null ->
                viewModel.sendSurveyResponse(viewModel.getRewardCode().toInt())
            // Example: a reward code "42" sends response 42 in the branch above, while "abc" fails
            // toIntOrNull and lands here, which opens the link and leaves this screen open.
            current.moduleType == "SURVEY" && url != null -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            // Completion is reported through ctaState and handled by the shared observer.
            url != null -> viewModel.clickRewardsCta(url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes or results leave the screen open.
        if (requestCode == UPLOAD_REQUEST && resultCode == RewardsPhotoUploadActivity.RESULT_ACTION_CLOSE) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val EXTRA_TYPE = "componentType"
        private const val EXTRA_MODULE = "rewardModule"
        private const val EXTRA_UNIT_DETAILS = "hUnitDetails"
        /**
         * Lets onActivityResult tell the upload screen's result apart.
         */
        private const val UPLOAD_REQUEST = 921

        fun createIntent(context: Context, type: ComponentType, module: RewardsModule, hUnitDetails: HUnitDetails) =
            Intent(context, RewardsDetailsActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_MODULE, module)
                putExtra(EXTRA_UNIT_DETAILS, hUnitDetails)
            }
    }
}
