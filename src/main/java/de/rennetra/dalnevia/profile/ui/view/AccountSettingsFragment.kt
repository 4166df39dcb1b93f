/*
 * Shows the user's name and activation code and offers logout and a link to data history. Two user
 * sources from the view model are observed, and both write the same two text views. The state
 * observer also relaunches the app when the loaded user is flagged as deleted. onResume asks the
 * view model to reload the details, and the state observer then receives them.
 */
package de.rennetra.dalnevia.profile.ui.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.dashboard.DashboardFragment
import de.rennetra.dalnevia.profile.viewModel.AccountSettingsViewModel
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.phraseKey
import org.koin.android.viewmodel.ext.android.viewModel

class AccountSettingsFragment : DashboardFragment() {

    override fun getLayoutId(): Int = ch.css.active365.R.layout.account_settings_fragment

    private val viewModel: AccountSettingsViewModel by viewModel()
    override fun getMenuResId(): Int? = null
    override fun initViews() {
        setLabels()

        // This observer is bound to the fragment itself as lifecycle owner. It sets the username
        // and the activation code, and it shows an empty string when the code is missing.
        viewModel.getUserLiveData().observe(this) { user ->
            findViewCached<TextView>(R.id.Tk)?.let { it.text = user?.account?.userName }
            findViewCached<TextView>(R.id.Qk)?.let { it.text = user?.activationCode?.code.orEmpty() }
        }

        // Only Success states are handled; any other state leaves the displayed text unchanged.
        viewModel.getUserState().observe(viewLifecycleOwner) {
            when (it) {
                is ScreenState.Success -> {
                    // isUserDeleted is nullable, so only an explicit true relaunches the app; null
                    // or false refreshes the two labels instead.
                    if (it.data.isUserDeleted == true) {
                        ((activity as? BaseActivity))?.relaunchApp()
                    } else {
                        findViewCached<TextView>(R.id.Tk)?.let { view ->
                            view.text = it.data.account?.userName
                        }
                        findViewCached<TextView>(R.id.Qk)?.let { view ->
                            view.text = it.data.activationCode?.code.orEmpty()
                        }
                    }
                }
                else -> {
                }
            }
        }

        findViewCached<TextView>(R.id.W1)?.also { logout ->
            logout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Ignore repeated taps until the view is re-enabled after 300 ms
                    if (!logout.isClickable) return
                    // Clickability serves as the guard flag here, so a second tap within the
                    // window cannot run logout and relaunch twice.
                    logout.isClickable = false
                    // The steps run in a fixed order: view model logout, then the local activity
                    // cache is cleared, then the app is relaunched.
                    viewModel.logout()
                    clearUserActivityCache()
                    (this@AccountSettingsFragment.activity as? BaseActivity)?.relaunchApp()
                    logout.postDelayed(object : Runnable {
                        override fun run() {
                            logout.isClickable = true
                        }
                    }, 300)
                }
            })
        }

        findViewCached<TextView>(R.id.t1)?.also {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Ignore repeated taps until the view is re-enabled after 300 ms
                    if (!it.isClickable) return
                    it.isClickable = false
                    // Opens DataHistoryActivity with a left-direction transition; the same guard
                    // keeps fast taps from starting several copies.
                    val intent = Intent(this@AccountSettingsFragment.activity, DataHistoryActivity::class.java)
                    this@AccountSettingsFragment.startActivityWithDirection(intent, Direction.LEFT)
                    it.postDelayed(object : Runnable {
                        override fun run() {
                            it.isClickable = true
                        }
                    }, 300)
                }
            })
        }
    }

    /**
     * Each label comes from phraseKey with a string resource, and the ID label also passes the
     * fixed argument "healthapp".
     */
    private fun setLabels() {
        findViewCached<TextView>(R.id.Vk)?.let {
            it.text = it.phraseKey(ch.css.active365.R.string.your_username)
        }
        findViewCached<TextView>(R.id.Pk)?.let {
            it.text = it.phraseKey(ch.css.active365.R.string.your_id_android, "healthapp")
        }
        findViewCached<TextView>(R.id.t1)?.let {
            it.text = it.phraseKey(ch.css.active365.R.string.data_history)
        }
        findViewCached<TextView>(R.id.W1)?.let {
            it.text = it.phraseKey(ch.css.active365.R.string.logout_generic)
        }
    }

    override fun onResume() {
        super.onResume()
        // User details are reloaded on every onResume call, after the base class work, which feeds the
        // getUserState observer.
        viewModel.loadUserDetails()
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Searches the fragment's current view. When there is no view yet, it returns null and caches
     * nothing. A found view stays in the map and is returned on later calls without a new search.
     */
    private fun <T : View?> findViewCached(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return this.viewCache[id] as? T ?: run {
            val view: View? = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
            view as? T
        }
    }

}
