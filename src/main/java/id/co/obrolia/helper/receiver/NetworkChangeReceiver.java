/*
 * Turns any received broadcast into an app-wide "connection_status_action" broadcast whose
 * "connection_status" extra holds the current connectivity from NetworkHelper; the contents of the
 * incoming intent are not read.
 */
package id.co.obrolia.helper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import id.co.obrolia.helper.view.NetworkHelper;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        boolean isConnected = NetworkHelper.isNetworkConnected();

        Intent connectionStatusIntent = new Intent("connection_status_action");
        connectionStatusIntent.putExtra("connection_status", isConnected);
        context.sendBroadcast(connectionStatusIntent);
    }
}
