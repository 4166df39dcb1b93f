/*
 * Downloads a session routine's videos and audio into a cache before the user may start it.
 * onCreate reads the extras written by createIntent, and setView then hands the routine to the
 * view model, observes its progress and failure streams and starts the download. The progress
 * bar's maximum is the total number of items the view model reports, and reaching it reveals the
 * start button. A failure shows an error state and a retry-or-quit dialog. The session screen's
 * result is passed back to this screen's caller.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionCacheViewModel
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.getPhrase
import kotlinx.android.synthetic.main.session_cache_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class SessionCacheActivity : BaseActivity() {
    private val viewModel : SessionCacheViewModel by viewModel()
    private var discoverTab: DiscoverTab? = null
    private var isBonusProgram = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // These keys must match the ones createIntent writes; a missing flag defaults to false and
        // a missing type to an empty string.
        isBonusProgram = intent.extras?.getBoolean("IS_BONUS_PROGRAM") ?: false
        discoverTab = intent?.extras?.get("ARG_DISCOVER_TAB") as DiscoverTab?
        val type = intent.extras?.getString("TYPE") ?: ""

        bindTexts()

        setView(type)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 with its first permission granted restarts the download; a denial or
        // empty result leaves the screen as it is.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3 is the request code the session screen is started with
        if (requestCode == 3) {
            // Result code 3 from the session screen is forwarded to this screen's caller. Any
            // other result finishes this screen without setting a result.
            if (resultCode == 3){
                setResult(3,Intent())
            }
            finish()
        }
    }

    private fun setView(type: String) {
        val session: SessionRoutine? = this.intent?.extras?.getParcelable("ARG_SESSION")
        if (session == null) finish()

        // The routine must be set before caching starts, because startDownload and the start
        // button both read it from the view model.
        viewModel.routine = session

        viewModel.getCachedProgress().observe(this) {
            onProgressChanged(it)
        }

        viewModel.getCacheFailures().observe(this) {
            onDownloadFailed(it)
        }

        // Ignores repeated taps until the button is re-enabled 300 ms later
        startButton?.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            viewModel.downloadedCount = 0
            val currentRoutine = viewModel.routine
            if (currentRoutine != null) {
                viewModel.logSessionStart()
                startActivityWithDirection(
                    SessionActivity.createIntent(
                        this,
                        currentRoutine,
                        isBonusProgram,
                        type,
                        discoverTab
                    ),
                    Direction.LEFT,
                    3
                )
            }
            it.postDelayed({ it.isClickable = true }, 300)
        }

        startDownload()
    }

    private fun startDownload() {
        setUiState(CacheUIState.Downloading)
        // The maximum is the sum of the counts the two cache calls return. For example, 4 videos
        // and 2 audio files give a maximum of 6, and the start button appears once progress
        // reaches 6.
        progressBar.max = viewModel.cacheVideos(this) + viewModel.cacheAudio(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return false
    }

    override fun getLayoutResId() = R.layout.session_cache_activity

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    /**
     * Each state makes exactly one of the three views visible. INVISIBLE keeps the start button's
     * layout space, while GONE removes the other views from layout.
     */
    private fun setUiState(state: CacheUIState) {
        when (state) {
            CacheUIState.Downloading -> {
                startButton.visibility = View.INVISIBLE
                errorView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }

            CacheUIState.Error -> {
                startButton.visibility = View.INVISIBLE
                errorView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }

            CacheUIState.StartSession -> {
                startButton.visibility = View.VISIBLE
                errorView.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * A null progress value counts as 0. The start state is chosen only when the progress equals
     * the maximum set in startDownload.
     */
    private fun onProgressChanged(integer: Int?) = progressBar?.let {
        it.progress = integer ?: 0
        if (it.progress == it.max) setUiState(CacheUIState.StartSession)
    }

    private fun onDownloadFailed(integer: Int?) {
        setUiState(CacheUIState.Error)

        // The failure count decides the message. With a count of 2 (or null, read as 0), the plain
        // failure text is shown. With 3 or more, the error-report text is shown instead.
        if ((integer ?: 0) < 3) showFailDialog(getPhrase(this, R.string.download_fail_text))
        else showFailDialog(getPhrase(this, R.string.download_fail_error_report))
    }

    /**
     * The positive button logs 1 and starts the download again, returning to the downloading
     * state. The negative button logs 0 and closes the screen.
     */
    private fun showFailDialog(message: String) {
        DrawingUtils.showConfirmDialog(
                this,
                message,
                getPhrase(this, R.string.whoops_generic),
                getPhrase(this, R.string.try_again),
                getPhrase(this, R.string.quit_generic),
                {
                    viewModel.logCacheFailed(1)
                    startDownload()
                },
                {
                    viewModel.logCacheFailed(0)
                    finish()
                }
        )
    }
    /**
     * Each phrase is looked up through its own view, and views that are absent are skipped by the
     * safe calls.
     */
    private fun bindTexts() {
        startButton?.text = getPhrase(startButton, R.string.start_generic)
        downloadTitle?.text = getPhrase(downloadTitle, R.string.start_download_title)
        downloadText?.text = getPhrase(downloadText, R.string.start_download_text)
    }


    private enum class CacheUIState {
        Downloading, Error, StartSession
    }

    companion object {
        /**
         * Builds the intent whose extras onCreate and setView read back under the same keys; the
         * session is stored under "ARG_SESSION".
         */
        fun createIntent(
                context: Context,
                session: SessionRoutine,
                isBonusProgram: Boolean,
                type: String,
                discoverTab: DiscoverTab?
        ) =
                Intent(context, SessionCacheActivity::class.java).apply {
                    putExtra("ARG_SESSION", session)
                    putExtra("IS_BONUS_PROGRAM", isBonusProgram)
                    putExtra("TYPE", type)
                    putExtra("ARG_DISCOVER_TAB", discoverTab)
                }
    }
}
