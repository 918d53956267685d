/*
 * Shows the device logcat live and sends it, with device details, by e-mail or HTTPS upload.
 * onCreate starts a LogcatReader thread and a Timer whose task drains the reader's buffer every
 * 400 ms and appends it to the TextView on the UI thread. The e-mail address and upload URL come
 * from intent extras, optionally URL-safe Base64 encoded. The save button picks a send method, and
 * both methods build their text with BuildInfos from the view's contents. Unless the "display"
 * extra is "true", a save is triggered automatically after one second, and onDestroy stops both
 * the timer and the reader.
 */
package com.melbero.logs;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**********************************************************************************************//**
 * Activity showing the device logcat, which can be sent by e-mail or uploaded.
 *//***********************************************************************************************/

@Keep
public class ActivityLogcat extends AppCompatActivity implements DialogInterface.OnClickListener
{
    /**
     * Started in onCreate and interrupted in onDestroy; LogUpdateTask is the only place its buffer
     * is taken.
     */
    private LogcatReader logcat_ = null;
    /**
     * The view is the only store of the log text read so far, and BuildInfos reads it back from
     * here.
     */
    private TextView logs_ = null;

    private Button btClearView_ = null;
    private Button btClearDevice_ = null;
    private Button btSave_ = null;

    /**
     * One java.util.Timer thread runs both the periodic update task and the one-shot auto-save, so
     * they never overlap.
     */
    private Timer timer_ = null;

    /**
     * Kept so onClick(DialogInterface, int) reacts only to clicks from this dialog.
     */
    private AlertDialog sendMethodDialog_ = null;

    /**
     * Set to the empty string when the extra is absent, so OnClick can call isEmpty on both fields
     * once onCreate has run.
     */
    private String email_ = null;
    private String uploadURL_ = null;

    /**
     * Carries one chunk of text to the UI thread; a new instance is made per tick so a posted
     * chunk cannot be overwritten by the next one.
     */
    class LogTextUpdater implements Runnable
    {
        private String text = "";

        private void setText(String Log_in)
        {
            text = Log_in;
        }
        public void run()
        {
            logs_.append(text);
        }
    }

    class LogUpdateTask extends TimerTask 
    {
        public void run() 
        {
            LogTextUpdater updater = new LogTextUpdater();
            // takeBuffer returns and clears the reader's buffer in one synchronized step, so each
            // chunk is appended exactly once.
            updater.setText(logcat_.takeBuffer());

            runOnUiThread(updater);
        }
    }

