/*
 * Shows the contact screen: its button opens an app chooser for the general support intent that
 * ContactViewModel builds from a hint taken from the injected SupportKeysInterface. The layout
 * comes from getLayoutResId, snackbars attach to its root view, and the toolbar carries only a
 * close item that acts like the back button, since the up arrow is hidden.
 */
package de.rennetra.dalnevia.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.profile.viewModel.ContactType
import de.rennetra.dalnevia.profile.viewModel.ContactViewModel
import de.rennetra.dalnevia.utils.SupportKeysInterface
import kotlinx.android.synthetic.main.contact_activity.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

internal class ContactActivity : BaseActivity() {
  companion object {
    /**
     * Callers start this screen with this intent, which carries no extras.
     */
    fun createIntent(context: Context) = Intent(context, ContactActivity::class.java)
  }

  val supportKeys: SupportKeysInterface by inject<SupportKeysInterface>()
  private val contactViewModel: ContactViewModel by viewModel()

  override fun createSnackbarContainer(): ViewGroup {
    return root
  }

  /*
 * implement life cycle methods
 */

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    supportActionBar?.setDisplayHomeAsUpEnabled(false)


    contactButton?.let { view ->
      view.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          // A tap that arrives while the 300 ms lock is active returns here without opening a
          // second chooser; the postDelayed call below lifts the lock on the view's message queue.
          if (!view.isClickable) return

          // disable the button for some time to avoid double click
          view.isClickable = false

          // let the user pick an app for the general support contact intent
          startActivity(Intent.createChooser(contactViewModel.buildSupportIntent(ContactType.General, supportKeys.emptyHint()), ""))

          // enable button again after some time (300ms)
          view.postDelayed({
            view.isClickable = true
          }, 300)
        }
      })
    }


  }

  /*
   * implement toolbar add content
   */

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.close_dark, menu)
    // Returning true makes the inflated close item show in the toolbar.
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_close -> {
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /*
   * implement base activity methods
   */

  override fun getLayoutResId(): Int {
    return R.layout.contact_activity
  }
}
