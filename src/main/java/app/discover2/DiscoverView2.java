/*
 * Callbacks that the discover presenter drives, one show method per request outcome. onLoading,
 * onFailure and onNetworkFailure, which the presenter also calls, come from the base view API.
 */
package app.discover2;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse;
import id.co.obrolia.data.remote.response.discover.AddViewResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedVideoResponse;
import id.co.obrolia.data.remote.response.discover.VideoResponse;

public interface DiscoverView2 extends BasePresenterViewApi {

    void showVideo(VideoResponse response);

    void showAddViewResult(AddViewResponse response);

    void showDiscoverInfo(DiscoverInfoResponse response);

    void showBookmarked(BookmarkedResponse response);

    /**
     * Receives the slug that was passed to bookmarkVideo, not an id from the server.
     */
    void showBookmarkResult(String videoId);

    void showVideoError(String message);

    /**
     * Receives the slug given to loadVideoStatus, not a status value from the reply.
     */
    void showVideoStatus(String status);

    void showWatchProgressSaved();

    void showRelatedVideos(DiscoverRelatedVideoResponse response);

    /**
     * Called with the video id taken from a like or unlike reply.
     */
    void showLikeCount(Integer videoId);
}
