/*
 * Shows a preview of a photo for a rewards module and uploads it through RewardsViewModel, or lets
 * the user pick and crop a replacement first. The module and the starting photo URI arrive as
 * intent extras built by createIntent, and initView reads them, binds the module and loads the
 * preview. One tap target calls submitPhoto, whose upload progress comes back through
 * photoUploadState into handleScreenState. The other starts the ImagePicker chooser, whose crop
 * callback replaces photoUri and reloads the preview. Closing from the menu and a successful
 * upload both finish with RESULT_ACTION_CLOSE.
 */
package de.rennetra.dalnevia.rewards.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import ch.css.active365.R
import com.google.android.material.snackbar.Snackbar
import com.mehramoon.imagepickerwithcropping.ImagePicker
import com.mehramoon.imagepickerwithcropping.crop.CropImage
import com.mehramoon.imagepickerwithcropping.crop.CropImageView
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.base.BindingActivity
import de.rennetra.dalnevia.databinding.RewardsPhotoUploadActivityBinding
import de.rennetra.dalnevia.rewards.model.RewardsModule
import de.rennetra.dalnevia.rewards.viewmodel.RewardsViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getPhraseForView
import de.rennetra.dalnevia.utils.loadImage
import kotlinx.android.synthetic.main.rewards_photo_upload_activity.*
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File

class RewardsPhotoUploadActivity : BindingActivity<RewardsPhotoUploadActivityBinding>() {

    private var rewardModule: RewardsModule? = null
    /**
     * Starts as the URI from the intent and is replaced by each cropped result, so submitPhoto
     * always uploads the latest preview.
     */
    private var photoUri: Uri? = null
    /**
     * One instance serves the whole chooser flow, because onActivityResult and
     * onRequestPermissionsResult forward to it after startChooser.
     */
    private var imagePicker = ImagePicker()

    private val viewModel: RewardsViewModel by viewModel()

