/*
 * Pairs a list of ArticleResponse items with BaseMetaResponse paging meta; both fields are filled
 * by reflection because they have no setters.
 */
package id.co.obrolia.data.remote.response.influencer;

import id.co.obrolia.data.remote.response.BaseMetaResponse;
import id.co.obrolia.data.remote.response.discover.ArticleResponse;

import java.io.Serializable;
import java.util.List;

public class InfluencerArticlesResponse implements Serializable {

    private List<ArticleResponse> data;
    private BaseMetaResponse meta;

}
