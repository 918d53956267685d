/*
 * Downloads a gamepad manual image and decodes it into a Bitmap. create chooses a
 * platform-specific subclass by reflection, then a shared custom class, then this class; each
 * needs a public constructor taking the URL. The constructor starts the download at once with the
 * loader itself as listener. onComplete then fills manualBitmap, which stays null until a
 * successful decode.
 */
package app.dialog;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melbero.logs.LogsManager;

import download.ByteBufferResult;
import download.DownloadListener;
import download.DownloadManager2;
import download.DownloadResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class GamepadManualLoader implements DownloadListener
{
    /**
     * Downloader driver
     */
    public DownloadManager2 loader = null;

    /**
     * Gamepad manual bitmap
     */
    public Bitmap manualBitmap = null;


    /**
     * Creates an object according to the current platform (TV/phone) and if a custom object has been set by the developer
     * @param context Android context
     * @param url GamepadManual URL
     * @return New object to use
     */
    public static GamepadManualLoader  create(Context context, String url)
    {
        GamepadManualLoader gamepadManualLoader = null;
        String className = null;
        // The UI mode service is used only to tell television mode from everything else.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

        try
        {
            Class<?> classobject = null;
            Constructor<?> constructor = null;
            // Any mode other than television, including unknown modes, takes the phone branch.
            if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION)
            {
                className = "com.melbero.cgxlib.GamepadManualCustomPhone";
                classobject = Class.forName(className);
                LogsManager.LogDebug("Using custom phone gamepad manual object");
            }
            else
            {
                className = "com.melbero.cgxlib.GamepadManualCustomTV";
                classobject = Class.forName(className);
                LogsManager.LogDebug("Using custom tv gamepad manual object");
            }

            // The class must expose a public constructor taking the URL string, and the result is
            // cast to GamepadManualLoader, so it has to be a subclass.
            constructor = classobject.getConstructor(String.class);
            gamepadManualLoader = (GamepadManualLoader) constructor.newInstance(url);

        }
        catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException ignored)
        {
            try
            {
                className = "com.melbero.cgxlib.GamepadManualCustom";
                Class<?> classobject = Class.forName(className);
                Constructor<?> constructor = classobject.getConstructor(String.class);
                LogsManager.LogDebug("Using custom gamepad manual object");
                gamepadManualLoader = (GamepadManualLoader) constructor.newInstance(url);
            }
            catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException ignored2)
            {
                LogsManager.LogDebug("Using standard gamepad manual object");
                // Last resort when neither custom class can be built.
                gamepadManualLoader = new GamepadManualLoader(url);
            }
        }

        return gamepadManualLoader;
    }

    /**
     * Standard constructor
     * @param url Gamepad manual url
     */
    public GamepadManualLoader(String url)
    {
        // Prepare a download
        loader = new DownloadManager2();

        // Start download
        loader.startDownload(url, 20*1024*1024, null, null, AppConstants.falseAlias, this, null);
    }

    /* (non-Javadoc)
     * @see download.DownloadListener#onStart(java.lang.String, int)
     */
    @Override
    public void onStart(String url, int totalBytes)
    {
        // Ignored
    }

    /* (non-Javadoc)
     * @see download.DownloadListener#onProgress(java.lang.String, int)
     */
    @Override
    public void onProgress(String url, int downloadedBytes)
    {
        // Ignored
    }

    /* (non-Javadoc)
     * @see download.DownloadListener#onComplete(download.DownloadResult)
     */
    @Override
    public synchronized void onComplete(DownloadResult result)
    {
        // The cast assumes the download manager reports a ByteBufferResult.
        ByteBufferResult imageResult = (ByteBufferResult)result;

        // A failed download leaves manualBitmap null, so callers polling for it keep waiting.
        if ( !imageResult.success )
        {
            // Cannot create a bitmap
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the first maxLength bytes of the buffer's backing array. If the bytes are not a
        // decodable image, decodeByteArray returns null and manualBitmap stays null.
        manualBitmap = BitmapFactory.decodeByteArray(imageResult.buffer.array(), 0, imageResult.maxLength, options);
    }
}
