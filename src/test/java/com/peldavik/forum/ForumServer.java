package com.peldavik.forum;

import com.peldavik.forum.app.infrastructures.api.PostService;
import com.peldavik.forum.app.infrastructures.api.PostServiceV2;
import com.peldavik.forum.data.datasource.post.PostRemoteV1DataSource;
import com.peldavik.forum.data.datasource.post.PostRemoteV2DataSource;
import com.peldavik.forum.data.mapper.CreatorMapper;
import com.peldavik.forum.data.mapper.EmojisMapper;
import com.peldavik.forum.data.mapper.GameMapper;
import com.peldavik.forum.data.mapper.MediaMapper;
import com.peldavik.forum.data.mapper.PostMapper;
import com.peldavik.forum.data.repository.PostRepositoryImpl;
import forum.pagination.PageFactory;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The forum's real data layer (services, data sources, mappers as MapperModule makes them) on a MockWebServer. */
public final class ForumServer {
    private ForumServer() {}

    public static Retrofit retrofit(MockWebServer server) {
        return new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static PostMapper postMapper() {
        return new PostMapper(new CreatorMapper(), new MediaMapper(), new GameMapper(), new EmojisMapper(), new PageFactory());
    }

    public static PostRepositoryImpl posts(MockWebServer server) {
        Retrofit retrofit = retrofit(server);
        return new PostRepositoryImpl(new PostRemoteV1DataSource(retrofit.create(PostService.class)),
                new PostRemoteV2DataSource(retrofit.create(PostServiceV2.class)), postMapper());
    }

    /** A post of the feed, mapped by the real PostMapper (needs Robolectric: dates read android.os.Build). */
    public static com.peldavik.forum.domain.entity.post.Post samplePost(String id, String content) {
        return postMapper().mappingResponseToDomain(new com.google.gson.Gson().fromJson(post(id, content),
                com.peldavik.forum.data.payload.api.post.PostDataResponse.class));
    }

    /** A post's picture, as the forum API lists it in the post's media. */
    public static final String PICTURE = "{\"file\":\"https://cdn.example/a.jpg\",\"file_type\":\"image\"}";

    /** A post as the forum API sends it. */
    public static String post(String id, String content) {
        return "{\"id\":\"" + id + "\",\"content\":\"" + content + "\",\"created_at\":\"2026-12-01 10:00:00\","
                + "\"game_id\":5,\"game_name\":\"Mobile Legends\",\"game_slug\":\"mlbb\","
                + "\"creator\":{\"user_id\":\"u1\",\"dg_id\":\"dg1\",\"peldavik_user_id\":\"pu1\",\"fullname\":\"Budi Santoso\","
                + "\"username\":\"budi\",\"avatar\":\"\"},\"like_total\":3,\"comment_total\":2,\"is_bookmarked\":false,"
                + "\"like_emojis\":[\"\uD83D\uDE00\"],\"payload\":{\"media\":[" + PICTURE + "]}}";
    }
}
