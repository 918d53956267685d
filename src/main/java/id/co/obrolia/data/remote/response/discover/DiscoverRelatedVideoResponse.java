/*
 * Wraps a list of RelatedModel entries under data; same shape as DiscoverRelatedArticleResponse.
 */
package id.co.obrolia.data.remote.response.discover;

import id.co.obrolia.data.remote.response.general.RelatedModel;

import java.io.Serializable;
import java.util.List;

public class DiscoverRelatedVideoResponse implements Serializable {
    private List<RelatedModel> data;

    public List<RelatedModel> getData() {
        return data;
    }
}
