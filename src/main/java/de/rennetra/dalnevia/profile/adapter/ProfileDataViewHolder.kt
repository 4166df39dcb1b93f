/*
 * Binds a UserProfileData row: it sets the title, creates a fresh ProfileDataAdapter for the
 * nested list and fills that adapter with the profile values that are present.
 */
package de.rennetra.dalnevia.profile.adapter

import androidx.compose.runtime.internal.StabilityInferred
import de.rennetra.dalnevia.databinding.AdapterProfiledataBinding
import de.rennetra.dalnevia.profile.model.ProfileRowInterface
import de.rennetra.dalnevia.profile.model.UserProfileData

@StabilityInferred(parameters = 1)
class ProfileDataViewHolder(val binding: AdapterProfiledataBinding) :
    BaseViewHolder(binding) {

    override fun bind(pri: ProfileRowInterface?) {
        // Any other row type, or null, leaves the binding untouched.
        val userProfileData = pri as? UserProfileData
        userProfileData?.let {
            binding.title = userProfileData.title
            val adapter = ProfileDataAdapter()
            binding.adapter = adapter
            // Values go in the fixed order gender, birth year, height, weight, with nulls skipped;
            // with only height and weight set, the list has two entries.
            val profileData = mutableListOf<String>()
            userProfileData.value?.gender?.let {
                profileData.add(it)
            }
            userProfileData.value?.birthYear?.let {
                profileData.add(it.toInt().toString())
            }
            userProfileData.value?.height?.let {
                profileData.add(it)
            }
            userProfileData.value?.weight?.let {
                profileData.add(it)
            }

            adapter.updateItems(profileData)
        }
    }

}
