/*
 * Wraps one inbox entry from the server response with a list item type taken from the message
 * type. A type of "message", in any letter case, gives MESSAGE_USER (2001); any other type gives
 * MESSAGE_GAME (2002).
 */
package id.co.obrolia.page.profile.inbox.model;

import id.co.obrolia.data.remote.response.inbox.InboxResponse;

import java.io.Serializable;

public class MessageModel implements Serializable {

    public static final int MESSAGE_USER = 2001;
    public static final int MESSAGE_GAME = 2002;

    private int itemViewType;
    private InboxResponse.Data data;

    public MessageModel() {
        // The no-argument form has no data and a type that matches neither constant.
        itemViewType = 404;
    }

    public MessageModel(InboxResponse.Data data) {
        // data, its message and its type must all be non-null, or this line throws a
        // NullPointerException.
        if (data.getMessage().getType().equalsIgnoreCase("message")) {
            itemViewType = MessageModel.MESSAGE_USER;
        } else {
            itemViewType = MessageModel.MESSAGE_GAME;
        }

        this.data = data;
    }

    public InboxResponse.Data getData() {
        return data;
    }

    public int getItemViewType() {
        return itemViewType;
    }
}
