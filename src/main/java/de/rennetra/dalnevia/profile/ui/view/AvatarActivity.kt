/*
 * Lets the user view, replace or delete a profile avatar, with ImagePicker handling image
 * selection and cropping and AvatarViewModel handling storage. onCreate connects renderState to
 * the view model's avatar state before calling loadAvatar, which either shows the stored image or
 * opens the chooser at once. The picker needs this activity to pass on its activity and permission
 * results. A cropped square image's path goes to uploadAvatar, and later state changes drive the
 * progress bar, the image and the dialogs.
 */
package de.rennetra.dalnevia.profile.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import com.mehramoon.imagepickerwithcropping.ImagePicker
import com.mehramoon.imagepickerwithcropping.crop.CropImage
import com.mehramoon.imagepickerwithcropping.crop.CropImageView
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.profile.viewModel.AvatarViewModel
import de.rennetra.dalnevia.utils.DrawingUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import kotlinx.android.synthetic.main.profile_avatar_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class AvatarActivity() : BaseActivity() {

  private val viewModel by viewModel<AvatarViewModel>()
  /**
   * Kept for the activity's lifetime because the chooser started in pickImage reports back through
   * the onActivityResult and onRequestPermissionsResult forwards below.
   */
  private val imagePicker = ImagePicker()

  override fun getLayoutResId(): Int =
    R.layout.profile_avatar_activity

  override fun createSnackbarContainer(): ViewGroup = root

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A result with no data URI skips the check and goes straight to the picker. The test is a
    // substring match on the encoded path: a path ending in "photo.jpeg" passes, while one ending
    // in "doc.pdf" fails.
    if (data?.data != null) {
      // Only image files may be passed on to the picker
      val mimeType =
        data.data?.encodedPath?.contains("image") == true ||
            data.data?.encodedPath?.contains(".jpg") == true ||
            data.data?.encodedPath?.contains(".jpeg") == true
      if (!mimeType) {
        showAlertDialog(
          message = R.string.allowed_file_error,
          title = null,
          positiveButtonText = R.string.ok_generic,
          positiveCallback = { dismissAlertDialog() }
        )
        // Returning here keeps the rejected file from reaching the picker, so no crop or upload
        // follows.
        return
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
    imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // Observing before loadAvatar ensures that states emitted by an upload started from the
    // chooser are rendered.
    viewModel.getAvatarState().observe(this) { state -> renderState(state) }
    loadAvatar()
  }

  private fun loadAvatar() {
    val avatar = viewModel.getAvatar()
    if (avatar == null) {
      // With no stored avatar the chooser opens at once.
      pickImage()
    } else {
      avatarImage.apply {
        progressBar.visibility = View.GONE
        visibility = View.VISIBLE
        loadImage(this@AvatarActivity, avatar)
      }
    }
  }

  private fun setAvatarFromUri(uri: Uri) {
    // The non-null assertion throws on a URI without a path; the only caller, onCropImage, checks
    // for that first.
    viewModel.uploadAvatar(uri.path!!)
  }

  private fun pickImage() {
    imagePicker.startChooser(this, object : ImagePicker.Callback() {

      override fun cropConfig(builder: CropImage.ActivityBuilder) {
        // A fixed 1:1 ratio makes every crop result square.
        builder.setGuidelines(CropImageView.Guidelines.OFF)?.setFixAspectRatio(true)?.setAspectRatio(1, 1)
      }

      override fun onCropImage(imageUri: Uri?) {
        super.onCropImage(imageUri)
        // A crop that yields no path closes the activity instead of uploading.
        if (imageUri?.path == null) {
          finish()
        } else {
          setAvatarFromUri(imageUri)
        }
      }

      // A bare pick does nothing here; the image is used only once cropping returns it.
      override fun onPickImage(imageUri: Uri?) {}

      override fun onPermissionDenied(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
        super.onPermissionDenied(requestCode, permissions, grantResults)
        // The positive button opens the general system settings screen, not a page for this app's
        // permissions.
        showAlertDialog(
          message = phrase(R.string.camera_permission),
          title = null,
          negativeButtonText = phrase(R.string.cancel_generic),
          negativeCallback = {},
          positiveButtonText = phrase(R.string.settings_generic),
          positiveCallback = {
            startActivity(Intent(Settings.ACTION_SETTINGS))
          }
        )
      }
    })
  }

  private fun renderState(state: ScreenState<String?>?) {
    when (state) {
      ScreenState.Loading -> {
        progressBar.visibility = View.VISIBLE
        avatarImage.visibility = View.GONE
      }
      is ScreenState.Success -> {
        avatarImage.apply {
          progressBar.visibility = View.GONE
          visibility = View.VISIBLE
          // A success without an image value closes the activity; otherwise the returned image is
          // loaded.
          state.data?.let { loadImage(this@AvatarActivity, it) } ?: finish()
        }
      }
      is ScreenState.Error -> {
        progressBar.visibility = View.GONE
        avatarImage.visibility = View.VISIBLE
        showAlertDialog(message = state.errorMessage, title = null, positiveCallback = {})
      }
      // A null state also closes the activity.
      null -> finish()
        else -> {}
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    android.R.id.home -> {
      onBackPressed()
      true
    }
    R.id.delete -> {
      // The avatar is deleted only after the user confirms; cancelling or dismissing the dialog
      // does nothing.
      DrawingUtils.showConfirmDialog(
        activity = this,
        message = phrase(R.string.delete_profile_image),
        title = null,
        positiveText = phrase(R.string.yes_generic),
        negativeText = phrase(R.string.cancel_generic),
        successCallback = {
          deleteProfileImage()
        },
        failCallback = {},
        cancelable = true
      )
      super.onOptionsItemSelected(item)
    }
    R.id.edit -> {
      pickImage()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  private fun deleteProfileImage() {
    viewModel.deleteAvatar()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.avatar_actiivty_edit,menu)
    // Titles come from phrase lookups and replace whatever the menu resource defines.
    menu.findItem(R.id.edit)?.title = phrase(R.string.edit_generic)
    menu.findItem(R.id.delete)?.title = phrase(R.string.delete_generic)
    return true
  }

  companion object
}
