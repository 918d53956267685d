/*
 * Declares the Retrofit contract for the discover section's HTTP calls: categories, highlights,
 * article and video info, likes, bookmarks, reading and watching progress, views and comments.
 * Retrofit builds the implementation at runtime, and each method returns a lazy Single that sends
 * its request only when subscribed. Because results are wrapped in Response, a non-2xx status
 * still arrives as a success value, so callers must check isSuccessful() before reading the
 * BaseResponse body. Only transport or conversion failures reach onError. Every call except
 * getDetailApk takes its headers as a map, so callers supply them per request.
 */
package id.co.obrolia.data.remote.service.discover;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.bookmark.BookmarkArticleResponse;
import id.co.obrolia.data.remote.response.bookmark.BookmarkVideoResponse;
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse;
import id.co.obrolia.data.remote.response.bookmark.video_v3.VideoBookmarkCollectionResponse;
import id.co.obrolia.data.remote.response.discover.AddViewResponse;
import id.co.obrolia.data.remote.response.discover.ArticleResponse;
import id.co.obrolia.data.remote.response.discover.CommentRequest;
import id.co.obrolia.data.remote.response.discover.CommentResponse;
import id.co.obrolia.data.remote.response.discover.DetailApkListResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverDislikeResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverLikeArticleResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverLikeResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverLikeVideoResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedArticleResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedVideoResponse;
import id.co.obrolia.data.remote.response.discover.VideoResponse;
import id.co.obrolia.data.remote.response.discover.category.DiscoverCategoryListResponse;
import id.co.obrolia.data.remote.response.video_playlist.LandingVideoBannerCollectionResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * All paths are relative with no leading slash, so they resolve under the base URL's path;
 * Retrofit requires that base URL to end in '/'.
 */
public interface DiscoverServices {

    /**
     * Unlike most methods here, the query map comes first and the header map second, and header
     * values are typed as String; Retrofit rejects a null map, null key or null value in either
     * map with an IllegalArgumentException.
     */
    @GET("category")
    Single<Response<BaseResponse<DiscoverCategoryListResponse>>> getCategoryCollection(@QueryMap Map<String, Object> param, @HeaderMap Map<String, String> headerMap);

    /**
     * Same argument order as getCategoryCollection, but header values are Objects, which Retrofit
     * writes with toString(), so an Integer 2 becomes the header text "2".
     */
    @GET("home-highlight")
    Single<Response<BaseResponse<DiscoverArticleResponse>>> getHomeHighlightCollection(@QueryMap Map<String, Object> param, @HeaderMap Map<String, Object> headerMap);

    /**
     * Here the order flips: headers first, then query parameters.
     */
    @GET("linked-banner")
    Single<Response<BaseResponse<LandingVideoBannerCollectionResponse>>> getLandingVideoBanner(@HeaderMap Map<String, Object> headerMap, @QueryMap Map<String, Object> params);

    @GET("detail-apk")
    Single<Response<BaseResponse<DetailApkListResponse>>> getDetailApk();

    /**
     * Retrofit URL-encodes the path value before substituting it, so an id of "a b" is sent as
     * "a%20b" and a '/' becomes "%2F" instead of adding a path segment; a null value throws.
     */
    @GET("articles/{articleId}/info")
    Single<Response<BaseResponse<DiscoverInfoResponse>>> getArticleInfo(@HeaderMap Map<String, Object> headerMap, @Path("articleId") String articleId);

