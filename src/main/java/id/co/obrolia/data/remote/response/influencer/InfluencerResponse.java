/*
 * Models a list of influencers with its own paging Meta, parsed by Gson. Each Influencer carries
 * identity, picture and text fields. The wire keys video and article are bound to the count fields
 * videoCount and articleCount.
 */
package id.co.obrolia.data.remote.response.influencer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InfluencerResponse {

    private List<Influencer> data;
    private Meta meta;

    public static class Influencer implements Serializable {

        private String userId;
        private String userName;
        private String fullName;
        private String profilePicture;
        private String profileDetails;
        private String aboutMe;
        /**
         * The annotations bind the short keys video and article, so renaming these fields does not
         * change parsing.
         */
        @SerializedName("video")
        private int videoCount;
        @SerializedName("article")
        private int articleCount;

    }

    public static class Meta implements Serializable {

        private int total;
        private int count;
        /**
         * The snake_case keys per_page, total_pages and current_page are bound by annotation,
         * while total and count match their field names.
         */
        @SerializedName("per_page")
        private int pageLimit;
        @SerializedName("total_pages")
        private int totalPages;
        @SerializedName("current_page")
        private int currentPage;

    }

}
