/*
 * Request body holding a single comment string, set through the constructor and serialized by Gson
 * under the JSON key comment.
 */
package id.co.obrolia.data.remote.response.discover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentRequest implements Serializable {

    @SerializedName("comment")
    public String comment;

    public CommentRequest(String s) {
        this.comment = s;
    }
}
