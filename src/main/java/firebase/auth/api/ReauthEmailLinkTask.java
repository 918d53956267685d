/*
 * Re-authenticates with an email-link credential that is wrapped directly in a zzdp at
 * construction. Unlike LinkEmailTask, the request does not use the current user. The built call
 * sends it through linkAuthCredential, or through signInWithEmailCredential with request.y0() on
 * the legacy path. deliverResult accepts the returned user only when its C0() equals the current
 * user's, ignoring case.
 */
package firebase.auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.q1_2;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

import firebase.auth.internal.AuthCallbacks;

final class ReauthEmailLinkTask extends AuthTask<AuthResult, AuthCallbacks> {
    private final zzdp request;

    public ReauthEmailLinkTask(EmailAuthCredential credential) {
        super(2);
        hb.k_2.l(credential, "credential cannot be null or empty");
        this.request = new zzdp(credential);
    }

    @Override
    public final com.google.android.gms.common.api.internal.f_2<PromotionDataSource, AuthResult> createApiCall() {
        return com.google.android.gms.common.api.internal.f_2.<PromotionDataSource, AuthResult>a().c(false)
                .d(useLegacyApi || featuresDisabled ? null : new Feature[]{q1_2.b})
                .b((client, taskSource) -> {
                    // A new handler is stored on each run, before the service call, from this task
                    // and that run's task source.
                    resultHandler = new GamePresenter<>(ReauthEmailLinkTask.this, taskSource);
                    if (useLegacyApi) {
                        client.getService().signInWithEmailCredential(request.y0(), serviceCallback);
                    } else {
                        client.getService().linkAuthCredential(request, serviceCallback);
                    }
                }).a();
    }

    @Override
    public final void deliverResult() {
        zzn signedInUser = TournamentDateFormatter.buildUser(app, accountInfo);
        // The re-authenticated account must be the current user.
        if (!user.C0().equalsIgnoreCase(signedInUser.C0())) {
            // A mismatch fails the task with status 17024, so the listener is not told and no
            // result is completed.
            fail(new Status(17024));
        } else {
            listener.onUserUpdated(token, signedInUser);
            complete(new zzh(signedInUser));
        }
    }

    @Override
    public final String getMethodName() {
        return "reauthenticateWithEmailLinkWithData";
    }
}
