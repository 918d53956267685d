/*
 * Fills a RedeemVoucherFragment2's presenter field with a RedeemVoucherInquiryPresenter;
 * injectMembers asks the provider for an instance on each call and hands it to injectPresenter,
 * which assigns the field.
 */
package app.redeem.result;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondaryPresenterMembersInjector implements MembersInjector<RedeemVoucherFragment2> {
    private final Provider<RedeemVoucherInquiryPresenter> presenterProvider;

    public SecondaryPresenterMembersInjector(Provider<RedeemVoucherInquiryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RedeemVoucherFragment2> create(Provider<RedeemVoucherInquiryPresenter> presenterProvider) {
        return new SecondaryPresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RedeemVoucherFragment2 instance) {
        // The provider is asked once per injected fragment; whether instances repeat depends on
        // how it was built.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RedeemVoucherFragment2 instance,
                                       RedeemVoucherInquiryPresenter presenter) {
        // Usable without an injector instance, for callers that already hold a presenter.
        instance.presenter = presenter;
    }
}
