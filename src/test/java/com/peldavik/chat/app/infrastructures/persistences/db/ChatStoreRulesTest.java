package com.peldavik.chat.app.infrastructures.persistences.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.data.payload.db.entities.Channel;
import com.peldavik.chat.data.payload.db.entities.ChannelParticipant;
import com.peldavik.chat.data.payload.db.entities.ChatRoom;
import com.peldavik.chat.data.payload.db.entities.Profile;
import com.peldavik.chat.data.payload.db.entities.RoomParticipant;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local store's write rules (the app's own db and persistences; Room won't run on the main thread). */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreRulesTest {

    private AppDatabase db;

    @Before
    public void open() {
        db = new AppModule().provideDb(RuntimeEnvironment.getApplication());
    }

    private static <T> T io(Observable<T> o) {
        return o.subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static <T> T io(Callable<T> c) {
        return Single.fromCallable(c).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static ChatRoom room(String name, String region, String message, int unread, Long pinnedAt) {
        return new ChatRoom(1, name, 1L, "maker", region, "", "Game", "PC", true, true, null, 50, 3, 47, unread,
                false, false, false, null, "u1", "general", message, "text", 100L, false, "", 0, 0, 0, 0, "all",
                0L, pinnedAt);
    }

    @Test
    public void aRoomSavedAgainReplacesTheStoredOneAndTheListPathKeepsItsDetails() {
        RoomDbV2Persistence rooms = new RoomDbV2Persistence(db);
        io(rooms.saveMyRooms(room("Old", "ID", "hi", 0, null), false));
        // the same room again (insert is ignored): the whole row is replaced
        io(rooms.saveMyRooms(room("New", "SG", "yo", 4, null), false));
        ChatRoom stored = io(() -> db.chatRoomDao().getRoom(1));
        assertEquals("New", stored.getName());
        assertEquals("SG", stored.getRegion());
        assertEquals(4, (int) stored.getUnreadCounts());

        // from the rooms list (isChannel): name, last message and pin change, the region stays
        io(rooms.saveMyRooms(room("Newer", "MY", "bye", 1, 77L), true));
        stored = io(() -> db.chatRoomDao().getRoom(1));
        assertEquals("Newer", stored.getName());
        assertEquals("bye", stored.getMessage());
        assertEquals(77L, (long) stored.getPinnedAt());
        assertEquals("SG", stored.getRegion());
    }

    @Test
    public void aChannelSavedAgainIsUpdatedWithItsUnreadCount() {
        ChannelDbPersistence channels = new ChannelDbPersistence(db);
        io(channels.updateChannel("9", "11", new Channel(11, "general", 900, 9, "g11", 0, true, true, true, true, "text", true)));
        assertEquals(1, io(channels.updateChannel("9", "11",
                new Channel(11, "lobby", 901, 9, "g11", 5, false, false, true, false, "voice", false))).getId());

        List<Channel> stored = io(channels.listChannels("9", Collections.emptyMap())).getData();
        assertEquals(1, stored.size());
        Channel c = stored.get(0);
        assertEquals("lobby", c.getName());
        assertEquals(901, c.getRoomId());
        assertEquals(5, (int) c.getUnreadCounts());
        assertFalse(c.isChatable());
        assertEquals("voice", c.getType());
        assertEquals(0, io(channels.listChannels("10", Collections.emptyMap())).getData().size());
    }

    @Test
    public void aBanMarksTheMemberInThatRoomOnlyAndAnUnbanClearsIt() {
        RoomParticipantDbPersistence members = new RoomParticipantDbPersistence(db);
        io(members.addParticipants(new RoomParticipant(5, 9, "Ayu", "", "dg5", "p5", "member", null, null), "9"));
        io(members.addParticipants(new RoomParticipant(5, 10, "Ayu", "", "dg5", "p5", "member", null, null), "10"));

        io(members.banParticipants(new RoomParticipant(5, 9, "Ayu", "", "dg5", "p5", "member", "2026-12-16 10:00:00", null), "9"));
        assertEquals("2026-12-16 10:00:00", io(members.getParticipantById("9", "5")).getData().getBannedAt());
        assertNull(io(members.getParticipantById("10", "5")).getData().getBannedAt());

        io(members.unBanParticipants(new RoomParticipant(5, 9, "Ayu", "", "dg5", "p5", "member", "2026-12-16 10:00:00", null), "9"));
        assertNull(io(members.getParticipantById("9", "5")).getData().getBannedAt());
    }

    @Test
    public void aChannelsParticipantListHoldsThatRoomAndChannelsMembersOnly() {
        ChannelParticipantDbPersistence members = new ChannelParticipantDbPersistence(db);
        io(members.addParticipants("9", "11", new ChannelParticipant(1, 9, 11, 5, "Ayu", "", "dg5", "p5", "member", null, null, true)));
        io(members.addParticipants("9", "12", new ChannelParticipant(2, 9, 12, 6, "Budi", "", "dg6", "p6", "member", null, null, true)));
        io(members.addParticipants("10", "11", new ChannelParticipant(3, 10, 11, 7, "Citra", "", "dg7", "p7", "member", null, null, true)));

        List<ChannelParticipant> listed = io(members.listParticipants("9", "11", Collections.emptyMap())).getData();
        assertEquals(1, listed.size());
        assertEquals("Ayu", listed.get(0).getFullName());
    }

    @Test
    public void aProfileSavedAgainTakesTheNewMuteAndBadge() {
        ProfileDbPersistence profiles = new ProfileDbPersistence(db);
        io(profiles.addOrUpdateProfile("u1", true));
        io(profiles.addOrUpdateProfile("u1", false));
        io(profiles.addOrUpdateProfile(new Profile("u2", null, "gold", "gold.png", "Gold", 100, "120")));
        io(profiles.addOrUpdateProfile(new Profile("u2", true, "platinum", "plat.png", null, null, null)));

        assertFalse(io(profiles.getProfileById("u1")).isMuted());
        Profile u2 = io(profiles.getProfileById("u2"));
        assertEquals("platinum", u2.getBadge());
        assertEquals("plat.png", u2.getIconBadged());
        assertEquals("", u2.getBadgeDescription());
        assertEquals(0, (int) u2.getMinimumBadgePoint());
        assertEquals(true, u2.isMuted());
        assertEquals(2, profiles.getProfilesById(java.util.Arrays.asList("u1", "u2", "u9"))
                .subscribeOn(rx.schedulers.Schedulers.io()).toBlocking().value().size());
    }
}
