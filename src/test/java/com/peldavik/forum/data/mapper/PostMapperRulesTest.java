package com.peldavik.forum.data.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import com.google.gson.Gson;
import com.peldavik.forum.ForumServer;
import com.peldavik.forum.data.payload.api.post.PostDataResponse;
import com.peldavik.forum.domain.entity.post.Post;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a post of the feed rests on: how the API's post becomes the post the screens show, and carry. */
@RunWith(RobolectricTestRunner.class)
public class PostMapperRulesTest {
    private final PostMapper mapper = ForumServer.postMapper();

    private Post map(String json) {
        return mapper.mappingResponseToDomain(new Gson().fromJson(json, PostDataResponse.class));
    }

    @Test
    public void aFeaturedPostShowsItsSponsorAndHidesTheBaseUrlUnlessAsked() {
        String featured = ForumServer.post("p1", "Promo").replace("\"payload\":{",
                "\"is_active\":true,\"payload\":{\"username\":\"Official\",\"user_avatar\":\"https://cdn.example/o.png\","
                        + "\"link\":{\"base_url\":\"shop.example\",\"cta_link\":\"https://shop.example/x\","
                        + "\"cta_title\":\"Sale\",\"cta_button_caption\":\"Buy\",\"show_base_url\":false},");

        Post hidden = map(featured);
        Post shown = map(featured.replace("\"show_base_url\":false", "\"show_base_url\":true"));

        assertEquals("Official", hidden.getUsername());
        assertEquals("https://cdn.example/o.png", hidden.getAvatar());
        assertEquals("Buy", hidden.getFeaturedPost().getButtonCaption());
        assertNull(hidden.getFeaturedPost().getBaseUrl());
        assertEquals("shop.example", shown.getFeaturedPost().getBaseUrl());
        assertEquals("budi", map(ForumServer.post("p2", "Plain")).getUsername());
        assertNull(map(ForumServer.post("p2", "Plain")).getFeaturedPost());
    }

    @Test
    public void aPostNeverEditedIsNotMarkedEditedAndAnEditedOneIs() {
        Post never = map(ForumServer.post("p1", "x"));
        Post edited = map(ForumServer.post("p1", "x").replace("\"created_at\"", "\"updated_at\":\"2026-12-02 08:00:00\",\"created_at\""));

        assertEquals(never.getCreateAt(), never.getUpdateAt());
        assertNotEquals(edited.getCreateAt(), edited.getUpdateAt());
    }

    @Test
    public void aPostCrossesTheIntentToItsScreensWhole() {
        Post post = ForumServer.samplePost("p1", "Hello forum");
        post.setBookmarked(true);
        Parcel parcel = Parcel.obtain();
        post.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        Post back = Post.CREATOR.createFromParcel(parcel);

        assertEquals(post, back);
        assertEquals("budi", back.getUsername());
        assertEquals("https://cdn.example/a.jpg", back.getMedia().get(0).getLinkMedia());
    }
}
