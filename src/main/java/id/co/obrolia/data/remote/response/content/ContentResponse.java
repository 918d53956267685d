/*
 * Wraps a list of content entries, each carrying description, body text, image and key strings
 * that are read back through getters. Two entry fields take their values from JSON keys whose
 * names differ from the Java fields, using Gson's SerializedName.
 */
package id.co.obrolia.data.remote.response.content;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContentResponse implements Serializable {
    /**
     * Gson leaves this null when the payload has no data key, so callers must check before
     * iterating.
     */
    private List<Content> data;

    public List<Content> getData() {
        return data;
    }

    public static class Content implements Serializable {
        /**
         * Filled from the JSON key idKey, and content_desc fills contentDesc below.
         */
        @SerializedName("idKey")
        private String id;
        @SerializedName("content_desc")
        private String contentDesc;
        private String identifier;
        private String contents;
        private String image;
        private String key;
        private String pageName;
        private String translationCode;

        public String getContentDesc() {
            return contentDesc;
        }

        public String getContents() {
            return contents;
        }

        public String getImage() {
            return image;
        }

        public String getKey() {
            return key;
        }
    }
}
