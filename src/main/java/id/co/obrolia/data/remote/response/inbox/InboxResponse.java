/*
 * Models a paged inbox listing parsed by Gson: a list of Data entries plus BaseMetaResponse meta.
 * Each Data wraps one Message with a message id, a recipient id and a read flag stored as an int.
 * Message holds the content, the sender, the created date and an optional ConfigPromoCode. Message
 * also has its own read boolean and a selected flag that callers can toggle after parsing.
 */
package id.co.obrolia.data.remote.response.inbox;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.BaseMetaResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverAuthorResponse;
import id.co.obrolia.data.remote.response.general.DateModel;

import java.io.Serializable;
import java.util.List;


public class InboxResponse implements Serializable {

    private List<Data> data;
    public List<Data> getData() { return data; }
    private BaseMetaResponse meta;
    public BaseMetaResponse getMeta() { return meta; }

    public static class Data implements Serializable {

        private boolean isSelected = false;
        /**
         * The JSON key "id" fills messageId, so the field can be renamed but the annotation string
         * must stay as it is.
         */
        @SerializedName("id")
        private String messageId;
        public String getMessageId() { return messageId; }
        private String recipientId;
        public String getRecipientId() { return recipientId; }
        private Message message;
        public Message getMessage() { return message; }
        /**
         * Kept as an int and compared with 1 in isRead(), so 0, 2 or -1 all read as unread.
         */
        private int isRead;

        /**
         * Writes only 1 or 0, so a flag set here always round-trips through isRead() unchanged.
         */
        public void setRead(boolean read) {
            if (read) {
                isRead = 1;
            } else {
                isRead = 0;
            }
        }

        public boolean isRead() {
            return isRead == 1;
        }

    }

    public static class Message implements Serializable {

        private String body;
        public String getBody() { return body; }
        private ConfigPromoCode configPromoCode;
        public ConfigPromoCode getConfigPromoCode() { return configPromoCode; }
        private DiscoverAuthorResponse createdBy;
        public DiscoverAuthorResponse getCreatedBy() { return createdBy; }
        private DateModel createdDate;
        public DateModel getCreatedDate() { return createdDate; }
        private String description;
        public String getDescription() { return description; }
        private String id;
        public String getId() { return id; }
        private int isNotification;
        public int getIsNotification() { return isNotification; }
        private String label;
        public String getLabel() { return label; }
        private String parentMessageId;
        public String getParentMessageId() { return parentMessageId; }
        private String receiveUsername;
        public String getReceiveUsername() { return receiveUsername; }
        private String subject;
        public String getSubject() { return subject; }
        private String type;
        public String getType() { return type; }
        /**
         * False unless the parsed JSON sets it; nothing in this class changes it afterwards.
         */
        private boolean read = false;
        public boolean isRead() { return read; }
        private boolean selected = false;

        /**
         * Autoboxes the primitive field, so the returned Boolean is never null.
         */
        public Boolean getSelected() {
            return selected;
        }

        /**
         * Changes selection on a message that has already been parsed.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

    public static class ConfigPromoCode implements Serializable {

        private String productSlug;
        public String getProductSlug() { return productSlug; }
        private String promotionCode;
        public String getPromotionCode() { return promotionCode; }
        private int promotionCodeId;
        /**
         * Stays 0 when the key is absent, because a primitive keeps its default.
         */
        public int getPromotionCodeId() { return promotionCodeId; }

    }


}
