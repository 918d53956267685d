// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.model;

/** A contact card sent in a comment: a name and a phone number or email. */
public class PeldavikContact {
    private final String name;
    private final String value;
    private final String type;

    public PeldavikContact(String name, String value, String type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
    public String getType() { return type; }
}
