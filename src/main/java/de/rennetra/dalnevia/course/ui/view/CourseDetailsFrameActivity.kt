package de.rennetra.dalnevia.course.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity

class CourseDetailsFrameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.u(true)
        supportActionBar?.v(false)
        // The key "courseID" must match the one written in createIntent; -1 is used when it is
        // missing.
        val courseId = intent?.extras?.getInt("courseID") ?: -1
        replaceFragment(ch.css.active365.R.id.container, CourseListDetailFragment.newInstance(courseId))
    }

    override val layoutResId: Int
        get() = ch.css.active365.R.layout.course_frame_activity

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                // Items other than home go to the base implementation rather than being reported
                // as unhandled.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun createSnackbarContainer(): ViewGroup {
        return findViewById<FrameLayout>(R.id.Y4)
    }

    companion object {
        fun createIntent(context: Context, courseId: Int): Intent {
            val intent = Intent(context, CourseDetailsFrameActivity::class.java)
            intent.putExtra("courseID", courseId)
            // "finishEarly" is put in the intent but is never read in this class.
            intent.putExtra("finishEarly", true)
            return intent
        }
    }
}