    /**
     * Must run on the UI thread because it reads logs_; the result is device properties, then the
     * decoder list, then at most logSizeMaxInChar_in characters of log.
     */
    private String BuildInfos(int logSizeMaxInChar_in)
    {
        String text = ""; 
        
        // Display size.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int y = dm.widthPixels;
        int x = dm.heightPixels;
        // y holds the width and x the height. Example: 1080 px at 480 xdpi is 2.25 in, 1920 px at
        // 480 ydpi is 4.0 in, and sqrt(2.25² + 4²) ≈ 4.59 is formatted as "4.6".
        double x2 = Math.pow(x / dm.ydpi, 2);
        double y2 = Math.pow(y / dm.xdpi, 2);
        double screenInches = Math.sqrt(x2 + y2);
        DecimalFormat df = new DecimalFormat("0.0");
        String screenInchesFormatted = df.format(screenInches);
        // The density scale factor times 160 gives dpi, so a factor of 3.0 prints 480.
        int scaledDensityDpi = (int)(dm.density * 160.0f);
        
        // Informations.
        text += "Manufacturer_value " + Build.MANUFACTURER + "\n";
        text += "Brand_value " + Build.BRAND + "\n";
        text += "Model_value " + Build.MODEL + "\n";
        text += "Board_value " + Build.BOARD + "\n";
        text += "Hardware_value " + Build.HARDWARE + "\n";
        text += "Serial_nO_value " + Build.SERIAL + "\n";
        text += "android_id " +
            Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "\n";

        // Prints x first, which holds the height.
        text += "ScreenResolution_value " + x + " * " + y + " Pixels\n";
        text += "screen_size " + screenInchesFormatted + " Inches\n";
        text += "screen_density " + String.valueOf(scaledDensityDpi) + " dpi\n";
        
        text += "BootLoader_value " + Build.BOOTLOADER + "\n";        
        text += "User_value " + Build.USER + "\n"; 
        text += "Host_value " + Build.HOST + "\n";

        text += "Version " + "" + Build.VERSION.RELEASE + "\n"; // 4.4.4 ...
        text += "API_level " + Build.VERSION.SDK_INT + "\n";
        text += "Build_ID " + Build.ID + "\n"; // KTU84Q ...
        text += "Build_Time " + Build.TIME + "\n"; 
        text += "Fingerprint " + Build.FINGERPRINT + "\n";

        text += "Codec list:\n";
        final int numCodecs = MediaCodecList.getCodecCount();

        // Each codec is looked up by index; encoders are skipped, so only decoders are listed,
        // each with its MIME types.
        for (int i = 0; i < numCodecs; i++) 
        {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            // Skip encoders.
            if (codecInfo.isEncoder())
            {
                continue;
            }

            text += "  " + codecInfo.getName();

            for (String type : codecInfo.getSupportedTypes()) 
            {
                text += "  " + type;
            }

            // isHardwareAccelerated exists only from API 29, so older devices get no flag on the
            // line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                text += " " + codecInfo.isHardwareAccelerated();
            }

            text += "\n";
        }

        text += "\n";

        // Adding as much of the logs as allowed, keeping the most recent part.
        String log = logs_.getText().toString();

        // Keeps the newest part: with a limit of 512000 and a 600000-character log, the substring
        // starts at 88000 and the oldest text is dropped.
        if (log.length() > logSizeMaxInChar_in)
        {
            log = log.substring(log.length() - logSizeMaxInChar_in);
        }

        text += log;

