/*
 * Watches incoming SMS for messages from a fixed set of sender names. It removes a fixed
 * verification prefix from the body and rebroadcasts the rest as a "read_sms_receiver" intent
 * limited to this app's package.
 */
package id.co.obrolia.helper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.Arrays;

public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Retrieves a map of extended data from the intent.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Object[] pdus = (Object[]) bundle.get("pdus");

            if (pdus != null) {
                // Each PDU is decoded and handled on its own, so a message split over several PDUs
                // produces one broadcast per part.
                for (int i = 0; i < pdus.length; i++) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    String message = smsMessage.getMessageBody();
                    String sender = smsMessage.getOriginatingAddress();
                    if (sender != null) {
                        String matchString = "BAND,TLNET,InfoSMS,Verify";
                        // The sender must equal one of the four names exactly; for example, "Your
                        // verification code is: 123456" from InfoSMS is passed on as "123456".
                        if (Arrays.asList(matchString.split(",")).contains(sender)) {
                            // Broadcast the verification code to listeners
                            String finalBody = message.replace("Your verification code is: ", "");
                            Intent intents = new Intent("read_sms_receiver");
                            intents.setPackage(context.getPackageName());
                            intents.putExtra("sms_body", finalBody);
                            context.sendBroadcast(intents);
                        }
                    }

                }
            }
        }
    }
}