    override fun getLayoutResId(): Int =
        R.layout.rewards_photo_upload_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setLocalizedTexts()
        initView()
    }

    private fun initView() {
        // Both extras are read with the keys createIntent writes; either may be null, which later
        // makes submitPhoto and the preview do nothing.
        rewardModule = intent.getParcelableExtra(EXTRA_DATA_REWARD)
        photoUri = intent.getParcelableExtra(EXTRA_DATA_PHOTO_URI)

        // Registered with this activity as lifecycle owner, so state changes only reach
        // handleScreenState while the activity is active.
        viewModel.photoUploadState.observe(this, Observer {
            handleScreenState(it)
        })

        binding.progressBar.visibility = View.GONE
        binding.setRewardsModule(rewardModule)

        binding.hintText.setOnClickListener {
            // Returns early while the 300 ms lock set below is still active.
            if (!it.isClickable)
                return@setOnClickListener

            // disable clicks for 300 ms to prevent multiple clicks
            it.isClickable = false
            viewModel.trackEvent(FirebaseEventNameEnum.HumRewardsSubmitPhoto.eventName, emptyList())
            submitPhoto()
            it.postDelayed({ it.isClickable = true }, 300)
        }

        binding.uploadButton.setOnClickListener {
            if (!it.isClickable)
                return@setOnClickListener

            // disable clicks for 300 ms to prevent multiple clicks
            it.isClickable = false
            viewModel.trackEvent(FirebaseEventNameEnum.HumRewardsRetakePhoto.eventName, emptyList())
            pickImage()
            it.postDelayed({ it.isClickable = true }, 300)
        }

        loadPhotoPreview()
    }

    private fun loadPhotoPreview() {
        // A URI with no path leaves the image view unchanged.
        photoUri?.path?.let { binding.photoImage.loadImage(this, it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> {
                setResult(RESULT_ACTION_CLOSE)
                finish()
            }
        }
        // Returns false even after handling close.
        return false
    }

    /**
     * Loading hides the content and blocks both actions, Success finishes the screen, Error
     * restores the content and shows a snackbar, and null or any other state changes nothing.
     */
    private fun handleScreenState(it: ScreenState<Boolean>?) {
        when (it) {
            is ScreenState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.hintText.isEnabled = false
                binding.uploadButton.isEnabled = false
                binding.rootLayout.visibility = View.GONE
                binding.noDataView.visibility = View.GONE
            }
            is ScreenState.Success -> {
                binding.progressBar.visibility = View.GONE
                binding.noDataView.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                binding.hintText.isEnabled = true
                binding.uploadButton.isEnabled = true
                // Uses the same result code as the close action, so the caller cannot tell an
                // upload from a cancel by this code.
                setResult(RESULT_ACTION_CLOSE)
                finish()
            }
            is ScreenState.Error -> {
                binding.progressBar.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                binding.hintText.isEnabled = true
                binding.uploadButton.isEnabled = true
                Snackbar.make(binding.hintText, R.string.upload_error_image, Snackbar.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    fun submitPhoto() {
        // Without a module or module id there is nothing to attach the photo to, so no upload
        // starts.
        val modId = rewardModule?.id?.toInt() ?: return
        photoUri?.path?.let {
            // The URI's path is used directly as a file path.
            viewModel.uploadPhoto(modId, File(it))
        }
    }

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result without a data URI skips this check and goes straight to the picker.
        if (data?.data != null) {
            data.data?.encodedPath.orEmpty().run {
                // A plain substring test on the encoded path, so for example a path ending in
                // ".png" and not containing "image" is rejected.
                if (contains("image") || contains(".jpg") || contains(".jpeg")) {
                    // correct format
                } else {
                    showAlertDialog(
                        R.string.allowed_file_error, null, R.string.ok_generic, { dismissAlertDialog() }
                    )
                    // Returning here keeps the rejected result away from the picker, so photoUri
                    // and the preview stay unchanged.
                    return
                }
            }
        }

        imagePicker.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets the picker continue or cancel its flow once camera or storage permission is
        // answered.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    private fun pickImage() {
        imagePicker.startChooser(this, object : ImagePicker.Callback() {
            override fun cropConfig(builder: CropImage.ActivityBuilder) {
                // Forces a square 1:1 rectangular crop with guidelines and single-touch handling.
                builder.setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(1, 1)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
            }

            override fun onCropImage(uri: Uri?) {
                super.onCropImage(uri)
                // Only the cropped result updates photoUri; onPickImage below ignores the
                // uncropped pick.
                photoUri = uri
                loadPhotoPreview()
            }

            override fun onPermissionDenied(requestCode: Int, permission: Array<String>?, grantResult: IntArray?) {
                super.onPermissionDenied(requestCode, permission, grantResult)
                // Cancel just closes the dialog, while the settings button opens the general
                // system settings screen.
                showAlertDialog(
                    getPhrase(this@RewardsPhotoUploadActivity, R.string.camera_permission),
                    null,
                    getPhrase(this@RewardsPhotoUploadActivity, R.string.cancel_generic),
                    {},
                    getPhrase(this@RewardsPhotoUploadActivity, R.string.settings_generic),
                    { startActivity(Intent(Settings.ACTION_SETTINGS)) }
                )
            }

            override fun onPickImage(path: Uri?) {}
        })
    }

    private fun setLocalizedTexts() {
        // Each view is looked up through the synthetic layout import and is skipped if absent.
        retakePhotoButton?.run {
            text = getPhraseForView(this, R.string.retake_photo)
        }
        submitText?.run {
            text = getPhraseForView(this, R.string.submit_generic)
        }
        confirmationText?.run {
            text = getPhraseForView(this, R.string.photo_doc_upload_confirmation_text)
        }
    }

    companion object {
        private const val EXTRA_DATA_REWARD = "rewardModule"
        private const val EXTRA_DATA_PHOTO_URI = "photoUri"
        /**
         * Returned to the caller both for the menu close action and for a successful upload.
         */
        const val RESULT_ACTION_CLOSE = 1000

        /**
         * Both arguments are nullable and are stored under the keys initView reads back with
         * getParcelableExtra.
         */
        fun createIntent(
            context: Context,
            rewardModule: RewardsModule?,
            imageUri: Uri?
        ) = Intent(context, RewardsPhotoUploadActivity::class.java).apply {
            putExtra(EXTRA_DATA_REWARD, rewardModule)
            putExtra(EXTRA_DATA_PHOTO_URI, imageUri)
        }
    }
}
