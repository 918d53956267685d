/*
 * Runs the email-credential link call as an auth task. When the built call runs, it stores a fresh
 * GamePresenter as the result handler and builds a zzdp from credential.C0(user). It then sends
 * that request through linkAuthCredential, or through signInWithEmailCredential on the legacy
 * path. deliverResult builds the user from the returned account info, passes it to the listener,
 * and completes with it.
 */
package firebase.auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.firebase_auth.q1_2;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

import firebase.auth.internal.AuthCallbacks;

final class LinkEmailTask extends AuthTask<AuthResult, AuthCallbacks> {
    private final EmailAuthCredential credential;

    public LinkEmailTask(EmailAuthCredential credential) {
        super(2);
        this.credential = hb.k_2.l(credential, "credential cannot be null");
    }

    @Override
    public final com.google.android.gms.common.api.internal.f_2<PromotionDataSource, AuthResult> createApiCall() {
        // No feature is listed when useLegacyApi or featuresDisabled is set; otherwise the call
        // lists q1_2.b.
        return com.google.android.gms.common.api.internal.f_2.<PromotionDataSource, AuthResult>a().c(false)
                .d(useLegacyApi || featuresDisabled ? null : new Feature[]{q1_2.b})
                .b((client, taskSource) -> {
                    // A new handler is made on each run from this task and that run's task source,
                    // and it is stored before the service call is made.
                    LinkEmailTask.this.resultHandler = new GamePresenter<>(LinkEmailTask.this, taskSource);
                    // The request is built at run time rather than in the constructor, because it
                    // uses the user field.
                    zzdp request = new zzdp(this.credential.C0(user));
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
        listener.onUserUpdated(token, signedInUser);
        complete(new zzh(signedInUser));
    }

    @Override
    public final String getMethodName() {
        return "linkEmailAuthCredential";
    }
}
