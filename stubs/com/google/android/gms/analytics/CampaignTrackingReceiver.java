// Stand-in for Google Analytics' (play-services-analytics, which no registry serves) campaign
// tracking receiver: the install referrer broadcast is forwarded to it; there is no Analytics
// service here, so it records nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
