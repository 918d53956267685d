package com.melbero.logs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

/**********************************************************************************************//**
 * @brief Activity to display a log to the user.
 *
 * With the "logName" extra, the last log file written by LogsManager for that name is shown
 * (see LogsManager.GetLastLog(...)):
 * \code{.java}
 * Intent intentLog = new Intent(context, com.melbero.logs.ActivityDisplayLog.class);
 * intentLog.putExtra("logName", "myLog");
 * startActivity(intentLog);
 * \endcode
 *
 * With the "logSharedPrefKey" extra, the string stored under that key in the "logs"
 * shared preferences is shown instead:
 * \code{.java}
 * Intent intentLog = new Intent(context, com.melbero.logs.ActivityDisplayLog.class);
 * intentLog.putExtra("logSharedPrefKey", "myLog");
 * startActivity(intentLog);
 * \endcode
 *
 * \sa LogsManager, ActivityLogcat
 *//***********************************************************************************************/
@Keep
public class ActivityDisplayLog extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Setup intent.
        Intent intent = getIntent();

        if (intent == null)
        {
            finish();
        }

        // Get the log.
        String logName = intent.getStringExtra("logName");
        String logSharedPrefKey = intent.getStringExtra("logSharedPrefKey");

        String log = null;

        if (logName != null)
        {
            log = LogsManager.GetLastLog(getApplicationContext(), logName);
        }
        else if (logSharedPrefKey != null)
        {
            log = getSharedPreferences("logs", Context.MODE_PRIVATE)
                .getString(logSharedPrefKey, "No log found");
        }

        if (log == null)
        {
            finish();
        }

        // Set layout.
        setContentView(id.co.obrolia.R.layout.activity_displaylog);

        // Put data in the layout.
        TextView tvLogs = (TextView)findViewById(ResourceIds.log_textview);

        tvLogs.setText(log);
    }
}
