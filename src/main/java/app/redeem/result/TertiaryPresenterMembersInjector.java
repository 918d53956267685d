/*
 * Assigns a RedeemVoucherStatusPresenter to a RedeemVoucherStatusFragment's presenter field: the
 * injector keeps the provider passed to create, and injectMembers pulls one instance per call into
 * the static injectPresenter.
 */
package app.redeem.result;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TertiaryPresenterMembersInjector implements MembersInjector<RedeemVoucherStatusFragment> {
    private final Provider<RedeemVoucherStatusPresenter> presenterProvider;

    public TertiaryPresenterMembersInjector(Provider<RedeemVoucherStatusPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RedeemVoucherStatusFragment> create(Provider<RedeemVoucherStatusPresenter> presenterProvider) {
        return new TertiaryPresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RedeemVoucherStatusFragment instance) {
        // Each injection calls get again, so any sharing of presenters is up to the provider.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RedeemVoucherStatusFragment instance,
                                       RedeemVoucherStatusPresenter presenter) {
        // Writes the field directly and needs no provider, so it can be called on its own.
        instance.presenter = presenter;
    }
}
