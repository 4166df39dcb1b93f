/*
 * Shows news articles followed by one footer row holding a progress bar, and passes taps on
 * articles to a NewsListener. setItems replaces the whole list and sets the footer position where
 * the bar is hidden, appendItems adds articles at the end, and markArticleSeen sets one article's
 * seen flag and rebinds its row. The layout resource id doubles as the view type, so
 * onCreateViewHolder inflates it directly.
 */
package de.rennetra.dalnevia.news.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.news.model.NewsArticle
import de.rennetra.dalnevia.search.ui.adapter.ProgressViewHolder
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.loadImage
import kotlinx.android.synthetic.main.news_item_list.view.*

class NewsAdapter(private val context: Context, private val listener: NewsListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Backing list for every adapter method; the footer row sits at index articles.size, one past
    // its end.
    private val articles: ArrayList<NewsArticle> = ArrayList()
    private var progressPosition = 0

    interface NewsListener {
        fun onArticleClicked(article: NewsArticle)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(viewType, viewGroup, false)
        return if (viewType == R.layout.news_item_list) NewsViewHolder(itemView) else ProgressViewHolder(itemView)
    }

    // Inserting at the old size puts the new rows where the footer was, pushing the footer to the
    // new end.
    fun appendItems(additional: ArrayList<NewsArticle>) {
        val size = articles.size
        articles.addAll(size, additional)
        notifyItemRangeInserted(size, additional.size)
    }

    // Because forEachIndexed is inline, return leaves the whole method, so only the first article
    // with a matching id is marked and rebound; no match changes nothing.
    fun markArticleSeen(id: Int){
        articles.forEachIndexed{i,article -> if (article.id==id){
            article.seen=true
            notifyItemChanged(i)
            return
        }}
    }

    // pos is compared with the footer position: setItems(10 articles, 10) hides the bar, while pos
    // 0 leaves it visible. appendItems keeps this value, so once the footer moves past it the bar
    // shows again.
    fun setItems(result: ArrayList<NewsArticle>, pos: Int) {
        articles.clear()
        articles.addAll(result)
        progressPosition = pos
        notifyDataSetChanged()
    }

    // One extra row for the footer, so an empty list still shows a single row at position 0.
    override fun getItemCount(): Int {
        return articles.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == articles.size) R.layout.item_list_progress else R.layout.news_item_list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewsViewHolder) {
            val news = articles[position]
            holder.update(news)
        } else if (holder is ProgressViewHolder) {
            holder.progressBar.visibility =
                if (progressPosition == position) View.GONE else View.VISIBLE
        }
    }

    inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun update(news: NewsArticle) {

            itemView.newsImage.loadImage(context,news.image)

            itemView.newsTitle.text = news.title

            itemView.newsDescription.text = news.description

            // Each optional field sets visibility both ways, since a recycled holder would
            // otherwise keep the state left by a previous article.
            if (news.subtitle==null)
                itemView.newsSubtitle.visibility = View.GONE
            else {
                itemView.newsSubtitle.visibility = View.VISIBLE
                itemView.newsSubtitle.text = news.subtitle
            }

            if (news.source==null)
                itemView.newsSource.visibility = View.GONE
            else {
                itemView.newsSource.visibility = View.VISIBLE
                itemView.newsSource.text = news.source
            }

            if (news.date==null)
                itemView.newsDate.visibility = View.GONE
            else {
                itemView.newsDate.visibility = View.VISIBLE
                itemView.newsDate.text = CommonUtils.getRelativeTimeString(news.date,context)
            }
            if (news.seen)
                itemView.newsUnseenIndicator.visibility = View.GONE
            else
                itemView.newsUnseenIndicator.visibility = View.VISIBLE

            // Ignore further taps for 300 ms after a click
            itemView.setOnClickListener(object: View.OnClickListener{
                override fun onClick(view: View?) {
                    // isClickable serves as the busy flag until the posted runnable restores it;
                    // the listener gets the article captured at this bind.
                    if (itemView.isClickable) {
                        itemView.isClickable = false
                        listener.onArticleClicked(news)
                        itemView.postDelayed({ itemView.isClickable = true }, 300)
                    }
                }
            })

        }
    }
}
