package de.rennetra.dalnevia.profile.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import ch.css.active365.R
import ch.css.active365.R.string
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.profile.viewModel.ContactType
import de.rennetra.dalnevia.profile.viewModel.ContactViewModel
import de.rennetra.dalnevia.utils.SupportKeysInterface
import de.rennetra.dalnevia.utils.phrase
import org.koin.android.ext.android.inject as koinInject
import org.koin.android.viewmodel.ext.android.viewModel

class ProfileContactActivity : BaseActivity() {
    private val supportKeys by koinInject<SupportKeysInterface>()
    private val viewModel: ContactViewModel by viewModel()

    override fun getLayoutResId(): Int {
        return R.layout.profile_contact_activity

    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<NestedScrollView>(R.id.yf)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both action bar flags are set to false before the texts are applied.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        applyTexts()

        findViewById<TextView>(R.id.f8)?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    // ignores further taps until the view is clickable again
                    if (!isClickable) return
                    isClickable = false
                    val intent =
                        viewModel.buildSupportIntent(
                            ContactType.General,
                            supportKeys.emptyHint()
                        )

                    // The chooser lets the user pick which app handles the support intent; its
                    // title is empty.
                    startActivity(Intent.createChooser(intent, ""))

                    // Clicks come back 300 ms later, posted on this view, so the button is usable
                    // again once the chooser is on screen.
                    postDelayed(object : Runnable {
                        override fun run() {
                            isClickable = true
                        }

                    }, 300)
                }

            })
        }

        // Both sides are the same literal, so this condition is always true and the support phone
        // number label is always set.
        if ("brand" == "brand") {
            findViewById<TextView>(R.id.c5)?.apply {
                text = phrase(string.css_support_phonenumber)
            }
        }
    }

    private fun applyTexts() {
        findViewById<TextView>(R.id.F5)?.apply {
            text = phrase(string.support_text_android, "brandapp")
        }
        findViewById<TextView>(R.id.f8)?.apply {
            text = phrase(string.contact_us)
        }
        findViewById<TextView>(R.id.wh)?.apply {
            text = phrase(string.hel_opening_hours)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item consumes the event; every other item goes to the base class.
        return when (item.itemId) {
            R.id.action_close -> {
                onBackPressed()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    companion object {
        /**
         * This activity needs no extras; the intent only names the class.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ProfileContactActivity::class.java)
        }
    }
}
