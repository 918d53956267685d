/*
 * Holds one shared Gson instance, which ContentHelper uses to parse translations. It also offers
 * small helpers to read asset text and serialize objects.
 */
package id.co.obrolia.helper.view;

import android.content.Context;

import com.google.gson.Gson;

import app.common.toast.ErrorLogger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JsonHelper {

    public static Gson gson = new Gson();

    /**
     * Reads the whole asset into a single buffer and decodes it as UTF-8. On IOException the error
     * is logged and an empty string is returned.
     */
    public static String readAssetFile(Context context, String filePath) {
        String json = "";
        try(InputStream inputStream = context.getAssets().open(filePath)) {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ErrorLogger.INSTANCE.log(ex);
        }
        return json;
    }

    public static String toJson(Object data) {
        return gson.toJson(data);
    }

}
