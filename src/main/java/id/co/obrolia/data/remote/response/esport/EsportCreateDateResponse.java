package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

/**
 * Holds a date string with its timezone type and name; it declares no accessors.
 */
public class EsportCreateDateResponse implements Serializable {

    private String date;
    private int timezoneType;
    private String timezone;

}
