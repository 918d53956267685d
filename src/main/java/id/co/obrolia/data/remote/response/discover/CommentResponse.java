/*
 * Pairs a list of comments with a meta block, like the other paged list responses; Gson leaves
 * either field null when the payload omits it.
 */
package id.co.obrolia.data.remote.response.discover;

import id.co.obrolia.data.remote.response.BaseMetaResponse;
import id.co.obrolia.data.remote.response.general.CommentModel;

import java.io.Serializable;
import java.util.List;

public class CommentResponse implements Serializable {

    private List<CommentModel> data;
    private BaseMetaResponse meta;

    public List<CommentModel> getData() {
        return data;
    }

    public BaseMetaResponse getMeta() {
        return meta;
    }
}
