// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.model;

import android.net.Uri;

import com.peldavik.sdk.chat.core.PeldavikCore;

import org.json.JSONObject;

import java.util.Date;

/**
 * One chat message. The type is worked out from the raw type sent by the server.
 */
public class PeldavikComment implements android.os.Parcelable {

    public enum Type {
        TEXT, IMAGE, VIDEO, AUDIO, FILE, LINK, ACCOUNT_LINKING, BUTTONS, REPLY, SYSTEM_EVENT, CARD,
        CONTACT, LOCATION, CUSTOM, CAROUSEL
    }

    /** Delivery states, in order. */
    public static final int STATE_FAILED = -1;
    public static final int STATE_PENDING = 0;
    public static final int STATE_SENDING = 1;
    public static final int STATE_ON_PELDAVIK = 2;
    public static final int STATE_DELIVERED = 3;
    public static final int STATE_READ = 4;

    private long id;
    private long roomId;
    private String uniqueId = "";
    private long commentBeforeId;
    private String message = "";
    private String sender = "";
    private String senderEmail = "";
    private String senderAvatar = "";
    private Date time = new Date();
    private int state;
    private boolean deleted;
    private boolean hardDeleted;
    private String roomName = "";
    private String roomAvatar = "";
    private boolean groupMessage;
    private String rawType = "text";
    private String extraPayload = "";
    private JSONObject extras = new JSONObject();
    private JSONObject userExtras = new JSONObject();

    /** A text comment for a room, not yet sent: its id is -1 until the server gives it one. */
    public static PeldavikComment generateMessage(long roomId, String content) {
        PeldavikComment comment = new PeldavikComment();
        comment.id = -1;
        comment.roomId = roomId;
        comment.message = content;
        comment.uniqueId = "android_" + System.currentTimeMillis();
        comment.state = STATE_SENDING;
        return comment;
    }

    public Type getType() {
        switch (rawType == null ? "" : rawType) {
            case "buttons": return Type.BUTTONS;
            case "reply": return Type.REPLY;
            case "card": return Type.CARD;
            case "system_event": return Type.SYSTEM_EVENT;
            case "custom": return Type.CUSTOM;
            case "contact_person": return Type.CONTACT;
            case "location": return Type.LOCATION;
            case "carousel": return Type.CAROUSEL;
            case "file_attachment": return Type.FILE;
            default: return Type.TEXT;
        }
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }
    public String getUniqueId() { return uniqueId; }
    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
    public long getCommentBeforeId() { return commentBeforeId; }
    public void setCommentBeforeId(long commentBeforeId) { this.commentBeforeId = commentBeforeId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public String getSenderEmail() { return senderEmail; }
    public void setSenderEmail(String senderEmail) { this.senderEmail = senderEmail; }
    public String getSenderAvatar() { return senderAvatar; }
    public void setSenderAvatar(String senderAvatar) { this.senderAvatar = senderAvatar; }
    public Date getTime() { return time; }
    public void setTime(Date time) { this.time = time; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public boolean isDeleted() { return deleted; }
    public boolean isHardDeleted() { return hardDeleted; }
    public void setHardDeleted(boolean hardDeleted) { this.hardDeleted = hardDeleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public String getRoomAvatar() { return roomAvatar; }
    public void setRoomAvatar(String roomAvatar) { this.roomAvatar = roomAvatar; }
    public boolean isGroupMessage() { return groupMessage; }
    public void setGroupMessage(boolean groupMessage) { this.groupMessage = groupMessage; }
    public String getRawType() { return rawType; }
    public void setRawType(String rawType) { this.rawType = rawType; }
    public String getExtraPayload() { return extraPayload; }
    public void setExtraPayload(String extraPayload) { this.extraPayload = extraPayload; }
    public JSONObject getExtras() { return extras; }
    public void setExtras(JSONObject extras) { this.extras = extras; }
    public JSONObject getUserExtras() { return userExtras; }
    public void setUserExtras(JSONObject userExtras) { this.userExtras = userExtras; }

    private boolean highlighted;
    private boolean downloading;
    private int progress;

    /** True when the signed-in account sent this comment. */
    public boolean isMyComment() {
        return PeldavikCore.hasSetupUser() && senderEmail != null
                && senderEmail.equals(PeldavikCore.getPeldavikAccount().getEmail());
    }

    /** An attachment is sent as "[file] url [/file]". */
    public boolean isAttachment() {
        String text = message == null ? "" : message.trim();
        return text.startsWith("[file]") && text.endsWith("[/file]");
    }

    /** The url between the [file] markers; null when this is no attachment. */
    public Uri getAttachmentUri() {
        if (!isAttachment()) return null;
        String text = message.trim();
        return Uri.parse(text.substring("[file]".length(), text.length() - "[/file]".length()).trim());
    }

    public String extension() {
        Uri uri = getAttachmentUri();
        String path = uri == null ? null : uri.getPath();
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }

    public boolean isImage() {
        switch (extension()) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp": return true;
            default: return false;
        }
    }

    public boolean isVideo() {
        switch (extension()) {
            case "mp4": case "mkv": case "3gp": case "mov": case "webm": case "avi": return true;
            default: return false;
        }
    }

    public boolean isAudio() {
        switch (extension()) {
            case "m4a": case "mp3": case "aac": case "wav": case "ogg": case "amr": return true;
            default: return false;
        }
    }

    public boolean isHighlighted() { return highlighted; }
    public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }
    public boolean isDownloading() { return downloading; }
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
        if (downloadingListener != null) downloadingListener.onDownloading(this, downloading);
    }
    public int getProgress() { return progress; }
    public void setProgress(int progress) {
        this.progress = progress;
        if (progressListener != null) progressListener.onProgress(this, progress);
    }

