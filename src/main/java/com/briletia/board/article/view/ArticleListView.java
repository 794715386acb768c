/*
 * Contract for an article list screen: show articles or an empty state, and toggle progress.
 */
package com.briletia.board.article.view;

import com.mvp.core.base.BaseView;
import com.briletia.board.vendor.data.Article;

import java.util.List;

public interface ArticleListView extends BaseView {

  void showArticles(List<Article> articles);

  void showEmpty();

  void showProgress();

  void hideProgress();
}
