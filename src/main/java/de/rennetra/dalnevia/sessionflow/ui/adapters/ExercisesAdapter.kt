/*
 * Shows the exercises of a routine. Each row has a rounded exercise image, a title and, when the
 * exercise has any equipment, a small icon for the first one. The list is fixed at construction.
 * Rows are inflated with the constructor's context instead of the parent's.
 */
package de.rennetra.dalnevia.sessionflow.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import de.rennetra.dalnevia.sessionflow.model.RoutineExercise
import de.rennetra.dalnevia.utils.loadImage

class ExercisesAdapter(
    private val context: Context,
    private val exercises: List<RoutineExercise>
) :
    RecyclerView.Adapter<ExercisesAdapter.ExerciseViewHolder>() {

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.bind(exercises[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.session_item_exercise, parent, false)
        return (ExerciseViewHolder(view))
    }

    override fun getItemCount(): Int = exercises.size

    inner class ExerciseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: RoutineExercise) {
            itemView.apply {
                // A Glide RoundedCorners transformation rounds the corners. Its radius is the
                // card_radius_small dimension in pixels, cut down to an Int by toInt, so 8.75
                // becomes 8.
                findViewById<ImageView>(de.rennetra.dalnevia.R.id.exerciseImage).loadImage(
                    this@ExercisesAdapter.context,
                    item.exercise.image,
                    transformation = RoundedCorners(
                        this@ExercisesAdapter.context.resources.getDimension(R.dimen.card_radius_small).toInt()
                    )
                )
                // Visibility is set in both branches because holders are recycled, and a row with
                // no equipment must hide an icon that an earlier row left visible. Only the first
                // equipment's icon is shown.
                if (item.equipments.isNotEmpty()) {
                    findViewById<ImageView>(de.rennetra.dalnevia.R.id.equipmentImage).visibility = View.VISIBLE
                    findViewById<ImageView>(de.rennetra.dalnevia.R.id.equipmentImage)
                        .setImageResource(item.equipments.first().image)
                } else {
                    findViewById<ImageView>(de.rennetra.dalnevia.R.id.equipmentImage).visibility = View.GONE
                }
                findViewById<TextView>(de.rennetra.dalnevia.R.id.exerciseTitle).text = item.exercise.title
            }
        }
    }
}
