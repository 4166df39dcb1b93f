/*
 * Turns an onboarding-survey response into the ordered rows of a profile screen. Each multi-answer
 * question (QRE_005, QRE_006) becomes its own row, titled through QuestionShortCode. Single-answer
 * questions (QRE_001 to QRE_004) are collected and added afterwards as one grouped row, and other
 * codes are skipped. If the profile block is present, it is rewritten in place into display text,
 * appended as a stats row, and supplies the avatar and nickname. The result also records whether
 * the user has answered.
 */
package de.rennetra.dalnevia.network.features.profile.model

import ch.css.active365.R

import de.rennetra.dalnevia.profile.model.Answer
import de.rennetra.dalnevia.profile.model.Gender
import de.rennetra.dalnevia.profile.model.OnBoardingMultipleAnswer
import de.rennetra.dalnevia.profile.model.OnBoardingSingleAnswer
import de.rennetra.dalnevia.profile.model.addCharWithWhitespace
import de.rennetra.dalnevia.profile.model.ProfileRowInterface
import de.rennetra.dalnevia.profile.model.QueAnswer
import de.rennetra.dalnevia.profile.model.QuesMultiAnswer
import de.rennetra.dalnevia.profile.model.Question
import de.rennetra.dalnevia.profile.model.Title
import de.rennetra.dalnevia.profile.model.UserImage
import de.rennetra.dalnevia.profile.model.UserProfileData
import de.rennetra.dalnevia.profile.model.UserProfileWithOnBoarding
import de.rennetra.dalnevia.utils.ResourceManagerInterface

class SurveyAndProfileConverter(private val resourceManagerInterface: ResourceManagerInterface) {

    fun convertSurveyToProfile(data: UserProfileOnboardingResponse): UserProfileWithOnBoarding {
        val infoList = mutableListOf<ProfileRowInterface>()

        // A null contentList adds no survey rows at all, not even the grouped single-answer row.
        data.contentList?.let { contentList ->

            val questionList = mutableListOf<QueAnswer>()

            // Entries are processed in the order the server sends them, and that order becomes the order of
            // infoList.
            contentList.filterNotNull().forEach {
                // valueOf throws IllegalArgumentException when shortCode is not exactly a
                // QuestionCode constant name, and that ends the whole conversion.
                when (QuestionCode.valueOf(it.shortCode)) {
                    QuestionCode.QRE_001, QuestionCode.QRE_004,
                    QuestionCode.QRE_002, QuestionCode.QRE_003,
                    -> {
                        QueAnswer(Question(it.id, it.text), null).apply {
                            // Each answer overwrites the previous one, so only the last is kept;
                            // with no answers it stays null.
                            it.answers.forEach { item ->
                                answer = Answer(item.text, item.id)
                            }
                            // These are collected rather than added to infoList, and they all
                            // appear later as one grouped row.
                            questionList.add(this)
                        }
                    }

                    QuestionCode.QRE_005, QuestionCode.QRE_006 -> {
                        val answers = mutableListOf<Answer>()
                        val answer = QuesMultiAnswer(Question(it.id, it.text), answers)

                        it.answers.forEach { item ->
                            answers.add(Answer(item.text, item.id))
                        }

                        // shortCode must also name a QuestionShortCode constant; that constant's
                        // title resource and icon label this row.
                        QuestionShortCode.valueOf(it.shortCode).apply {
                            infoList.add(
                                OnBoardingMultipleAnswer(
                                    answer,
                                    multiAnswerTitle = Title(
                                        resourceManagerInterface.getString(this.title),
                                        this.icon
                                    )
                                )

                            )
                        }
                    }

                    else -> {}
                }
            }

            // All single-answer questions are grouped under the title of QRE_001
            QuestionShortCode.valueOf(QuestionCode.QRE_001.code).apply {
                // This row is added after every multi-answer row, even when questionList is empty,
                // so a non-null contentList always yields it.
                infoList.add(
                    OnBoardingSingleAnswer(
                        questionList,
                        singleAnswerTitle = Title(
                            resourceManagerInterface.getString(this.title),
                            this.icon
                        )
                    )
                )
            }
        }

        // Stays null when the response has no profile.
        var userImage: UserImage? = null

        data.profile?.let {
            // The profile object is changed in place: height and weight become display text with a
            // unit, which convertToProfileInfo strips again with removeChars.
            it.height = it.height?.addCharWithWhitespace(resourceManagerInterface.getFormattedString(R.string.cm_value))
            it.weight = it.weight?.addCharWithWhitespace(resourceManagerInterface.getFormattedString(R.string.kg_value))
            // Only exact lowercase "male" or "female" match, so "Male" or null gives a null
            // genderEnum.
            it.genderEnum = when (it.gender) {
                "male" -> Gender.MALE
                "female" -> Gender.FEMALE
                else -> null
            }

            // Must run after genderEnum is set, because it replaces the raw gender with localized
            // text; unrecognized values keep the raw string.
            it.genderEnum?.let { gender ->
                it.gender = resourceManagerInterface.getString(gender.localName)
            }

            infoList.add(
                UserProfileData(
                    value = it,
                    profileTitle = Title(
                        resourceManagerInterface.getFormattedString(R.string.your_stats),
                        imageResourceID = R.drawable.statistics
                    )
                )
            )

            userImage = UserImage(
                avatarImageURl = it.avatarUrl,
                nickName = it.nickname
            )
        }

        // A null flag counts as not answered.
        return UserProfileWithOnBoarding(
            hasUserAnswered = data.answeredUserProfileQuestions == true,
            userImageData = userImage,
            list = infoList
        )
    }

}
