/*
 * Shows a mixed list of profile rows, choosing a row layout by the item's runtime type and a
 * matching BaseViewHolder subclass. getItemViewType returns the layout resource id itself, and
 * onCreateViewHolder maps that id back to a holder, so both when-blocks must list the same three
 * layouts. replaceItems fills the single backing list that binding and counting both read.
 */
package de.rennetra.dalnevia.profile.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.databinding.AdapterProfileBulletedBinding
import de.rennetra.dalnevia.databinding.AdapterProfiledataBinding
import de.rennetra.dalnevia.databinding.AdapterQuestionAnswerBinding
import de.rennetra.dalnevia.profile.model.OnBoardingMultipleAnswer
import de.rennetra.dalnevia.profile.model.OnBoardingSingleAnswer
import de.rennetra.dalnevia.profile.model.ProfileRowInterface
import de.rennetra.dalnevia.profile.model.UserProfileData
import de.rennetra.dalnevia.utils.inflateBinding

@StabilityInferred(parameters = 1)
class ProfileAndSurveyAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Never reassigned; replaceItems and getItems work on this one list instance.
     */
    private val items = arrayListOf<ProfileRowInterface>()


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

       // viewType is the layout id from getItemViewType and goes straight to inflateBinding; for
       // example, an OnBoardingSingleAnswer item yields R.layout.adapter_question_answer, which
       // inflates AdapterQuestionAnswerBinding for a QuesAnsViewHolder.
       return when(viewType){
            R.layout.adapter_question_answer -> QuesAnsViewHolder(
                this.inflateBinding<AdapterQuestionAnswerBinding>(parent,viewType))
            R.layout.adapter_profiledata -> ProfileDataViewHolder(
                this.inflateBinding<AdapterProfiledataBinding>(parent,viewType))
            R.layout.adapter_profile_bulleted -> QuesMultiAnswerViewHolder(
                this.inflateBinding<AdapterProfileBulletedBinding>(parent,viewType))
            else ->  throw IllegalArgumentException()

        }
    }

    override fun getItemViewType(position: Int): Int {
      // OnBoardingMultipleAnswer is checked before OnBoardingSingleAnswer, and any other
      // ProfileRowInterface type throws IllegalArgumentException.
      return  when(items[position]){

            is OnBoardingMultipleAnswer -> R.layout.adapter_profile_bulleted
            is OnBoardingSingleAnswer -> R.layout.adapter_question_answer
            is UserProfileData -> R.layout.adapter_profiledata

           else-> throw IllegalArgumentException()
           }

        }


    /**
     * Clears first, so null leaves an empty list; either way the view is told with
     * notifyDataSetChanged.
     */
    fun replaceItems(updatedItems:List<ProfileRowInterface>?){
        items.clear()
        updatedItems?.let {
            this.items.addAll(it)
        }
        notifyDataSetChanged()

    }
    /**
     * Returns the backing list itself, so changes made through it do not pass through
     * notifyDataSetChanged.
     */
    fun getItems():ArrayList<ProfileRowInterface> = items

    override fun getItemCount(): Int {
          return items.size
    }
}
