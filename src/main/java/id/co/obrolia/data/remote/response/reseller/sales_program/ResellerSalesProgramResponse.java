/*
 * Describes one reseller sales program as read from JSON: its start and end dates, rule text,
 * sales and item totals, incentive and three status flags. The dates are stored as the raw strings
 * and are parsed only when a getter asks for them. Money totals are whole-number longs, while
 * minTransaction and commissionValue stay as text.
 */
package id.co.obrolia.data.remote.response.reseller.sales_program;

import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;

public class ResellerSalesProgramResponse implements Serializable {
    /**
     * With Gson's default naming this field takes the JSON key id_3, and getId3 exposes it.
     */
    private String id_3;
    private String endDate;
    private String name;
    private int countReseller;
    private String programRule;
    private long totalSales;
    private long totalSalesDay;
    private int totalItemSold;
    private String minTransaction;
    private String incentiveType;
    private long incentiveSales;
    private String commissionValue;
    private String catalogId;
    private String calculateType;
    private String startDate;
    private boolean checkSalesDay;
    private boolean achievedTarget;
    private boolean onProgress;

    public int getCountReseller() {
        return countReseller;
    }

    /**
     * Parsing runs on each call, not when Gson fills the object, so the result depends on how
     * DateFormatter.parseDate treats whatever string, or null, the server sent.
     */
    public Date getEndDate() {
        return DateFormatter.parseDate(endDate);
    }

    public String getId3() {
        return id_3;
    }

    public long getIncentiveSales() {
        return incentiveSales;
    }

    public String getName() {
        return name;
    }

    public String getProgramRule() {
        return programRule;
    }

    public Date getStartDate() {
        return DateFormatter.parseDate(startDate);
    }

    public int getTotalItemSold() {
        return totalItemSold;
    }

    /**
     * Kept as a long, so sums past the int range still fit.
     */
    public long getTotalSales() {
        return totalSales;
    }

    public long getTotalSalesDay() {
        return totalSalesDay;
    }

    public boolean isAchievedTarget() {
        return achievedTarget;
    }

    public boolean isCheckSalesDay() {
        return checkSalesDay;
    }

    public boolean isOnProgress() {
        return onProgress;
    }
}
