/*
 * Finds the body part under a touch point by reading the color of the image pixel at that spot.
 * findBodyPartAt maps view coordinates back to bitmap pixels through the inverted image matrix,
 * samples one pixel and matches it against every BodyParts color. It reports the result through
 * trackBodyPartClick, which keeps the tracking call in the inherited disposables.
 */
package de.rennetra.dalnevia.body.viewmodel

import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.model.BodyParts

internal class BodyViewModel(private val trackerManager: TrackerManagerInterface) : BaseViewModel() {
    /**
     * Tolerance handed to each BodyParts colorMatch check when comparing the sampled pixel.
     */
    private val colorTolerance = 25

    fun findBodyPartAt(x: Int, y: Int, imageView: ImageView?): Int? {
        imageView?.drawable?.let { drawable ->

            val bitmap = (drawable as BitmapDrawable).bitmap
            val inverse = Matrix()
            // If imageMatrix is null or cannot be inverted, inverse stays the identity, so the
            // touch coordinates are used as bitmap coordinates unchanged.
            imageView.imageMatrix?.invert(inverse)

            val pts = floatArrayOf(x.toFloat(), y.toFloat())
            inverse.mapPoints(pts)

            val xx = pts[0].toInt()
            val yy = pts[1].toInt()

            var pathToScan: Int? = null

            // A touch outside the bitmap returns null and nothing is tracked.
            if ((xx in 0..(bitmap.width - 1)) && (yy >= 0 && yy <= (bitmap.height - 1))) {
                val pixel = bitmap.getPixel(xx, yy)
                var detectedBodyPart: Int? = null

                // When several parts match, the last one in enum order wins because forEach
                // overwrites. When none match, the value stays null and is still tracked.
                BodyParts.values()
                        .filter { it.colorMatch(pixel, colorTolerance) }
                        .forEach { detectedBodyPart = it.id }

                trackBodyPartClick(detectedBodyPart)
                pathToScan = detectedBodyPart
            }
            return pathToScan
        } ?: return null
    }

    private fun trackBodyPartClick(bodyPartId: Int?) {
        // A null id is sent as the text "null" because of toString.
        disposables.add(trackerManager.track(FirebaseEventNameEnum.BodyPartClicked.eventName, BIParameter(paramsPair = mutableListOf(Pair("bodypart_id", bodyPartId.toString())))))
    }
}
