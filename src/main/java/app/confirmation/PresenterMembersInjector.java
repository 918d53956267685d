/*
 * Dagger-style members injector that sets a ConfirmationDialogFragment's presenter field to a
 * ConfirmationPresenterImpl taken from the provider each time injectMembers runs.
 */
package app.confirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector  implements MembersInjector<ConfirmationDialogFragment> {
    private final Provider<ConfirmationPresenterImpl> presenterProvider;

    public PresenterMembersInjector(Provider<ConfirmationPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConfirmationDialogFragment> create(Provider<ConfirmationPresenterImpl> presenterProvider) {
        return new PresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ConfirmationDialogFragment instance) {
        // Calls get() once per injection, so whether fragments share one presenter depends on what
        // the provider returns.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ConfirmationDialogFragment instance, ConfirmationPresenterImpl presenter) {

        // Assigns the field directly, so presenter cannot be private.
        instance.presenter= presenter;
    }
}
