package com.mvp.core.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Creates its presenter in onCreate and attaches itself as the view; detaches on destroy.
 */
public abstract class PresenterActivity extends AppCompatActivity implements BaseView {

  public BasePresenter presenter;

  protected abstract BasePresenter createPresenter();

  @SuppressWarnings("unchecked")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = createPresenter();
    presenter.attachView(this);
  }

  @Override
  protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }
}
