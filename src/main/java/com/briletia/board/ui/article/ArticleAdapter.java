/*
 * Shows articles in a RecyclerView, alternating two item layouts by position. Each article is
 * bound into an ArticleViewHolder that passes clicks to the one listener shared by all rows.
 */
package com.briletia.board.ui.article;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briletia.board.R;
import com.briletia.board.ui.viewholder.ArticleViewHolder;
import com.briletia.board.vendor.data.Article;

import java.util.List;

public final class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Public and read on every count and bind, so after replacing or changing it the adapter must be
   * notified before the list redraws.
   */
  public List<Article> articles;

  private final ArticleViewHolder.ArticleClickListener onClickListener;

  /**
   * @param data коллекции статей
   */
  public ArticleAdapter(List<Article> data, ArticleViewHolder.ArticleClickListener onClickListener) {
    super();
    articles = data;
    this.onClickListener = onClickListener;
  }

  /**
   * The layout id itself is returned as the view type, so onCreateViewHolder can inflate it
   * directly without a lookup.
   */
  @Override
  public int getItemViewType(int position) {
    /* Чётные позиции используют макет item_article_odd, нечётные — item_article_even */
    if (position % 2 == 0) {
      return R.layout.item_article_odd;
    }
    return R.layout.item_article_even;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return new ArticleViewHolder(
        LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false), onClickListener);
  }

  /**
   * The cast holds because onCreateViewHolder only creates ArticleViewHolder instances.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((ArticleViewHolder) holder).bindItem(articles.get(position));
  }

  @Override public int getItemCount() {
    return articles.size();
  }
}
