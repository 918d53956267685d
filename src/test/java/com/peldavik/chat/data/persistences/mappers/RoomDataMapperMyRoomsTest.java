package com.peldavik.chat.data.persistences.mappers;

import static org.junit.Assert.assertEquals;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peldavik.chat.data.payload.api.room.GetMyRoomsResponse;
import com.peldavik.chat.domain.ChatRoom;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomDataMapperMyRoomsTest {

    // The API's own field naming (app.network.NetworkModule).
    private final Gson api = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private static String room(int id, String name, String lastInfo) {
        return "{\"rooms_id\":" + id + ",\"name\":\"" + name + "\",\"avatar\":\"https://example.com/r.png\","
                + "\"platform\":\"PC\",\"unread_count\":3,\"participant_total\":12,\"is_public\":true,"
                + "\"creator\":{\"username\":\"ayu\",\"fullname\":\"Ayu\",\"users_id\":77},"
                + "\"channel_general\":{\"peldavik_room_id\":900,\"channels_id\":5},"
                + "\"last_info\":" + lastInfo + "}";
    }

    @Test
    public void myRoomsFromTheApiBecomeJoinedDomainRoomsWithTheirLastMessage() {
        String json = "{\"data\":{\"last_page\":1,\"data\":["
                + room(11, "Raid night", "{\"message\":\"gg\",\"message_type\":\"text\",\"updated_at\":\"2024-01-02T03:04:05\",\"payload\":{}}") + ","
                + room(12, "Photo club", "{\"message\":\"x.jpg\",\"message_type\":\"file_attachment_image\",\"payload\":{}}")
                + "]}}";

        List<ChatRoom> rooms = new RoomDataMapper(new Gson())
                .convertMyRoomList(api.fromJson(json, GetMyRoomsResponse.class));

        assertEquals(2, rooms.size());
        ChatRoom first = rooms.get(0);
        assertEquals(11L, first.getId());
        assertEquals("Raid night", first.getTitle());
        assertEquals("ayu", first.getCreator());
        assertEquals(Integer.valueOf(3), first.getUnreadCount());
        assertEquals(Boolean.TRUE, first.isJoined());
        assertEquals("gg", first.getLastInfo().getMessage());
        assertEquals("text", first.getLastInfo().getType());
        // 2024-01-02T03:04:05 read in GMT+7
        assertEquals(Long.valueOf(1704139445000L), first.getLastInfo().getLastCommentAt());
        assertEquals(900L, first.getChannels().get(0).getChannelRoomId());
        assertEquals(5L, first.getChannels().get(0).getId());
        // an image as the last message is shown as "Photos", and no time gives 0
        assertEquals("Photos", rooms.get(1).getLastInfo().getMessage());
        assertEquals(Long.valueOf(0L), rooms.get(1).getLastInfo().getLastCommentAt());
    }
}
