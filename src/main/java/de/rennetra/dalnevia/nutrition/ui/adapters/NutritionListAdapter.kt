/*
 * Feeds a paged list of nutrition previews into a RecyclerView, with one extra trailing row for a
 * progress indicator. Callers replace the content with setItems, add pages with appendItems, or
 * drop single entries with removeById, and each of these notifies the adapter. Row taps and
 * favourite taps go to NutritionListListener, each guarded against repeat taps for 300 ms.
 */
package de.rennetra.dalnevia.nutrition.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import de.rennetra.dalnevia.nutrition.model.NutritionPreview
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder
import de.rennetra.dalnevia.utils.loadImage

class NutritionListAdapter(private val context: Context,private val listener:NutritionListListener) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val previews =ArrayList<NutritionPreview>()
  /**
   * The most recently appended page, compared in appendItems so that the same page delivered twice
   * is not added again.
   */
  private var lastItems =ArrayList<NutritionPreview>()
  /**
   * The footer position whose progress indicator is hidden; onBindViewHolder shows it at any other
   * position.
   */
  private var progressPosition = 0

  interface NutritionListListener{
    fun onPreviewOpen(nutritionPreview: NutritionPreview,imageView: ImageView,imageUrl :String)
    fun onFavouriteToggled(nutritionPreview: NutritionPreview,isFavourite:Boolean)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view =
      LayoutInflater.from(context).inflate(viewType, parent, false)
    // Any view type other than the list item layout becomes a progress holder.
    return when(viewType){
      R.layout.nutrition_list_item->NutritionViewHolder(view)

      else ->ProgressViewHolder(view)

    }
  }

  fun appendItems(items: ArrayList<NutritionPreview>) {
    // ArrayList equality compares elements, so an equal page held in a different list instance is
    // also skipped.
    if (this.lastItems != items) {
      this.lastItems.clear()
      this.lastItems = items
      val currentLastItem = previews.size
      // Adds at the end of previews; the progress row stays last because getItemCount counts it
      // separately.
      previews.addAll(currentLastItem, items)
      notifyDataSetChanged()
    }
  }
  /**
   * Replaces all previews and records where the footer hides its indicator, e.g. passing
   * items.size hides it.
   */
  fun setItems(items: ArrayList<NutritionPreview>,progressPosition:Int) {
    previews.clear()
    previews.addAll(items)
    this.progressPosition  = progressPosition
    notifyDataSetChanged()
  }
  fun removeById(id:Int){
    // The return leaves removeById at once, so the loop never continues over the list it just
    // shortened.
    previews.forEachIndexed{ index, nutritionPreview->
      if(nutritionPreview.id==id) {
        // Only the first matching row leaves previews and is signalled.
        previews.removeAt(index)
        notifyItemRemoved(index)
        return
      }
    }
  }



  /**
   * The extra row is the progress footer, so even an empty list shows one row.
   */
  override fun getItemCount(): Int {
  return previews.size+1
  }

  /**
   * The layout resource id doubles as the view type, and onCreateViewHolder inflates it directly.
   */
  override fun getItemViewType(position: Int): Int {
    return when(position==previews.size){
      true -> R.layout.item_list_progress
      else -> R.layout.nutrition_list_item
    }
  }

  inner class NutritionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    fun bind(nutrition: NutritionPreview) {
      // Safe calls skip any view the inflated layout does not contain.
      itemView.findViewById<ImageView>(R.id.x9)?.let { it.loadImage(context,nutrition.image, CenterCrop()) }
      itemView.findViewById<TextView>(R.id.si)?.text = nutrition.name
      itemView.findViewById<TextView>(R.id.m6)?.text = nutrition.totalTime
      itemView.findViewById<TextView>(R.id.kh)?.text = nutrition.mealCategory
      itemView.findViewById<CheckBox>(R.id.b3)?.visibility=View.VISIBLE
      itemView.findViewById<CheckBox>(R.id.b3)?.isChecked=nutrition.favourite
      // Clicks are ignored until the view becomes clickable again after the delay
      itemView.setOnClickListener(object :View.OnClickListener{
        override fun onClick(p0: View?) {
          if (!itemView.isClickable) {
            return
          }
          itemView.isClickable =false
          listener.onPreviewOpen(nutrition,itemView.findViewById(R.id.x9),nutrition.image)
          itemView.postDelayed(object :Runnable{
            override fun run() {
              itemView.isClickable =true
            }
          }, 300L)
        }

      })
      itemView.findViewById<CheckBox>(R.id.b3)?.let { checkBox ->
        checkBox.setOnClickListener(object :View.OnClickListener{
          override fun onClick(p0: View?) {
            // Same 300 ms guard as the row, kept on the checkbox itself so it does not block
            // opening the row.
            if (!checkBox.isClickable) {
              return
            }
            checkBox.isClickable =false
            // A CheckBox toggles before its click listener runs, so isChecked is the new state the
            // user just chose.
            listener.onFavouriteToggled(nutrition,itemView.findViewById<CheckBox>(R.id.b3).isChecked)
            checkBox.postDelayed(object :Runnable{
              override fun run() {
                checkBox.isClickable =true
              }
            }, 300L)
          }

        })
      }

    }

  }



  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when(holder) {
      is NutritionViewHolder ->holder.bind(previews[position])
      is ProgressViewHolder->holder.progressBar.visibility =when(progressPosition==position){
        true->View.GONE
        else->View.VISIBLE
      }
    }

  }

}
