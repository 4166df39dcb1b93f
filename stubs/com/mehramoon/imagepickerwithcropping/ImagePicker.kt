// Stand-in for com.mehramoon ImagePickerWithCropping's ImagePicker: picks an image from the gallery and crops it.
package com.mehramoon.imagepickerwithcropping

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.mehramoon.imagepickerwithcropping.crop.CropImage

class ImagePicker {
    abstract class Callback {
        open fun cropConfig(builder: CropImage.ActivityBuilder) {}
        open fun onPickImage(imageUri: Uri?) {}
        /** The cropped image, as a file Uri. */
        open fun onCropImage(imageUri: Uri?) {}
        open fun onPermissionDenied(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {}
    }

    private var callback: Callback? = null

    /** Opens the system's image chooser; the answer comes back through [onActivityResult]. */
    fun startChooser(activity: Activity, callback: Callback) {
        this.callback = callback
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        activity.startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        val cb = callback ?: return
        val uri = data?.data
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || uri == null) return
        cb.onPickImage(uri)
        val builder = CropImage.ActivityBuilder(uri)
        cb.cropConfig(builder)
        cb.onCropImage(builder.crop(activity))
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_PICK && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            callback?.onPermissionDenied(requestCode, arrayOf(*permissions), grantResults)
        }
    }

    companion object {
        const val REQUEST_PICK = 0x3A1
    }
}
