/*
 * Shows a rate-us screen with two buttons: one tracks the tap and opens the Play Store, the other
 * tracks the tap and opens the feedback URL in WebActivity with a left slide. Each button turns
 * itself unclickable on tap and is re-enabled 300 ms later, so fast repeat taps start only one
 * screen. Texts come from phrase resources in bindTexts, and a close action in the menu ends the
 * activity.
 */
package de.rennetra.dalnevia.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.dashboard.viewmodel.RateUsViewModel
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.web.WebActivity
import kotlinx.android.synthetic.main.rate_us_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

open class RateUsActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, RateUsActivity::class.java)
    }

    val viewModel: RateUsViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup {
        // The container id is taken from de.rennetra.dalnevia.R, not the ch.css.active365.R used
        // for the layout and menu.
        return findViewById(de.rennetra.dalnevia.R.id.yf)
    }

    override fun getLayoutResId() = R.layout.rate_us_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindTexts()

        s8?.setOnClickListener {
            // The early return together with the re-enable below means a second tap within 300 ms
            // is ignored; for example taps at 0 ms and 150 ms open the store once.
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            viewModel.trackRateUsOnAppStore()
            CommonUtils.openPlayStore(this)

            // Re-enabled through the view's own queue, so the reset runs on the main thread after
            // the delay.
            it.postDelayed({ it.isClickable = true }, 300)
        }

        r8?.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            viewModel.trackGiveFeedback()
            if ("alpha" == "beta") {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            getPhraseString(
                                this,
                                R.string.give_feedback_url
                            )
                        )
                    )
                )
            }
            if ("alpha" == "gamma") {
                startActivityWithDirection(
                    WebActivity.createIntent(
                        this,
                        getPhraseString(this, R.string.give_feedback_url),
                        "",
                        true
                    ), Direction.LEFT
                )
            } else {
                // Opens the feedback URL in WebActivity sliding in from the left, with an empty
                // second text and false as the last flag.
                startActivityWithDirection(
                    WebActivity.createIntent(
                        this,
                        getPhraseString(this, R.string.give_feedback_url),
                        "",
                        false
                    ), Direction.LEFT
                )
            }
            // Same 300 ms re-enable as the rate button, so both buttons guard against double taps
            // in the same way.
            it.postDelayed({ it.isClickable = true }, 300)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Only the close item is handled; returning false for any other item lets the normal menu
        // processing continue.
        if (id == R.id.action_close) {
            finish()
            return true
        }

        return false
    }

    /**
     * The first three texts pass "vitaapp" as an extra argument to getPhrase, while the last three
     * use the resource alone.
     */
    fun bindTexts() {
        zk.text = zk.getPhrase(R.string.rate_enjoy_title_android, "vitaapp")
        kk.text = kk.getPhrase(R.string.rate_us_hamburger_android, "vitaapp")
        s8.text = s8.getPhrase(R.string.rate_button_android, "vitaapp")
        yk.text = yk.getPhrase(R.string.how_improve)
        jk.text = jk.getPhrase(R.string.give_feedback_hamburger)
        r8.text = r8.getPhrase(R.string.give_feedback_button)
    }
}
