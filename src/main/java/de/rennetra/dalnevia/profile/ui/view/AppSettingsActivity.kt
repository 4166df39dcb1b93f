/*
 * Builds the app settings screen: a list of rows that open account settings, the Play Store, help,
 * wearables, reminders and the voucher list. onCreate subscribes to the voucher count from
 * AppSettingsViewModel, fills the row labels through phrase lookups, then wires each row's click
 * handler in processProfileData and asks the view model to load the count. Each count that arrives
 * goes to setVoucherView, which shows or hides the voucher row and picks its text. Row clicks
 * share one debounce pattern that uses the row's own isClickable flag as a short lock.
 */
package de.rennetra.dalnevia.profile.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BindingActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.databinding.ActivityAppSettingsBinding
import de.rennetra.dalnevia.profile.viewModel.AppSettingsViewModel
import de.rennetra.dalnevia.reminder.ui.ReminderActivity
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.phraseWithArg
import de.rennetra.dalnevia.vouchers.ui.view.VouchersListActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.WearableActivity
import org.koin.android.viewmodel.ext.android.viewModel

class AppSettingsActivity : BindingActivity<ActivityAppSettingsBinding>() {

    /**
     * Resolved lazily through Koin, so the view model is created on first access in onCreate and
     * scoped to this activity.
     */
    val viewModel: AppSettingsViewModel by viewModel()

    override fun getLayoutResId() = ch.css.active365.R.layout.activity_app_settings

