/*
 * Localized content of a promotion: subtitle, body, sub-description and images. id, locale and
 * webImage have no getters. PromotionResponse.getContent returns this object.
 */
package id.co.obrolia.data.remote.response.promotion;

import java.io.Serializable;

public class PromotionContentResponse implements Serializable {
    private String id;
    private String locale;
    private String subTitle;
    private String content;
    private String subDesc;
    private String mobileImage;
    private String webImage;

    public String getContent() {
        return content;
    }

    public String getMobileImage() {
        return mobileImage;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
