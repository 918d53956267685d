package id.co.obrolia.data.remote.response.esport;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of Platform items, each holding an id and a name. Platform.toString returns the
 * name, so a Platform shown as text displays its name.
 */
public class EsportPlatformResponse implements Serializable {

    private List<Platform> data;

    public List<Platform> getData() {
        return data;
    }

    public static class Platform implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the name alone so the object renders as its label.
         */
        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }
}
