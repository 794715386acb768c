/*
 * Binds one Article to an ArticleView. Attaching the view pushes the image and description at once
 * and asks the view to set up the toolbar, title font and back arrow. The title itself is left to
 * loadTitle, which the view is asked to arrange after its transition through
 * loadTitleAfterTransition.
 */
package com.briletia.board.article.presenter;

import com.mvp.core.base.BasePresenter;
import com.briletia.board.article.view.ArticleView;
import com.briletia.board.vendor.data.Article;

import org.jetbrains.annotations.NotNull;

public final class ArticlePresenter extends BasePresenter<ArticleView> {

  final Article article;

  public ArticlePresenter(@NotNull Article article) {
    this.article = article;
  }

  @Override public void attachView(@NotNull ArticleView view) {
    super.attachView(view);
    view.setImageRes(article.getDrawableRes());
    view.setDescription(article.getDescription());
    view.loadTitleAfterTransition();
    view.setTitleFont();
    view.setUpToolbar();
    view.tintBackArrow();
  }

  /**
   * Sets the text and then reveals it in one action, so the title is already filled in when
   * showTitle runs.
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
   * Передаёт представлению начальные отступы, которые сжимаются при сворачивании шапки
   */
  public void shrinkMarginsOnCollapse(final int whiteMargin, final int descriptionMargin) {
    onView(new ViewAction<ArticleView>() {
      @Override public void run(@NotNull ArticleView it) {
        it.shrinkMarginsOnCollapse(whiteMargin, descriptionMargin);
      }
    });
  }
}
