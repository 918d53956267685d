package app.confirmation;

import inject.MembersInjector;

public final class PresenterMembersInjector  implements MembersInjector<ConfirmationDialogFragment> {

    /**
     * Writes the fragment's presenter field directly, so the field must be visible to this
     * package.
     */
    public static void injectPresenter(ConfirmationDialogFragment instance, ConfirmationPresenterImpl presenter) {

        instance.presenter= presenter;
    }
}
