/*
 * Base for dashboard screens that republishes activity and permission results as RxJava
 * PublishSubject events and wraps every content layout in a full-size FrameLayout with id
 * root_layout. It also restarts the app by logging out through the injected BasePresenter and
 * launching the introduction screen. Subscribers receive only results emitted after they
 * subscribe, since PublishSubject keeps no history.
 */
package de.rennetra.dalnevia.base

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import ch.css.active365.R
import de.rennetra.dalnevia.model.ActivityResult
import de.rennetra.dalnevia.model.RequestPermissionResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

abstract class BaseDashboardActivity : BaseNetworkingActivity() {

    private val presenter: BasePresenter by inject()

    private val compositeDisposable = CompositeDisposable()

    val activityResults: PublishSubject<ActivityResult> = PublishSubject.create()
    val permissionResults: PublishSubject<RequestPermissionResult> = PublishSubject.create()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Emitted after the superclass call, with requestCode, resultCode and data bundled into
        // one object.
        activityResults.onNext(ActivityResult(requestCode, resultCode, data))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionResults.onNext(
            RequestPermissionResult(
                requestCode,
                permissions,
                grantResults
            )
        )
    }

    /**
     * Inflating with a null parent drops the root's layout_* attributes, so the added view takes
     * the FrameLayout's default params.
     */
    override fun setContentView(layoutResID: Int) {
        val wrappedLayout = FrameLayout(this)
        wrappedLayout.id = R.id.root_layout
        wrappedLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(layoutResID, null)
        wrappedLayout.addView(view )
        super.setContentView(wrappedLayout)
    }

    fun relaunchApp() {
        restartApp()
    }

    /**
     * Logout runs before finishAffinity closes this task's activities, then the introduction
     * intent starts as the new entry point.
     */
    protected fun restartApp() {
        presenter.logout()
        finishAffinity()

        // and start your activity
        val mStartActivity: Intent = presenter.createIntroductionIntent(this)
        startActivity(mStartActivity)
    }

    fun showBackArrow() {
        supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_back)
    }

    companion object
}
