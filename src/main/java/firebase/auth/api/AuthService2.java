/*
 * Declares the binder interface of the auth service. Each method sends one request, given as a
 * typed request object, a credential or plain strings, together with an AuthCallback. No method
 * returns a value, so results arrive only through that callback. The tasks in this package choose
 * between a deprecated method and a current one depending on their legacy flag.
 */
package firebase.auth.api;

import android.os.IInterface;
import android.os.RemoteException;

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

/**
 * AuthServiceProxy writes the arguments into a Parcel in declaration order with the callback last,
 * so the parameter order here is part of what gets sent.
 */
public interface AuthService2 extends IInterface {
    @Deprecated
    void getAccountInfo(AuthCallback callback) throws RemoteException;

    void createUser(zzcv request, AuthCallback callback) throws RemoteException;

    void reauthenticateWithIdp(zzdj request, AuthCallback callback) throws RemoteException;

    void fetchProvidersForEmail(zzdh request, AuthCallback callback) throws RemoteException;

    /**
     * ReauthCredentialTask calls this with request.y0() in place of reauthenticateWithIdp when
     * useLegacyApi is set.
     */
    @Deprecated
    void signInWithCustomToken(zzfy request, AuthCallback callback) throws RemoteException;

    @Deprecated
    void signInWithProvider(String provider, zzfy request, AuthCallback callback) throws RemoteException;

    void setAccountInfo(zzct request, AuthCallback callback) throws RemoteException;

    void deleteAccount(zzcr request, AuthCallback callback) throws RemoteException;

    void updateEmail(zzdr request, AuthCallback callback) throws RemoteException;

    void getRecaptchaConfig(zzcn request, AuthCallback callback) throws RemoteException;

    /**
     * LinkEmailTask and ReauthEmailLinkTask call this with request.y0() in place of
     * linkAuthCredential when useLegacyApi is set.
     */
    @Deprecated
    void signInWithEmailCredential(EmailAuthCredential credential, AuthCallback callback) throws RemoteException;

    void linkAuthCredential(zzdp request, AuthCallback callback) throws RemoteException;

    @Deprecated
    void signInWithEmailPassword(String email, String password, AuthCallback callback) throws RemoteException;

    @Deprecated
    void signInWithEmailLink(String email, String link, String token, AuthCallback callback) throws RemoteException;

    @Deprecated
    void sendSignInLink(String email, AuthCallback callback) throws RemoteException;

    @Deprecated
    void signInWithPhoneCredential(PhoneAuthCredential credential, AuthCallback callback) throws RemoteException;

    void updateProfile(zzdn request, AuthCallback callback) throws RemoteException;

    @Deprecated
    void linkPhoneCredential(String token, PhoneAuthCredential credential, AuthCallback callback) throws RemoteException;
}
