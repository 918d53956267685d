package app.redeem.result;

import dagger.MembersInjector;

public final class TertiaryPresenterMembersInjector implements MembersInjector<RedeemVoucherStatusFragment> {

    /**
     * Writes the field directly, so it must stay non-private and non-final.
     */
    public static void injectPresenter(RedeemVoucherStatusFragment instance,
                                       RedeemVoucherStatusPresenter presenter) {
        instance.presenter = presenter;
    }
}
