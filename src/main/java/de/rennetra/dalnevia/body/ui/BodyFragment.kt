package de.rennetra.dalnevia.body.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.collection.LruCache
import androidx.core.view.GestureDetectorCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseFragment
import de.rennetra.dalnevia.body.viewmodel.BodyViewModel
import de.rennetra.dalnevia.utils.BitmapWorkerTask
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * This class displays an image of the human body (front and back) and enables the user to interact
 * with it. When tapping on a body region, information about the event is passed up to the
 * activity which can act on the info.
 *
 * The image of the body is color coded in the form of a map so the actual body region "hit" by the tap
 * can be effectively determined.
 */
class BodyFragment : BaseFragment() {

  /**
   * Notifies containers about selected body area.
   */
  interface BodyAreaListener {

    fun onBodyAreaTapped(areaId: Int)
  }

  // Holds mapping for a flipping direction of the body image.
  private var showBack: Boolean = true

  companion object {

    // Cache for bitmap images.
    private var bitmapCache: LruCache<String, Bitmap>? = null

    // Put the image in the provided cache.
    private fun putBitmap(
      key: String,
      bitmap: Bitmap
    ) {
      bitmapCache?.let {
        // Skips the put when the key is already cached, so a bitmap decoded twice for the same
        // resource never replaces the one already stored.
        if (null == bitmapCache!![key]) {
          bitmapCache!!.put(key, bitmap)
        }
      }
    }

    /** Load from the bitmap cache, or decode it in the background if it isn't cached yet.
     *
     * @param res the drawable resource
     * @param iv the imageview to place the resource in
     * @param prefetchWidth requested width of the image
     * @param prefetchHeight requested height of the image
     */
    fun loadBitmap(
      res: Int,
      iv: ImageView?,
      prefetchWidth: Int,
      prefetchHeight: Int
    ) {
      val bmpCache = bitmapCache
      val key = res.toString()
      // A miss also covers the case where no cache exists yet (before the first onViewCreated), so
      // the image is then always decoded in the background.
      if (null == bmpCache?.get(key)) {
        val task =
          BitmapWorkerTask(iv, prefetchWidth, prefetchHeight, ::putBitmap)
        // The worker is handed putBitmap, so the decoded bitmap reaches the cache through it
        // rather than through this method.
        task.execute(res)
      } else if (null != iv) {
        iv.setImageBitmap(bitmapCache?.get(key))
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Allocate an eighth of available memory to the bitmap cache
    val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    val cacheSize = maxMemory / 8

    // The cache lives in the companion object, so each new view replaces the previous cache and
    // drops whatever it held.
    bitmapCache = object : LruCache<String, Bitmap>(cacheSize) {
      override fun sizeOf(
        key: String,
        value: Bitmap
      ): Int {
        // The cache size is measured in kilobytes rather than in number of items,
        // so we return the number of KB occupied by the bitmap
        return value.byteCount / 1024
      }
    }
  }

  // ViewModel
  private val viewModel: BodyViewModel by viewModel()

  // Prevent flipping before old material is completely removed.
  private var transitionEnabled = true

  // Used to detect the user's interaction with the body image.
  private val gestureDetector: GestureDetectorCompat? by lazy {
    val cntx = context
    if (null == cntx) null
    else {
      GestureDetectorCompat(cntx, object : GestureDetector.SimpleOnGestureListener() {

        /**
         * This handles a fling on the image (body)
         */
        override fun onFling(
          p0: MotionEvent?,
          p1: MotionEvent?,
          p2: Float,
          p3: Float
        ): Boolean {
          updateBodyImage()
          return true
        }

        /**
         * Handle these events as required.
         */
        override fun onDown(event: MotionEvent?): Boolean {
          // Returning true from onDown is required for the detector to go on and report flings and
          // tap-ups for this gesture.
          return true
        }

        override fun onSingleTapUp(ev: MotionEvent?): Boolean {
          // A missing event is treated as a tap at 0,0.
          val x = ev?.x?.toInt() ?: 0
          val y = ev?.y?.toInt() ?: 0
          val svg = requireView().findViewById<ImageView>(R.id.color_map_image)
          val bodyRegionId = viewModel.findBodyPartAt(x, y, svg)
          bodyRegionId?.also {
            // Region 21 is never reported to the listener; any other id found under the tap is
            // passed up.
            if (bodyRegionId != 21) {
              // Call to the activity that contains this fragment
              val activity = findAncestor(BodyAreaListener::class.java) as BodyAreaListener?
              activity?.onBodyAreaTapped(bodyRegionId)
            }
          }
          return true
        }
      })
    }
  }

  /**
   * Dissolve image in or out.
   *
   * @param targetVisibility whether the image fades in
   * @param nextImage the drawable shown after fading out
   */
  private fun addFadeAnimation(
    targetVisibility: Boolean,
    nextImage: Int
  ) {
    val animation = if (targetVisibility) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)
    animation.interpolator = AccelerateInterpolator()
    animation.duration = 500
    animation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationRepeat(animation: Animation) {
      }

      // After a fade-out, the next drawable is loaded and a fade-in is chained; only the end of
      // that fade-in flips showBack and re-enables flipping.
      override fun onAnimationEnd(animation: Animation) {
        if (targetVisibility) {
          val img = view?.findViewById<ImageView>(R.id.body_image)
          img?.visibility = View.VISIBLE
          showBack = !showBack
          transitionEnabled = true
        } else {
          val img = view?.findViewById<ImageView>(R.id.body_image)
          img?.visibility = View.INVISIBLE
          val body = view?.findViewById<ImageView>(R.id.body_image)
          body?.setImageDrawable(null)
          loadBitmap(nextImage, view?.findViewById<ImageView>(R.id.body_image), 550, 550)
          addFadeAnimation(true, nextImage)
        }
      }

      override fun onAnimationStart(animation: Animation) {
        // Both the fade-out and the fade-in clear this flag on start, so no flip can begin until
        // the whole out-and-in sequence has finished.
        transitionEnabled = false
      }
    })
    val img = view?.findViewById<ImageView>(R.id.body_image)
    img?.startAnimation(animation)
  }

  /**
   * Clear any set up.
   */
  fun clearImages(

  ) {
    val bodyImg = requireView().findViewById<ImageView>(R.id.body_image)
    bodyImg.setOnTouchListener(null)
    bodyImg.setImageDrawable(null)

    val svg = requireView().findViewById<ImageView>(R.id.color_map_image)
    svg.setImageDrawable(null)

    val frame = requireView().findViewById<FrameLayout>(R.id.body_frame)

    IntArray(frame.childCount) { it }
      .filter { frame.getChildAt(it) is ImageView }
      .map { frame.getChildAt(it) as ImageView }
      .forEach { it.setImageDrawable(null) }

    // Evicting here means images are decoded again in onResume rather than served from the cache.
    bitmapCache?.evictAll()

  }

  /**
   * Flips the body image between front and back.
   */
  private fun updateBodyImage(

  ) {
    // A flip is ignored while a fade is running, so rapid flings cannot stack animations or toggle
    // showBack twice.
    if (transitionEnabled) {
      val frame = requireView().findViewById<FrameLayout>(R.id.body_frame)
      frame.removeAllViews()

      // showBack names the side to show next; the color map is swapped right away, while the
      // visible body swaps only after the fade-out ends.
      if (showBack) {
        // Back color map
        loadBitmap(ch.css.active365.R.drawable.color_map_back, requireView().findViewById<ImageView>(R.id.color_map_image), 100, 100)
        // Change body view
        addFadeAnimation(false, ch.css.active365.R.drawable.body_back)
      } else {
        // Front color map
        loadBitmap(ch.css.active365.R.drawable.color_map_front, requireView().findViewById<ImageView>(R.id.color_map_image), 100, 100)
        addFadeAnimation(false, ch.css.active365.R.drawable.body_front)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(ch.css.active365.R.layout.body_fragment, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clearing the bitmaps here drops the ImageView references to the decoded images.
    view?.findViewById<ImageView>(R.id.body_image)?.setImageBitmap(null)
    view?.findViewById<ImageView>(R.id.color_map_image)?.setImageBitmap(null)
  }

  override fun onPause() {
    super.onPause()
    // Images and the touch listener are released on pause and set up again in onResume, so they
    // exist only while the fragment is resumed.
    clearImages()
  }

  override fun onResume() {
    super.onResume()

    // Front of body, so the next flip shows the back
    showBack = true
    loadBitmap(ch.css.active365.R.drawable.body_front, requireView().findViewById<ImageView>(R.id.body_image), 550, 550)

    // Front color map
    loadBitmap(ch.css.active365.R.drawable.color_map_front, requireView().findViewById<ImageView>(R.id.color_map_image), 100, 100)

    // Detected region of body clicked or flinged
    requireView().findViewById<ImageView>(R.id.body_image).setOnTouchListener { _, event ->
      gestureDetector?.onTouchEvent(event)
      // The touch is always consumed, so the image gets the whole gesture stream even when the
      // detector is not available.
      true
    }

    requireView().findViewById<FloatingActionButton>(R.id.flip_button)?.setOnClickListener { view ->
      if (!view.isClickable) {
        return@setOnClickListener
      } else {
        view.isClickable = false
        updateBodyImage()
        // The button stays unclickable for 300 ms, which blocks double taps; longer overlaps are
        // held back by transitionEnabled.
        view.postDelayed({ view.isClickable = true }, 300)
      }
    }
  }

}
