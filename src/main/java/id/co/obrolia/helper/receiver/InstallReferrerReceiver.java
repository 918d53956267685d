package id.co.obrolia.helper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import id.co.obrolia.AppApplication;

import app.preference.AppPreference;

/**
 * Reads the referral code from the install referrer and forwards the intent
 * to the Analytics campaign tracking receiver.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    private AppPreference preferences;

    public InstallReferrerReceiver() {
        preferences = AppApplication.getAppComponent().getAppPreference();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String queryString = intent.getStringExtra("referrer");
        // A placeholder base URL lets the referrer be read as a query string, and decoding first
        // handles an encoded referrer. For example, "referral_code%3DABC" becomes
        // "referral_code=ABC", giving "ABC".
        Uri uri = Uri.parse(Uri.decode("https://app.example?" + queryString));
        String referralCode = uri.getQueryParameter("referral_code");
        // A missing parameter stores null.
        preferences.setReferralCode(referralCode);
        // Forward the intent to the Analytics campaign tracking receiver
        CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
        receiver.onReceive(context, intent);
    }
}
