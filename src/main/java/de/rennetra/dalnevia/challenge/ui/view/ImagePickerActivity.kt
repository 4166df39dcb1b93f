/*
 * Hosts a Gallery view in which the user picks and crops an image, optionally with a nickname, and
 * returns the choice to the caller. Callers build the launch Intent with createIntent, and
 * onCreate reads its extras to configure the Gallery and to choose which gallery type the
 * ImagePickerViewModel loads. The view model's galleryState fills the Gallery with images, and its
 * saveState decides when the screen closes after a profile save. A save either goes through the
 * view model first or finishes at once, and finishWithResult packs the selected image and nickname
 * into the result Intent.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.mehramoon.imagepickerwithcropping.crop.CropImageView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.challenge.viewmodel.ImagePickerViewModel
import de.rennetra.dalnevia.network.features.gallery.GalleryType
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.utils.getPhraseText
import de.rennetra.dalnevia.views.gallery.Gallery
import de.rennetra.dalnevia.views.gallery.GalleryItem
import org.koin.android.viewmodel.ext.android.viewModel

class ImagePickerActivity : BaseActivity() {

    private val viewModel: ImagePickerViewModel by viewModel()

    companion object {
        // Stores the image type as its enum name, which onCreate compares against
        // GalleryType.SELF_SERVICED_TEAM.name. Crop shape and size travel as Serializable extras,
        // and the item travels as a Parcelable.
        fun createIntent(
            context: Context,
            item: GalleryItem?,
            showNickname: Boolean = false,
            justSave: Boolean = false,
            cropShape: CropImageView.CropShape = CropImageView.CropShape.OVAL,
            size: Pair<Int, Int>? = null,
            imageType: GalleryType,
        ): Intent {
            val intent = Intent(context, ImagePickerActivity::class.java)
            intent.putExtra("ARG_IMAGE", item)
            intent.putExtra("ARG_SHOW_NICKNAME", showNickname)
            intent.putExtra("ARG_JUST_SAVE", justSave)
            intent.putExtra("ARG_CROP_SHAPE", cropShape)
            intent.putExtra("ARG_REQ_SIZE", size)
            intent.putExtra("ImageType", imageType.name)
            return intent
        }
    }

    override fun getLayoutResId() = ch.css.active365.R.layout.image_picker_activity

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById(R.id.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        observeViewModel()
        setSaveButtonText()

        // Saving goes through the view model only when the nickname field is shown, and the screen
        // then closes from hideProgressAndFinish once saveState reports Success. Otherwise the
        // result is returned at once.
        findViewById<Button>(R.id.save_button)?.setOnClickListener { v ->
            // Ignore repeated taps until the button is re-enabled
            if (!v.isClickable) return@setOnClickListener
            v.isClickable = false
            val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
            progressBar.isVisible = true

            val gallery = findViewById<Gallery>(R.id.gallery)
            // An empty nickname is replaced by the generic user phrase before saving, the same
            // fallback that finishWithResult applies.
            val nickname = if (gallery.nickname.isEmpty()) {
                getPhraseString(ch.css.active365.R.string.user_generic)
            } else {
                gallery.nickname
            }
            if (gallery.nickNameVisible) {
                viewModel.saveProfileImage(nickname, gallery.selectedImage)
            } else {
                findViewById<ProgressBar>(R.id.progress_bar)?.isVisible = false
                finishWithResult()
            }
            // The button becomes clickable again 300 ms after the tap, whenever saveState answers.
            v.postDelayed({
                v.isClickable = true
            }, 300)
        }

        findViewById<Gallery?>(R.id.gallery)?.apply {
            title = getPhraseText(ch.css.active365.R.string.add_challenge_image)
            if (listOf("nbg", "bayfit").contains("css")) {
                title = getPhraseText(ch.css.active365.R.string.add_challenge_image)
            }
            // The as? casts leave cropShape and requestedSize null when the extra is absent, for
            // example when size was left at its null default in createIntent.
            cropShape = intent?.extras?.getSerializable("ARG_CROP_SHAPE") as? CropImageView.CropShape
            requestedSize = intent?.extras?.getSerializable("ARG_REQ_SIZE") as? Pair<Int, Int>
        }

        val imageType =
            intent?.extras?.getString("ImageType")
        // Team images never show a nickname, so a save on this path skips the view model and
        // finishes directly.
        if (imageType == GalleryType.SELF_SERVICED_TEAM.name) {
            findViewById<Gallery>(R.id.gallery)?.nickNameVisible = (false)
            viewModel.loadGallery(GalleryType.SELF_SERVICED_TEAM)
        } else {
            // getBoolean returns false for a missing key, so without this extra the challenge
            // gallery is loaded.
            val showNickname = intent?.extras?.getBoolean("ARG_SHOW_NICKNAME") == true
            if (showNickname) {
                findViewById<Gallery>(R.id.gallery)?.nickNameVisible = (true)
                // Prefills the field with the stored nickname, or with the generic user phrase
                // when the view model returns null.
                findViewById<Gallery>(R.id.gallery)?.nickname = viewModel.getCurrentNickname()
                    ?: getPhraseString(ch.css.active365.R.string.user_generic)
                viewModel.loadGallery(GalleryType.USER)
            } else {
                findViewById<Gallery>(R.id.gallery)?.nickNameVisible = (false)
                viewModel.loadGallery(GalleryType.CHALLENGE)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ch.css.active365.R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ch.css.active365.R.id.action_close -> {
                onBackPressed()
            }
        }

        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A View does not receive permission results, so the activity passes them to the Gallery.
        // The spread copies the Array<out String> into a plain Array<String>.
        findViewById<Gallery?>(R.id.gallery)?.onRequestPermissionsResult(
            this,
            requestCode,
            arrayOf(*permissions),
            grantResults
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded to the Gallery in the same way, together with this
        // activity.
        findViewById<Gallery?>(R.id.gallery)?.onActivityResult(
            this,
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Runs on every saveState emission; only a Success state closes the screen, and an Error
     * state is shown and keeps it open.
     */
    private fun hideProgressAndFinish(state: ScreenState<Unit>) {
        // The progress bar is hidden on every emission before the state is checked, so any other
        // state only hides it.
        findViewById<ProgressBar?>(R.id.progress_bar)?.isVisible = false
        if (state is ScreenState.Success) {
            finishWithResult()
        } else if (state is ScreenState.Error) {
            showSnackBar(getPhraseString(ch.css.active365.R.string.something_went_wrong))
        }
    }

    private fun showGalleryItems(state: ScreenState<List<GalleryItem>>) {
        // Gallery states other than Success are ignored. On Success the item from ARG_IMAGE is
        // handed to the Gallery together with the loaded list.
        if (state is ScreenState.Success) {
            findViewById<Gallery>(R.id.gallery).showImages(
                state.data,
                intent?.extras?.getParcelable("ARG_IMAGE"),
                "css" in listOf("dalnevia", "bayfit")
                 )
        }
    }

    private fun finishWithResult() {
        val result = Intent()
        val gallery = findViewById<Gallery>(R.id.gallery)
        result.putExtra("DATA_IMAGE", gallery.selectedImage)
        // The nickname is added only when the field was shown, and an empty one becomes the
        // generic user phrase.
        if (gallery?.nickNameVisible == true) {
            val defaultNickname =
                if (findViewById<Gallery>(R.id.gallery)?.nickname?.isEmpty() == true) {
                    getPhraseString(ch.css.active365.R.string.user_generic)
                } else {
                    findViewById<Gallery>(R.id.gallery)?.nickname
                }
            result.putExtra("DATA_NICKNAME", defaultNickname)
        }
        // With ARG_JUST_SAVE set, the activity finishes without setResult, so the caller gets the
        // default RESULT_CANCELED and none of the extras built above.
        if (intent?.extras?.getBoolean("ARG_JUST_SAVE") == true) {
            finish()
        } else {
            setResult(4, result)
            finish()
        }
    }



    private fun observeViewModel() {
        // Both observers are bound to this activity's lifecycle and are registered in onCreate
        // before loadGallery is called.
        viewModel.galleryState.observe(this@ImagePickerActivity, ::showGalleryItems)
        viewModel.saveState.observe(this@ImagePickerActivity, ::hideProgressAndFinish)
    }

    private fun setSaveButtonText() {
        findViewById<Button?>(R.id.save_button)?.apply {
            text = getPhraseText(ch.css.active365.R.string.save_generic)
        }
    }
}
