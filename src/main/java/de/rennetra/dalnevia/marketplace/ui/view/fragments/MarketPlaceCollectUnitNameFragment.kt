/*
 * Collects a first name, a last name and an extra text field before the email step of the voucher
 * pager. The last-name field's change listener reports whether both names are longer than two
 * characters. Its send listener records an analytics event, stores a new UserData in the shared
 * item-detail view model and switches the pager to the email page.
 */
package de.rennetra.dalnevia.marketplace.ui.view.fragments

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.databinding.MarketPlaceCollectUnitNameFragmentBinding
import de.rennetra.dalnevia.marketplace.model.UserData
import de.rennetra.dalnevia.marketplace.ui.adapters.VoucherPager
import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.getPhraseString
import de.rennetra.dalnevia.utils.hideKeyboard
import de.rennetra.dalnevia.views.InputEditText
import org.koin.android.viewmodel.ext.android.sharedViewModel

class MarketPlaceCollectUnitNameFragment :
    DataBindingBaseFragment<MarketPlaceCollectUnitNameFragmentBinding>() {

    /**
     * Shared with the host activity, which lets the other pager pages read the UserData stored
     * here.
     */
    private val itemDetailViewModel: MarketItemDetailViewModel by sharedViewModel()

    override fun setupViews() {
        setHasOptionsMenu(true)
        setTexts()
        setupNameInput()
    }

    private fun setupNameInput() {
        // Starts as an empty UserData and picks up only non-null emissions, and it is read only
        // for the tracked course id.
        var userData = UserData()
        itemDetailViewModel.userDataLiveData.observe(this, Observer {
            if (it != null) userData = it
        })

        setupInputTypes()
        // The last-name action starts disabled.
        view?.findViewById<InputEditText>(R.id.ta)?.enableAction = false
        view?.findViewById<InputEditText>(R.id.ta)?.changeListener = (object :
            InputEditText.OnInputChangeListener {
            override fun onInputChanged(typedValue: String): Boolean {
                // True only when both names have at least three characters: "Ann" and "Lee" give
                // true, while "Al" and "Lee" give false.
                return view?.findViewById<InputEditText>(R.id.O7)?.text?.length!! > 2 && typedValue.length > 2
            }
        })
        view?.findViewById<InputEditText>(R.id.ta)
            ?.actionListener = (object : InputEditText.OnInputSentListener {
                override fun onInputSent(typedValue: String) {
                    view?.findViewById<InputEditText>(R.id.ta)?.enableAction = true
                    // Unlike the email page, this applies no "0" fallback, so a null course id
                    // would be sent as the text "null".
                    itemDetailViewModel.trackEvent(
                        FirebaseEventNameEnum.BonusProgramNameInput.eventName, listOf(
                            "course_id" to userData?.courseId.toString()
                        )
                    )
                    val act = activity
                    if (act != null) {
                        act.hideKeyboard()
                    }
                    // A missing field or null text turns into the literal "null" through the
                    // string templates below.
                    val name = view?.findViewById<InputEditText>(R.id.O7)?.text
                    val additionalText = view?.findViewById<InputEditText>(R.id.ym)?.text
                    // A new UserData is built from the fields instead of copying the observed one.
                    // The third argument is always empty, and the last falls back to empty when
                    // userInput is null.
                    itemDetailViewModel.setUserData(
                        UserData(
                            "${name}",
                            typedValue,
                            "",
                            "${additionalText}",
                            itemDetailViewModel.userInput ?: ""
                        )
                    )
                    // Moves the shared pager to its UNIT_EMAIL page only after the user data has
                    // been stored.
                    itemDetailViewModel.showPage(VoucherPager.UNIT_EMAIL)
                }
            })
    }

    /**
     * Next on the first name moves focus onward, and done on the last name fires its send
     * listener; both fields take plain text.
     */
    private fun setupInputTypes() {
        view?.findViewById<InputEditText>(R.id.O7)?.also { it.setImeOptions(EditorInfo.IME_ACTION_NEXT) }
        view?.findViewById<InputEditText>(R.id.ta)?.also { it.setImeOptions(EditorInfo.IME_ACTION_DONE) }
        view?.findViewById<InputEditText>(R.id.O7)?.also { it.setInputType(InputType.TYPE_CLASS_TEXT) }
        view?.findViewById<InputEditText>(R.id.ta)?.also { it.setInputType(InputType.TYPE_CLASS_TEXT) }
    }

    /**
     * Fills the title, description, instruction and both name hints from phrase strings, and the
     * null-safe lookups skip any missing view.
     */
    private fun setTexts() {
        val titleView = view?.findViewById<TextView>(R.id.S3)
        titleView?.text = titleView?.getPhraseString(R.string.collect_your_diamonds)
        val descriptionView = view?.findViewById<TextView>(R.id.Q3)
        descriptionView?.text = descriptionView?.getPhraseString(R.string.check_name)
        val instructionView = view?.findViewById<TextView>(R.id.R3)
        instructionView?.text = instructionView?.getPhraseString(R.string.enter_full_name)

        val firstNameInput = view?.findViewById<InputEditText>(R.id.O7)
        firstNameInput?.let { it.setHint(it.getPhraseString(R.string.firstname_placeholder)) }

        val lastNameInput = view?.findViewById<InputEditText>(R.id.ta)
        lastNameInput?.let { it.setHint(it.getPhraseString(R.string.lastname_placeholder)) }
    }

    override val layout: Int get() = R.layout.market_place_collect_unit_name_fragment
}
