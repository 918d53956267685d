/*
 * Serializable holder for one voucher name, set once in the constructor and exposed only through
 * its getter.
 */
package id.co.obrolia.page.esport.redeem_ticket.model;

import java.io.Serializable;

public class TicketingPartnerExampleModel implements Serializable {
    private String voucherName;

    public TicketingPartnerExampleModel(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getVoucherName() {
        return voucherName;
    }
}
