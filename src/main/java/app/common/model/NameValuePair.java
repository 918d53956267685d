/*
 * Pairs a title string with a value string, both fixed at construction and read only through
 * getters, and it implements Serializable.
 */
package app.common.model;

import java.io.Serializable;

public class NameValuePair implements Serializable {
    private String title;
    private String value;

    public NameValuePair(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
