/*
 * Shows the acute-relief intro and leads to the body picker. Texts are set from string resources
 * through phrase. The button starts AcuteBodyActivity, and the checkbox writes the tutorial
 * preference through AcuteViewModel. Each synthetic view is null-checked, so a view missing from
 * the layout is skipped.
 */
package de.rennetra.dalnevia.acute.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup

import ch.css.active365.R

import de.rennetra.dalnevia.acute.viewmodel.AcuteViewModel
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.utils.phrase

import kotlinx.android.synthetic.main.acute_tutorial_activity.*

import org.koin.android.viewmodel.ext.android.viewModel

class AcuteTutorialActivity: BaseActivity() {

    companion object {
        /**
         * openOn is stored under the same key that AcuteBodyActivity uses.
         */
        fun createIntent(context: Context, openOn :DiscoverTab?): Intent {
            val intent = Intent(context, AcuteTutorialActivity::class.java)
            intent.putExtra("ARG_DISCOVER_TAB", openOn)
            return intent
        }
    }

    val viewModel : AcuteViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bindTexts()

        bt?.let {
            // Ignore repeated taps until the button is re-enabled 300 ms later
            it.setOnClickListener {
                // Here `it` is the tapped view, not the outer button reference.
                if (!it.isClickable) return@setOnClickListener
                it.isClickable = false
                // No session id is passed, so the body picker only shows areas, and the tab falls
                // back to COACH.
                startActivityWithDirection(AcuteBodyActivity.createIntent(this), Direction.LEFT)
                it.postDelayed({ it.isClickable = true }, 300)
            }
        }

        cb_dont_show_again?.let {
            // The value is inverted, so checking "don't show again" stores false and unchecking
            // stores true. Each toggle is written at once.
            it.setOnCheckedChangeListener { _, isChecked -> viewModel.setShowTutorial(!isChecked) }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.acute_tutorial_activity
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun bindTexts() {
        tv_header?.let {
            it.text = it.phrase(R.string.acute_relief_header)
        }

        tv_description?.let {
            it.text = it.phrase(R.string.acute_relief_body)
        }

        cb_dont_show_again?.let {
            it.text = it.phrase(R.string.dont_show_again)
        }

        bt?.let {
            it.text = it.phrase(R.string.select_body)
        }
    }
}
