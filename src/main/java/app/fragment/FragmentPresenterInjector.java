package app.fragment;

import androidx.viewbinding.ViewBinding;
import ql.MembersInjector;

public final class FragmentPresenterInjector<VB extends ViewBinding> implements MembersInjector<BindingFragment<VB>> {
  /**
   * Sets the presenter field directly; it must run before the fragment uses its presenter.
   */
  public static <VB extends ViewBinding> void injectPresenter(
      BindingFragment<VB> instance, BaseFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
