package com.mvp.core.base;

/**
 * Holds the attached view; actions given to onView run only while a view is attached.
 */
public abstract class BasePresenter<V extends BaseView> {

  public interface ViewAction<V> {
    void run(V view);
  }

  private V view;

  public void attachView(V view) {
    this.view = view;
  }

  public void detachView() {
    view = null;
  }

  protected void onView(ViewAction<V> action) {
    if (view != null) {
      action.run(view);
    }
  }
}
