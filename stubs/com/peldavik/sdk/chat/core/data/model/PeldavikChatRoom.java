// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat room with its members and last comment.
 */
public class PeldavikChatRoom {
    private long id;
    private String distinctId = "";
    private String uniqueId = "";
    private String name = "";
    private String avatarUrl = "";
    private boolean group;
    private boolean channel;
    private int memberCount;
    private int unreadCount;
    private JSONObject options = new JSONObject();
    private List<PeldavikRoomMember> member = new ArrayList<>();
    private PeldavikComment lastComment;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getDistinctId() { return distinctId; }
    public void setDistinctId(String distinctId) { this.distinctId = distinctId; }
    public String getUniqueId() { return uniqueId; }
    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public boolean isGroup() { return group; }
    public void setGroup(boolean group) { this.group = group; }
    public boolean isChannel() { return channel; }
    public void setChannel(boolean channel) { this.channel = channel; }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int memberCount) { this.memberCount = memberCount; }
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }
    public JSONObject getOptions() { return options; }
    public void setOptions(JSONObject options) { this.options = options; }
    public List<PeldavikRoomMember> getMember() { return member; }
    public void setMember(List<PeldavikRoomMember> member) { this.member = member; }
    public PeldavikComment getLastComment() { return lastComment; }
    public void setLastComment(PeldavikComment lastComment) { this.lastComment = lastComment; }

    private boolean muteNotification;

    public boolean isMuteNotification() { return muteNotification; }
    public void setMuteNotification(boolean muteNotification) { this.muteNotification = muteNotification; }

    /** The kinds of room a room list can be narrowed to. */
    public enum RoomType { SINGLE, GROUP, CHANNEL }
}
