/*
 * Declares the binder callback through which the auth service reports the outcome of a request:
 * tokens, status with or without a phone credential, user and account data, providers,
 * second-factor responses, or plain success and completion.
 */
package firebase.auth.api;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzeh;
import com.google.android.gms.internal.firebase_auth.zzej;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzfm;
import com.google.firebase.auth.PhoneAuthCredential;

/**
 * Every method declares RemoteException because calls on an IInterface go through a binder and can
 * fail across the process boundary.
 */
public interface AuthCallback extends IInterface {
    void onToken(String token) throws RemoteException;

    void onTokenResult(zzej result) throws RemoteException;

    void onStatusCredential(Status status, PhoneAuthCredential credential) throws RemoteException;

    void onEmail(String email) throws RemoteException;

    void onUserInfo(zzeh info) throws RemoteException;

    /**
     * Receives a token and account data together, while onAccount receives the token alone.
     */
    void onAccountResult(zzff token, zzew account) throws RemoteException;

    void onSuccess() throws RemoteException;

    void onComplete() throws RemoteException;

    void onSecondFactor(zzfm response) throws RemoteException;

    void onMessage(String message) throws RemoteException;

    void onCodeRequired() throws RemoteException;

    void onCredential(PhoneAuthCredential credential) throws RemoteException;

    void onProviders(zzem providers) throws RemoteException;

    void onAccount(zzff token) throws RemoteException;

    void onStatus(Status status) throws RemoteException;
}
