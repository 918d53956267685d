/*
 * Models a single popup notification parsed by Gson. The Popup under data holds an id, a name,
 * validity bounds kept as raw strings, a redirect URL and a source. It nests Content, for the
 * mobile banner and redirect slug, and ConfigPopup, for the display interval. Callers read these
 * values through the getters and must parse the validity strings themselves.
 */
package id.co.obrolia.data.remote.response.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class NotifPopupResponse implements Serializable {

    private Popup data;

    public static class Popup implements Serializable {

        private String id;
        public String getId() { return id; }
        private String name;
        public String getName() { return name; }
        private String startValid;
        public String getStartValid() { return startValid; }
        private String endValid;
        public String getEndValid() { return endValid; }
        private String redirectUrl;
        public String getRedirectUrl() { return redirectUrl; }
        private String source;
        public String getSource() { return source; }
        private Content content;
        public Content getContent() { return content; }
        /**
         * The wire key is configPopUp with a capital U, so only this annotation binds it to the
         * differently cased field.
         */
        @SerializedName("configPopUp")
        private ConfigPopup configPopup;
        public ConfigPopup getConfigPopup() { return configPopup; }
        private String isActive;

    }

    public static class Content implements Serializable {

        private String bannerMobile;
        public String getBannerMobile() { return bannerMobile; }
        private String slugRedirect;
        public String getSlugRedirect() { return slugRedirect; }
        private String type;
        public String getType() { return type; }
        /**
         * Binds typePopUp, which also differs in case from the field name.
         */
        @SerializedName("typePopUp")
        private String typePopup;
        public String getTypePopup() { return typePopup; }
        private String lang;

    }

    public static class ConfigPopup implements Serializable {

        /**
         * Stays 0 when the key is missing, because primitives keep their default.
         */
        private int interval;
        public int getInterval() { return interval; }
        private String modelInterval;

    }

}