    /**
     * Article likes are POSTs with no body; unlikeArticle below posts to the dislike path, and
     * both decode into the same response type.
     */
    @POST("articles/{slug}/like")
    Single<Response<BaseResponse<DiscoverLikeArticleResponse>>> likeArticle(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    @POST("articles/{slug}/dislike")
    Single<Response<BaseResponse<DiscoverLikeArticleResponse>>> unlikeArticle(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    @GET("video/{videoId}/info")
    Single<Response<BaseResponse<DiscoverInfoResponse>>> getVideoInfo(@HeaderMap Map<String, Object> headerMap, @Path("videoId") String videoId);

    @POST("video/{slug}/like")
    Single<Response<BaseResponse<DiscoverLikeVideoResponse>>> likeVideo(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    @POST("video/{slug}/dislike")
    Single<Response<BaseResponse<DiscoverLikeVideoResponse>>> unlikeVideo(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    @GET("articles/{slug}/related")
    Single<Response<BaseResponse<DiscoverRelatedArticleResponse>>> getRelatedArticle(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    @GET("video/{slug}/related")
    Single<Response<BaseResponse<DiscoverRelatedVideoResponse>>> getRelatedVideo(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    /**
     * Bookmark state is read with an id, while bookmarkVideo and unBookmarkVideo take a slug;
     * Retrofit only substitutes the string and does not check which kind of value was passed.
     */
    @GET("video/{videoId}/isBookmarked")
    Single<Response<BaseResponse<BookmarkedResponse>>> getCheckVideoBookmark(@HeaderMap Map<String, Object> headerMap, @Path("videoId") String videoId);

    @POST("video/{slug}/bookmarks")
    Single<Response<BaseResponse<VideoResponse>>> bookmarkVideo(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    @POST("video/{slug}/unbookmarks")
    Single<Response<BaseResponse<VideoResponse>>> unBookmarkVideo(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    @GET("articles/{articleId}/isBookmarked")
    Single<Response<BaseResponse<BookmarkedResponse>>> getCheckArticleBookmark(@HeaderMap Map<String, Object> headerMap, @Path("articleId") String articleId);

    @POST("articles/{slug}/bookmarks")
    Single<Response<BaseResponse<ArticleResponse>>> bookmarkArticle(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    @POST("articles/{slug}/unbookmarks")
    Single<Response<BaseResponse<ArticleResponse>>> unBookmarkArticle(@HeaderMap Map<String, Object> headerMap, @Path("slug") String slug);

    /**
     * Query map first, header map second, as in getCategoryCollection.
     */
    @GET("my-bookmarks/article")
    Single<Response<BaseResponse<BookmarkArticleResponse>>> getArticleBookmarkCollection(@QueryMap Map<String, Object> param, @HeaderMap Map<String, Object> headerMap);

    @GET("my-bookmarks/video")
    Single<Response<BaseResponse<BookmarkVideoResponse>>> getBookmarkCollectionVideo(@QueryMap Map<String, Object> param, @HeaderMap Map<String, Object> headerMap);

    /**
     * Sends the same GET as getBookmarkCollectionVideo but decodes it into a different response
     * type, so the choice of method changes only how the JSON is parsed, not what is requested.
     */
    @GET("my-bookmarks/video")
    Single<Response<BaseResponse<VideoBookmarkCollectionResponse>>> getVideoBookmarkCollection(@QueryMap Map<String, Object> param, @HeaderMap Map<String, Object> headerMap);

    /**
     * The keyword goes out as a separate search query parameter after the map's entries. A null
     * keyword is left out, making the call match getBookmarkCollectionVideo, and a "search" key in
     * the map as well would send the parameter twice.
     */
    @GET("my-bookmarks/video")
    Single<Response<BaseResponse<BookmarkVideoResponse>>> searchBookmarkedVideo(@QueryMap Map<String, Object> param, @HeaderMap Map<String, Object> headerMap, @Query("search") String keyword);

    @GET("my-bookmarks/article")
    Single<Response<BaseResponse<BookmarkArticleResponse>>> searchBookmarkedArticle(@QueryMap Map<String, Object> param, @HeaderMap Map<String, Object> headerMap, @Query("search") String keyword);

    /**
     * Takes no keyword argument, so any search term has to be put into the param map by the
     * caller.
     */
    @GET("my-bookmarks/article")
    Single<Response<BaseResponse<BookmarkArticleResponse>>> searchArticleBookmarkCollection(@QueryMap Map<String, Object> param, @HeaderMap Map<String, Object> headerMap);

    @GET("my-bookmarks/video")
    Single<Response<BaseResponse<VideoBookmarkCollectionResponse>>> searchVideoBookmarkCollection(@QueryMap Map<String, Object> param, @HeaderMap Map<String, Object> headerMap);

    /**
     * Reading progress travels as a percentage query parameter on a bodyless POST, and the raw
     * BaseResponse leaves its data part untyped.
     */
    @POST("articles/{articleId}/progress")
    Single<Response<BaseResponse>> setReadingProgress(@HeaderMap Map<String, Object> headerMap, @Path("articleId") String articleId, @Query("percentage") String percentage);

    /**
     * A GET that records a view; because Single is lazy, each subscription sends another request.
     */
    @GET("video/{videoId}/addview")
    Single<Response<BaseResponse<AddViewResponse>>> addViewToVideo(@HeaderMap Map<String, Object> headerMap, @Path("videoId") String videoId);

    /**
     * The CommentRequest is serialized into the PUT body by the Retrofit instance's converter, and
     * the Object data type leaves the response data in whatever form that converter produces.
     */
    @PUT("comment/{articleId}")
    Single<Response<BaseResponse<Object>>> commentArticle(@HeaderMap Map<String, Object> headerMap, @Path("articleId") String articleId, @Body CommentRequest request);

    @PUT("commentreply/{commentId}")
    Single<Response<BaseResponse<Object>>> replyComment(@HeaderMap Map<String, Object> headerMap, @Path("commentId") String commentId, @Body CommentRequest request);

    /**
     * Uses the same path as commentArticle but with GET, and passes any extra options through the
     * params map as query parameters.
     */
    @GET("comment/{articleId}")
    Single<Response<BaseResponse<CommentResponse>>> getComment(@HeaderMap Map<String, Object> headerMap, @Path("articleId") String articleId, @QueryMap Map<String, Object> params);

    /**
     * Comment reactions are bodyless PUTs on comment/{commentId}, whereas the article and video
     * likes above are POSTs; like, dislike and unlike differ only in the last path segment.
     */
    @PUT("comment/{commentId}/like")
    Single<Response<BaseResponse<DiscoverLikeResponse>>> likeComment(@HeaderMap Map<String, Object> headerMap, @Path("commentId") String commentId);

    @PUT("comment/{commentId}/dislike")
    Single<Response<BaseResponse<DiscoverDislikeResponse>>> dislikeComment(@HeaderMap Map<String, Object> headerMap, @Path("commentId") String commentId);

    @PUT("comment/{commentId}/unlike")
    Single<Response<BaseResponse<DiscoverDislikeResponse>>> unlikeComment(@HeaderMap Map<String, Object> headerMap, @Path("commentId") String commentId);

    @PUT("videocomment/{videoId}")
    Single<Response<BaseResponse<Object>>> commentVideo(@HeaderMap Map<String, Object> headerMap, @Path("videoId") String videoId, @Body CommentRequest request);

    @FormUrlEncoded
    @POST("video/{videoId}/progress")
    Single<Response<BaseResponse>> setWatchingProgress(@HeaderMap Map<String, Object> headerMap, @Path("videoId") String videoId, @Field("percentage") String percentage);

    @GET("videocomment/{videoId}")
    Single<Response<BaseResponse<CommentResponse>>> getVideoComment(@HeaderMap Map<String, Object> headerMap, @Path("videoId") String videoId, @QueryMap Map<String, Object> params);

    @PUT("videocommentreply/{commentId}")
    Single<Response<BaseResponse<Object>>> replyVideoComment(@HeaderMap Map<String, Object> headerMap, @Path("commentId") String commentId, @Body CommentRequest request);

    @PUT("videocomment/{commentId}/like")
    Single<Response<BaseResponse<DiscoverLikeResponse>>> likeVideoComment(@HeaderMap Map<String, Object> headerMap, @Path("commentId") String commentId);

    @PUT("videocomment/{commentId}/dislike")
    Single<Response<BaseResponse<DiscoverDislikeResponse>>> dislikeVideoComment(@HeaderMap Map<String, Object> headerMap, @Path("commentId") String commentId);

    @PUT("videocomment/{commentId}/unlike")
    Single<Response<BaseResponse<DiscoverDislikeResponse>>> unLikeVideoComment(@HeaderMap Map<String, Object> headerMap, @Path("commentId") String commentId);
}
