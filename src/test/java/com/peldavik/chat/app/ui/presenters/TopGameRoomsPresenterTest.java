package com.peldavik.chat.app.ui.presenters;

import static org.junit.Assert.assertEquals;

import com.peldavik.chat.app.ui.views.TopGameRoomsView;
import com.peldavik.chat.domain.Game;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A game's top rooms look the game up by its name, to know its platforms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class TopGameRoomsPresenterTest {

    private final List<Game> shown = new ArrayList<>();

    private TopGameRoomsView.View view() {
        return (TopGameRoomsView.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TopGameRoomsView.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSuccessGetGame")) shown.add((Game) args[0]);
                    Class<?> t = method.getReturnType();
                    if (t == boolean.class) return false;
                    if (t == int.class) return 0;
                    return null;
                });
    }

    @Test
    public void aNameThatMatchesNoGameHandsTheScreenNoGame() {
        TopGameRoomsPresenter presenter = new TopGameRoomsPresenter(view());

        presenter.new GetGamesObserver().onNext(Collections.singletonList(new Game(7L, "Mobile Legends", 0, null, new ArrayList<>())));
        presenter.new GetGamesObserver().onNext(Collections.emptyList());

        assertEquals(1, shown.size());
        assertEquals("Mobile Legends", shown.get(0).getTitle());
    }
}
