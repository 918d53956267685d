package app.redeem.result;

import dagger.MembersInjector;

public final class PrimaryPresenterMembersInjector implements MembersInjector<RedeemVoucherFragment> {

    /**
     * Writes the field directly, so it must stay non-private and non-final.
     */
    public static void injectPresenter(RedeemVoucherFragment instance,
                                       RedeemVoucherPresenter presenter) {
        instance.presenter = presenter;
    }
}
