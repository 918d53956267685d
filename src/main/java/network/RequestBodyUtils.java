/*
 * Static helpers that build OkHttp multipart parts and form bodies, and the certificate pinner for
 * the production and preproduction API hosts.
 */
package network;

import id.co.obrolia.base.BaseConfig;

import java.io.File;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyUtils {

    // PART
    public static MultipartBody.Part createImagePart(String name, File file) {
        String path = file.getPath();
        // The media type comes from the text after the last dot. For example, "a/photo.png" gives
        // ".png", then "png", then "image/png". A path with no dot makes substring(-1) throw.
        String ext = path.substring(path.lastIndexOf("."));
        ext = ext.replace(".", "");
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/" + ext));

        return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
    }

    public static CertificatePinner createCertificatePinner() {
        // Each host is pinned to the fingerprint that BaseConfig returns for its environment.
        return new CertificatePinner.Builder()
                .add("api.gameportal.example", BaseConfig.fingerprintSSLProduction())
                .add("apist.gameportal.example", BaseConfig.fingerprintSSLPreproduction())
                .build();
    }

    public static RequestBody createFloatBody(float data) {
        // The float is sent as its decimal text, so 2.5f becomes "2.5".
        return RequestBody.create(String.valueOf(data), MediaType.parse("multipart/form-data"));
    }

    public static RequestBody createStringBody(String data) {
        return RequestBody.create(data, MediaType.parse("multipart/form-data"));
    }
}
