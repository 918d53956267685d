/*
 * One cell of the reseller summary transaction table, holding a month label, its sales program,
 * and the sales and incentive totals. Each with-method sets one field on this same instance and
 * returns it, so a cell is built by chaining calls; fields left unset stay at 0.0, 0 or null.
 */
package id.co.obrolia.page.profile.reseller.general.model;

/**
 * <p><b>ResellerSummaryTransactionTableCellModel</b></p>
 *
 * <p>
 * Cell of the reseller summary transaction table.
 * </p>
 */
public class ResellerSummaryTransactionTableCellModel {
    private String month;
    private String salesProgram;
    private double totalIncentive;
    private double totalSales;
    private long monthTime;

    public String getMonth() {
        return month;
    }

    public String getSalesProgram() {
        return salesProgram;
    }

    public double getTotalIncentive() {
        return totalIncentive;
    }

    public double getTotalSales() {
        return totalSales;
    }

    public ResellerSummaryTransactionTableCellModel withMonth(String month) {
        this.month = month;
        return this;
    }

    /**
     * Stores the time exactly as given; withMonth and withMonthTime are independent, so nothing
     * keeps the label and this value in agreement.
     */
    public ResellerSummaryTransactionTableCellModel withMonthTime(long time) {
        this.monthTime = time;
        return this;
    }

    public ResellerSummaryTransactionTableCellModel withSalesProgram(String salesProgram) {
        this.salesProgram = salesProgram;
        return this;
    }

    public ResellerSummaryTransactionTableCellModel withTotalIncentive(double totalIncentive) {
        this.totalIncentive = totalIncentive;
        return this;
    }

    public ResellerSummaryTransactionTableCellModel withTotalSales(double totalSales) {
        this.totalSales = totalSales;
        return this;
    }
}
