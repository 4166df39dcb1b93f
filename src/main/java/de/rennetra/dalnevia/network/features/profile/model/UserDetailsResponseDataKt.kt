package de.rennetra.dalnevia.network.features.profile.model

import de.rennetra.dalnevia.profile.model.PersonalInfo
import de.rennetra.dalnevia.profile.model.removeChars

/**
 * useNickname comes from whether a nickname exists; any useNickname flag is not read. Height
 * and weight lose the unit text added for display.
 */
fun ProfileData.convertToProfileInfo() =
    PersonalInfo(
        birthYear = birthYear,
        gender = genderEnum,
        height = height?.removeChars(),
        weight = weight?.removeChars(),
        nickname = nickname,
        useNickname = nickname != null,
        avatarUrl
    )
