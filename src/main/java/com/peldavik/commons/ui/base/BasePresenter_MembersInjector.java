/*
 * Each injectMembers call gives the presenter a new CompositeDisposable, so two presenters
 * injected this way do not share one. No provider is involved.
 */
package com.peldavik.commons.ui.base;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class BasePresenter_MembersInjector<V extends BaseView2> implements MembersInjector<BasePresenter2<V>> {

  @Override
  public void injectMembers(BasePresenter2<V> instance) {
    injectCompositeDisposable(instance, new CompositeDisposable());
  }

  public static <V extends BaseView2> void injectCompositeDisposable(BasePresenter2<V> instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
