/*
 * Holds one key and value pair of strings, read through getters; both stay null unless populated,
 * since no constructor or setter assigns them.
 */
package id.co.obrolia.data.remote.response.content;

import java.io.Serializable;

public class ContentLanguageModel implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
