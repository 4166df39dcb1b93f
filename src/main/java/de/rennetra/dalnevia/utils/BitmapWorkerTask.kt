package de.rennetra.dalnevia.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.widget.ImageView

import de.rennetra.dalnevia.DalneviaApp

import java.lang.ref.WeakReference

/**
 * The view is held weakly so a pending task does not keep it alive.
 */
class BitmapWorkerTask(
    view: ImageView?,
    private val reqWidth: Int,
    private val reqHeight: Int,
    private val onBackgroundCallback: ((String, Bitmap) -> Unit),
) : AsyncTask<Int, Void, Bitmap?>() {
    private var imageViewRef: WeakReference<ImageView>? = null

    init {
        view?.let { imageViewRef = WeakReference(it) }
    }

    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int,
    ): Int {
        // Reads the bounds filled by the first, bounds-only decode.
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        // Example: 1000x800 requested at 200x200 gives halves 500x400; the loop stops at 4, since
        // 500/4 is 125, which is not above 200.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > reqHeight &&
                halfWidth / inSampleSize > reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    fun decodeSampledBitmap(resId: Int?): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        return BitmapFactory.Options().run {
            // Reads only the dimensions without allocating pixels.
            inJustDecodeBounds = true
            BitmapFactory.decodeResource(
                DalneviaApp.requireInstance().applicationContext.resources,
                resId ?: -1,
                this,
            )

            //Calculate inSampleSize
            inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

            // Decode bitmap with inSampleSize set
            inJustDecodeBounds = false
            // RGB_565 uses 2 bytes per pixel and has no alpha channel.
            inPreferredConfig = Bitmap.Config.RGB_565

            // This second decode returns the sampled bitmap, or null when the id decodes to none.
            BitmapFactory.decodeResource(
                DalneviaApp.requireInstance().applicationContext.resources,
                resId ?: -1,
                this,
            )
        }
    }

    /**
     * The callback runs on the background thread, before the view is updated, for a decoded bitmap
     * only.
     */
    override fun doInBackground(vararg params: Int?): Bitmap? {
        val decodedBitmap = decodeSampledBitmap(params[0])
        // A null id is passed as the key "-1".
        decodedBitmap?.let { onBackgroundCallback(params[0]?.toString() ?: "-1", it) }
        return decodedBitmap
    }

    override fun onPostExecute(bitmap: Bitmap?) {
        bitmap?.let {
            // Skipped if the view has already been collected.
            imageViewRef?.get()?.setImageBitmap(bitmap)
        }
    }
}
