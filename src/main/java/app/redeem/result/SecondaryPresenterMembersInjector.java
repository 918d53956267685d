package app.redeem.result;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondaryPresenterMembersInjector implements MembersInjector<RedeemVoucherInquiryFragment> {
    private final Provider<RedeemVoucherInquiryPresenter> presenterProvider;

    public SecondaryPresenterMembersInjector(Provider<RedeemVoucherInquiryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RedeemVoucherInquiryFragment> create(Provider<RedeemVoucherInquiryPresenter> presenterProvider) {
        return new SecondaryPresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RedeemVoucherInquiryFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so it must stay non-private and non-final.
     */
    public static void injectPresenter(RedeemVoucherInquiryFragment instance,
                                       RedeemVoucherInquiryPresenter presenter) {
        instance.presenter = presenter;
    }
}