    override fun createSnackbarContainer(): ViewGroup {
        // BindingActivity calls this to get a parent for snackbars, and this screen supplies the
        // FrameLayout with id yf.
        return findViewById<FrameLayout>(R.id.yf)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is registered before processProfileData calls loadVoucherCount, so the
        // count that load produces reaches setVoucherView; a null value is treated as zero
        // vouchers.
        viewModel.getVoucherCount().observe(this) {
            setVoucherView(it ?: 0)
        }

        setUpLabels()
        processProfileData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ch.css.active365.R.menu.close_dark, menu)
        return true
    }

    /**
     * Only the close action is handled, and it behaves like the back button; any other item
     * returns false and is left to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == ch.css.active365.R.id.action_close) {
            onBackPressed()
            return true
        }
        return false
    }

    /**
     * Wires the navigation rows and triggers the voucher count load, so it must run after the
     * observer in onCreate is in place.
     */
    fun processProfileData() {
        // always true in this build
        if ("css" == "css") {
            viewModel.trackSettingsScreen()
        }

        // each row ignores further taps for 300 ms after a click
        findViewById<ConstraintLayout>(R.id.pl)?.apply {
            setOnClickListener {
                // A second tap inside the lock window finds isClickable false and returns, so the
                // target screen is started once; postDelayed on the same row later sets the flag
                // back.
                if (!isClickable) return@setOnClickListener
                isClickable = false
                startActivityWithDirection(Intent(this@AppSettingsActivity, AccountSettingsActivity::class.java), Direction.LEFT)
                postDelayed({ isClickable = true }, 300)
            }
        }

        findViewById<ConstraintLayout>(R.id.yl)?.apply {
            setOnClickListener {
                if (!isClickable) return@setOnClickListener
                isClickable = false
                CommonUtils.openPlayStore(this@AppSettingsActivity)
                postDelayed({ isClickable = true }, 300)
            }
        }

        findViewById<ConstraintLayout>(R.id.vl)?.apply {
            setOnClickListener {
                if (!isClickable) return@setOnClickListener
                isClickable = false
                startActivityWithDirection(HelpActivity.createIntent(this@AppSettingsActivity), Direction.LEFT)
                postDelayed({ isClickable = true }, 300)
            }
        }

        findViewById<ConstraintLayout>(R.id.ql)?.apply {
            setOnClickListener {
                if (!isClickable) return@setOnClickListener
                isClickable = false
                startActivityWithDirection(WearableActivity.createIntent(this@AppSettingsActivity), Direction.LEFT)
                postDelayed({ isClickable = true }, 300)
            }
        }

        findViewById<ConstraintLayout>(R.id.zl)?.apply {
            setOnClickListener {
                if (!isClickable) return@setOnClickListener
                isClickable = false
                startActivityWithDirection(Intent(this@AppSettingsActivity, ReminderActivity::class.java), Direction.LEFT)
                postDelayed({ isClickable = true }, 300)
            }
        }

        // The count is not returned here but delivered asynchronously through the LiveData
        // observed in onCreate.
        viewModel.loadVoucherCount()

    }

    /**
     * Each label is looked up with a safe call, so a layout without one of these TextViews simply
     * skips that label instead of failing.
     */
    fun setUpLabels() {
        findViewById<TextView>(R.id.n)?.apply { text = phrase(this, ch.css.active365.R.string.account_generic) }
        findViewById<TextView>(R.id.m)?.apply { text = phrase(this, ch.css.active365.R.string.profile_information) }

        findViewById<TextView>(R.id.jf)?.apply { text = phrase(this, ch.css.active365.R.string.reminder_generic) }
        findViewById<TextView>(R.id.hf)?.apply { text = phrase(this, ch.css.active365.R.string.reminder_date) }

        findViewById<TextView>(R.id.r4)?.apply { text = phrase(this, ch.css.active365.R.string.connected_tracker) }
        findViewById<TextView>(R.id.q4)?.apply { text = phrase(this, ch.css.active365.R.string.connected_app_info) }

        findViewById<TextView>(R.id.Qe)?.apply { text = phrase(this, ch.css.active365.R.string.rate_us) }
        findViewById<TextView>(R.id.Pe)?.apply { text = phrase(this, ch.css.active365.R.string.rate_us_info) }

        findViewById<TextView>(R.id.c9)?.apply { text = phrase(this, ch.css.active365.R.string.help_generic) }
        findViewById<TextView>(R.id.a9)?.apply { text = phrase(this, ch.css.active365.R.string.help_info) }

        findViewById<TextView>(R.id.Fl)?.apply { text = phrase(this, ch.css.active365.R.string.voucher_webshop) }
    }

    /**
     * Called with each observed count; for example, 0 hides row Al and image Gl and shows the
     * no-voucher text, while 2 shows both and sets the plural text.
     */
    fun setVoucherView(voucherCount: Int) {
        if (voucherCount == 0) {
            findViewById<ConstraintLayout>(R.id.Al).visibility = View.GONE
            findViewById<ImageView>(R.id.Gl).visibility = View.GONE

            findViewById<TextView>(R.id.Cl).apply {
                setTextColor(ContextCompat.getColor(this@AppSettingsActivity, ch.css.active365.R.color.color_main))
                setText(ch.css.active365.R.string.voucher_novoucher)
            }

        } else {
            findViewById<ConstraintLayout>(R.id.Al).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.Gl).visibility = View.VISIBLE

            findViewById<TextView>(R.id.Cl).apply {
                setTextColor(ContextCompat.getColor(this@AppSettingsActivity, ch.css.active365.R.color.color_main))
                // A count of 1 takes the singular string and anything above 1 the plural one, with
                // the number passed as the argument, e.g. "3".
                text = when (voucherCount > 1) {
                    true -> phraseWithArg(this@AppSettingsActivity, ch.css.active365.R.string.voucher_plural_android, voucherCount.toString())
                    false -> phraseWithArg(this@AppSettingsActivity, ch.css.active365.R.string.voucher_singular_android, voucherCount.toString())
                }
            }

            // This listener is set again on every positive count, but setOnClickListener replaces
            // the previous one, so repeated updates never stack handlers.
            findViewById<ConstraintLayout>(R.id.Al)?.apply {
                setOnClickListener {
                    if (!isClickable) return@setOnClickListener
                    isClickable = false
                    startActivityWithDirection(Intent(this@AppSettingsActivity, VouchersListActivity::class.java), Direction.LEFT)
                    postDelayed({ isClickable = true }, 300)
                }
            }
        }
    }

}
