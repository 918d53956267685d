/*
 * Converts a value of type F into T and may throw IOException; the nested ConverterFactory picks a
 * converter from ResponseBody for a reflective Type.
 */
package network.listener;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public interface ResponseConverter<F, T> {
    T convert(F value) throws IOException;

    abstract class ConverterFactory {
        public abstract ResponseConverter<ResponseBody, ?> responseBodyConverter(Type type);
    }
}
