/*
 * Base for dashboard fragments built on data binding: it gives them the activity-scoped
 * DashboardViewModel, an optional options menu and a toolbar wired to the activity's navigation
 * drawer. Subclasses choose the menu through getMenuResId and call setupToolbar with their own
 * toolbar. The drawer listener that setupToolbar adds is removed again in onDestroyView.
 */
package de.rennetra.dalnevia.dashboard

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import androidx.annotation.MenuRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

@StabilityInferred(parameters = 0)
abstract class DashboardDataBindingFragment<VB : ViewDataBinding> : DataBindingBaseFragment<VB>() {

  /**
   * Koin's sharedViewModel resolves against the host activity, so every fragment in that activity
   * gets the same instance.
   */
  val dashboardViewModel by sharedViewModel<DashboardViewModel>()
  var drawerToggle: ActionBarDrawerToggle? = null
  var drawerLayout: DrawerLayout? = null

  @MenuRes
  abstract fun getMenuResId(): Int?

  fun setupToolbar(toolbar: Toolbar) {
    toolbar.title = ""
    (activity as? DashboardActivity)?.setSupportActionBar(toolbar)
    (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    (activity as AppCompatActivity?)?.supportActionBar?.setHomeButtonEnabled(true)
    // Null when the activity has no view with this id or the fragment is detached; every later
    // drawer call is null-safe.
    drawerLayout = activity?.findViewById(R.id.drawerLayout)
    drawerToggle = ActionBarDrawerToggle(
      activity,
      drawerLayout,
      toolbar,
      R.string.open_gf,
      R.string.close_generic
    )
    // The toggle was constructed on the line before, so the non-null assertion holds.
    drawerLayout?.addDrawerListener(drawerToggle!!)

    drawerToggle?.syncState()

    // Replaces the toggle's own navigation handling: opening the drawer and logging the event with
    // no parameters happen here.
    toolbar.setNavigationOnClickListener {
      drawerLayout?.openDrawer(Gravity.START)
      dashboardViewModel.trackEvent(FirebaseEventNameEnum.HUM_HAMBURGER.eventName, listOf())
    }

    (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowHomeEnabled(true)
    (activity as AppCompatActivity?)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_hamburger)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A null menu id means the fragment never asks for an options menu, so onCreateOptionsMenu
    // inflates nothing.
    getMenuResId()?.let {
      setHasOptionsMenu(true)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    getMenuResId()?.let {
      inflater.inflate(it, menu)
    }
    return super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Guarded because setupToolbar may never have run; drawerToggle itself keeps its reference.
    if (drawerToggle != null) {
      drawerLayout?.removeDrawerListener(drawerToggle!!)
    }
    drawerLayout = null
  }
}
