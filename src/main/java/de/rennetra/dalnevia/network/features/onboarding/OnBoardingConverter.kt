/*
 * Converts between the onboarding network models and the app's domain models. Outgoing, it turns a
 * map of question id to chosen answer ids into a list of request entries, and either pairs that
 * list with profile statistics or sends profile statistics alone. Incoming, it turns the questions
 * response into Survey items, replacing null fields with defaults and unknown style or animation
 * codes with fallbacks.
 */
package de.rennetra.dalnevia.network.features.onboarding

import de.rennetra.dalnevia.model.AnimatedAnswer
import de.rennetra.dalnevia.model.ItemAnimation
import de.rennetra.dalnevia.model.Question
import de.rennetra.dalnevia.model.QuestionStyle
import de.rennetra.dalnevia.model.Survey
import de.rennetra.dalnevia.network.features.onboarding.model.AnswerQuestionsRequestData
import de.rennetra.dalnevia.network.features.onboarding.model.GetQuestionsResponseData
import de.rennetra.dalnevia.network.features.onboarding.model.OnBoardProfileData
import de.rennetra.dalnevia.network.features.onboarding.model.QuestionRequestData
import de.rennetra.dalnevia.network.features.onboarding.model.UpdatedOnboardingAnswerAndProfile
import de.rennetra.dalnevia.network.features.onboarding.model.UpdatedOnboardingProfile
import de.rennetra.dalnevia.onboarding.model.OnboardingProfile
import de.rennetra.dalnevia.profile.model.UserProfile

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

object OnBoardingConverter {

    /**
     * Builds one entry per map key, so {3: [7, 9]} becomes one entry with questionId 3 and
     * answersIds [7, 9]. The list follows the HashMap's iteration order, not the order the answers
     * were given, and an empty map yields an empty list.
     */
    private fun convertAnswersToRequestArrayData(answeredQuestions: HashMap<Int, ArrayList<Int>>): ArrayList<QuestionRequestData> {
        val convertedAnswers = arrayListOf<QuestionRequestData>()
        answeredQuestions.forEach {
            convertedAnswers.add(QuestionRequestData(questionId = it.key, answersIds = it.value))
        }
        return convertedAnswers
    }

    /**
     * Birthday is always sent as null on this path, unlike convertUserProfileToRequestData. Gender
     * is sent as its enum constant's name lowercased with the default locale, or null when unset.
     */
    private fun convertProfileToRequestData(profileData: OnboardingProfile): OnBoardProfileData =
        OnBoardProfileData(
            birthYear = profileData.birthYear,
            birthday = null,
            height = profileData.height,
            weight = profileData.weight,
            gender = profileData.gender?.name?.lowercase(Locale.getDefault()),
            cookieTrackingOptIn = profileData.cookieTrackingOptIn,
            crashTrackingOptIn = profileData.crashTrackingOptIn,
            userProfileTrackingOptIn = profileData.userProfileTrackingOptIn
        )

    /**
     * Builds the body for the request that sends onboarding answers and profile statistics
     * together.
     */
    fun convertAnswersAndProfileToRequestData(
        answeredQuestions: HashMap<Int, ArrayList<Int>>,
        onboardingProfile: OnboardingProfile
    ): UpdatedOnboardingAnswerAndProfile {
        val convertedAnswers = convertAnswersToRequestArrayData(answeredQuestions)
        val convertedProfile = convertProfileToRequestData(
            onboardingProfile
        )
        return UpdatedOnboardingAnswerAndProfile(statistics = convertedProfile, onboardingAnswers = convertedAnswers)
    }

    /**
     * Builds the same entries as convertAnswersToRequestArrayData, wrapped for the request that
     * sends answers only.
     */
    fun convertAnswersToRequestData(answeredQuestions: HashMap<Int, ArrayList<Int>>): AnswerQuestionsRequestData {
        val convertedAnswers = arrayListOf<QuestionRequestData>()
        answeredQuestions.forEach {
            convertedAnswers.add(QuestionRequestData(questionId = it.key, answersIds = it.value))
        }
        return AnswerQuestionsRequestData(onboardingAnswers = convertedAnswers)
    }

    /**
     * A null content list yields an empty result; otherwise each content item becomes one Survey,
     * in response order.
     */
    fun convertResponseToSurvey(data: GetQuestionsResponseData): List<Survey> {
        val survey = arrayListOf<Survey>()
        data.contentList?.forEach {
            // A missing style falls back to BUTTON, and so does any exception from valueOf, so an
            // unrecognised style never fails the whole conversion.
            val style =
                try {
                    QuestionStyle.valueOf(it.style ?: QuestionStyle.BUTTON.name)
                } catch (exception: Exception) {
                    QuestionStyle.BUTTON
                }
            // A missing or unrecognised short code leaves the question without an animation
            // instead of throwing.
            val animation = try {
                ItemAnimation.valueOf(it.shortCode ?: "")
            } catch (exception: IllegalArgumentException) {
                null
            }

            // Null fields get defaults: empty text and description, id 0 and multiple false; the
            // image passes through unchanged.
            val question =
                Question(
                    text = it.text ?: "",
                    id = it.id ?: 0,
                    image = it.image,
                    style = style,
                    multiple = it.multiple ?: false,
                    description = it.description ?: "",
                    animation = animation
                )

            val answers = arrayListOf<AnimatedAnswer>()
            // A null answer list gives the question an empty list of answers, and each answer's
            // null fields get the same defaults as the question's.
            it.answers?.forEach {
                val answerAnimation = try {
                    ItemAnimation.valueOf(it.shortCode ?: "")
                } catch (exception: IllegalArgumentException) {
                    null
                }

                val answer = AnimatedAnswer(
                    text = it.text ?: "",
                    id = it.id ?: 0,
                    description = it.description ?: "",
                    animation = answerAnimation
                )
                answers.add(answer)
            }

            val surveyQuestion = Survey(question, answers)
            survey.add(surveyQuestion)
        }
        return survey
    }

    /**
     * Unlike the onboarding path, gender is already a string here and birthday is passed through.
     */
    fun convertUserProfileToRequestData(profile: UserProfile): UpdatedOnboardingProfile {
        val convertedProfile = OnBoardProfileData(
            gender = profile.gender?.lowercase(Locale.getDefault()),
            birthYear = profile.birthYear,
            birthday = profile.birthday,
            height = profile.height,
            weight = profile.weight,
            cookieTrackingOptIn = profile.cookieTrackingOptIn,
            crashTrackingOptIn = profile.crashTrackingOptIn,
            userProfileTrackingOptIn = profile.userProfileTrackingOptIn
        )
        return UpdatedOnboardingProfile(statistics = convertedProfile)
    }
}
