package app.redeem.result;

import dagger.MembersInjector;

public final class SecondaryPresenterMembersInjector implements MembersInjector<RedeemVoucherInquiryFragment> {

    /**
     * Writes the field directly, so it must stay non-private and non-final.
     */
    public static void injectPresenter(RedeemVoucherInquiryFragment instance,
                                       RedeemVoucherInquiryPresenter presenter) {
        instance.presenter = presenter;
    }
}
