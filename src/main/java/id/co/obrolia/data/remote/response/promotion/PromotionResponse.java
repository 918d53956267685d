/*
 * A single promotion, holding its content block, its linked product ids, text fields, a validity
 * window kept as strings and a detail flag. getEndValidDate delegates parsing of the end time to
 * DateFormatter.parseDateTime, while getEndValid returns the raw string.
 */
package id.co.obrolia.data.remote.response.promotion;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;

public class PromotionResponse implements Serializable {
    private PromotionContentResponse content;
    private PromotionProductResponse detailProduct;
    private String description;
    // JSON key matches the serialized field name
    @SerializedName("id_3")
    private String promotionId;
    private String endValid;
    /**
     * startValid has no parsed-date getter here; only the end of the window gets one.
     */
    private String startValid;
    private String title;
    private boolean haveDetailPromo;

    public PromotionContentResponse getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Parses endValid again on every call with no caching, and the result depends entirely on
     * DateFormatter.parseDateTime.
     */
    public Date getEndValidDate(){
        return DateFormatter.parseDateTime(endValid);
    }
    public String getEndValid() {
        return endValid;
    }

    public String getId() {
        return promotionId;
    }

    public String getStartValid() {
        return startValid;
    }

    public String getTitle() {
        return title;
    }
    public boolean isHaveDetailPromo(){
        return haveDetailPromo;
    }
}
