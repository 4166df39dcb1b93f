/*
 * Shows the FAQ page for one activity type: its image, title and description, followed by a list
 * of questions. The type comes from the launching intent. When the list reports that an answer has
 * been shown, the question is passed to the view model for tracking.
 */
package de.rennetra.dalnevia.challenge.ui.view

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.challenge.model.ActivityType
import de.rennetra.dalnevia.challenge.model.getDescriptionResource
import de.rennetra.dalnevia.challenge.model.getImageResource
import de.rennetra.dalnevia.challenge.model.getTitleResource
import de.rennetra.dalnevia.challenge.ui.adapters.SetupStartQuestionsAdapter
import de.rennetra.dalnevia.challenge.viewmodel.PersonalChallengeFAQViewModel
import de.rennetra.dalnevia.utils.phraseText
import kotlinx.android.synthetic.main.challenge_personal_faq_activity.*
import org.koin.android.viewmodel.ext.android.viewModel

class PersonalChallengeFAQActivity : BaseActivity(), SetupStartQuestionsAdapter.FAQListener {

    val viewModel: PersonalChallengeFAQViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.challenge_personal_faq_activity

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bindTitle()
        bindChallengeType()
    }

    /**
     * Returns true for the home button because it has already been handled with onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun bindChallengeType() {
        // The intent must carry an ActivityType under "ARG_CHALLENGE_TYPE". The image, title and
        // description are all chosen from that type.
        val challengeType = intent?.getSerializableExtra("ARG_CHALLENGE_TYPE") as ActivityType

        challenge_image.setImageResource(challengeType.getImageResource())
        challenge_title.setText(challengeType.getTitleResource())
        challenge_description.setText(challengeType.getDescriptionResource())
        // The activity passes itself as the adapter's FAQListener, so shown answers reach
        // onAnswerShown.
        questions_list.adapter = SetupStartQuestionsAdapter(this)
    }

    fun bindTitle() {
        faq_title?.text = faq_title?.phraseText(R.string.frequently_asked_questions)
    }

    /**
     * The question text goes to the view model unchanged, once for each time the adapter reports
     * it.
     */
    override fun onAnswerShown(question: String) {
        viewModel.trackFaqQuestion(question)
    }
}
