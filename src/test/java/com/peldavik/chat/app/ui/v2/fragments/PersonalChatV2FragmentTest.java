package com.peldavik.chat.app.ui.v2.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.peldavik.chat.R;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import id.co.obrolia.testing.Layouts;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The chat's personal tab lists the personal chats the chat SDK keeps, newest first, each with its last message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class PersonalChatV2FragmentTest {

    public static PeldavikChatRoom personal(long id, String name, String last) {
        PeldavikComment comment = new PeldavikComment();
        comment.setId(id * 10);
        comment.setRoomId(id);
        comment.setMessage(last);
        comment.setTime(new Date(id * 1000));
        PeldavikRoomMember member = new PeldavikRoomMember();
        member.setEmail(name.toLowerCase() + "@example.com");
        member.setUsername(name);
        PeldavikChatRoom room = new PeldavikChatRoom();
        room.setId(id);
        room.setUniqueId("dm" + id);
        room.setName(name);
        room.setGroup(false);
        room.setOptions(new JSONObject());
        room.setMember(Collections.singletonList(member));
        room.setLastComment(comment);
        return room;
    }

    @Test
    public void listsTwoPersonalChats() throws Exception {
        PeldavikCore.getDataStore().clear();
        PeldavikCore.getDataStore().addOrUpdate(personal(1, "Ana", "Halo"));
        PeldavikCore.getDataStore().addOrUpdate(personal(2, "Budi", "Mabar yuk"));

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        FragmentActivity activity = controller.setup().get();
        PersonalChatV2Fragment fragment = PersonalChatV2Fragment.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }

        assertEquals(1, ((ViewFlipper) fragment.requireView().findViewById(R.id.vf_personal_chat)).getDisplayedChild());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_personal_chat);
        Layouts.layOut(list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText() + ": "
                    + ((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText());
        }
        assertEquals(Arrays.asList("Budi: Mabar yuk", "Ana: Halo"), shown); // newest first
        controller.pause().stop().destroy();
    }

    @Test
    public void listsAPersonalChatThatHasNoOptions() throws Exception {
        PeldavikCore.getDataStore().clear();
        PeldavikChatRoom plain = personal(3, "Citra", "Siap");
        plain.setOptions(null);
        PeldavikCore.getDataStore().addOrUpdate(plain);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        FragmentActivity activity = controller.setup().get();
        PersonalChatV2Fragment fragment = PersonalChatV2Fragment.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); }

        assertEquals(1, ((ViewFlipper) fragment.requireView().findViewById(R.id.vf_personal_chat)).getDisplayedChild());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_personal_chat);
        Layouts.layOut(list);
        assertEquals("Citra", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        controller.pause().stop().destroy();
    }
}
