/*
 * Hosts wearable fragments in a plain activity whose layout root is a ConstraintLayout, which also
 * serves as the snackbar container.
 */
package de.rennetra.dalnevia.wearable.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity

/**
 * Activity to display WearableFragments inside
 */
class NewWearableActivity : BaseActivity() {

    override fun createSnackbarContainer(): ViewGroup = findViewById<ConstraintLayout>(de.rennetra.dalnevia.R.id.root)

    override fun getLayoutResId() = R.layout.wearable_base_actvity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Every menu item, not only the up arrow, triggers onBackPressed and is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    companion object

}
