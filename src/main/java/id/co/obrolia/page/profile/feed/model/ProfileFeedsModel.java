/*
 * Serializable data holder for one profile feed entry, with fields for profile, tournament,
 * article and badge details. Only viewType has accessors, so the entries from createSampleFeeds
 * differ in nothing but their viewType.
 */
package id.co.obrolia.page.profile.feed.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class ProfileFeedsModel implements Serializable {

    private String profileImage;
    private String profileName;
    private Date time;
    private String activity;
    private String tournamentName;
    private String tournamentImage;
    private Date tournamentRegistrationDate;
    private String tournamentStatus;
    private int tournamentJoinedPlayers;
    private int toutnamentTotalPlayers;
    private String articleTitle;
    private String articleDescription;
    private String articlePosting;
    private String articleImage;
    private Date articleDate;
    private String articleCategory;
    private String badgeName;
    private String badgeImage;
    private String badgeDescription;
    private double badgeRare;
    private double badgeLoyalty;
    /**
     * Integer that selects how an entry is shown. The sample feed uses only 100, 200 and 300.
     */
    private int viewType;

    /**
     * Returns a new list of six entries in this order: two with 200, two with 300, two with 100.
     * Every other field keeps its Java default of null, 0 or 0.0.
     */
    public static ArrayList<ProfileFeedsModel> createSampleFeeds() {
        ArrayList<ProfileFeedsModel> feed = new ArrayList<>();

        feed.add(new ProfileFeedsModel().setViewType(200));
        feed.add(new ProfileFeedsModel().setViewType(200));
        feed.add(new ProfileFeedsModel().setViewType(300));
        feed.add(new ProfileFeedsModel().setViewType(300));
        feed.add(new ProfileFeedsModel().setViewType(100));
        feed.add(new ProfileFeedsModel().setViewType(100));
        return feed;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Returns this so an entry can be created and configured in one expression, as
     * createSampleFeeds does.
     */
    public ProfileFeedsModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }
}
