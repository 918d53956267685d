/*
 * Holds one influencer's profile: names, email, pictures and text, plus video and article counts
 * that stay 0 when absent.
 */
package id.co.obrolia.data.remote.response.influencer;

import java.io.Serializable;

public class InfluencerProfileResponse implements Serializable {

    private String userName;
    private String fullName;
    private String email;
    private String profilePicture;
    private String profileDetails;
    private String aboutMe;
    private String coverPicture;
    private int video;
    private int article;

}
