/*
 * Dagger members injector that fills a BindingFragment's presenter field: injectMembers takes an
 * AnalyticsPresenter from the provider and hands it to the static injectPresenter, which assigns
 * it directly.
 */
package app.fragment;

import androidx.viewbinding.ViewBinding;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FragmentPresenterInjector<VB extends ViewBinding> implements MembersInjector<BindingFragment<VB>> {
  private final Provider<AnalyticsPresenter> presenterProvider;

  public FragmentPresenterInjector(Provider<AnalyticsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BindingFragment<VB>> create(
      Provider<AnalyticsPresenter> presenterProvider) {
    return new FragmentPresenterInjector<VB>(presenterProvider);
  }

  @Override
  public void injectMembers(BindingFragment<VB> instance) {
    // get() runs on each injection, so whether fragments share one presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <VB extends ViewBinding> void injectPresenter(
      BindingFragment<VB> instance, AnalyticsPresenter presenter) {
    // Overwrites any presenter the fragment already held.
    instance.baseFragmentPresenter = presenter;
  }
}
