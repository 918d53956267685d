/*
 * Describes one bank account for payment: a bank name and logo image plus the account holder's
 * name and number, all fixed at construction and read through getters.
 */
package id.co.obrolia.page.shop.purchase.model;

public class PaymentBankModel {

    private String accountName;
    private String accountNumber;
    private int bankImageResource;
    private String bankName;
    private String id;

    /**
     * The arguments come in a different order from the fields: image, bank name, account name,
     * account number.
     */
    public PaymentBankModel(int bankImageResource, String bankName, String accountName, String accountNumber) {
        this.bankImageResource = bankImageResource;
        this.bankName = bankName;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getBankImageResource() {
        return bankImageResource;
    }

    public String getBankName() {
        return bankName;
    }

}
