/*
 * Holds like and dislike counts as ints, each 0 when the payload omits it; same shape as
 * DiscoverDislikeResponse.
 */
package id.co.obrolia.data.remote.response.discover;

import java.io.Serializable;

public class DiscoverLikeResponse implements Serializable {
    private int like;
    private int dislike;

    public int getDislike() {
        return dislike;
    }

    public int getLike() {
        return like;
    }
}
