/*
 * Shows one Article in a RecyclerView row. bindItem stores the article, fills the title, short
 * description and photo, then sets a click listener and posts a runnable on the photo. A click
 * sends the stored article to the optional ArticleClickListener, along with the photo paired with
 * its transition name as a shared element. The posted runnable sets the photo's height to its
 * width once the width can be read.
 */
package com.briletia.board.ui.viewholder

import android.support.constraint.ConstraintLayout
import android.support.v4.util.Pair
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.briletia.board.R
import com.briletia.board.vendor.data.Article

class ArticleViewHolder(view: View, private val listener: ArticleClickListener?) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.tvTitle) lateinit var tvTitle: TextView
    @BindView(R.id.tvDescription) lateinit var tvDescription: TextView
    @BindView(R.id.ivPhoto) lateinit var ivPhoto: ImageView
    @BindView(R.id.clArticle) lateinit var clArticle: ConstraintLayout

    /**
     * The click handler reads this; bindItem assigns it before it sets that handler.
     */
    lateinit var item: Article

    init {
        // Fills the @BindView fields; bindItem needs them filled before it can use them.
        ButterKnife.bind(this, view)
    }

    fun bindItem(article: Article) {
        item = article
        tvTitle.text = article.title
        tvDescription.text = article.shortDescription
        ivPhoto.setImageResource(article.drawableRes)
        clArticle.setOnClickListener(PhotoClickListener(this))
        // Posted rather than run inline, because before the first layout the width reads as 0.
        ivPhoto.post(SquareRunnable(this))
    }

    interface ArticleClickListener {
        fun onArticleClick(article: Article, vararg sharedElements: Pair<View, String>)
    }

    class PhotoClickListener(
        private val holder: ArticleViewHolder
    ) : View.OnClickListener {

        override fun onClick(view: View) {

            // The transition name is whatever the layout or code gave ivPhoto.
            val sharePairPhoto = Pair.create<View, String>(
                holder.ivPhoto,
                ViewCompat.getTransitionName(holder.ivPhoto)
            )

            // With no listener the click does nothing and holder.getAdapterPosition() is not called.
            holder.listener?.let {
                // Read before holder.getAdapterPosition() runs, so the listener gets the article bound at click
                // time.
                val article = holder.item
                holder.getAdapterPosition()
                it.onArticleClick(article, sharePairPhoto)
            }
        }
    }

    // Makes the photo square by matching its height to its width.
    class SquareRunnable(private val holder: ArticleViewHolder) : Runnable {

        override fun run() {
            val width = holder.ivPhoto.width
            val layoutParams = holder.ivPhoto.layoutParams
            // For example, a width of 320 px gives a height of 320 px.
            layoutParams.height = width
            holder.ivPhoto.layoutParams = layoutParams
        }
    }
}
