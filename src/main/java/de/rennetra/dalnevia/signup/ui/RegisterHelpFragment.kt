/*
 * Fills a registration help screen with localized phrases and wires up three tappable views. Two
 * buttons pass an email built by the help view model to launchEmailChooser. A text view opens a
 * web page in WebActivity through the hosting BaseActivity. initViews calls setText before
 * attaching listeners, so the texts are in place before any tap is handled, and all three
 * listeners share the same 300 ms tap guard.
 */
package de.rennetra.dalnevia.signup.ui

import android.widget.Button
import android.widget.TextView
import ch.css.active365.R as ActiveR
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.getPhraseFor
import de.rennetra.dalnevia.web.WebActivity

class RegisterHelpFragment : HelpFragment() {

    companion object {
        /**
         * Takes no parameters, so the "ARG_CODE" value read in initViews has to arrive through
         * arguments set by the caller; if it is absent, getString returns null and the elvis
         * fallback is used.
         */
        fun create() = RegisterHelpFragment()
    }

    override fun getLayoutResId() = ActiveR.layout.register_help_fragment

    override fun setupListeners() {

    }


    /**
     * Every lookup goes through view?, so if this runs before the fragment's view exists, nothing
     * is bound and no listener is attached.
     */
    override fun initViews() {
        setText()
        //Setup button click listeners

        view?.findViewById<Button?>(R.id.C1)?.let { button ->
            button.setOnClickListener {
                // Tap guard: the first tap clears isClickable and later taps return here until the
                // delayed reset runs. For example, a second tap 100 ms after the first is dropped,
                // while one at 350 ms goes through.
                if (!button.isClickable) {
                    return@setOnClickListener
                }
                button.isClickable = false

                // The email body depends on the code passed in the fragment arguments; a missing
                // key yields null, which is replaced before createIdBrokenEmail is called.
                launchEmailChooser(
                    getRegisterHelpViewModel().createIdBrokenEmail(
                        arguments?.getString(
                            "ARG_CODE"
                        ) ?: ""
                    )
                )

                // Re-arms the button 300 ms after this tap through the view's message queue, which
                // ends the window in which the guard above drops repeat taps.
                button.postDelayed(
                    {
                        button.isClickable = true
                    }, 300L
                )
            }
        }

        view?.findViewById<Button?>(R.id.d2)?.let { button ->
            button.setOnClickListener {
                if (!button.isClickable) {
                    return@setOnClickListener
                }
                button.isClickable = false


                launchEmailChooser(getRegisterHelpViewModel().createInterestEmail())

                button.postDelayed(
                    {
                        button.isClickable = true
                    }, 300L
                )
            }
        }

        view?.findViewById<TextView?>(R.id.m1)?.let { textView ->
            textView.setOnClickListener {
                if (!textView.isClickable) {
                    return@setOnClickListener
                }
                textView.isClickable = false
                // Navigation needs both an attached context and a BaseActivity host; if either is
                // missing the tap does nothing but is still re-armed after 300 ms.
                context?.let { context ->
                    (activity as? BaseActivity)?.let {
                        // LEFT is passed to the host's direction-aware start, with the URL
                        // resolved from the faq_activate_id_link phrase.
                        it.startActivityWithDirection(
                            WebActivity.createIntent(
                                context,
                                getPhraseFor(ActiveR.string.faq_activate_id_link),
                                ""
                            ), Direction.LEFT
                        )
                    }
                }
                textView.postDelayed(
                    {
                        textView.isClickable = true
                    }, 300L
                )
            }
        }


    }

    /**
     * Each view is looked up null-safely, so an id absent from the layout is skipped without
     * error; the three phrases given "active365" receive it as a format argument to getPhrase.
     */
    private fun setText() {
        view?.findViewById<TextView?>(R.id.mf)?.let {
            it.text = it.getPhrase(ActiveR.string.want_for_company_android, "active365")
        }

        view?.findViewById<TextView?>(R.id.F5)?.let {
            it.text = it.getPhrase(ActiveR.string.app_description_android, "active365")
        }

        view?.findViewById<TextView?>(R.id.c9)?.let {
            it.text = it.getPhrase(ActiveR.string.need_help)
        }

        view?.findViewById<TextView?>(R.id.v9)?.let {
            it.text = it.getPhrase(ActiveR.string.id_not_working)
        }
        view?.findViewById<TextView?>(R.id.m1)?.let {
            it.text = it.getPhrase(ActiveR.string.help_center)
        }

        view?.findViewById<TextView?>(R.id.r7)?.let {
            it.text = it.getPhrase(ActiveR.string.still_having_problems)
        }

        view?.findViewById<Button?>(R.id.C1)?.let {
            it.text = it.getPhrase(ActiveR.string.contact_support)
        }

        view?.findViewById<TextView?>(R.id.mf)?.let {
            it.text = it.getPhrase(ActiveR.string.want_for_company_android, "active365")
        }

        view?.findViewById<Button?>(R.id.d2)?.let {
            it.text = it.getPhrase(ActiveR.string.get_in_touch)
        }

        view?.findViewById<TextView?>(R.id.F5)?.let {
            it.text = it.getPhrase(ActiveR.string.app_description_android, "active365")
        }

    }

}
