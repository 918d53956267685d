/*
 * Holds a date as a date string, a timezone string and a numeric timezone type read from the JSON
 * key timezone_type, all returned unchanged.
 */
package id.co.obrolia.data.remote.response.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DateModel implements Serializable {
    private String date;

    private String timezone;

    @SerializedName("timezone_type")
    private int timezoneType;

    public String getDate() {
        return date;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getTimezoneType() {
        return timezoneType;
    }
}
