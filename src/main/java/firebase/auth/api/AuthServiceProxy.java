/*
 * Sends auth service requests over a binder. Each method obtains a Parcel from F(), writes its
 * arguments in parameter order, and then passes that Parcel with a fixed number to W0. Strings are
 * written with Parcel.writeString, request objects and credentials with c1_2.c, and the callback,
 * always last, with c1_2.b. The number and the write order are fixed per method, so changing
 * either changes what is sent. The interface descriptor string is given to the superclass along
 * with the binder.
 */
package firebase.auth.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth.r_2;
import com.google.android.gms.internal.firebase_auth.zzcn;
import com.google.android.gms.internal.firebase_auth.zzcr;
import com.google.android.gms.internal.firebase_auth.zzct;
import com.google.android.gms.internal.firebase_auth.zzcv;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.android.gms.internal.firebase_auth.zzdn;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.android.gms.internal.firebase_auth.zzdr;
import com.google.android.gms.internal.firebase_auth.zzfy;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;

public final class AuthServiceProxy extends r_2 implements AuthService2 {
    AuthServiceProxy(IBinder binder) {
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Writes only the callback, with no request object, and sends it under 16.
     */
    @Override
    public final void getAccountInfo(AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(16, parcel);
    }

    /**
     * Writes the request and then the callback and sends them under 124. The other single-request
     * methods below use this same layout, each with its own number.
     */
    @Override
    public final void createUser(zzcv request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(124, parcel);
    }

    /**
     * Uses number 103. The non-legacy path of ReauthCredentialTask sends its zzdj request here.
     */
    @Override
    public final void reauthenticateWithIdp(zzdj request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(103, parcel);
    }

    /**
     * Uses the request-then-callback layout under 116.
     */
    @Override
    public final void fetchProvidersForEmail(zzdh request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(116, parcel);
    }

    /**
     * Uses number 3 and is reached from the legacy path of ReauthCredentialTask with the zzfy from
     * request.y0().
     */
    @Override
    public final void signInWithCustomToken(zzfy request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(3, parcel);
    }

    /**
     * The provider string is written before the request object, so it takes the first slot of the
     * Parcel. Sent under 12.
     */
    @Override
    public final void signInWithProvider(String provider, zzfy request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        parcel.writeString(provider);
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(12, parcel);
    }

    /**
     * Uses the request-then-callback layout under 112.
     */
    @Override
    public final void setAccountInfo(zzct request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(112, parcel);
    }

    /**
     * Uses the request-then-callback layout under 111.
     */
    @Override
    public final void deleteAccount(zzcr request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(111, parcel);
    }

    /**
     * Uses the request-then-callback layout under 123.
     */
    @Override
    public final void updateEmail(zzdr request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(123, parcel);
    }

    /**
     * Uses the request-then-callback layout under 101.
     */
    @Override
    public final void getRecaptchaConfig(zzcn request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(101, parcel);
    }

    /**
     * Uses number 29. The credential is written the same way as a request object, and this is the
     * legacy path of LinkEmailTask and ReauthEmailLinkTask.
     */
    @Override
    public final void signInWithEmailCredential(EmailAuthCredential credential, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, credential);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(29, parcel);
    }

    /**
     * Uses number 129 and is the non-legacy path of LinkEmailTask and ReauthEmailLinkTask.
     */
    @Override
    public final void linkAuthCredential(zzdp request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(129, parcel);
    }

    /**
     * Writes two strings, email and then password, before the callback, and sends them under 8. A
     * Parcel is read back by position, so swapping the two writes would swap the values on the
     * receiving side.
     */
    @Override
    public final void signInWithEmailPassword(String email, String password, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        // Parcel.writeString accepts null, so a null email or password is written as a null string
        // instead of failing here.
        parcel.writeString(email);
        parcel.writeString(password);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(8, parcel);
    }

    /**
     * Writes three strings in the order email, link, token, then the callback, and sends them
     * under 11.
     */
    @Override
    public final void signInWithEmailLink(String email, String link, String token, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        parcel.writeString(email);
        parcel.writeString(link);
        parcel.writeString(token);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(11, parcel);
    }

    /**
     * Writes one string and the callback and sends them under 1.
     */
    @Override
    public final void sendSignInLink(String email, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        parcel.writeString(email);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(1, parcel);
    }

    /**
     * Writes the credential and then the callback and sends them under 23.
     */
    @Override
    public final void signInWithPhoneCredential(PhoneAuthCredential credential, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, credential);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(23, parcel);
    }

    /**
     * Uses the request-then-callback layout under 108.
     */
    @Override
    public final void updateProfile(zzdn request, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(108, parcel);
    }

    /**
     * Writes the token string first, then the phone credential, then the callback, and sends them
     * under 24.
     */
    @Override
    public final void linkPhoneCredential(String token, PhoneAuthCredential credential, AuthCallback callback) throws RemoteException {
        Parcel parcel = F();
        parcel.writeString(token);
        com.google.android.gms.internal.firebase_auth.c1_2.c(parcel, credential);
        com.google.android.gms.internal.firebase_auth.c1_2.b(parcel, callback);
        W0(24, parcel);
    }
}