        return text;
    }

    private void SendByEmail()
    {
        // SSSS pads the milliseconds to four digits and Z appends the zone offset.
        String date = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSSS-Z").format(new Date());

        Intent intentLinkToEmail = 
            new Intent(Intent.ACTION_SENDTO);
        intentLinkToEmail.setData(Uri.parse("mailto:"));

        Intent intentEmail = new Intent(android.content.Intent.ACTION_SEND);

        String[] rcp = { email_ };
        intentEmail.putExtra(android.content.Intent.EXTRA_EMAIL, rcp);
        intentEmail.putExtra(android.content.Intent.EXTRA_SUBJECT, "Log: " + date);

        // 500 * 1024 = 512000 characters at most in the e-mail body.
        final int logSizeMaxInChar = 500 * 1024;
        intentEmail.putExtra(android.content.Intent.EXTRA_TEXT, BuildInfos(logSizeMaxInChar));

        // The mailto: selector limits the chooser to e-mail apps, while the ACTION_SEND intent
        // carries the recipient, subject and body.
        intentEmail.setSelector(intentLinkToEmail);

        startActivity(Intent.createChooser(intentEmail, getResources().getString(id.co.obrolia.R.string.emailSelectorLabel)));

        // The report is already copied into the intent, so the activity can finish right after
        // starting the chooser.
        finish();
    }

    private void SendByUpload()
    {
        String date =new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSSS-Z").format(new Date());

        // 10 * 1024 * 1024 = 10485760 characters at most in the uploaded file.
        final int logSizeMaxInChar = 10 * 1024 * 1024;
        String fileName = ("logs-" + date + ".txt");

        // The activity finishes right after handing the text, file name and URL to
        // LogUploader.Upload.
        new LogUploader.Upload(BuildInfos(logSizeMaxInChar), fileName, uploadURL_);

        finish();
    }

    public void OnClick(View v)
    {
        // Views are compared by identity with the buttons found in onCreate.
        if (v == btClearView_)
        {
            logs_.setText("");
        }
        else if (v == btClearDevice_)
        {
            // Runs "logcat -c" on the device; the text already in the view is kept.
            logcat_.clearDevice();
        }
        else if (v == btSave_)
        {
            // Validate if we could send use the email method.
            boolean test1 = false;

            // E-mail counts as available only with a non-empty address and at least one activity
            // that resolves a mailto intent to it.
            if (email_.isEmpty() == false)
            {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email_, null));

                PackageManager pm = this.getPackageManager();
                List<ResolveInfo> listApps = pm.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);

                if (listApps.size() > 0)
                {
                    test1 = true;
                }
            }
                 
            // If 2 methods are available, ask the user to pick one.
            if (test1 && uploadURL_.isEmpty() == false)
            {
                // The order here must match the cases in onClick(DialogInterface, int): index 0 is
                // e-mail, index 1 is upload.
                String[] methodsList = {
                    "E-Mail",
                    "HTTPS",
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Pick a send method");
                builder.setItems(methodsList, this);

                sendMethodDialog_ = builder.show();
            }
            else if (uploadURL_.isEmpty() == false)
            {
                SendByUpload();
            }
            else if (test1)
            {
                SendByEmail();
            }
            else
            {
                finish();
            }
        }
    }

    public void onClick(DialogInterface dialog, int item)
    {
        // Clicks from any other dialog, and item indexes other than 0 and 1, do nothing.
        if (sendMethodDialog_ == dialog)
        {
            switch (item)
            {
            case 0:
                SendByEmail();
                break;
            case 1:
                SendByUpload();
                break;
            default:
                break;
            }
        }

        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Start Logcat.
        logcat_ = new LogcatReader();
        logcat_.start();

        // Get arguments.
        Intent intent = getIntent();

        // An empty Bundle stands in for a missing intent or missing extras, so every later lookup
        // gets its default.
        Bundle extras = null;

        if (intent != null)
        {
            extras = intent.getExtras();
        }

        if (extras == null)
        {
            extras = new Bundle();
        }

        boolean useDecode64 = extras.getBoolean("useDecode64", false);

        email_ = extras.getString("email", "");

        // Decoding happens only when the extra is really present, since email_ falls back to ""
        // otherwise; the bytes are read with the platform default charset.
        if (useDecode64 && (extras.getString("email") != null))
        {
            email_ = new String(Base64.decode(email_, Base64.URL_SAFE));
        }

        uploadURL_ = extras.getString("uploadURL", "");

        if (useDecode64 && (extras.getString("uploadURL") != null))
        {
            uploadURL_ = new String(Base64.decode(uploadURL_, Base64.URL_SAFE));
        }

        // Initialize the layout.
        setContentView(id.co.obrolia.R.layout.activity_logcat);

        logs_ = (TextView)findViewById(ResourceIds.tvLogs);

        btClearView_ = (Button)findViewById(ResourceIds.btClearView);
        btClearDevice_ = (Button)findViewById(ResourceIds.btClearDevice);
        btSave_ = (Button)findViewById(ResourceIds.btSave);

        // Start Timer updating the logs every 400 ms
        timer_ = new Timer();
        // First run after 100 ms, then one every 400 ms.
        timer_.schedule(new LogUpdateTask(), 100, 400); 

        // Parse arguments
        boolean display = Boolean.parseBoolean(extras.getString("display", "false"));

        if (!display)
        {
            // Sent from the timer after its first updates (100, 500 and 900 ms) have put the logcat in the view.
            timer_.schedule(new TimerTask()
            {
                public void run()
                {
                    // OnClick touches views and starts activities, so it is posted from the Timer
                    // thread to the UI thread.
                    runOnUiThread(() -> OnClick(btSave_));
                }
            }, 1000);
        }

        return;
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling also drops a pending auto-save; the interrupt ends the reader's loop, whose
        // finally block destroys the logcat process.
        if (timer_ != null)
        {
            timer_.cancel();
        }
        if (logcat_ != null)
        {
            logcat_.interrupt();
        }

        super.onDestroy();
    }
}
