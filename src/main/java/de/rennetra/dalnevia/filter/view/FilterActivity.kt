package de.rennetra.dalnevia.filter.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.filter.model.FilterObject
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.views.noData.NoDataView
import java.util.ArrayList

abstract class FilterActivity : BaseActivity(),
    FilterAdapter.FilterListener {

    abstract fun getSelectedFilters(): ArrayList<FilterObject>

    companion object {
        // Result code handed to setResult; the value 2 sits above RESULT_OK (-1) and
        // RESULT_CANCELED (0), so it cannot be confused with them.
        const val RESULT_CLEAR = 2
    }

    abstract fun reloadFilters()

    abstract fun applyFilters(filters: ArrayList<FilterObject>?)

    override fun createSnackbarContainer(): ViewGroup {
        return findViewByIdCached(de.rennetra.dalnevia.R.id.yf) as ConstraintLayout
    }

    override fun getLayoutResId(): Int {
        return R.layout.filter_activity
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.filter_clear, menu)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Sets the button text before the list loads, so it is correct even while the button is
        // hidden.
        updateButtonText()

        setupFilterList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressed()
                true
            }

            // Resets the adapter to the subclass's selected filters, then closes with RESULT_CLEAR
            // so the caller can tell a clear apart from an apply.
            R.id.action_clear -> {
                (findViewByIdCached(de.rennetra.dalnevia.R.id.A7) as RecyclerView?)?.adapter?.also {
                    (it as? FilterAdapter)?.replaceFilterObjects(getSelectedFilters())
                }

                finishWithResult()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

     /**
      * Both the clear action and the apply button end here, so the caller receives RESULT_CLEAR
      * (2) either way and an empty Intent with no extras.
      */
     fun finishWithResult() {
        setResult(RESULT_CLEAR, Intent())
        finish()
    }

    /**
     * A null state matches no branch and leaves the views untouched.
     */
    fun renderState(state: ScreenState<ArrayList<FilterObject>>?) {
        when (state) {
            is ScreenState.Loading -> {
                (findViewByIdCached(de.rennetra.dalnevia.R.id.Pd) as ProgressBar).visibility = View.VISIBLE
                (findViewByIdCached(de.rennetra.dalnevia.R.id.A7) as RecyclerView).visibility = View.GONE
                (findViewByIdCached(de.rennetra.dalnevia.R.id.D1) as Button).visibility = View.GONE
                (findViewByIdCached(de.rennetra.dalnevia.R.id.Xb) as NoDataView).visibility = View.GONE
            }

            is ScreenState.NoData -> {
                // Hides the progress bar, list and apply button before the no-data view is filled
                // in, so only one of them is visible at a time.
                showEmptyState()
                (findViewByIdCached(de.rennetra.dalnevia.R.id.Xb) as NoDataView).showNoDataView(
                    getPhrase(R.string.whoops_generic),
                    getPhrase(R.string.no_filter_found),
                    R.drawable.view_no_filters,
                    null,
                    null
                )
            }

            is ScreenState.Success -> {
                // A successful load with an empty list gets the same no-data screen as
                // ScreenState.NoData rather than an empty list with a visible apply button.
                if (state.data.isNotEmpty()) {
                    (findViewByIdCached(de.rennetra.dalnevia.R.id.Pd) as ProgressBar).visibility = View.GONE
                    (findViewByIdCached(de.rennetra.dalnevia.R.id.A7) as RecyclerView).visibility = View.VISIBLE
                    (findViewByIdCached(de.rennetra.dalnevia.R.id.D1) as Button).visibility = View.VISIBLE
                    (findViewByIdCached(de.rennetra.dalnevia.R.id.Xb) as NoDataView).visibility = View.GONE

                    (findViewByIdCached(de.rennetra.dalnevia.R.id.A7) as RecyclerView).adapter = FilterAdapter(
                        this,
                        state.data,
                        this
                    )
                } else {
                    showEmptyState()
                    (findViewByIdCached(de.rennetra.dalnevia.R.id.Xb) as NoDataView).showNoDataView(
                        getPhrase(R.string.whoops_generic),
                        getPhrase(R.string.no_filter_found),
                        R.drawable.view_no_filters,
                        null,
                        null
                    )
                }
            }

            is ScreenState.Error -> {
                showEmptyState()

                // Connectivity is checked only after the error, to choose between a server-error
                // view and a no-connection view; both retry through reloadFilters.
                if (isNetworkAvailable()) {
                    (findViewByIdCached(de.rennetra.dalnevia.R.id.Xb) as NoDataView).setServerErrorView()
                } else {
                    (findViewByIdCached(de.rennetra.dalnevia.R.id.Xb) as NoDataView).setNoConnectionView()
                }

                (findViewByIdCached(de.rennetra.dalnevia.R.id.Xb) as NoDataView).tryListener = (object : NoDataView.NoDataListener {
                        override fun onTry() {
                            reloadFilters()
                        }
                    })
            }
        }
    }

    /**
     * The decoration is added once here; calling this again would stack spacing on the list.
     * Loading starts before the click listener is attached.
     */
    open fun setupFilterList() {
        (findViewByIdCached(de.rennetra.dalnevia.R.id.A7) as RecyclerView).addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(
                    R.dimen.list_spacing).toInt()))

        reloadFilters()

        (findViewByIdCached(de.rennetra.dalnevia.R.id.D1) as Button?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(button: View) {
                // A second tap that arrives before the activity closes is dropped here, so
                // applyFilters and finishWithResult run at most once per 300 ms window.
                if (!button.isClickable) {
                    return
                }

                button.isClickable = false

                // Called before finishWithResult so the subclass receives the adapter's current
                // list while the activity is still alive; passes null when the list has no
                // FilterAdapter, for example before the first successful load.
                applyFilters(
                    ((findViewByIdCached(de.rennetra.dalnevia.R.id.A7) as RecyclerView?)?.adapter as? FilterAdapter)?.getFilterObjects()
                )
                finishWithResult()

                // Re-enables the button after 300 ms in case the activity stays on screen; the
                // view only runs this callback while it is attached.
                button.postDelayed({ button.isClickable = true }, 300L)
            }
        })
    }

    fun updateButtonText() {
        (findViewByIdCached(de.rennetra.dalnevia.R.id.D1) as Button?)?.let {
            it.text =
                it.getPhrase(R.string.filter_set)
        }
    }

    fun showEmptyState() {
        (findViewByIdCached(de.rennetra.dalnevia.R.id.Pd) as ProgressBar).visibility = View.GONE
        (findViewByIdCached(de.rennetra.dalnevia.R.id.A7) as RecyclerView).visibility = View.GONE
        (findViewByIdCached(de.rennetra.dalnevia.R.id.D1) as Button).visibility = View.GONE
        (findViewByIdCached(de.rennetra.dalnevia.R.id.Xb) as NoDataView).visibility = View.VISIBLE
    }

}
