/*
 * Carries one reseller sales program for display and builds lists of these from sales-program API
 * responses. convertResponses maps each response into a new model field by field through the
 * setters, so the rest of the class is plain getters and setters over that state. The class is
 * Serializable, so its Date, String and number fields travel together when it is serialized.
 */
package id.co.obrolia.page.profile.reseller.general.model;

import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerSalesProgramResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResellerProgramModel implements Serializable {
    private Date endDate;
    private Date startDate;
    private String id;
    private String programName;
    private String programRule;
    private boolean achievedTarget;
    private boolean checkSalesDays;
    private boolean onProgress;
    /**
     * Filled from the response's total item sold, so it counts items sold rather than anything
     * named transactions in the response.
     */
    private int transactions;
    private int resellers;
    private long todaySales;
    private long totalIncentive;
    private long totalSales;

    /**
     * Convert API response to model.
     *
     * @param responses List of {@link ResellerSalesProgramResponse}.
     * @return List of {@link ResellerProgramModel}
     */
    public List<ResellerProgramModel> convertResponses(List<ResellerSalesProgramResponse> responses) {
        // The output keeps input order with one model per response; an empty input gives an empty
        // list, and a null list throws NullPointerException when the loop starts.
        List<ResellerProgramModel> models = new ArrayList<>();
        for (ResellerSalesProgramResponse response : responses) {
            // Each response gets a fresh instance, so this method never reads or changes the
            // fields of the instance it is called on; any instance can serve as the converter.
            ResellerProgramModel model = new ResellerProgramModel();
            // Several setters take differently named response values: totalIncentive comes from
            // getIncentiveSales, todaySales from getTotalSalesDay and resellers from
            // getCountReseller, so a change to the response type must be mirrored here.
            model.setId(response.getId3());
            model.setEndDate(response.getEndDate());
            model.setStartDate(response.getStartDate());
            model.setProgramName(response.getName());
            model.setTotalSales(response.getTotalSales());
            model.setTotalIncentive(response.getIncentiveSales());
            model.setTodaySales(response.getTotalSalesDay());
            model.setResellers(response.getCountReseller());
            model.setProgramRule(response.getProgramRule());
            // The three booleans are copied as-is; of these, only achievedTarget and
            // checkSalesDays have getters in this class.
            model.setAchievedTarget(response.isAchievedTarget());
            model.setOnProgress(response.isOnProgress());
            model.setCheckSalesDays(response.isCheckSalesDay());
            model.setTransactions(response.getTotalItemSold());
            models.add(model);
        }

        return models;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramRule() {
        return programRule;
    }

    public int getResellers() {
        return resellers;
    }

    public Date getStartDate() {
        return startDate;
    }

    public long getTodaySales() {
        return todaySales;
    }

    public long getTotalIncentive() {
        return totalIncentive;
    }

    public long getTotalSales() {
        return totalSales;
    }

    public int getTransactions() {
        return transactions;
    }

    public boolean isAchievedTarget() {
        return achievedTarget;
    }

    public boolean isCheckSalesDays() {
        return checkSalesDays;
    }

    public void setAchievedTarget(boolean achievedTarget) {
        this.achievedTarget = achievedTarget;
    }

    public void setCheckSalesDays(boolean checkSalesDays) {
        this.checkSalesDays = checkSalesDays;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnProgress(boolean onProgress) {
        this.onProgress = onProgress;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setProgramRule(String programRule) {
        this.programRule = programRule;
    }

    public void setResellers(int resellers) {
        this.resellers = resellers;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setTodaySales(long todaySales) {
        this.todaySales = todaySales;
    }

    public void setTotalIncentive(long totalIncentive) {
        this.totalIncentive = totalIncentive;
    }

    public void setTotalSales(long totalSales) {
        this.totalSales = totalSales;
    }

    public void setTransactions(int transactions) {
        this.transactions = transactions;
    }
}
