/*
 * Shows a survey page in a WebView and closes once the page reports an answer back. onCreate fills
 * a query template with SurveyViewModel values and passes the address to loadWebView, which loads
 * it with a JavaScript bridge. The page calls the bridge to close the screen or submit an id.
 * submitResponse hands the id to RewardsViewModel, whose surveyResponseState is observed into
 * handleState. That state drives a progress view, closes the screen on success, or replaces the
 * page with an error view on failure.
 */
package de.rennetra.dalnevia.survey.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.rewards.viewmodel.RewardsViewModel
import de.rennetra.dalnevia.survey.viewmodel.SurveyViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.survey_fragment.*
import org.koin.android.viewmodel.ext.android.viewModel

class SurveyActivity : BaseActivity() {
    val surveyViewModel: SurveyViewModel by viewModel()
    private val rewardsViewModel: RewardsViewModel by viewModel()

    /**
     * Assigned in onCreate and put in front of the filled template, so the template stays a
     * relative path.
     */
    private var baseUrl = ""
    /**
     * String.replace in onCreate swaps every {name} token; a token that is not replaced stays in
     * the address as literal text.
     */
    private val urlTemplate =
        "qs?id={id}&code={code}&theme={theme}&locale={locale}&rand={ddmmyyhh}"

    companion object {
        private const val SURVEY_ID_KEY = "SURVEY_ID"

        /**
         * Only the survey id goes into the intent; when surveyId is null no extra is added, and
         * onCreate falls back to its default id.
         */
        fun createIntent(context: Context, surveyId: String?, pendingTransactionScreen: Boolean? = false): Intent =
            Intent(context, SurveyActivity::class.java).apply {
                surveyId?.let { putExtra(SURVEY_ID_KEY, surveyId) }
            }
    }

    override fun getLayoutResId(): Int = R.layout.survey_fragment

    override fun createSnackbarContainer(): ViewGroup = root

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives the literal fallback id, so the page still loads instead of
        // failing here.
        val surveyId = intent.getStringExtra(SURVEY_ID_KEY) ?: "XY"
        supportActionBar?.hide()
        // The observer follows this activity's lifecycle, so state updates reach handleState only
        // while the activity is started.
        rewardsViewModel.surveyResponseState.observe(this) { handleState(it) }

        // this build's brand is "css"; the "wlp" brand has its own portal
        baseUrl = if ("css" == "wlp") "https://console.partner-site.example/" else "https://account.main-site.example/"

        surveyViewModel.run {
            // With default locale de_CH and survey id 42, the result starts qs?id=42 and ends with
            // locale=de; the code part is whatever toString gives for the stored hashed code.
            var url = urlTemplate
                .replace("{locale}", getLanguageCode())
                .replace("{id}", surveyId)
                .replace("{code}", getHashedActivationCode().toString())
                .replace("{theme}", getBrandCode())
                .replace("{ddmmyyhh}", getDateStamp())
            url = baseUrl + url

            // Hides the error view so a fresh load shows only the WebView; showNoDataView does the
            // reverse.
            noDataLayout?.visibility = View.GONE
            loadWebView(url)
        }
    }

    @SuppressLint
    fun loadWebView(url: String) = webView.run {
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webViewClient = WebViewClient()
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        // JavaScript must be on for the page to reach the bridge below; DOM storage lets the page
        // keep data in localStorage.
        settings.domStorageEnabled = true

        // Pages loaded here can call WebViewInterface methods through the JavaScript name
        // DalneviaApp.
        addJavascriptInterface(WebViewInterface(), "DalneviaApp")
        loadUrl(url)
    }


    /**
     * The outcome comes back later through surveyResponseState, not as a return value used here.
     */
    fun submitResponse(id: Int) = rewardsViewModel.sendSurveyResponse(id)

    /**
     * Only Loading, Success and Error are handled; any other state leaves the views as they are.
     */
    fun handleState(state: ScreenState<Boolean>) {
        when {
            state == ScreenState.Loading -> ll_progressbar?.visibility = View.VISIBLE

            state is ScreenState.Success -> {
                ll_progressbar?.visibility = View.GONE
                finish()
            }

            state is ScreenState.Error -> {
                ll_progressbar?.visibility = View.GONE
                // showNoDataView hides the WebView first, so the error view replaces the page
                // instead of covering it.
                showNoDataView()
                noDataLayout.setNoDataView(
                    getPhrase(R.string.whoops_generic), getPhrase(R.string.quiz_survey_failed), R.drawable.view_nointernet,
                    getPhrase(R.string.retry_generic), object : NoDataView.CTAListener {
                        // The retry action closes this activity; it does not reload the page.
                        override fun onCta() {
                            this@SurveyActivity.finish()
                        }
                    },
                    getPhrase(R.string.cancel_generic), object : NoDataView.CancelListener {
                        override fun onCancel() {
                            // Sets a result code before finishing, so a caller that started this
                            // activity for a result can tell this exit apart from the others.
                            setResult(10000)
                            this@SurveyActivity.finish()
                        }
                    },
                    object : NoDataView.CloseListener {
                        override fun onClose() {
                            this@SurveyActivity.onBackPressed()
                        }
                    }
                )
            }
        }
    }

    fun showNoDataView() {
        ll_progressbar?.visibility = View.GONE
        webView?.visibility = View.GONE
        noDataLayout?.visibility = View.VISIBLE
    }

    inner class WebViewInterface {
        @JavascriptInterface
        fun callAppActionFromWebView(action: String, submittedId: Int) {
            when (action) {
                "closeWebView" -> finish()
                "submitResponseId" -> submitResponse(submittedId)
            }
        }
    }
}
