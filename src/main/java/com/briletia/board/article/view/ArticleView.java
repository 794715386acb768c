package com.briletia.board.article.view;

import com.mvp.core.base.BaseView;

/**
 * Setters fill the content and the show methods reveal each section.
 */
public interface ArticleView extends BaseView {

  void highlightRange(int start, int end);

  void setTitle(String text);

  void setImageRes(int res);

  void setDescription(String text);

  void showTitle();

  void showImage();

  void showTextBlock();

  void showCard();

  void showFooter();
}
