package com.briletia.board.article.presenter;

import com.briletia.board.article.data.ArticleRepository;
import com.briletia.board.article.view.ArticleListView;
import com.mvp.core.base.BasePresenter;

/**
 * Fills the article list from the repository once the view attaches.
 */
public final class ArticleListPresenter extends BasePresenter<ArticleListView> {

  private final ArticleRepository repository;

  public ArticleListPresenter(ArticleRepository repository) {
    this.repository = repository;
  }

  @Override public void attachView(ArticleListView view) {
    super.attachView(view);
    view.showEmpty();
    view.showProgress();
    view.showArticles(repository.getArticles());
    view.hideProgress();
  }
}
