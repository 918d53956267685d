/*
 * Shows an in-session settings menu as an Android dialog fragment and, when it closes, broadcasts
 * the chosen settings back to the session. createMenu picks the implementation by reflection and
 * falls back to this class. attachSession must be called before the dialog is shown, because
 * onCreateDialog and onDismiss read the session and the cameraChecked/micChecked snapshots it
 * stores. onCreateDialog builds the controls from the session config, onKey turns gamepad buttons
 * into clicks or dismissal, and onDismiss packs the control states into a Bundle sent as an
 * UPDATE_CONFIG broadcast, then drops the session reference.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioRecord;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gamepad.GamepadMapper;
import app.gamepad.InputHandler;
import com.melbero.cgxlib.CGXSession;
import com.melbero.cgxlib.Config;
import com.melbero.logs.LogsManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Timer;
import java.util.TimerTask;

import id.co.obrolia.R;

/**
 * The widget fields are only assigned in onCreateDialog, and onDismiss reads cameraCheck,
 * micCheck, volumeSeekBar and padCheck, so the dialog must have been created before it is
 * dismissed.
 */
public class ConfigDialog extends DialogFragment implements ConfigDialogView, View.OnClickListener, DialogInterface.OnKeyListener
{
    /**
     * Session object
     */
    public CGXSession session = null;

    /**
     * Exit request
     */
    public boolean exitRequested = false;

    /**
     * Has been dismissed by gamepad ?
     */
    public boolean dismissedByGamepad = false;

    /**
     * Camera check
     */
    public CheckBox cameraCheck = null;

    /**
     * Volume seekbar control
     */
    public SeekBar volumeSeekBar = null;

    /**
     * Microphone check
     */
    public CheckBox micCheck = null;

    /**
     * Virtual pad check
     */
    public CheckBox padCheck = null;

    /**
     * Resume button
     */
    public Button resumeButton = null;

    /**
     * QUit button
     */
    public Button quitButton = null;

    /**
     * Is camera configured
     */
    public boolean cameraChecked = false;

    /**
     * Is microphone configured
     */
    public boolean micChecked = false;

    /**
     * Manual screen
     */
    public ImageView manualImage = null;

    /**
     * Gamepad manual timer
     */
    public Timer manualTimer = null;


    /**
     * Creates the correct object according to the device type
     * @param deviceType Device type
     * @return New object
     */
    public static ConfigDialogView createMenu(CGXSession.DeviceType deviceType)
    {
        // Every path below assigns menu, either to a reflected instance or to a plain
        // ConfigDialog.
        ConfigDialogView menu = null;

        try
        {
            // Try special
            Class<?> classobject = null;
            // UNKNOWN shares the phone branch, so only TV gets the TV-specific class.
            switch (deviceType)
            {
                case UNKNOWN:
                case PHONE:
                    classobject = Class.forName("com.melbero.cgxlib.DialogConfigCustomPhone");
                    LogsManager.LogDebug("Building custom phone Config Menu");
                    break;

                case TV:
                    classobject = Class.forName("com.melbero.cgxlib.DialogConfigCustomTV");
                    LogsManager.LogDebug("Building custom tv Config Menu");
                    break;
            }

            // The reflected class needs a public no-argument constructor; a missing class, a
            // missing constructor or a failing constructor drops into the shared-class attempt
            // below.
            Constructor<?> constructor = classobject.getConstructor();
            menu = (ConfigDialogView) constructor.newInstance();
        }
        catch ( ClassNotFoundException | NoSuchMethodException | IllegalAccessException | java.lang.InstantiationException | InvocationTargetException ignored )
        {
            // Second tier: one custom class used for both phone and TV.
            try
            {
                // Try default custom (shared phone/TV)
                String className = "com.melbero.cgxlib.DialogConfigCustom";
                Class<?> classobject = Class.forName(className);
                Constructor<?> constructor = classobject.getConstructor();
                LogsManager.LogDebug("Building custom Config Menu");
                menu = (ConfigDialogView) constructor.newInstance();
            }
            catch ( ClassNotFoundException | NoSuchMethodException | IllegalAccessException | java.lang.InstantiationException | InvocationTargetException ignored2 )
            {
                LogsManager.LogDebug("Building default Config Menu");
                // Last resort when neither custom class can be built.
                menu = new ConfigDialog();
            }
        }

        return menu;
    }

