// Stand-in for the image picker's cropper (CropImage.ActivityBuilder, CropImageView enums): crops centred, no crop screen.
package com.mehramoon.imagepickerwithcropping.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

object CropImageView {
    enum class CropShape { RECTANGLE, OVAL }
    enum class Guidelines { OFF, ON_TOUCH, ON }
}

object CropImage {
    /** The crop settings; [crop] applies them to the picked image without a crop screen. */
    class ActivityBuilder(private val source: Uri) {
        var cropShape = CropImageView.CropShape.RECTANGLE; private set
        var guidelines = CropImageView.Guidelines.ON_TOUCH; private set
        var multiTouchEnabled = true; private set
        private var fixAspectRatio = false
        private var aspectX = 1
        private var aspectY = 1
        private var requestedWidth = 0
        private var requestedHeight = 0

        fun setAspectRatio(x: Int, y: Int) = apply { aspectX = x; aspectY = y; fixAspectRatio = true }
        fun setCropShape(shape: CropImageView.CropShape) = apply { cropShape = shape }
        fun setFixAspectRatio(fix: Boolean) = apply { fixAspectRatio = fix }
        fun setGuidelines(g: CropImageView.Guidelines) = apply { guidelines = g }
        fun setMultiTouchEnabled(enabled: Boolean) = apply { multiTouchEnabled = enabled }
        fun setRequestedSize(width: Int, height: Int) = apply { requestedWidth = width; requestedHeight = height }

        /** Crops the largest centred area of the aspect ratio (when fixed), scales it to the requested size, and saves it as a JPEG file. */
        fun crop(context: Context): Uri? {
            val bitmap = context.contentResolver.openInputStream(source)?.use(BitmapFactory::decodeStream) ?: return null
            var w = bitmap.width
            var h = bitmap.height
            if (fixAspectRatio && aspectX > 0 && aspectY > 0) {
                if (w * aspectY > h * aspectX) w = h * aspectX / aspectY else h = w * aspectY / aspectX
            }
            var out = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
            if (requestedWidth > 0 && requestedHeight > 0) out = Bitmap.createScaledBitmap(out, requestedWidth, requestedHeight, true)
            val file = File(context.cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { out.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return Uri.fromFile(file)
        }
    }
}
