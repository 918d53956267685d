/*
 * Serializable title and value pair; both fields are set once in the constructor and only read
 * afterward, since no setters exist.
 */
package id.co.obrolia.page.shop.purchase.model;

import java.io.Serializable;

public class SettlementDoneModel implements Serializable {

    private String title;
    private String value;

    public SettlementDoneModel(String title, String value) {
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
