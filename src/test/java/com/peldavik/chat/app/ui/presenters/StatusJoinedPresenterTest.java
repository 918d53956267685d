package com.peldavik.chat.app.ui.presenters;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.peldavik.chat.app.ui.views.StatusJoinedView;
import com.peldavik.chat.data.persistences.contracts.RoomPersistenceInterface;
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper;
import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.StatusRoomJoined;
import com.peldavik.chat.domain.StatusRoomJoinedItem;
import com.peldavik.chat.usecase.StatusJoinedRoomByUniqueId;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Opening a room by its unique id: the banned or suspended check that follows a refused fetch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class StatusJoinedPresenterTest {

    private final List<String> calls = new ArrayList<>();

    private StatusJoinedView.View view() {
        return (StatusJoinedView.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{StatusJoinedView.View.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    Class<?> t = method.getReturnType();
                    if (t == boolean.class) return false;
                    if (t == int.class) return 0;
                    return null;
                });
    }

    @Test
    public void aUniqueIdCheckThatFindsTheUserAllowedReportsAnErrorWithoutARoom() {
        StatusJoinedPresenter presenter = new StatusJoinedPresenter();
        presenter.onAttach(view());
        StatusRoomJoinedItem allowed = new StatusRoomJoinedItem(200, "", "");

        // the unique-id path has no room object yet
        presenter.new GetStatusSuspendBannedRoomObserver(null, TypeGate.JoinRoomByUniqueId.INSTANCE)
                .onNext(new StatusRoomJoined(allowed, allowed));

        assertEquals(true, calls.contains("onError"));
        assertEquals(false, calls.contains("gotoChatRoom"));
        assertEquals("onHideLoading", calls.get(calls.size() - 1));
    }

    @Test
    public void theUniqueIdCheckAsksTheServerByTheUniqueId() {
        RoomPersistenceInterface server = (RoomPersistenceInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RoomPersistenceInterface.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + args[0]);
                    return Observable.never();
                });
        StatusJoinedRoomByUniqueId check = new StatusJoinedRoomByUniqueId(
                new RoomRepository(server, new RoomDataMapper(new Gson())), new CompositeDisposable(), Schedulers.trampoline());

        check.execute(new DisposableObserver<StatusRoomJoined>() {
            @Override public void onNext(StatusRoomJoined status) {}
            @Override public void onError(Throwable e) {}
            @Override public void onComplete() {}
        }, Collections.singletonMap("unique_id", "squad-12"));

        assertEquals(Collections.singletonList("statusJoinedRoomByUniqueId{unique_id=squad-12}"), calls);
    }
}
