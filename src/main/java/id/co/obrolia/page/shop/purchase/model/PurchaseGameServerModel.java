/*
 * Holds a game server's id and name as two private strings.
 */
package id.co.obrolia.page.shop.purchase.model;

public class PurchaseGameServerModel {

    private String serverId;
    private String serverName;

}
