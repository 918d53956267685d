/*
 * Models a paged list of notifications parsed by Gson. Each Notification carries display text,
 * icon, image, type, category and a creation time kept as a string. It also holds a Languages
 * object with one Translation for each of the language keys id and en. A Translation repeats the
 * title, body and category and adds channel and room ids, whose snake_case wire keys are bound by
 * annotations.
 */
package id.co.obrolia.data.remote.response.notification;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.BaseMetaResponse;

import java.io.Serializable;
import java.util.List;


public class NotificationResponse implements Serializable {

    private List<Notification> data;
    public List<Notification> getData() { return data; }
    private BaseMetaResponse meta;

    public static class Notification implements Serializable {

        private String id;
        private String title;
        private String body;
        private String icon;
        private String image;
        private String actionLabel;
        /**
         * Starts as an empty string, so a missing type key still gives callers a non-null value,
         * though an explicit JSON null overwrites it.
         */
        private String type = "";
        private String category;
        private Languages languages;
        /**
         * Kept as the raw string from the response; parsing or formatting it is left to callers.
         */
        private String createdAt;

        public String getBody() {
            return body;
        }

        public String getCategory() {
            return category;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public Languages getLanguages() {
            return languages;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Here the field id is a language key, not an identifier, unlike Notification.id.
     */
    public static class Languages implements Serializable {

        private Translation id;
        public Translation getId() { return id; }
        private Translation en;
        public Translation getEn() { return en; }

    }

    /**
     * Holds one language's version of the notification text plus routing ids.
     */
    public static class Translation implements Serializable {

        private String title;
        private String body;
        /**
         * The keys channel_id, room_id, peldavik_unique_id and peldavik_room_id are bound only
         * through these annotation strings.
         */
        @SerializedName("channel_id")
        private String channelId;
        private String category;
        @SerializedName("room_id")
        private String roomId;
        @SerializedName("peldavik_unique_id")
        private String peldavikUniqueId;
        @SerializedName("peldavik_room_id")
        private String peldavikRoomId;

        public String getBody() {
            return body;
        }

        public String getCategory() {
            return category;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getPeldavikRoomId() {
            return peldavikRoomId;
        }

        public String getPeldavikUniqueId() {
            return peldavikUniqueId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getTitle() {
            return title;
        }
    }

}
