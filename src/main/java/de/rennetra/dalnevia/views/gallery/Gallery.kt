/*
 * A compound view that inflates a gallery layout with a title, an optional nickname field and a
 * grid of images, and lets the user pick a preset image or upload their own. showImages installs a
 * GalleryAdapter, and selectedImage reads back whatever that adapter has selected. onUploadClick
 * starts the ImagePicker chooser with crop settings taken from cropShape and requestedSize. The
 * picker only gets its results when the host activity forwards onActivityResult and
 * onRequestPermissionsResult to this view. A cropped result is wrapped as a custom GalleryItem and
 * selected in the adapter.
 */
package de.rennetra.dalnevia.views.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import com.mehramoon.imagepickerwithcropping.ImagePicker
import com.mehramoon.imagepickerwithcropping.crop.CropImage
import com.mehramoon.imagepickerwithcropping.crop.CropImageView
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getPhraseText
import kotlinx.android.synthetic.main.view_gallery.view.*

class Gallery(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    GalleryAdapter.GalleryAdapterListener {

    // Passed to GridSpacingItemDecoration as the column count it spaces for.
    private val spanCount = 3

    // The same instance starts the chooser and receives the forwarded activity and permission
    // results.
    private val imagePicker = ImagePicker()
    // Read only when the crop screen is configured, so a change after the chooser opens does not
    // affect that crop; null keeps the crop library's default.
    var cropShape: CropImageView.CropShape? = null
    // Width first, then height, passed to setRequestedSize when not null.
    var requestedSize: Pair<Int, Int>? = null

    var nickNameVisible = false
        set(value) {
            // GONE also removes the nickname row from the layout, not just from sight.
            if (value) llNickname?.visibility = View.VISIBLE else llNickname?.visibility = View.GONE
            field = value
        }

    val selectedImage: GalleryItem?
        get() {
            // Null before showImages has installed an adapter.
            return (rvGallery?.adapter as? GalleryAdapter)?.selectedItem
        }

    var nickname: String
        get() = etNickname?.text.toString()
        set(value) {
            etNickname?.setText(value)
        }

    var title: String
        get() = tvTitle?.text.toString()
        set(value) {
            tvTitle?.text = value
        }

    init {
        // Attaches the inflated layout to this view, so it must run before any of the layout's
        // views are used below.
        LayoutInflater.from(context).inflate(R.layout.view_gallery, this, true)

        applyLocalizedTexts()

        rvGallery?.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                resources.getDimension(R.dimen.margin_small).toInt(),
                false
            )
        )
        // A single-line field with a Done action, so the keyboard offers Done instead of a new
        // line.
        etNickname?.imeOptions = EditorInfo.IME_ACTION_DONE
        etNickname?.inputType = InputType.TYPE_CLASS_TEXT
        etNickname?.maxLines = 1
        rvGallery.isNestedScrollingEnabled = false
    }

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results that carry a Uri are checked; results without one go straight to the
        // picker.
        if (data?.data != null) {
            //check if image has allowed file
            val isFileAllowed = data.data?.encodedPath?.let { encodedPath ->
                encodedPath.contains("image") || encodedPath.contains(".jpg") || encodedPath.contains(
                    ".jpeg"
                )
            } ?: false

            if (!isFileAllowed) {
                // If the context is not a BaseActivity, no dialog appears, but the result is still
                // dropped.
                val baseActivity = context as? BaseActivity
                baseActivity?.apply {
                    showAlertDialog(
                        R.string.allowed_file_error,
                        null,
                        R.string.ok_generic,
                        { dismissAlertDialog() })
                }
                // Returning here keeps a rejected file from reaching the picker and crop step.
                return
            }
        }

        imagePicker.onActivityResult(activity, requestCode, resultCode, data)
    }

    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        imagePicker.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

    /**
     * Populates the gallery with given [images].
     * @param selectedImage Pre selects the given image.
     * @param hasUploadFeature If true, the user is able to upload images
     */
    fun showImages(
        images: List<GalleryItem>,
        selectedImage: GalleryItem?,
        hasUploadFeature: Boolean
    ) {
        // The adapter gets its own ArrayList copy of the images.
        val adapter = GalleryAdapter(ArrayList(images), this, hasUploadFeature)
        rvGallery?.adapter = adapter
        // Preselection runs after the adapter is attached to the grid.
        selectedImage?.let { adapter.selectImage(it) }
    }

    fun applyLocalizedTexts() {
        tvTitle?.let { it.text = it.getPhraseText(R.string.add_challenge_image) }
        tvNickname?.let { it.text = it.getPhraseText(R.string.create_nickname) }
        tvChooseTitle?.let { it.text = it.getPhraseText(R.string.choose_image_challenges) }
    }

    private fun setGalleryImage(uri: Uri?) {
        // A null Uri or a Uri without a path leaves the selection as it was.
        uri?.path?.let { path ->
            (rvGallery?.adapter as? GalleryAdapter)?.selectImage(
                GalleryItem("", path, ImageType.CUSTOM)
            )
        }
    }

    // Does nothing when the context is not a BaseActivity.
    override fun onUploadClick() {
        (context as? BaseActivity)?.let { activity ->
            imagePicker.startChooser(activity, object : ImagePicker.Callback() {
                override fun cropConfig(builder: CropImage.ActivityBuilder) {
                    // The crop is always square with multi-touch off; shape and output size are
                    // added only when set.
                    builder.setMultiTouchEnabled(false)
                        ?.setAspectRatio(1, 1)
                    cropShape?.let {
                        builder.setCropShape(it)
                    }
                    requestedSize?.let {
                        builder.setRequestedSize(it.first, it.second)
                    }
                }

                override fun onCropImage(imageUri: Uri?) {
                    super.onCropImage(imageUri)
                    setGalleryImage(imageUri)
                }

                override fun onPermissionDenied(
                    grantResultCode: Int,
                    permissions: Array<String>?,
                    grantResults: IntArray?
                ) {
                    super.onPermissionDenied(grantResultCode, permissions, grantResults)
                    // Cancel just closes the dialog; the other button opens the general system
                    // Settings screen.
                    activity.showAlertDialog(
                        activity.getPhrase(R.string.camera_permission),
                        null,
                        activity.getPhrase(R.string.cancel_generic),
                        {},
                        activity.getPhrase(R.string.settings_generic),
                        {
                            activity.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
                        })
                }

                // A picked image is not used here; selection happens only after cropping, in
                // onCropImage.
                override fun onPickImage(imageUri: Uri?) {
                }
            })
        }
    }

    override fun onItemClick() {
        // Tapping a gallery item closes any keyboard left open by the nickname field.
        hideKeyboard()
    }
}