    /** The attached file's name: the last segment of its url, or null when there is no attachment. */
    public String getAttachmentName() {
        Uri uri = getAttachmentUri();
        return uri == null ? null : uri.getLastPathSegment();
    }

    /** Told of the comment's upload progress, in percent. */
    public interface ProgressListener {
        void onProgress(PeldavikComment comment, int percentage);
    }

    /** Told when the comment's attachment starts or stops downloading. */
    public interface DownloadingListener {
        void onDownloading(PeldavikComment comment, boolean downloading);
    }

    private transient ProgressListener progressListener;
    private transient DownloadingListener downloadingListener;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setDownloadingListener(DownloadingListener downloadingListener) {
        this.downloadingListener = downloadingListener;
    }

    /** A contact-card comment for a room; its payload holds the contact's name, value and type. */
    public static PeldavikComment generateContactMessage(long roomId, PeldavikContact contact) {
        PeldavikComment comment = generateMessage(roomId, contact.getName() + " - " + contact.getValue());
        comment.rawType = "contact_person";
        try {
            comment.extraPayload = new JSONObject()
                    .put("name", contact.getName())
                    .put("value", contact.getValue())
                    .put("type", contact.getType())
                    .toString();
        } catch (org.json.JSONException e) {
            comment.extraPayload = "";
        }
        return comment;
    }

