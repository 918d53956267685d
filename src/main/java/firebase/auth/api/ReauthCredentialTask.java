/*
 * Re-authenticates with any AuthCredential plus an optional access token. The constructor turns
 * them into a zzdj once through EmailCredentialHelper.createRequest. The built call sends that
 * request through reauthenticateWithIdp, or through signInWithCustomToken with request.y0() when
 * useLegacyApi is set. deliverResult builds the returned user and accepts it only if it matches
 * the current one.
 */
package firebase.auth.api;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.q1_2;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

import firebase.auth.internal.AuthCallbacks;
import firebase.auth.internal.EmailCredentialHelper;

final class ReauthCredentialTask extends AuthTask<AuthResult, AuthCallbacks> {
    private final zzdj request;

    public ReauthCredentialTask(AuthCredential credential, @Nullable String accessToken) {
        super(2);
        hb.k_2.l(credential, "credential cannot be null");
        // The request is built once at construction, so every run of the call sends the same zzdj.
        request = new zzdj(EmailCredentialHelper.createRequest(credential, accessToken).y0(false));
    }

    @Override
    public final com.google.android.gms.common.api.internal.f_2<PromotionDataSource, AuthResult> createApiCall() {
        return com.google.android.gms.common.api.internal.f_2.<PromotionDataSource, AuthResult>a().c(false)
                .d(useLegacyApi || featuresDisabled ? null : new Feature[]{q1_2.b})
                .b((client, taskSource) -> {
                    // The handler for this run's task source is stored before the service call is
                    // made.
                    ReauthCredentialTask.this.resultHandler = new GamePresenter<>(ReauthCredentialTask.this, taskSource);
                    if (useLegacyApi) {
                        client.getService().signInWithCustomToken(request.y0(), serviceCallback);
                    } else {
                        client.getService().reauthenticateWithIdp(request, serviceCallback);
                    }
                }).a();
    }

    @Override
    public final void deliverResult() {
        zzn signedInUser = TournamentDateFormatter.buildUser(app, accountInfo);
        // The re-authenticated account must be the current user.
        if (!user.C0().equalsIgnoreCase(signedInUser.C0())) {
            // On a mismatch the task fails with status 17024, and both onUserUpdated and complete
            // are skipped.
            fail(new Status(17024));
        } else {
            listener.onUserUpdated(token, signedInUser);
            complete(new zzh(signedInUser));
        }
    }

    @Override
    public final String getMethodName() {
        return "reauthenticateWithCredentialWithData";
    }
}
