/*
 * Shows a static explainer screen for weekly progress rewards, optionally carrying a rewards
 * module passed by whoever starts it through createIntent. On creation it picks icon drawables and
 * point-name strings for the build flavour and stores them in process-wide companion fields. It
 * then binds them into the header, the category images, three points badges and phrase-formatted
 * labels. The "view all" action logs an analytics event and passes an internal progress link to
 * handleLinkTransition, with a short click lock.
 */
package de.rennetra.dalnevia.rewards.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ch.css.active365.R

import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import de.rennetra.dalnevia.rewards.model.LinkDetail
import de.rennetra.dalnevia.rewards.model.RewardsModule
import de.rennetra.dalnevia.rewards.viewmodel.RewardsViewModel
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.loadImageRes
import de.rennetra.dalnevia.utils.phraseString
import de.rennetra.dalnevia.utils.phraseText
import de.rennetra.dalnevia.views.noData.NoDataView

import kotlinx.android.synthetic.main.weekly_progress_module_detail_activity.*

import org.koin.android.viewmodel.ext.android.viewModel

class WeeklyProgressModuleDetailActivity: BaseActivity(), NoDataView.NoDataListener {

    /**
     * These fields are static through JvmField and shared by every instance; they hold "" and 0
     * until onCreate runs, and each new screen overwrites them.
     */
    companion object {
        @JvmField
        var pointsName: String = ""
        @JvmField
        var pointsNameCapitalised: String = ""
        @JvmField
        var pointsIconRes: Int = 0
        @JvmField
        var mindIconRes: Int = 0
        @JvmField
        var moveIconRes: Int = 0
        @JvmField
        var knowIconRes: Int = 0
        @JvmField
        var headerIconRes: Int = 0

        /**
         * A null rewardsModule is still stored under the "REWARDS_MODULE" key.
         */
        fun createIntent(context: Context, rewardsModule: RewardsModule?): Intent {
            val intent = Intent(context, WeeklyProgressModuleDetailActivity::class.java)
            intent.putExtra("REWARDS_MODULE", rewardsModule)
            return intent
        }
    }

    private val rewardsViewModel: RewardsViewModel by viewModel()

    override fun onTry() {

    }

    override fun getLayoutResId(): Int = R.layout.weekly_progress_module_detail_activity

    /**
     * Snackbars shown by the base activity attach to the layout's root view.
     */
    override fun createSnackbarContainer(): ViewGroup = root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is hidden while the up arrow stays visible; its tap comes back as
        // android.R.id.home in onOptionsItemSelected.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Icons are bound before texts, and both run before the click listener is attached, so the
        // screen is filled once the layout is ready.
        applyIcons()
        applyTexts()

        // Ignores further clicks until the delay has passed
        view_all?.setOnClickListener {
            if (!it.isClickable) {
                return@setOnClickListener
            }
            // Clearing isClickable here and restoring it 300 ms later means a second tap within
            // that window returns early at the check above.
            it.isClickable = false
            // The event is sent with an empty parameter list before navigation starts.
            rewardsViewModel.trackEvent(FirebaseEventNameEnum.HumRewardsToProgressScreen.eventName,
                listOf())
            // The link is internal and targets GoTo.PROGRESS; the other LinkDetail fields are
            // null.
            handleLinkTransition(
                Link(LinkDetail(LinkType.INTERNAL.name, null, GoTo.PROGRESS.name, null, null)),
                true,
                false
            )

            it.postDelayed({ it.isClickable = true }, 300L)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // False is returned even after the home item is handled, and items other than home are
        // left unhandled.
        return false
    }

