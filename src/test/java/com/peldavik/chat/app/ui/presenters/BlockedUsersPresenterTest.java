package com.peldavik.chat.app.ui.presenters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.peldavik.chat.R;
import com.peldavik.chat.app.infrastructures.di.modules.ApiModule;
import com.peldavik.chat.app.infrastructures.persistences.api.RoomParticipantApiPersistence;
import com.peldavik.chat.app.ui.activities.BlockedUsersActivity;
import com.peldavik.chat.app.ui.fragments.ConfirmationUnblockedUserBottomSheet;
import com.peldavik.chat.app.ui.fragments.UserListBlockedFragment;
import com.peldavik.chat.app.ui.views.BlockedUsers;
import com.peldavik.chat.data.persistences.mappers.RoomParticipantDataMapper;
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;
import com.peldavik.chat.domain.User;
import com.peldavik.chat.usecase.GetParticipantsBlocked;
import id.co.obrolia.testing.ChatApi;
import id.co.obrolia.testing.Layouts;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The blocked-users list (BlockedUsersActivity's presenter) on a chat server: it asks for page after
 * page until an empty one and hands each page's users to the screen; a tap on a blocked user, in the
 * screen or in the sheet, opens that user's profile; the user unblocked from the sheet is the one that
 * leaves it, though its list comes again meanwhile, and so does the user unblocked from the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class BlockedUsersPresenterTest {

    private final MockWebServer server = new MockWebServer();
    private final List<List<User>> shown = new ArrayList<>();
    private final User quoted = new User("a.png", "", "d9", "budi", "Budi \"Bud\" Santoso", "p9", "g9", 9, false);

    private BlockedUsers.View view() {
        return (BlockedUsers.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BlockedUsers.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSuccessGetUsersBlocked")) {
                        @SuppressWarnings("unchecked") List<User> users = (List<User>) args[0];
                        shown.add(users);
                    }
                    Class<?> t = method.getReturnType();
                    if (t == boolean.class) return false;
                    if (t == int.class) return 0;
                    return null;
                });
    }

    private static String blocked(String username) {
        return "{\"blocker\":{\"users_id\":1,\"dg_users_id\":\"d1\",\"dg_id\":\"g1\",\"peldavik_users_id\":\"p1\","
                + "\"meta\":{\"fullname\":\"Me\",\"username\":\"me\",\"avatar\":\"\"}},"
                + "\"blocked\":{\"users_id\":9,\"dg_users_id\":\"d9\",\"dg_id\":\"g9\",\"peldavik_users_id\":\"p9\","
                + "\"meta\":{\"fullname\":\"Budi Santoso\",\"username\":\"" + username + "\",\"avatar\":\"a.png\"}}}";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsEveryPageOfBlockedUsers() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"data\":[" + blocked("budi") + "]}}"));
        server.enqueue(new MockResponse().setBody("{\"data\":{\"data\":[]}}"));
        server.start();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        ApiModule api = new ApiModule();
        RoomParticipantRepository repository = new RoomParticipantRepository(
                new RoomParticipantApiPersistence(api.provideRoomParticipantApi(retrofit),
                        api.provideRoomParticipantApiV2(retrofit)),
                new RoomParticipantDataMapper());

        BlockedUsersPresenter presenter = new BlockedUsersPresenter(view());
        presenter.setUsersBlocked(new GetParticipantsBlocked(repository, new CompositeDisposable(),
                AndroidSchedulers.mainThread()));
        presenter.onGetUsersBlocked(true);
        for (int i = 0; i < 50 && shown.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        assertEquals("/v1/users/blocked?page=1", server.takeRequest().getPath());
        assertEquals("/v1/users/blocked?page=2", server.takeRequest().getPath());
        assertEquals(2, shown.size());
        assertEquals(1, shown.get(0).size());
        assertEquals("budi", shown.get(0).get(0).getUserName());
        assertEquals("p9", shown.get(0).get(0).getPeldavikUsersId());
        assertEquals(0, shown.get(1).size());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void aBlockedUserWithQuotesInTheNameOpensTheProfileFromTheScreen() throws Exception {
        Robolectric.buildActivity(BlockedUsersActivity.class).create().get().onClickUser(quoted);
        assertProfileOf(quoted);
    }

    private static UserListBlockedFragment showSheet(UserListBlockedFragment.UserListBlockListener listener) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        FragmentActivity activity = controller.setup().get();
        UserListBlockedFragment sheet = UserListBlockedFragment.newInstance(listener);
        sheet.show(activity.getSupportFragmentManager(), UserListBlockedFragment.Companion.getTAG());
        activity.getSupportFragmentManager().executePendingTransactions();
        return sheet;
    }

    @Test
    public void aBlockedUserWithQuotesInTheNameOpensTheProfileFromTheSheet() throws Exception {
        showSheet(null).onClickUser(quoted);
        assertProfileOf(quoted);
    }

    @Test
    public void aUserUnblockedFromTheSheetWhileItsListReloadsIsTheOneThatLeavesIt() throws Exception {
        User ana = new User("", "", "d2", "ana", "Ana", "p2", "g2", 2, false);
        List<User> unblocked = new ArrayList<>();
        try (ChatApi api = new ChatApi(request -> new MockResponse().setBody("{}"))) {
            UserListBlockedFragment sheet = showSheet(unblocked::add);
            sheet.setUserBlockedList(List.of(quoted));
            RecyclerView list = sheet.requireView().findViewById(R.id.rv_list_blocked_user);
            Layouts.layOut(list);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_unblocked_member).performClick();
            // before the chat server answers, the list comes again with Ana blocked too, listed first
            sheet.setUserBlockedList(List.of(ana, quoted));
            for (int i = 0; i < 50 && unblocked.isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }

            assertEquals(List.of(quoted), unblocked);
            Layouts.layOut(list);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("ana", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tv_member_user_name)).getText().toString());
        }
    }

    @Test
    public void aUserUnblockedFromTheScreenWhileItsListReloadsIsTheOneThatLeavesIt() throws Exception {
        User ana = new User("", "", "d2", "ana", "Ana", "p2", "g2", 2, false);
        try (ChatApi api = new ChatApi(request -> new MockResponse().setBody("{}"))) {
            BlockedUsersActivity activity = Robolectric.buildActivity(BlockedUsersActivity.class).create().start().get();
            activity.onSuccessGetUsersBlocked(List.of(quoted), true);
            RecyclerView list = activity.findViewById(R.id.rv_list_blocked_user);
            Layouts.layOut(list);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_unblocked_member).performClick();
            activity.getSupportFragmentManager().executePendingTransactions();
            ((ConfirmationUnblockedUserBottomSheet) activity.getSupportFragmentManager()
                    .findFragmentByTag(ConfirmationUnblockedUserBottomSheet.Companion.getTAG()))
                    .requireView().findViewById(R.id.btnAcceptUnblock).performClick();
            // before the chat server answers, the list comes again with Ana blocked too, listed first
            activity.onSuccessGetUsersBlocked(List.of(ana, quoted), true);
            for (int i = 0; i < 50 && list.getAdapter().getItemCount() > 1; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }

            Layouts.layOut(list);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("ana", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tv_member_user_name)).getText().toString());
        }
    }

    private static void assertProfileOf(User user) throws Exception {
        ShadowLooper.idleMainLooper();
        JSONObject payload = new JSONObject(shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getStringExtra("payload"));
        assertEquals(user.getFullName(), payload.getString("fullname"));
        assertEquals("budi", payload.getString("username"));
        assertEquals("blocking", payload.getString("friendshipStatus"));
    }
}
