/*
 * Maps the integer isBookmarked key to a boolean: 1 gives true, and any other value or a missing
 * key gives false.
 */
package id.co.obrolia.data.remote.response.bookmark;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookmarkedResponse implements Serializable {
    @SerializedName("isBookmarked") private int bookmarked;

    public boolean isBookmarked() {
        return bookmarked == 1;
    }
}