    /**
     * The three flavour checks run in order, and a later match would overwrite an earlier one.
     * With "css" only the second matches: the first and third lists do not contain "css", so the
     * css drawables are used.
     */
    private fun applyIcons() {
        // Icons depend on the build flavour

        if (listOf("dalnevia", "wlp").contains("css")) {
            pointsIconRes = R.drawable.ic_diamond
            mindIconRes = R.drawable.weekly_mind_hum
            moveIconRes = R.drawable.weekly_move_hum
            knowIconRes = R.drawable.weekly_know_hum
            headerIconRes = R.drawable.weekly_icon_hum
        }

        if ("css" == "css") {
            pointsIconRes = R.drawable.activepoints_icon
            mindIconRes = R.drawable.weekly_mind_css
            moveIconRes = R.drawable.weekly_move_css
            knowIconRes = R.drawable.weekly_know_css
            headerIconRes = R.drawable.weekly_icon_css
        }

        if (listOf("nbg",  "bayfit").contains("css")) {
            pointsIconRes = R.drawable.ic_diamond
            mindIconRes = R.drawable.weekly_mind_bay_nbg
            moveIconRes = R.drawable.weekly_move_bay_nbg
            knowIconRes = R.drawable.weekly_know_bay_nbg
            headerIconRes = R.drawable.weekly_icon_css
        }

        // Each lookup is null-safe, so an image view missing from the layout is skipped rather
        // than crashing.
        findViewById<ImageView>(de.rennetra.dalnevia.R.id.iv_header)?.let { it.loadImageRes(this, headerIconRes) }

        // Images update
        findViewById<ImageView>(de.rennetra.dalnevia.R.id.iv_mind)?.let { it.loadImageRes(this, mindIconRes) }
        findViewById<ImageView>(de.rennetra.dalnevia.R.id.iv_move)?.let { it.loadImageRes(this, moveIconRes) }
        findViewById<ImageView>(de.rennetra.dalnevia.R.id.iv_understand)?.let { it.loadImageRes(this, knowIconRes) }

        // Each badge view is searched for its own iv_diamond child, and all three get the same
        // points icon.
        first_points_badge.findViewById<ImageView>(de.rennetra.dalnevia.R.id.iv_diamond)?.let { it.loadImageRes(this, pointsIconRes) }
        second_points_badge.findViewById<ImageView>(de.rennetra.dalnevia.R.id.iv_diamond)?.let { it.loadImageRes(this, pointsIconRes) }
        third_points_badge.findViewById<ImageView>(de.rennetra.dalnevia.R.id.iv_diamond)?.let { it.loadImageRes(this, pointsIconRes) }
    }

    private fun applyTexts() {
        // In the "css" branch both names use the same string, so the capitalised name matches the
        // plain one; the other branch uses separate diamond strings.
        if ("css" == "css") {
                pointsName = phraseString(R.string.activepoints_generic)
                pointsNameCapitalised = phraseString(R.string.activepoints_generic)
        }
        else {
                pointsName = phraseString(R.string.diamonds_generic)
                pointsNameCapitalised = phraseString(R.string.diamonds_capitalised_generic)
        }

        // Badges show the capitalised name, while the sentences below use pointsName as a format
        // argument.
        first_points_badge.findViewById<TextView>(de.rennetra.dalnevia.R.id.tv_diamond_name)?.setText(pointsNameCapitalised)
        third_points_badge.findViewById<TextView>(de.rennetra.dalnevia.R.id.tv_diamond_name)?.setText(pointsNameCapitalised)
        second_points_badge.findViewById<TextView>(de.rennetra.dalnevia.R.id.tv_diamond_name)?.setText(pointsNameCapitalised)

        // Strings that mention points receive pointsName through phraseText, so applyTexts must
        // assign it first; the category and streak labels take no argument.
        findViewById<TextView>(de.rennetra.dalnevia.R.id.tv_markt)?.let { tv ->
            tv.text = tv.phraseText(R.string.weekly_progress_android, pointsName)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.tv_markt_description)?.let { tv ->
            tv.text = tv.phraseText(R.string.weekly_progress_description_android, pointsName)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.tv_mind)?.let { tv ->
            tv.text = tv.phraseText(R.string.mindful_points)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.tv_move)?.let { tv ->
            tv.text = tv.phraseText(R.string.exercise_points)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.tv_understand)?.let { tv ->
            tv.text = tv.phraseText(R.string.educational_points)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.tv_the_streak)?.let { tv ->
            tv.text = tv.phraseText(R.string.weekly_progress_streaks)
        }

        findViewById<TextView>(de.rennetra.dalnevia.R.id.tv_streak_bonus)?.let { tv ->
            tv.text = tv.phraseText(R.string.weekly_progress_streaks_bonus_android, pointsName)
        }

        // Only the label text is set here; the click behaviour for view_all is attached in
        // onCreate.
        findViewById<TextView>(de.rennetra.dalnevia.R.id.view_all)?.let { tv ->
            tv.text = tv.phraseText(R.string.progress_screen)
        }
    }

}
