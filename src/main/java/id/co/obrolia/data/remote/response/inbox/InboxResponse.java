package id.co.obrolia.data.remote.response.inbox;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.BaseMetaResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverAuthorResponse;
import id.co.obrolia.data.remote.response.general.DateModel;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

/**
 * Inbox page from the server: the message entries plus the shared paging meta.
 */
public class InboxResponse implements Serializable {

    @Getter
    private List<Data> data;
    @Getter
    private BaseMetaResponse meta;

    public static class Data implements Serializable {

        /**
         * A local selection flag that only the field initializer sets, so it starts false.
         */
        private boolean isSelected = false;
        @Getter
        @SerializedName("id")
        private String messageId;
        @Getter
        private String recipientId;
        @Getter
        private Message message;
        /**
         * Stored as an int flag. Only 1 counts as read.
         */
        private int isRead;

        /**
         * Writes only 0 or 1, so isRead() gives back the value that was set.
         */
        public void setRead(boolean read) {
            if (read) {
                isRead = 1;
            } else {
                isRead = 0;
            }
        }

        /**
         * Compares against 1 exactly, so any other server value reads as unread.
         */
        public boolean isRead() {
            return isRead == 1;
        }

    }

    public static class Message implements Serializable {

        @Getter private String body;
        @Getter private ConfigPromoCode configPromoCode;
        @Getter private DiscoverAuthorResponse createdBy;
        @Getter private DateModel createdDate;
        @Getter private String description;
        @Getter private String id;
        @Getter private int isNotification;
        @Getter private String label;
        @Getter private String parentMessageId;
        @Getter private String receiveUsername;
        @Getter private String subject;
        @Getter private String type;
        @Getter private boolean read = false;
        private boolean selected = false;

        /**
         * Returns a boxed Boolean that wraps the primitive field, so it is never null.
         */
        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

    public static class ConfigPromoCode implements Serializable {

        @Getter private String productSlug;
        @Getter private String promotionCode;
        @Getter private int promotionCodeId;

    }


}
