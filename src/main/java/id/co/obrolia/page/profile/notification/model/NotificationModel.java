/*
 * Wraps one notification response item with a view-type code for a list: 100 when the item has no
 * image, 101 when it has one, and 404 for an instance built with no notification.
 */
package id.co.obrolia.page.profile.notification.model;

import id.co.obrolia.data.remote.response.notification.NotificationResponse;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class NotificationModel implements Serializable {
    private NotificationResponse.Notification notification;
    private int itemViewType;

    /**
     * The no-argument form leaves notification null, so getNotification returns null for items of
     * type 404.
     */
    public NotificationModel() {
        this.itemViewType = 404;
    }

    public NotificationModel(NotificationResponse.Notification notification) {
        this.notification = notification;
        // StringUtils.isEmpty treats both null and "" as empty, so a null image also gives 100; a
        // null notification argument throws NullPointerException here.
        if (StringUtils.isEmpty(notification.getImage())) {
            this.itemViewType = 100;
        } else {
            this.itemViewType = 101;
        }
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public NotificationResponse.Notification getNotification() {
        return notification;
    }
}
