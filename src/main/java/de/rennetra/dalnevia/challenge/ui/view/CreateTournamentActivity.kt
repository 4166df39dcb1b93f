/*
 * Runs a form screen for creating a tournament with a title, description, start and end dates, and
 * a header image. The submit button stays disabled until all four fields have text and an image is
 * chosen. Submitting validates the dates, then asks the view model to create the tournament. The
 * view model's tournament state moves the screen from the form to a progress bar and then to a
 * success panel, where the submit button is rebound to open the detail page and the invite link
 * can be shared once it arrives. The chosen image is held in selectedItem, filled either by the
 * view model's random image or by the image picker result.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mehramoon.imagepickerwithcropping.crop.CropImageView

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.GroupType
import de.rennetra.dalnevia.challenge.model.Tournament
import de.rennetra.dalnevia.challenge.viewmodel.CreateTournamentViewModel
import de.rennetra.dalnevia.network.features.gallery.GalleryType
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.setUpDatePicker
import de.rennetra.dalnevia.utils.viewPhrase
import de.rennetra.dalnevia.views.gallery.GalleryItem
import de.rennetra.dalnevia.views.gallery.ImageType

import java.util.Date
import java.util.concurrent.TimeUnit

import ch.css.active365.R as AppR

import org.koin.android.ext.android.get
import org.koin.android.viewmodel.ext.android.getViewModel

class CreateTournamentActivity : BaseActivity() {

    /**
     * Resolved lazily, so the view model is first created when onCreate touches it.
     */
    private val viewModel by lazy {
        getViewModel<CreateTournamentViewModel>()
    }
    private val commonUtils by lazy { get<CommonUtilsInterface>() }
    /**
     * The image sent with the tournament. It is null until the view model's random image or a
     * picker result arrives, and the text watchers keep the submit button disabled while it is
     * null.
     */
    private var selectedItem: GalleryItem? = null
    /**
     * The four required inputs, looked up lazily so findViewById runs after the layout is set.
     * Both the text watchers and the picker result judge emptiness over exactly this list.
     */
    private val fieldsList by lazy {
        listOf<EditText>(
            findViewById(R.id.et_title),
            findViewById(R.id.et_description),
            findViewById(R.id.et_start_date),
            findViewById(R.id.et_end_date)
        )
    }

    companion object {
        /**
         * Builds the launch intent and stores the caller's source label under "ARG_SOURCE".
         */
        fun createIntent(context: Context, source: String): Intent {
            return Intent(context, CreateTournamentActivity::class.java).apply {
                putExtra("ARG_SOURCE", source)
            }
        }
    }

    /**
     * Upper bound, in whole days, on the span between start and end date, checked by
     * isWithinMaxDays.
     */
    private val maxDays = 100

    // Error code that signals the user has reached the maximum number of tournaments
    private val MAX_TOURNAMENTS_CODE = "406"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTexts()
        // Starts disabled. Only the text watchers and the picker result turn it back on.
        findViewById<Button>(R.id.btn_submit)?.isEnabled = false
        findViewById<Button>(R.id.btn_submit)?.setOnClickListener {
            // The clickable flag is cleared and restored 300 ms later, so repeated taps within
            // that window trigger only one submission.
            if (it.isClickable) {
                it.isClickable = false
                submitTournament()
                it.postDelayed({ it.isClickable = true }, 300)
            }
        }
        findViewById<Button>(R.id.btn_invite_participants)?.setOnClickListener {
            if (it.isClickable) {
                it.isClickable = false
                // Falls back to an empty string when no link is present, though the button is only
                // enabled once shareLink holds a non-null Uri.
                val uri = viewModel.shareLink.value
                val path = uri?.toString() ?: ""
                viewModel.trackInvitationLinkShared(path)
                val shareIntent = CommonUtils.createShareIntent("", path)
                startActivity(Intent.createChooser(shareIntent, ""))
                it.postDelayed({ it.isClickable = true }, 300)
            }
        }
        // Both pickers write dates in the same "dd.MM.yyyy" pattern that validateDates parses, so
        // the text they produce can be read back.
        findViewById<EditText>(R.id.et_start_date)?.setUpDatePicker(
            this,
            minDaysOffset = 1,
            dateFormat = "dd.MM.yyyy"
        ) {
            this@CreateTournamentActivity.hideKeyboard()
        }
        findViewById<EditText>(R.id.et_end_date)?.setUpDatePicker(
            this,
            minDaysOffset = 1,
            dateFormat = "dd.MM.yyyy"
        ) {
            this@CreateTournamentActivity.hideKeyboard()
        }
        findViewById<ConstraintLayout>(R.id.cl_image)?.setOnClickListener {
            if (it.isClickable) {
                it.isClickable = false
                openImagePicker(selectedItem, false, false)
                it.postDelayed({ it.isClickable = true }, 300)
            }
        }
        this.addTextWatchers(fieldsList)
        // Observers are registered before loadRandomImage, so the image the view model publishes
        // reaches setSelectedItem and fills selectedItem.
        viewModel.tournamentState.observe(this) { showState(it) }
        viewModel.shareLink.observe(this) { updateShareButton(it) }
        viewModel.selectedImage.observe(this) { setSelectedItem(it) }
        viewModel.loadRandomImage()
    }

    /*       Hides the keyboard and, if the entered dates pass validation,
     *       creates the tournament from the form fields and the selected image.
     *  */
    private fun submitTournament() {
        hideKeyboard()
        if (validateDates()) {
            viewModel.trackScreenShown()
            // Field texts go to the view model as raw strings. The image is asserted non-null
            // here.
            viewModel.createTournament(
                title = findViewById<EditText>(R.id.et_title)?.text.toString(),
                description = findViewById<EditText>(R.id.et_description)?.text.toString(),
                startDate = findViewById<EditText>(R.id.et_start_date)?.text.toString(),
                endDate = findViewById<EditText>(R.id.et_end_date)?.text.toString(),
                image = selectedItem!!
            )
        }
    }

    /*       Parses the "et_start_date" and "et_end_date" fields in the "dd.MM.yyyy" format.
     *       Fails if either date can't be parsed, if the range exceeds "maxDays",
     *       if the end date is not after the start date, or if the start date equals the current time.
     *       On failure an error message is shown and a date field is focused.
     *  */
    private fun validateDates(): Boolean {
        val startsAt = findViewById<EditText>(R.id.et_start_date)?.text.toString()
        val startDate = commonUtils.convertStringToDate("dd.MM.yyyy", startsAt)
        val endsAt = findViewById<EditText>(R.id.et_end_date)?.text.toString()
        val endDate = commonUtils.convertStringToDate("dd.MM.yyyy", endsAt)

        // If either date fails to parse, control falls through to return false without showing any
        // message.
        if (
            startDate != null &&
            endDate != null
        ) {
            // Checks run in order, so an over-long range is reported before any other problem. For
            // example, 01.01 to 20.04 of a non-leap year spans 109 days and fails here.
            if (!isWithinMaxDays(endDate, startDate)) {
                showSnackBar(AppR.string.error_max_length)
                findViewById<EditText>(R.id.et_start_date).requestFocus()
                return false
            } else if (!endDate.after(startDate)) {
                showSnackBar(AppR.string.error_end_date)
                findViewById<EditText>(R.id.et_end_date).requestFocus()
                return false
            } else if (startDate.compareTo(Date()) == 0) {
                showSnackBar(AppR.string.error_start_date)
                findViewById<EditText>(R.id.et_end_date).requestFocus()
                return false
            } else {
                return true
            }
        }
        return false
    }

    /**
     * DAYS.convert truncates toward zero, so 100 days and 23 hours counts as 100 and passes, while
     * exactly 101 days fails. Any negative span is also at most maxDays.
     */
    private fun isWithinMaxDays(endDate: Date, startDate: Date): Boolean {
        val daysDifference = endDate.time - startDate.time
        return TimeUnit.DAYS.convert(daysDifference, TimeUnit.MILLISECONDS) <= maxDays
    }

    /**
     * A null item is ignored and keeps any earlier selection. The submit button picks up the new
     * selection on the next text change in any field.
     */
    private fun setSelectedItem(item: GalleryItem?) {
        item?.let {
            this.loadChallengeImage(it.image ?: "")
            selectedItem = it
        }
    }

    /*      Sets a text watcher on each EditText in the provided list to monitor text changes.
     *      Enables the "btn_submit" button only if all fields in the list are filled
     *      and a "selectedItem" is present; otherwise, disables the button.
     *  */
    private fun addTextWatchers(list: List<EditText>) {
        list.forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                // Any change in any field re-checks the whole list, not just the edited field.
                override fun afterTextChanged(editable: Editable?) {
                    findViewById<Button>(R.id.btn_submit)?.isEnabled =
                        list.allFieldsFilled() && selectedItem != null
                }
            })
        }
    }

    /**
     * Only length is checked, so a field holding just spaces counts as filled.
     */
    private fun List<EditText>.allFieldsFilled(): Boolean {
        return all { it.text.isNotEmpty() }
    }

    override fun getLayoutResId() = AppR.layout.tournament_create_activity

    private fun loadChallengeImage(url: String) {
        findViewById<ImageView>(R.id.iv_image).loadImage(this, url)
    }

    /**
     * The invite button is enabled only while a share link exists.
     */
    private fun updateShareButton(uri: Uri?) {
        findViewById<Button>(R.id.btn_invite_participants)?.isEnabled = uri != null
    }

    /**
     * Labels and hints are set from viewPhrase lookups at startup rather than taken from the
     * layout.
     */
    private fun setTexts() {
        findViewById<Button>(R.id.btn_submit)?.apply { text = viewPhrase(AppR.string.create_challenge) }
        findViewById<TextView>(R.id.tv_overlay_text)?.apply { text = viewPhrase(AppR.string.tap_to_upload) }
        findViewById<EditText>(R.id.et_title)?.apply { hint = viewPhrase(AppR.string.challenge_title) }
        findViewById<EditText>(R.id.et_description)?.apply { hint = viewPhrase(AppR.string.challenge_description) }
        findViewById<EditText>(R.id.et_start_date)?.apply { hint = viewPhrase(AppR.string.starts_on) }
        findViewById<EditText>(R.id.et_end_date)?.apply { hint = viewPhrase(AppR.string.ends_on) }
        findViewById<TextView>(R.id.tv_overlay_text)?.apply { text = viewPhrase(AppR.string.tap_to_upload) }
        findViewById<Button>(R.id.btn_invite_participants)?.apply { text = viewPhrase(AppR.string.tap_to_share) }
        findViewById<TextView>(R.id.tv_invite_title)?.apply { text = viewPhrase(AppR.string.tournament_invite_link) }
        findViewById<TextView>(R.id.tv_invite_description)?.apply { text = viewPhrase(AppR.string.tournament_created) }
    }

    /**
     * Launches the picker with a 960 by 540 rectangular crop for challenge images under request
     * code 4. The two flags are forwarded as showNickname and justSave.
     */
    private fun openImagePicker(item: GalleryItem?, isProfileImage: Boolean, isFirstPhoto: Boolean) {
        startActivityWithDirection(
            ImagePickerActivity.createIntent(
                context = this,
                item = item,
                showNickname = isProfileImage,
                justSave = isFirstPhoto,
                cropShape = CropImageView.CropShape.RECTANGLE,
                size = Pair(960, 540),
                imageType = GalleryType.CHALLENGE
            ),
            direction = Direction.TOP,
            requestCode = 4
        )
    }

    /**
     * After a successful creation, back leaves at once. Otherwise the user must confirm discarding
     * the form, and only the confirm action records the cancellation before leaving.
     */
    override fun onBackPressed() {
        val isSuccess = viewModel.tournamentState.value is ScreenState.Success<*>
        if (isSuccess) {
            super.onBackPressed()
        } else {
            DrawingUtils.showConfirmDialog(
                this,
                phrase(AppR.string.changes_not_saved),
                phrase(AppR.string.leave_page),
                phrase(AppR.string.leave_generic),
                phrase(AppR.string.cancel_generic), {
                    viewModel.trackCreationCancelled()
                    super.onBackPressed()
                }, {}
            )
        }
    }

    /**
     * Loading hides the form behind the progress bar, Success swaps in the success panel, and
     * Error brings the form back. Any other state leaves the views unchanged.
     */
    private fun showState(newState: ScreenState<Tournament>) {
        when (newState) {
            is ScreenState.Loading -> {
                findViewById<ConstraintLayout>(R.id.cl_fields)?.visibility = View.GONE
                findViewById<ProgressBar>(R.id.pb_progress)?.visibility = View.VISIBLE
            }

            is ScreenState.Success -> {
                findViewById<ProgressBar>(R.id.pb_progress)?.visibility = View.GONE
                showSuccessContainer(newState)
            }

            is ScreenState.Error -> {
                findViewById<ProgressBar>(R.id.pb_progress)?.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_fields)?.visibility = View.VISIBLE
                // Matching is by substring, so any error message containing "406" opens the limit
                // dialog instead of a snackbar.
                if (newState.errorMessage.contains(MAX_TOURNAMENTS_CODE)) {
                    MaxTournamentsDialog.newInstance().show(
                        supportFragmentManager,
                        MaxTournamentsDialog::class.toString()
                    )
                } else {
                    showSnackBar(newState.errorMessage)
                }
            }
            else -> {}
        }
    }

    /**
     * Requests the share link, whose arrival enables the invite button through the shareLink
     * observer. The submit button is then relabelled and rebound to open the new tournament's
     * detail page.
     */
    private fun showSuccessContainer(newState: ScreenState.Success<Tournament>) {
        viewModel.createShareLink(newState.data.id)
        findViewById<ConstraintLayout>(R.id.cl_fields)?.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_success)?.visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_submit)?.apply { text = viewPhrase(AppR.string.to_detail_page) }
        findViewById<Button>(R.id.btn_submit)?.setOnClickListener {
            if (it.isClickable) {
                it.isClickable = false
                openChallengeDetail(newState.data.id)
                it.postDelayed({ it.isClickable = true }, 300)
            }
        }
        // With an incomplete profile, the picker opens in profile mode with no preselected item.
        if (viewModel.isProfileIncomplete()) openImagePicker(null, true, true)
    }

    /**
     * Finishes this activity after starting the detail screen, so going back from the detail page
     * does not return to the form.
     */
    private fun openChallengeDetail(id: Int) {
        viewModel.trackDetailPageClicked()
        startActivityWithDirection(
            intent = BaseChallengeDetailActivity.createIntent(this, id, GroupType.TOURNAMENT),
            direction = Direction.LEFT
        )
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result code of 4 carries the picked GalleryItem under "DATA_IMAGE". Other codes, or a
        // missing item, change nothing.
        when (resultCode) {
            4 -> {
                val item = data?.extras?.getParcelable<GalleryItem>("DATA_IMAGE")
                item?.let { selectedHeader ->
                    selectedItem = selectedHeader
                    // Challenge gallery images are loaded by URL. Any other image type is parsed
                    // as a Uri string and set on the view directly.
                    if (selectedHeader.imageType == ImageType.CHALLENGE)
                        loadChallengeImage(selectedHeader.image ?: "")
                    else {
                        findViewById<ImageView>(R.id.iv_image)?.setImageURI(
                            Uri.parse(
                                selectedHeader.image
                            )
                        )
                    }
                    findViewById<TextView>(R.id.tv_overlay_text)?.visibility = View.GONE
                    // The image was just set, so only the four fields decide the button state
                    // here.
                    findViewById<Button>(R.id.btn_submit)?.isEnabled = fieldsList.allFieldsFilled()
                }
            }
        }
    }

    override fun createSnackbarContainer(): ViewGroup {
        // Snackbars attach to the root layout, which is asserted to exist.
        return findViewById<ConstraintLayout>(R.id.root)!!
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(AppR.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close action goes through onBackPressed, so it gets the same confirmation dialog.
        // The method returns false in every case.
        if(item.itemId == AppR.id.action_close) {
            onBackPressed()
        }
        return false
    }
}