    /* (non-Javadoc)
     * @see app.dialog.ConfigDialogView#attachSession(com.melbero.cgxlib.CGXSession)
     */
    @Override
    public void attachSession(CGXSession session)
    {
        // Kept for onCreateDialog, onKey and onDismiss, which all read it without a null check.
        this.session = session;

        // Check if camera is enabled
        boolean isEnabled = false;
        // Camera counts as enabled only when the capture thread exists and is repeating and both
        // the encoder and connect threads exist; any missing piece leaves it false.
        if (session.cameraStreamer != null)
        {
            if (session.cameraStreamer.captureThread != null)
            {
                isEnabled = true;
                if ((!session.cameraStreamer.captureThread.repeating) || (session.cameraStreamer.encoderThread == null) || (session.cameraStreamer.connectThread == null))
                    isEnabled = false;
            }
        }

        cameraChecked = isEnabled;

        // Check if microphone is enabled
        isEnabled = false;
        if (session.micStreamer != null)
        {
            if (session.micStreamer.recorder != null)
            {
                // Microphone counts as enabled only while the recorder's AudioRecord is actually
                // recording, so a stopped recorder shows as unchecked.
                if (session.micStreamer.recorder.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING )
                    isEnabled = true;
            }
        }

        micChecked = isEnabled;
    }


    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view)
    {
        // The checkboxes also route clicks here but need no action, since onDismiss reads their
        // state directly.
        if ( view == resumeButton )
        {
            dismiss();
        }
        else if ( view == quitButton )
        {
            // Set before dismiss so that onDismiss sends Exit=true in the broadcast.
            exitRequested = true;
            dismiss();
        }
    }


    /* (non-Javadoc)
     * @see android.app.DialogFragment#onCreateDialog(android.os.Bundle)
     */
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get inflater and inflate dialog layout
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View view = inflater.inflate(R.layout.cgxlib_dialog_config, null);
        builder.setView(view);

        // Manual handling
        manualImage = (ImageView) view.findViewById(R.id.ivPadManual);
        // The manual view is made visible only when the session reports a manual; otherwise its
        // layout visibility is left as is.
        if (session.HaveGamepadManual())
        {
            manualImage.setVisibility(View.VISIBLE);
            Bitmap bitmap = session.GamepadManual();
            if (bitmap != null)
                manualImage.setImageBitmap(bitmap);
            else
            {
                // Do not have a picture yet, so run timer to see when screen is available
                manualTimer = new Timer();
                // Polls every 1000 ms, starting at once on the timer thread. When the bitmap
                // appears, it posts the update to the UI thread through the view and cancels
                // itself. onDismiss also cancels the timer if the dialog closes first.
                manualTimer.scheduleAtFixedRate(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        if (session.GamepadManual() != null)
                        {
                            // Update picture
                            manualImage.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Reads the bitmap again here, on the UI thread.
                                    manualImage.setImageBitmap(session.GamepadManual());
                                }
                            });

                            // Remove timer
                            manualTimer.cancel();
                        }
                    }
                }, 0, 1000);
            }
        }

        // Camera
        cameraCheck = (CheckBox) view.findViewById( R.id.cbCam );
        // The camera checkbox is shown only when the config carries a Camera extra.
        cameraCheck.setVisibility( ((session.config_.getExtra(Config.BaseTypeExtra.Camera) == null) ? View.GONE : View.VISIBLE) );
        cameraCheck.setChecked(cameraChecked);
        cameraCheck.setOnClickListener(this);

        // Microphone
        micCheck = (CheckBox) view.findViewById( R.id.cbMic );
        // The same Micro extra decides whether both the microphone checkbox and the volume seekbar
        // appear.
        Config config = session.config_.getExtra(Config.BaseTypeExtra.Micro);
        micCheck.setVisibility( ((config == null) ? View.GONE : View.VISIBLE) );
        micCheck.setChecked( micChecked );
        micCheck.setOnClickListener(this);

        // Volume
        volumeSeekBar = (SeekBar) view.findViewById(R.id.sbMicVolume);
        volumeSeekBar.setVisibility( ((config == null) ? View.GONE : View.VISIBLE) );
        if (config != null)
        {
            int volumeScale  = config.GetInt(Config.MicroTypeInt.VolumeScale);
            float volumeMax  = config.GetFloat(Config.MicroTypeFloat.VolumeMax);
            float volumeMin  = config.GetFloat(Config.MicroTypeFloat.VolumeMin);
            // Progress runs from 0 to volumeScale. Position 0 stands for a gain below volumeMin,
            // and positions 1 to volumeScale map linearly onto volumeMin to volumeMax.
            volumeSeekBar.setMax( volumeScale );

            // Example: volumeMin 0, volumeMax 2 and volumeScale 5 give step = 2/4 = 0.5.
            float step = (volumeMax-volumeMin) / (volumeScale - 1);
            // With no recorder, the current gain is taken as 0.
            float volumeCurrent = (session.micStreamer == null || session.micStreamer.recorder == null) ? 0.0f : session.micStreamer.recorder.gain;
            // With the example above, a gain of 1.0 gives (1.0-0)/0.5+1 = 3, and the int cast
            // truncates any fraction. With volumeMin 0.5, a gain of 0 falls to progress 0.
            if (volumeCurrent >= volumeMin)
                volumeSeekBar.setProgress( (int)((volumeCurrent - volumeMin)/step)+1 );
            else
                volumeSeekBar.setProgress( 0 );
        }

        // Virtual pad
        padCheck = (CheckBox) view.findViewById(R.id.cbPad);
        padCheck.setOnClickListener(this);
        // Checked only when an input handler exists and reports a virtual pad.
        padCheck.setChecked((session.inputHandler == null) ? false : session.inputHandler.hasVirtualPad());
        // The VirtualPadEnabled flag controls visibility only; the checked state is still set and
        // still reported on dismiss.
        padCheck.setVisibility(session.config_.GetBool(Config.BaseTypeBool.VirtualPadEnabled) ? View.VISIBLE : View.GONE);

        // Resume game button
        resumeButton = (Button) view.findViewById(R.id.btResume);
        // Giving Resume the initial focus lets a gamepad A press in onKey click it without any
        // navigation.
        resumeButton.setFocusable(true);
        resumeButton.setFocusableInTouchMode(true);
        resumeButton.requestFocus();
        resumeButton.setOnClickListener(this);

        // Quit game button
        quitButton = (Button) view.findViewById(R.id.btQuit);
        quitButton.setOnClickListener(this);

        // Text displays
        TextView tvInfos = (TextView) view.findViewById(R.id.tvInfos);
        Config config1 = session.config_;

        // Base info line: the fixed string literal followed by "TV" or "Phone" from the session
        // device type.
        String strInfos = new StringBuilder().append("1.10.22896 210930-1825").append(' ').append((session.deviceType == CGXSession.DeviceType.TV) ? "TV" : "Phone").toString();
        // A missing flag is treated as false.
        Boolean extendedInformation = config1.GetBool(Config.BaseTypeBool.ExtendInfoInConfig);
        if (extendedInformation == null)
            extendedInformation = false;

        if (AppConstants.alwaysTrue || extendedInformation )
        {
            // Prepends a line with the uppercased video decoder, the capture rate, the video
            // transport and the audio transport. The two transport flags have opposite polarity:
            // VideoUseTCP true prints TCP, while AudioUseUDP true prints UDP.
            strInfos = new StringBuilder().append("Video: ")
                    .append(config1.GetString(Config.BaseTypeString.VideoDecoder).toUpperCase()).append(" @").append(config1.GetInt(Config.BaseTypeInt.ServerCaptureRate)).append(" on ").append(config1.GetBool(Config.BaseTypeBool.VideoUseTCP) ? "TCP" : "UDP").append(" Audio: ").append(config1.GetBool(Config.BaseTypeBool.AudioUseUDP) ? "UDP" : "TCP").append("\n")
                    .append(strInfos).toString();
        }
        tvInfos.setText(strInfos);

        // Create dialog
        AlertDialog dialog = builder.create();

        // Removes the title bar; the window feature is requested on the created dialog before it
        // is shown.
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
        // The listener is set on the dialog itself so that gamepad keys reach onKey while the
        // dialog has focus.
        dialog.setOnKeyListener(this);

        // Remove first plane background
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        return dialog;
    }


    /* (non-Javadoc)
     * @see android.app.DialogFragment#onDismiss(android.content.DialogInterface)
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // Called first so the fragment's own dismissal handling runs before the settings are sent.
        super.onDismiss(dialog);

        // Stops the manual poll so it does not keep running after the dialog closes.
        if ( manualTimer != null )
        {
            manualTimer.cancel();
            manualTimer = null;
        }

        // A B-button dismissal returns before the broadcast, so no settings are sent and the
        // session reference is kept.
        if (dismissedByGamepad)
            return;

        // Update
        Bundle params = new Bundle();
        // Controls hidden in onCreateDialog put no key into the Bundle at all.
        if (cameraCheck.getVisibility() == View.VISIBLE)
            params.putBoolean("CameraStream", cameraCheck.isChecked());

        if (micCheck.getVisibility() == View.VISIBLE)
        {
            params.putBoolean("MicroStream", micCheck.isChecked());

            int progress = volumeSeekBar.getProgress();
            // Inverse of the mapping in onCreateDialog. With step 0.5 and volumeMin 0, progress 3
            // gives (3-1)*0.5+0 = 1.0, and progress 0 sends 0.0f.
            if (progress > 0)
            {
                // The Micro extra can be read here without a null check because the microphone
                // checkbox is visible only when that extra exists.
                Config config = session.config_.getExtra(Config.BaseTypeExtra.Micro);
                int   volumeScale = config.GetInt(Config.MicroTypeInt.VolumeScale);
                float volumeMax = config.GetFloat(Config.MicroTypeFloat.VolumeMax);
                float volumeMin = config.GetFloat(Config.MicroTypeFloat.VolumeMin);
                float step = (volumeMax - volumeMin) / (volumeScale - 1);
                float gain = (float)(progress-1)*step + volumeMin;
                params.putFloat("MicrophoneVolume", gain);
            }
            else
                params.putFloat("MicrophoneVolume", 0.0f);
        }

        params.putBoolean("VirtualPadVisible", padCheck.isChecked());
        params.putBoolean("Exit", exitRequested);

        // Send the config update to the session
        Intent intent = new Intent("actioncallbackcgxsession_key");
        intent.putExtra("Action", CGXSession.CallbackAction.UPDATE_CONFIG);
        intent.putExtras(params);
        session.context.sendBroadcast(intent);

        // Reset session if needed later (by SessionManager)
        session = null;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnKeyListener#onKey(android.content.DialogInterface, int, android.view.KeyEvent)
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Convert to remapped code
        if (session.inputHandler != null)
        {
            // Keys are remapped per device id, so a remapped gamepad's buttons reach the checks
            // below as standard key codes.
            InputHandler handler = (InputHandler)session.inputHandler;
            GamepadMapper mapper = handler.getMapper(event.getDeviceId());
            if (mapper != null)
                keyCode = mapper.remapKeyCode(keyCode);
        }

        // Back returns false so the dialog's default back handling still runs; on key release it
        // also sets exitRequested, so the broadcast asks to exit.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (event.getAction() == KeyEvent.ACTION_UP)
            {
                if (!AppConstants.falseFlag)
                    exitRequested = true;
            }
            return false;
        }
        else if (keyCode == KeyEvent.KEYCODE_BUTTON_B)
        {
            // B is consumed on both press and release but dismisses only on release, and it marks
            // the dismissal so onDismiss skips the broadcast.
            if ((event.getAction() == KeyEvent.ACTION_UP))
            {
                dismissedByGamepad = true;
                dismiss();
            }

            return true;
        }
        else if ( keyCode == KeyEvent.KEYCODE_BUTTON_A )
        {
            // On release, A clicks the first focused control in the order Resume, Quit, pad,
            // microphone, camera; a focused volume seekbar gets no click.
            if ((event.getAction() == KeyEvent.ACTION_UP))
            {
                // Click the focused control
                if ( resumeButton.hasFocus() )
                    resumeButton.performClick();
                else if ( quitButton.hasFocus())
                    quitButton.performClick();
                else if ( padCheck.hasFocus() )
                    padCheck.performClick();
                else if ( micCheck.hasFocus() )
                    micCheck.performClick();
                else if ( cameraCheck.hasFocus() )
                    cameraCheck.performClick();

            }

            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                 keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
                 keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                 keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                 keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
            return false;


        // All other keys are consumed and ignored.
        return true;
    }

    /* (non-Javadoc)
     * @see app.dialog.ConfigDialogView#showDialog(android.app.FragmentManager, java.lang.String)
     */
    @Override
    public void showDialog(FragmentManager fragmentManager, String tag)
    {
        // attachSession must already have been called, because creating the dialog reads the
        // session.
        show(fragmentManager,tag);
    }
}
