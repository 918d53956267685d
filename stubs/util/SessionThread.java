// Stand-in for the cloud-gaming library's session thread (opens a session on the cloud-gaming
// server from a launch URI; no file of the tree holds it). Here there is no server: run() reports
// the connection failed, with the broadcast CGXSession sends for a connect error.
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melbero.cgxlib.CGXSession;

public class SessionThread extends Thread {
    public final Context context;
    public final Uri launchData;
    public final Bundle extras;

    public SessionThread(Context context, Uri launchData, Bundle extras) {
        this.context = context;
        this.launchData = launchData;
        this.extras = extras;
    }

    @Override
    public void run() {
        Intent intent = new Intent(CGXSession.CALLBACK_ACTION_FILTER);
        intent.putExtra("Action", CGXSession.CallbackAction.CONNEXION_RESULT_ERROR);
        intent.putExtra("ErrorCode", -1);
        intent.putExtra("Error", "not connected");
        context.sendBroadcast(intent);
    }
}
