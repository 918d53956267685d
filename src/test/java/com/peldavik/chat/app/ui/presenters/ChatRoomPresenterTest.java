package com.peldavik.chat.app.ui.presenters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.peldavik.chat.app.infrastructures.db.AppDatabase;
import com.peldavik.chat.app.infrastructures.di.modules.AppModule;
import com.peldavik.chat.app.ui.v2.fragments.ChatRoomsV2FragmentTest;
import com.peldavik.chat.app.ui.views.ChatRoomView;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class ChatRoomPresenterTest {

    private final List<Object[]> shown = new ArrayList<>();

    /** A room screen that records what the presenter hands it. */
    private ChatRoomView.View view() {
        return (ChatRoomView.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChatRoomView.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("initRoomData")) shown.add(args);
                    Class<?> t = method.getReturnType();
                    if (t == boolean.class) return false;
                    if (t == int.class) return 0;
                    if (t == long.class) return 0L;
                    return null;
                });
    }

    private static PeldavikComment comment(long id, long roomId, String text, long time) {
        PeldavikComment c = new PeldavikComment();
        c.setId(id);
        c.setRoomId(roomId);
        c.setUniqueId("c" + id);
        c.setMessage(text);
        c.setTime(new Date(time));
        return c;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void opensTheRoomOnItsNewestStoredMessages() throws Exception {
        PeldavikCore.getDataStore().clear();
        PeldavikCore.getDataStore().addOrUpdate(comment(1, 7, "first", 1_000));
        PeldavikCore.getDataStore().addOrUpdate(comment(2, 7, "second", 2_000));
        PeldavikCore.getDataStore().addOrUpdate(comment(3, 7, "third", 3_000));
        PeldavikCore.getDataStore().addOrUpdate(comment(4, 8, "other room", 4_000));

        ChatRoomPresenter presenter = new ChatRoomPresenter(view());
        presenter.loadComments(7L, 2, false, false);
        settle();

        // the server part fails (no chat server): the stored messages alone reach the screen
        assertEquals(1, shown.size());
        List<PeldavikComment> messages = (List<PeldavikComment>) shown.get(0)[1];
        List<String> texts = new ArrayList<>();
        for (PeldavikComment c : messages) texts.add(c.getMessage());
        assertEquals(List.of("third", "second"), texts);
    }

    @Test
    public void aMessageForAnotherRoomAddsOneToItsStoredUnreadCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = new AppModule().provideDb(app);
        com.peldavik.chat.data.payload.db.entities.ChatRoom stored =
                ChatRoomsV2FragmentTest.room(5, "Squad", true, 100, null);
        stored.setUnreadCounts(2);
        db.chatRoomDao().insertRoom(stored).subscribeOn(Schedulers.io()).blockingGet();

        ChatRoomPresenter presenter = new ChatRoomPresenter(view());
        presenter.updateUnreadCount(5L);
        settle();

        int unread = io.reactivex.Single.fromCallable(() -> db.chatRoomDao().getRoom(5L).getUnreadCounts())
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(3, unread);
    }
}
