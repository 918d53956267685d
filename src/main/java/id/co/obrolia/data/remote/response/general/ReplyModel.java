/*
 * Holds the replies of a comment as a list of Data entries plus meta. The list starts empty, so
 * getData() on a new instance returns an empty, modifiable list rather than null.
 */
package id.co.obrolia.data.remote.response.general;

import id.co.obrolia.data.remote.response.BaseMetaResponse;
import id.co.obrolia.data.remote.response.discover.DiscoverAuthorResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReplyModel implements Serializable {

    private BaseMetaResponse meta;

    private List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {

        /**
         * userId holds an author object, as does user; both have their own getters.
         */
        private DiscoverAuthorResponse userId;

        private int commentReplyId;

        private String comment;

        private DiscoverAuthorResponse user;

        private DateModel updatedDate;

        private DiscoverAuthorResponse createdDate;

        public String getComment() {
            return comment;
        }

        public DiscoverAuthorResponse getUser() {
            return user;
        }

        public DiscoverAuthorResponse getUserId() {
            return userId;
        }
    }
}
