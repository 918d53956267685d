/*
 * Sets a RedeemVoucherFragment's presenter field: create wraps a provider, and injectMembers takes
 * one presenter from it per call and passes it to the static injectPresenter, which does the field
 * write.
 */
package app.redeem.result;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrimaryPresenterMembersInjector implements MembersInjector<RedeemVoucherFragment> {
    private final Provider<RedeemVoucherPresenter> presenterProvider;

    public PrimaryPresenterMembersInjector(Provider<RedeemVoucherPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RedeemVoucherFragment> create(Provider<RedeemVoucherPresenter> presenterProvider) {
        return new PrimaryPresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RedeemVoucherFragment instance) {
        // A new get happens on each injection, so the provider decides whether fragments share one
        // presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RedeemVoucherFragment instance,
                                       RedeemVoucherPresenter presenter) {
        // Static, so a presenter can be assigned without an injector instance or a provider.
        instance.presenter = presenter;
    }
}
