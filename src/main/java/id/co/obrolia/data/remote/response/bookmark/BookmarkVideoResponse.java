/*
 * Page of VideoResponse items along with BaseMetaResponse paging data.
 */
package id.co.obrolia.data.remote.response.bookmark;

import id.co.obrolia.data.remote.response.BaseMetaResponse;
import id.co.obrolia.data.remote.response.discover.VideoResponse;

import java.io.Serializable;
import java.util.List;

public class BookmarkVideoResponse implements Serializable {

    private List<VideoResponse> data;
    private BaseMetaResponse meta;

}
