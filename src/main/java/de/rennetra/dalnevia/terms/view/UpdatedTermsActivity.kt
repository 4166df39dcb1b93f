/*
 * Runs the screen where the user accepts updated terms before reaching the dashboard. Ticking the
 * d3 checkbox enables the Y0 button, and a click on Y0 calls UpdatedTermsViewModel.acceptTerms.
 * The view model's screenState LiveData then drives renderState: Loading shows Pd and disables Y0,
 * Success starts DashboardActivity, and Error re-enables Y0 and shows a snackbar. Terms links,
 * from the inline phrase or from TermsLinkSpan, open either through openPdf for PDF addresses or
 * in WebActivity otherwise.
 */
package de.rennetra.dalnevia.terms.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseNoPinActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.terms.viewmodel.UpdatedTermsViewModel
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.utils.getPhraseText
import de.rennetra.dalnevia.web.WebActivity
import de.rennetra.pin.lib.presentation.PinScreenViewModel
import org.koin.android.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class UpdatedTermsActivity : BaseNoPinActivity() {

    private val viewModel: UpdatedTermsViewModel by viewModel()

    private val pinViewModel: PinScreenViewModel by viewModels()

    override fun createSnackbarContainer(): ViewGroup = findViewById<ConstraintLayout>(R.id.yf)

    override fun getLayoutResId(): Int {
        return ch.css.active365.R.layout.login_terms_update_activity
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        bindTexts()

        // Observe screen state including accept terms state
        viewModel.screenState.observe(this, ::onStateChanged)

        // Create clickable terms span
        val termsTv = findViewById<TextView>(R.id.e3)
        // The generic terms phrase is embedded inside the agreement sentence, so the same phrase
        // can be turned into a link below.
        termsTv?.text = termsTv.getPhraseText(
            ch.css.active365.R.string.tandc_agree_android,
            termsTv.getPhraseText(ch.css.active365.R.string.terms_and_conditions_generic)
        )

        // stringToLink needs a non-null view; this throws if the layout has no e3 view, even
        // though the calls above tolerate null.
        val clickableTerms = termsTv!!

        // Marks the generic terms phrase inside e3 as clickable, routing taps to onTermsLinkClick.
        with(CommonUtilsKotlin) { clickableTerms.stringToLink(
            Pair(
                getPhraseString(ch.css.active365.R.string.terms_and_conditions_generic),
                View.OnClickListener { view -> onTermsLinkClick(view) }
            )
        ) }

        val termsCb = findViewById<CheckBox>(R.id.d3)
        // Y0 mirrors the checkbox: ticked enables it, unticked disables it, though renderState can
        // enable it again on Success or Error.
        termsCb?.setOnCheckedChangeListener(::onCheckedChanged)

        val acceptBt = findViewById<Button>(R.id.Y0)
        acceptBt?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Guards against double taps: a second tap within 300 ms of the first finds
                // isClickable false and is dropped.
                if (!v.isClickable) {
                    // ignore clicks until the button is clickable again
                    return
                }
                v.isClickable = false // disable button
                acceptBt?.isEnabled = false // disable button
                viewModel.acceptTerms()
                // Only clickability comes back after 300 ms; Y0 stays disabled until renderState
                // handles Success or Error.
                v.postDelayed({ v.isClickable = true }, 300)
            }
        })
    }


    private fun onStateChanged(event: ScreenState<Unit>) {
        renderState(event)
    }

    private fun onTermsLinkClick(view: View) {
        // The suffix check here is case-sensitive, so a link ending in ".PDF" would go to
        // WebActivity rather than openPdf.
        if (getPhraseString(ch.css.active365.R.string.terms_and_conditions_link).endsWith(".pdf")) {
            openPdf(getPhraseString(ch.css.active365.R.string.terms_and_conditions_link))
        } else
            startActivityWithDirection(
                    WebActivity.createIntent(this,
                            getPhraseString(ch.css.active365.R.string.terms_and_conditions_link),
                            ""),
                Direction.LEFT
            )
    }

    private fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        val acceptBt = findViewById<Button>(R.id.Y0)
        acceptBt?.setEnabled(isChecked)
    }

    /**
     * A null URL does nothing; the suffix check ignores case, so "terms.PDF" opens through
     * openPdf.
     */
    fun openTermsLink(url: String?) {
        url?.let { link ->
            if (link.endsWith(".pdf", true))
                openPdf(link)
            else
                startActivityWithDirection(
                    WebActivity.createIntent(this, link, ""),
                    Direction.LEFT
                )
        }
    }

    /**
     * Each branch looks up Pd and Y0 again, and the safe calls skip views that are absent; any
     * state other than Loading, Success or Error changes nothing.
     */
    fun renderState(screenState: ScreenState<Unit>) {
        if (screenState == ScreenState.Loading) {
            val statusProgress = findViewById<View>(R.id.Pd)
            statusProgress?.visibility = View.VISIBLE
            val acceptBt = findViewById<Button>(R.id.Y0)
            acceptBt?.setEnabled(false)
        } else if (screenState is ScreenState.Success) {
            val statusProgress = findViewById<View>(R.id.Pd)
            statusProgress?.visibility = View.GONE
            val acceptBt = findViewById<Button>(R.id.Y0)
            acceptBt?.setEnabled(true)

            // On success the screen moves on to the dashboard with a left transition.
            startActivityWithDirection(DashboardActivity.createIntent(this), Direction.LEFT)
        } else if (screenState is ScreenState.Error) {
            val statusProgress = findViewById<View>(R.id.Pd)
            statusProgress?.visibility = View.GONE
            val acceptBt = findViewById<Button>(R.id.Y0)
            acceptBt?.setEnabled(true)

            // Every error shows the id_error_expired message, whatever its cause; Y0 was
            // re-enabled above so the user can retry.
            showErrorSnackBarInLayout(ch.css.active365.R.string.id_error_expired)
        }
    }


    /**
     * Phrase texts are bound to the title, the body and Y0, and the safe calls skip any of these
     * views the layout lacks.
     */
    fun bindTexts() {
        val title = findViewById<TextView>(R.id.X8)
        title?.text = title.getPhraseText(ch.css.active365.R.string.terms_update)

        val content = findViewById<TextView>(R.id.F5)
        content?.text = content.getPhraseText(ch.css.active365.R.string.terms_update_review)

        val accept = findViewById<Button>(R.id.Y0)
        accept?.text = accept.getPhraseText(ch.css.active365.R.string.accept_generic)
    }

    companion object {
        fun createIntent(context: Context) : Intent {
            val loginIntent = Intent(context, UpdatedTermsActivity::class.java)
            // CLEAR_TASK together with NEW_TASK makes this activity the root of a fresh task, so
            // Back cannot return to the screens that launched it.
            loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            return loginIntent
        }

    }

}
