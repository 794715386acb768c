package com.briletia.board.article.presenter;

import com.mvp.core.base.BasePresenter;
import com.briletia.board.article.view.ArticleView;
import com.briletia.board.vendor.data.Article;

import org.jetbrains.annotations.NotNull;

/**
 * The super call runs first, then the article fields are pushed to the view before any section is
 * shown.
 */
public final class ArticlePresenter extends BasePresenter<ArticleView> {

  final Article article;

  public ArticlePresenter(@NotNull Article article) {
    this.article = article;
  }

  @Override public void attachView(@NotNull ArticleView view) {
    super.attachView(view);
    view.setImageRes(article.getDrawableRes());
    view.setDescription(article.getDescription());
    view.showImage();
    view.showTextBlock();
    view.showCard();
    view.showFooter();
  }

  /**
   * The title is set before showTitle so the section never appears empty.
   */
  public void loadTitle() {
    onView(new ViewAction<ArticleView>() {
      @Override public void run(@NotNull ArticleView it) {
        it.setTitle(article.getTitle());
        it.showTitle();
      }
    });
  }

  /**
   * Передаёт представлению диапазон для подсветки
   */
  public void select(final int start, final int end) {
    onView(new ViewAction<ArticleView>() {
      @Override public void run(@NotNull ArticleView it) {
        it.highlightRange(start, end);
      }
    });
  }
}
