package com.mvp.core.base;

/**
 * A screen that a BasePresenter drives.
 */
public interface BaseView {
}
