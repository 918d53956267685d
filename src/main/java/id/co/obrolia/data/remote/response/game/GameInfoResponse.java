/*
 * Describes a list of GameInfo records plus meta as JSON-mapped classes. Each GameInfo wraps one
 * Games record, its code/value details under userGameInfoDetail, and badge info. Each Games record
 * carries form configuration, platforms, genres and types. A form field arrives as a FormConfig
 * that combines a code, min/max bounds, a Validation flag set, a Translation for display text and
 * an optional list of choices. Most server arrays are wrapped in small holder classes whose single
 * data field carries the array. Only getters exist, so deserialization sets the values.
 */
package id.co.obrolia.data.remote.response.game;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.BaseMetaResponse;
import id.co.obrolia.data.remote.response.leaderboard_v3.LeaderboardPointResponse;

import java.io.Serializable;
import java.util.List;

public class GameInfoResponse implements Serializable {
    /**
     * Has no initializer, so it stays null when the JSON has no data key.
     */
    private List<GameInfo> data;

    private BaseMetaResponse meta;

    public List<GameInfo> getData() {
        return data;
    }

    public BaseMetaResponse getMeta() {
        return meta;
    }

    /**
     * Boolean flags for checking a form field's input; each is false when its key is missing. The
     * fields keep their is-prefixed names, so the JSON keys carry the prefix too, e.g. isRequired,
     * unless a naming policy maps them.
     */
    public static class Validation implements Serializable {
        private boolean isAllowWhitespace;

        private boolean isAlphanumeric;

        private boolean isEnabled;

        private boolean isHidden;

        private boolean isNumber;

        private boolean isRequired;

        private boolean isText;

        /**
         * Boxed, so an absent limit stays null rather than reading as zero; check for null before
         * unboxing the getter's result.
         */
        private Integer maxTotalFileSize;

        public Integer getMaxTotalFileSize() {
            return maxTotalFileSize;
        }

        public boolean isAllowWhitespace() {
            return isAllowWhitespace;
        }

        public boolean isAlphanumeric() {
            return isAlphanumeric;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public boolean isHidden() {
            return isHidden;
        }

        public boolean isNumber() {
            return isNumber;
        }

        public boolean isRequired() {
            return isRequired;
        }

        public boolean isText() {
            return isText;
        }
    }

    /**
     * One selectable choice for a list-type form field.
     */
    public static class Content implements Serializable {
        private String id;

        private String name;

        /**
         * Transient, so Java serialization and Gson's default exclusion both skip it, and it is
         * false after reading.
         */
        private transient boolean isSelected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ContentList implements Serializable {
        private List<Content> data;

        public List<Content> getData() {
            return data;
        }
    }

    /**
     * Holds a form field's label and placeholder text; id and locale are read but have no getters.
     */
    public static class Translation implements Serializable {
        private String id;

        private String locale;

        private String name;

        private String placeholder;

        public String getName() {
            return name;
        }

        public String getPlaceholder() {
            return placeholder;
        }
    }

    public static class FormConfig implements Serializable {
        private String id;

        private String code;

        /**
         * Boxed like min; getMax and getMin unbox these values into int.
         */
        private Integer max;

        private Integer min;

        private String type;

        private String label;

        private Validation validation;

        private Translation translation;

        /**
         * Read from the JSON key list, an object whose data array holds the choices; e.g. list:
         * {data: [{id, name}]} makes getContentList().getData() return one Content.
         */
        @SerializedName("list")
        private ContentList contentList;

        public String getCode() {
            return code;
        }

        public ContentList getContentList() {
            return contentList;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Unboxes max into an int, so a config whose max is null makes this call throw
         * NullPointerException.
         */
        public int getMax() {
            return max;
        }

        /**
         * Unboxes min the same way as getMax: a null min throws NullPointerException.
         */
        public int getMin() {
            return min;
        }

        public Translation getTranslation() {
            return translation;
        }

        public String getType() {
            return type;
        }

        public Validation getValidation() {
            return validation;
        }
    }

    /**
     * Holds the formConfig array under its data key.
     */
    public static class FormConfigList implements Serializable {
        private List<FormConfig> data;

        public List<FormConfig> getData() {
            return data;
        }
    }

    public static class Type implements Serializable {
        private String id;

        /**
         * Named typeValue in Java but read from the JSON key type.
         */
        @SerializedName("type")
        private String typeValue;
    }

    public static class TypeList implements Serializable {
        private List<Type> data;
    }

    public static class Genre implements Serializable {
        private String id;

        private String name;

        /**
         * An int flag rather than a boolean, with no getter.
         */
        private int isHighlight;
    }

