/*
 * Turns the data payload of an HMS push RemoteMessage into a notification record.
 * fromRemoteMessage copies eight string entries from the message's data map into the fields. It
 * then parses the "languages" entry as JSON into a FirebaseNotificationTranslationModel.
 * receivedTime records when the object was created, and the class implements Serializable, as does
 * every type its fields hold.
 */
package id.co.obrolia.page.other.model;

import com.google.gson.Gson;
import com.huawei.hms.push.RemoteMessage;

import java.io.Serializable;
import java.util.Date;

public class FirebaseNotificationModel implements Serializable {

    /**
     * Set when the object is constructed, so for records from fromRemoteMessage it is the time of
     * conversion, not a time carried in the payload.
     */
    private Date receivedTime = new Date();
    private String body;
    private String title;
    private String notificationId;
    private String id;
    private String type;
    private String icon;
    private String image;
    private String channels;
    private FirebaseNotificationTranslationModel translation;

    public static FirebaseNotificationModel fromRemoteMessage(RemoteMessage remoteMessage) {
        FirebaseNotificationModel model = new FirebaseNotificationModel();
        // A key missing from the data map makes get return null, which leaves that field null.
        // Each entry is read with its own getDataOfMap call.
        model.setBody((String) remoteMessage.getDataOfMap().get("body"));
        model.setTitle((String) remoteMessage.getDataOfMap().get("title"));
        model.setNotificationId((String) remoteMessage.getDataOfMap().get("notificationId"));
        model.setId((String) remoteMessage.getDataOfMap().get("id"));
        model.setType((String) remoteMessage.getDataOfMap().get("type"));
        model.setIcon((String) remoteMessage.getDataOfMap().get("icon"));
        model.setImage((String) remoteMessage.getDataOfMap().get("image"));
        model.setChannels((String) remoteMessage.getDataOfMap().get("channels"));

        Gson gson = new Gson();
        // Gson returns null for a null string, so a message without "languages" gets a null
        // translation. Malformed JSON makes Gson throw JsonSyntaxException out of
        // fromRemoteMessage, after the string fields have been set on a model that is then never
        // returned.
        model.setTranslation(gson.fromJson((String) remoteMessage.getDataOfMap().get("languages"), FirebaseNotificationTranslationModel.class));

        return model;
    }

    public String getBody() {
        return body;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public Date getReceivedTime() {
        return receivedTime;
    }

    public String getTitle() {
        return title;
    }

    public FirebaseNotificationTranslationModel getTranslation() {
        return translation;
    }

    public String getType() {
        return type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranslation(FirebaseNotificationTranslationModel translation) {
        this.translation = translation;
    }

    public void setType(String type) {
        this.type = type;
    }
}
