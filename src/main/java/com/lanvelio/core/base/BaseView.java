/*
 * A single-method contract through which a view receives the presenter it talks to.
 */
package com.lanvelio.core.base;

/**
 * The view side of every contract; a presenter hands itself to its view.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
