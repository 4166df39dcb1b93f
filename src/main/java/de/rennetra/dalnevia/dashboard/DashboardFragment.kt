/*
 * Base for dashboard screens: subclasses supply a layout, an optional options menu and initViews,
 * which runs once onCreateView has inflated that layout and onViewCreated is reached. A subclass
 * passes its toolbar to setupToolbar, which makes it the action bar when the host is a
 * DashboardActivity and links it to the activity's drawer through an ActionBarDrawerToggle.
 * onDestroyView later detaches that toggle and drops the drawer reference.
 */
package de.rennetra.dalnevia.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import ch.css.active365.R

import dagger.hilt.android.AndroidEntryPoint

import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.profile.viewModel.UserActivityCachingViewModel

import org.koin.android.viewmodel.ext.android.sharedViewModel

@AndroidEntryPoint
abstract class DashboardFragment: Hilt_DashboardFragment() {
    var drawerToggle: ActionBarDrawerToggle? = null

    var drawerLayout: DrawerLayout? = null

    /**
     * Scoped to the host activity, so fragments in one activity share this instance; the caching
     * model below is scoped to this fragment.
     */
    val dashboardViewModel: DashboardViewModel by sharedViewModel()

    val userActivityCachingViewModel: UserActivityCachingViewModel by viewModels()

    @MenuRes
    abstract fun getMenuResId(): Int?
    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun initViews()

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so subclasses can look up views inflated from getLayoutId().
        initViews()
    }

    fun clearUserActivityCache() {
        userActivityCachingViewModel.deleteCachedValues()
    }

    fun setupToolbar(toolbar: Toolbar) {
        toolbar.title = ""
        if (activity is DashboardActivity) {
            (activity as DashboardActivity)?.setSupportActionBar(toolbar)
        }
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true);
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowHomeEnabled(true);
        // Looked up in the activity's view tree, not this fragment's; null if no such view exists.
        drawerLayout = activity?.findViewById(R.id.drawerLayout)
        drawerToggle =
            ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.open_gf, R.string.close_generic)
        drawerLayout?.addDrawerListener(drawerToggle!!)

        drawerToggle?.syncState();
        // Replaces the toggle's click handling: a tap only opens the start drawer, never closes
        // it, and logs the hamburger event with no parameters.
        toolbar.setNavigationOnClickListener {
            drawerLayout?.openDrawer(GravityCompat.START)
            dashboardViewModel.trackEvent(FirebaseEventNameEnum.HUM_HAMBURGER.eventName, listOf())
        }
        (activity as AppCompatActivity?)?.supportActionBar?.setHomeButtonEnabled(true)
        (activity as AppCompatActivity?)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_hamburger)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Options menu callbacks are requested only when a subclass returns a menu resource.
        getMenuResId()?.let {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        getMenuResId()?.let {
            inflater.inflate(it, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutId(), container, false)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The drawer belongs to the activity and outlives this view, so the toggle is removed from
        // it here.
        drawerToggle?.let { dt ->
            drawerLayout?.removeDrawerListener(dt)
        }
        drawerLayout = null
    }
}
