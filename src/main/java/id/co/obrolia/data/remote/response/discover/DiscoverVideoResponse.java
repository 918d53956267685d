/*
 * A list of videos with a meta block; unlike most sibling responses, it does not implement
 * Serializable.
 */
package id.co.obrolia.data.remote.response.discover;

import id.co.obrolia.data.remote.response.BaseMetaResponse;

import java.util.List;

public class DiscoverVideoResponse {
    private List<VideoResponse> data;
    private BaseMetaResponse meta;

    public List<VideoResponse> getData() {
        return data;
    }

    public BaseMetaResponse getMeta() {
        return meta;
    }
}
