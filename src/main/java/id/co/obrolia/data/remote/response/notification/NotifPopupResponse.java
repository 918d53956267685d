package id.co.obrolia.data.remote.response.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * Holds one popup object, not a list.
 */
public class NotifPopupResponse implements Serializable {

    private Popup data;

    public static class Popup implements Serializable {

        @Getter private String id;
        @Getter private String name;
        /**
         * The validity bounds stay raw strings, and nothing in this class parses them.
         */
        @Getter private String startValid;
        @Getter private String endValid;
        @Getter private String redirectUrl;
        @Getter private String source;
        @Getter private Content content;
        /**
         * The wire key is "configPopUp" with a capital U, so the names differ only in case.
         */
        @Getter @SerializedName("configPopUp")
        private ConfigPopup configPopup;
        private String isActive;

    }

    public static class Content implements Serializable {

        @Getter private String bannerMobile;
        @Getter private String slugRedirect;
        @Getter private String type;
        /**
         * The wire key "typePopUp" differs in case from the field name.
         */
        @Getter @SerializedName("typePopUp")
        private String typePopup;
        private String lang;

    }

    public static class ConfigPopup implements Serializable {

        /**
         * interval is an int, and an absent key leaves it 0.
         */
        @Getter private int interval;
        private String modelInterval;

    }

}
