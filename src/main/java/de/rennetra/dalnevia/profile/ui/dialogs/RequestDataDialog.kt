/*
 * A dialog fragment whose screens follow the dialog state emitted by a view model. Its arguments
 * pick one of two sets of title and description texts and set the view model's delete flag. Each
 * state then changes which input fields are shown, the texts and the errors. Views are looked up
 * once and kept in a map by id. Button taps hand the field values to the view model, which answers
 * through the observed state; a confirmation may also notify the host activity when whatFor holds
 * "delete".
 */
package de.rennetra.dalnevia.profile.ui.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import de.rennetra.dalnevia.profile.model.RequestDataDialogState
import de.rennetra.dalnevia.utils.phraseText
import de.rennetra.dalnevia.utils.phraseString
import de.rennetra.dalnevia.utils.upperAppName
import androidx.fragment.app.DialogFragment
import org.koin.android.viewmodel.ext.android.viewModel

class RequestDataDialog : DialogFragment() {
    /**
     * Resolved lazily through Koin on first access, which here is the setDeleteOnConfirm call in
     * onViewCreated.
     */
    private val viewModel by viewModel<de.rennetra.dalnevia.profile.viewModel.RequestDataViewModel>()

    /**
     * Both descriptions are assigned in onViewCreated before the state observer is registered,
     * because updateState reads them in the Email and Confirmation states and reading them earlier
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var requestDescription: String
    private lateinit var confirmDescription: String

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        // Inflates with a null parent and ignores the given inflater and container; the lint
        // warning this raises is suppressed above.
        return android.view.LayoutInflater.from(requireContext()).inflate(ch.css.active365.R.layout.profile_dialog_data_request, null, false)

    }

    // Cache to store references to views
    private val viewsById: MutableMap<Int, android.view.View> = mutableMapOf()

    // Function to get a cached view or findViewById and cache it
    fun getCachedView(viewId: Int): android.view.View? {
        // getOrPut's lambda is inlined, so the non-local return null leaves getCachedView without
        // storing anything. A view that is missing, or asked for before the view exists, is looked
        // up again on the next call.
        return viewsById.getOrPut(viewId) {
            view?.findViewById<android.view.View>(viewId) ?: return null
        }
    }


    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate
        // and not later.
        setStyle(DialogFragment.STYLE_NO_TITLE, ch.css.active365.R.style.AlertDialogStyle)
    }

    // Function to apply default texts from resources
    private fun applyDefaultTexts() {
        (getCachedView(de.rennetra.dalnevia.R.id.L9) as android.widget.TextView?)?.let {
            // These are only starting texts: updateState later replaces the L9 text in the Email,
            // ActivationCode and Confirmation states.
            it.setText(it.phraseText(ch.css.active365.R.string.request_termination_email))
        }
        (getCachedView(de.rennetra.dalnevia.R.id.U7) as android.widget.TextView?)?.let {
            it.setText(it.phraseText(ch.css.active365.R.string.forgot_your_id))
        }
        (getCachedView(de.rennetra.dalnevia.R.id.m1) as android.widget.Button?)?.let {
            it.setText(it.phraseText(ch.css.active365.R.string.contact_support))
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply default texts from resources, once the views exist
        applyDefaultTexts()
        // A missing argument bundle gives null, and a missing key gives false; both end as false.
        val deleteOnConfirm = arguments?.getBoolean("ARG_DELETE") == true
        // whatFor lives in the companion object, so every instance shares it, and the dialog
        // created most recently sets it. A null "WHAT_FOR" argument becomes "".
        whatFor = arguments?.getString("WHAT_FOR") ?: ""
        viewModel.setDeleteOnConfirm(deleteOnConfirm)

        if (deleteOnConfirm) {
            (getCachedView(de.rennetra.dalnevia.R.id.P5) as android.widget.TextView?)
                ?.let { it.setText(it.phraseText(ch.css.active365.R.string.request_termination)) }
            requestDescription = phraseString(ch.css.active365.R.string.request_termination_email)
            confirmDescription = phraseString(ch.css.active365.R.string.request_termination_confirmed)
        } else {
            (getCachedView(de.rennetra.dalnevia.R.id.P5) as android.widget.TextView?)
                ?.let { it.setText(it.phraseText(ch.css.active365.R.string.request_data)) }
            requestDescription = phraseString(ch.css.active365.R.string.request_data_email)
            confirmDescription = phraseString(ch.css.active365.R.string.request_data_confirmed)
        }

        // The observer is bound to the fragment's own lifecycle. LiveData hands over its current
        // value once it is active, so the dialog shows a state as soon as it opens.
        viewModel.getDialogState().observe(this) {
            updateState(it)
        }



        (getCachedView(de.rennetra.dalnevia.R.id.m1) as android.widget.Button?)?.let { supportButton ->
            supportButton.setOnClickListener {
                // Turning clickability off until 300 ms after a tap makes quick repeated taps open
                // the support intent only once.
                if (!supportButton.isClickable) return@setOnClickListener
                supportButton.isClickable = false

                val intent = viewModel.buildSupportEmailIntent()
                startActivity(intent)

                supportButton.postDelayed({
                    supportButton.isClickable = true
                }, 300)
            }
        }

        (getCachedView(de.rennetra.dalnevia.R.id.D2) as android.widget.Button?)?.let { confirmButton ->
            confirmButton.setOnClickListener {
                if (!confirmButton.isClickable) return@setOnClickListener
                confirmButton.isClickable = false

                val email = (getCachedView(de.rennetra.dalnevia.R.id.z6) as com.google.android.material.textfield.TextInputEditText?)?.text?.toString()?.trim() ?: ""
                val activationCode = (getCachedView(de.rennetra.dalnevia.R.id.z) as com.google.android.material.textfield.TextInputEditText?)?.text?.toString()?.trim() ?: ""

                // No result is returned here; the view model replies by emitting a new dialog
                // state, which updateState then shows.
                viewModel.submitInput(email, activationCode)

                confirmButton.postDelayed({
                    confirmButton.isClickable = true
                }, 300)
            }
        }

    }



    private fun updateState(state: de.rennetra.dalnevia.profile.model.RequestDataDialogState?) {
        // The when covers every state and also null, so any emission changes the dialog in some
        // way.
        when (state) {
            // Shows the email field w6 and hides M3 and ul. The error is cleared on the edit text
            // z6, while EmailError sets it on the layout w6.
            de.rennetra.dalnevia.profile.model.RequestDataDialogState.Email -> {
                // Set the request description text
                (getCachedView(de.rennetra.dalnevia.R.id.L9) as android.widget.TextView?)?.setText(requestDescription)
                (getCachedView(de.rennetra.dalnevia.R.id.D2) as android.widget.Button?)?.let { it.setText(it.phraseText(ch.css.active365.R.string.confirm_generic)) }
                (getCachedView(de.rennetra.dalnevia.R.id.z6) as com.google.android.material.textfield.TextInputEditText?)?.let { it.setHint(it.phraseText(ch.css.active365.R.string.email_generic)) }
                (getCachedView(de.rennetra.dalnevia.R.id.z6) as com.google.android.material.textfield.TextInputEditText?)?.error = null
                getCachedView(de.rennetra.dalnevia.R.id.w6)?.visibility = android.view.View.VISIBLE
                getCachedView(de.rennetra.dalnevia.R.id.M3)?.visibility = android.view.View.GONE
                getCachedView(de.rennetra.dalnevia.R.id.ul)?.visibility =
                    android.view.View.GONE

            }

            // Swaps to the activation code field. Both texts are formatted with the uppercased app
            // name returned by upperAppName.
            de.rennetra.dalnevia.profile.model.RequestDataDialogState.ActivationCode -> {
                getCachedView(de.rennetra.dalnevia.R.id.w6)?.visibility = android.view.View.GONE
                getCachedView(de.rennetra.dalnevia.R.id.M3)?.visibility = android.view.View.VISIBLE
                // Set the activation code description text
                (getCachedView(de.rennetra.dalnevia.R.id.L9) as android.widget.TextView?)?.let { it.setText(it.phraseText(ch.css.active365.R.string.request_data_id_android, "active365".upperAppName())) }
                (getCachedView(de.rennetra.dalnevia.R.id.z) as com.google.android.material.textfield.TextInputEditText?)?.let { it.setHint(it.phraseText(ch.css.active365.R.string.id_general_android, "active365".upperAppName())) }
                getCachedView(de.rennetra.dalnevia.R.id.ul)?.visibility =
                    android.view.View.VISIBLE

                (getCachedView(de.rennetra.dalnevia.R.id.D2) as android.widget.Button?)?.let { it.setText(it.phraseText(ch.css.active365.R.string.confirm_generic)) }

            }

            // Hides both inputs and turns the confirm button into a got_it button.
            de.rennetra.dalnevia.profile.model.RequestDataDialogState.Confirmation -> {
                // Hide input layouts and set the confirmation description text
                getCachedView(de.rennetra.dalnevia.R.id.w6)?.visibility = android.view.View.GONE
                getCachedView(de.rennetra.dalnevia.R.id.M3)?.visibility = android.view.View.GONE
                (getCachedView(de.rennetra.dalnevia.R.id.L9) as android.widget.TextView?)?.setText(confirmDescription)
                getCachedView(de.rennetra.dalnevia.R.id.ul)?.visibility =
                    android.view.View.GONE


                (getCachedView(de.rennetra.dalnevia.R.id.D2) as android.widget.Button?)?.let { it.setText(it.phraseText(ch.css.active365.R.string.got_it)) }

                // The comparison is case-sensitive on the shared whatFor, so "Delete" would not
                // match.
                if(whatFor.contentEquals("delete") ) {
                    // The safe cast gives null when the host is not a BaseActivity, and then the
                    // callback is skipped.
                    val baseActivity = (activity as? de.rennetra.dalnevia.base.BaseActivity)
                    baseActivity?.onDeleteRequestConfirmed()
                }
            }

            // A null state is handled like Dismiss and closes the dialog.
            de.rennetra.dalnevia.profile.model.RequestDataDialogState.Dismiss,
            null -> {
                dismiss()
            }

            // Only the error text changes; the fields shown and other texts stay as the previous
            // state left them.
            de.rennetra.dalnevia.profile.model.RequestDataDialogState.EmailError -> {
                // Show email error message
                (getCachedView(de.rennetra.dalnevia.R.id.w6) as com.google.android.material.textfield.TextInputLayout?)?.let { it.error = it.phraseText(ch.css.active365.R.string.invalid_email_address) }
            }

            de.rennetra.dalnevia.profile.model.RequestDataDialogState.ActivationCodeError -> {
                // Show activation code error message
                (getCachedView(de.rennetra.dalnevia.R.id.M3) as com.google.android.material.textfield.TextInputLayout?)?.let { it.error = it.phraseText(ch.css.active365.R.string.id_invalid_android, "active365".upperAppName()) }
            }

            // Clears the errors on both input layouts and leaves visibility and texts as they
            // were.
            RequestDataDialogState.Loading -> {
                // Clear existing errors
                (getCachedView(de.rennetra.dalnevia.R.id.w6) as com.google.android.material.textfield.TextInputLayout?)?.error = null
                (getCachedView(de.rennetra.dalnevia.R.id.M3) as com.google.android.material.textfield.TextInputLayout?)?.error = null
            }
        }
    }

    /**
     * newInstance is the way to create the dialog so that the arguments read in onViewCreated are
     * set.
     */
    companion object {

        /**
         * Factory method to create a new instance of [RequestDataDialog].
         *
         * @param deleteOnConfirm If true, the dialog is for termination confirmation; if false, it's for data request.
         * @return A new instance of [RequestDataDialog] with arguments.
         */
        fun newInstance(deleteOnConfirm: Boolean, what: String?): RequestDataDialog {
            // Values are passed in the arguments bundle, which the framework restores when it
            // recreates the fragment; fields set in a constructor would be lost.
            return RequestDataDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_DELETE", deleteOnConfirm)
                    putString("WHAT_FOR",what)
                }
            }
        }

        var whatFor = ""
    }

}
