package com.briletia.board.article.view;

import com.mvp.core.base.BaseView;

/**
 * Setters fill the content; the other methods set up the toolbar, the title's font and fade-in,
 * and the start margins that shrink as the header collapses.
 */
public interface ArticleView extends BaseView {

  void shrinkMarginsOnCollapse(int whiteMargin, int descriptionMargin);

  void setTitle(String text);

  void setImageRes(int res);

  void setDescription(String text);

  void showTitle();

  void loadTitleAfterTransition();

  void setTitleFont();

  void setUpToolbar();

  void tintBackArrow();
}
