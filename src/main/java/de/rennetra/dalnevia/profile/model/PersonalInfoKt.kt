/*
 * Turns network profile data into onboarding models and collects onboarding rows into a
 * survey-and-profile pair. convertToOnBoarding builds a PersonalInfo and reads height and weight
 * through removeChars. convertToOnboarding walks the rows of a UserProfileWithOnBoarding, keeps
 * the last UserProfileData value, gathers the answers and ignores other row types.
 */
package de.rennetra.dalnevia.profile.model

import de.rennetra.dalnevia.network.features.profile.model.ProfileData

fun ProfileData?.convertToOnBoarding(): PersonalInfo? {
    // A null receiver skips this block and returns null. A missing or non-numeric height or weight
    // becomes 0, and useNickname is always true.
    this?.also { profile ->
        return PersonalInfo(
            profile.birthYear,
            profile.genderEnum,
            profile.height?.removeChars() ?: 0,
            profile.weight?.removeChars() ?: 0,
            profile.nickname,
            true,
            profile.avatarUrl
        )
    }
    return null
}

// Reads the number before the first space, dropping any fraction.
fun String.removeChars(): Int? {
    val split = this.split(" ")
    split?.let {
        if (it.isNotEmpty()) {
            // A first token that is not a number, such as an empty string, gives null;
            // "72.5 kg" gives 72.
            return it[0].toFloatOrNull()?.toInt()
        }
    }
    return null
}

fun String.addCharWithWhitespace(text: String): String {
    // For example, "72".addCharWithWhitespace("kg") gives "72 kg", which removeChars turns back
    // into 72.
    return "$this $text"
}

fun UserProfileWithOnBoarding.convertToOnboarding(): OnBoardingSurveyAndProfile? {
    val surveyData = mutableListOf<QuesMultiAnswer>()
    val profile = OnBoardingSurveyAndProfile(
        null,
        surveyData
    )
    this.list.forEach {
        when (it) {
            is UserProfileData -> {
                profile.profileData = it.value
            }
            is OnBoardingSingleAnswer -> {
                // Each answer that is not null becomes its own QuesMultiAnswer holding a one-item
                // list, and it keeps its question.
                it.value?.forEach { ansValue ->
                    ansValue.answer?.let { ansName ->
                        surveyData.add(
                            QuesMultiAnswer(
                                question = ansValue.question,
                                answer = listOf(
                                    ansName
                                )
                            )
                        )
                    }
                }
            }
            is OnBoardingMultipleAnswer -> {
                it.value?.let { res ->
                    surveyData.add(res)
                }
            }
        }
    }
    return profile
}