    /** A location comment for a room; its payload holds the place's name, address and coordinates. */
    public static PeldavikComment generateLocationMessage(long roomId, PeldavikLocation location) {
        PeldavikComment comment = generateMessage(roomId, location.getName() + " - " + location.getAddress()
                + "\n" + location.getMapUrl());
        comment.rawType = "location";
        try {
            comment.extraPayload = new JSONObject()
                    .put("name", location.getName())
                    .put("address", location.getAddress())
                    .put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude())
                    .put("map_url", location.getMapUrl())
                    .toString();
        } catch (org.json.JSONException e) {
            comment.extraPayload = "";
        }
        return comment;
    }

    /** The web links in the message, in order. */
    public java.util.List<String> getUrls() {
        return com.peldavik.sdk.chat.core.util.PeldavikTextUtil.extractUrl(message);
    }

    /** The send time in milliseconds since the epoch (0 if unknown). */
    public long getUnixTimestamp() { return time == null ? 0L : time.getTime(); }

    /** An attachment comment for a room: "[file] url [/file]", with caption and file name in its payload. */
    public static PeldavikComment generateFileAttachmentMessage(long roomId, String fileUrl, String caption, String fileName) {
        PeldavikComment comment = generateMessage(roomId, "[file] " + fileUrl + " [/file]");
        comment.rawType = "file_attachment";
        try {
            comment.extraPayload = new JSONObject()
                    .put("url", fileUrl)
                    .put("caption", caption)
                    .put("file_name", fileName)
                    .toString();
        } catch (org.json.JSONException e) {
            comment.extraPayload = "";
        }
        return comment;
    }

    private JSONObject payload() {
        try {
            return new JSONObject(extraPayload == null || extraPayload.isEmpty() ? "{}" : extraPayload);
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    /** The attachment's caption from the payload ("" if none). */
    public String getCaption() {
        return payload().optString("caption", "");
    }

    /** The contact card of a contact comment, from its payload. */
    public PeldavikContact getContact() {
        JSONObject p = payload();
        return new PeldavikContact(p.optString("name"), p.optString("value"), p.optString("type"));
    }

    /** The place of a location comment, from its payload. */
    public PeldavikLocation getLocation() {
        JSONObject p = payload();
        PeldavikLocation location = new PeldavikLocation();
        location.setName(p.optString("name"));
        location.setAddress(p.optString("address"));
        location.setLatitude(p.optDouble("latitude", 0));
        location.setLongitude(p.optDouble("longitude", 0));
        location.setMapUrl(p.optString("map_url"));
        return location;
    }

    /** Points the attachment at its uploaded url. */
    public void updateAttachmentUrl(String url) {
        message = "[file] " + url + " [/file]";
        JSONObject p = payload();
        try {
            p.put("url", url);
        } catch (org.json.JSONException e) {
            return;
        }
        extraPayload = p.toString();
    }

    /** Plays the audio attachment from its downloaded file (or its url). */
    public void playAudio() {
        java.io.File local = PeldavikCore.getDataStore().getLocalPath(id);
        String source = local != null ? local.getAbsolutePath() : String.valueOf(getAttachmentUri());
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        try {
            player.setDataSource(source);
            player.setOnPreparedListener(android.media.MediaPlayer::start);
            player.setOnCompletionListener(android.media.MediaPlayer::release);
            player.prepareAsync();
        } catch (java.io.IOException e) {
            player.release();
        }
    }

    private PeldavikComment replyTo;

    /** The comment this one replies to (null if none). */
    public PeldavikComment getReplyTo() { return replyTo; }
    public void setReplyTo(PeldavikComment replyTo) { this.replyTo = replyTo; }

    /** A button post-back comment for a room: its text and its payload. */
    public static PeldavikComment generatePostBackMessage(long roomId, String content, String payload) {
        PeldavikComment comment = generateMessage(roomId, content);
        comment.rawType = "custom";
        comment.extraPayload = payload;
        return comment;
    }

    public PeldavikComment() {
    }

    /** The same comment: the same unique id (the one the sender gave it, which the server keeps). */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PeldavikComment)) return false;
        String otherUniqueId = ((PeldavikComment) other).uniqueId;
        return uniqueId != null && uniqueId.equals(otherUniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId == null ? 0 : uniqueId.hashCode();
    }

    // Parcelable, as the SDK's comment is: screens hand a comment back in an activity result.
    protected PeldavikComment(android.os.Parcel in) {
        id = in.readLong();
        roomId = in.readLong();
        uniqueId = in.readString();
        commentBeforeId = in.readLong();
        message = in.readString();
        sender = in.readString();
        senderEmail = in.readString();
        senderAvatar = in.readString();
        time = new Date(in.readLong());
        state = in.readInt();
        deleted = in.readByte() != 0;
        hardDeleted = in.readByte() != 0;
        roomName = in.readString();
        roomAvatar = in.readString();
        groupMessage = in.readByte() != 0;
        rawType = in.readString();
        extraPayload = in.readString();
        extras = json(in.readString());
        userExtras = json(in.readString());
        replyTo = in.readParcelable(PeldavikComment.class.getClassLoader());
    }

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text == null ? "{}" : text);
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(roomId);
        dest.writeString(uniqueId);
        dest.writeLong(commentBeforeId);
        dest.writeString(message);
        dest.writeString(sender);
        dest.writeString(senderEmail);
        dest.writeString(senderAvatar);
        dest.writeLong(time == null ? 0L : time.getTime());
        dest.writeInt(state);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeByte((byte) (hardDeleted ? 1 : 0));
        dest.writeString(roomName);
        dest.writeString(roomAvatar);
        dest.writeByte((byte) (groupMessage ? 1 : 0));
        dest.writeString(rawType);
        dest.writeString(extraPayload);
        dest.writeString(extras == null ? null : extras.toString());
        dest.writeString(userExtras == null ? null : userExtras.toString());
        dest.writeParcelable(replyTo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PeldavikComment> CREATOR = new Creator<PeldavikComment>() {
        @Override
        public PeldavikComment createFromParcel(android.os.Parcel in) {
            return new PeldavikComment(in);
        }

        @Override
        public PeldavikComment[] newArray(int size) {
            return new PeldavikComment[size];
        }
    };
}