    public static class GenreList implements Serializable {
        private List<Genre> data;
    }

    public static class Platform implements Serializable {
        private String id;

        private String name;

        private int isHighlight;

        private String logo;

        private String image;

        public String getName() {
            return name;
        }
    }

    public static class PlatformList implements Serializable {
        private List<Platform> data;

        public List<Platform> getData() {
            return data;
        }
    }

    /**
     * Holds one detail keyed by a code string, the same kind of key FormConfig and
     * GameInfoRequest's ConfigRequest carry, together with both a valueId and a plain value.
     */
    public static class UserGameInfoDetail implements Serializable {
        private String code;

        private String valueId;

        private String value;

        public String getCode() {
            return code;
        }

        public String getValueId() {
            return valueId;
        }

        public String getValue() {
            return value;
        }
    }

    public static class UserGameInfoDetailList implements Serializable {
        private List<UserGameInfoDetail> data;

        public List<UserGameInfoDetail> getData() {
            return data;
        }

    }

    /**
     * Main game record; its nested lists use the holder classes above, except userGameInfoDetail.
     */
    public static class Games implements Serializable {

        private String id;

        /**
         * The annotation repeats the field name, so the JSON key is slug either way.
         */
        @SerializedName("slug")
        private String slug;

        private String name;

        private String imageThumbnail;

        private String logo;

        private String banner;

        private String squareImage;

        private String bannerMiviVel;

        private int followers;

        /**
         * A boxed Boolean, so a missing key stays null and can be told apart from false;
         * getIsFollow returns it as it is, so code that unboxes it must handle null.
         */
        @SerializedName("isFollow")
        private Boolean isFollow;

        @SerializedName("genre")
        private GenreList genreList;

        @SerializedName("formConfig")
        private FormConfigList formConfigList;

        /**
         * Uses the same JSON key as GameInfo but reads it here as a bare array, not as an object
         * with a data field; an object at this key fails to parse into this list.
         */
        @SerializedName("userGameInfoDetail")
        private List<UserGameInfoDetail> userGameInfoList;

        @SerializedName("platforms")
        private PlatformList platformList;

        @SerializedName("typeList")
        private TypeList typeList;

        /**
         * GameInfo also has a badgesInfo of this type; the two are read from separate keys at each
         * level.
         */
        private LeaderboardPointResponse badgesInfo;


        private int totalVAS;

        /**
         * Not transient, unlike Content.isSelected, so JSON and Java serialization read and write
         * it like the other fields.
         */
        private boolean isSelected = false;

        /**
         * Returned by hasGameInfo(); false when the key is absent.
         */
        private boolean hasGameInfo;

        private int isHighlight;

        public LeaderboardPointResponse getBadgesInfo() {
            return badgesInfo;
        }

        public String getBanner() {
            return banner;
        }

        public String getBannerMiviVel() {
            return bannerMiviVel;
        }

        public Boolean getIsFollow() {
            return isFollow;
        }

        public int getFollowers() {
            return followers;
        }

        public FormConfigList getFormConfigList() {
            return formConfigList;
        }

        public String getId() {
            return id;
        }

        public String getImageThumbnail() {
            return imageThumbnail;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public PlatformList getPlatformList() {
            return platformList;
        }

        public String getSlug() {
            return slug;
        }

        public String getSquareImage() {
            return squareImage;
        }

        public List<UserGameInfoDetail> getUserGameInfoList() {
            return userGameInfoList;
        }

        public boolean hasGameInfo() {
            return hasGameInfo;
        }
    }

    /**
     * Wraps a list of Games under the key game.
     */
    public static class GamesCollection implements Serializable {
        private List<Games> game;

        public List<Games> getGame() {
            return game;
        }
    }

    /**
     * One entry of the top-level data list, holding the game, its detail values in a data holder,
     * and badge info.
     */
    public static class GameInfo implements Serializable {
        private String id;

        private Games game;

        /**
         * Here userGameInfoDetail is an object with a data array; e.g. {data: [{code, valueId,
         * value}]} makes getUserGameInfoDetailList().getData() return one entry.
         */
        @SerializedName("userGameInfoDetail")
        private UserGameInfoDetailList userGameInfoDetailList;

        private LeaderboardPointResponse badgesInfo;

        public LeaderboardPointResponse getBadgesInfo() {
            return badgesInfo;
        }

        public Games getGame() {
            return game;
        }

        public String getId() {
            return id;
        }

        public UserGameInfoDetailList getUserGameInfoDetailList() {
            return userGameInfoDetailList;
        }
    }
}
