/*
 * Summarises a reseller's sales for one month: the month label with a numeric time value, total
 * sales and incentive, items sold, a flag for other transactions, and a nested list of per-program
 * results. Gson leaves the list null when the reply has no salesPrograms key, so callers check
 * before iterating. Each SalesProgram keeps its start and end as strings and parses them into
 * Dates on request.
 */
package id.co.obrolia.data.remote.response.reseller.transaction;

import id.co.obrolia.helper.view.DateFormatter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ResellerSummaryTransactionResponse implements Serializable {
    private String month;
    private long monthTime;
    /**
     * Totals here are doubles, while ResellerSalesProgramResponse keeps its sales totals as longs.
     */
    private double totalIncentive;
    private double totalSales;
    private boolean haveOtherTransaction;
    private long itemSold;
    private List<SalesProgram> salesPrograms;

    public String getMonth() {
        return month;
    }

    public long getMonthTime() {
        return monthTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public List<SalesProgram> getSalesPrograms() {
        return salesPrograms;
    }

    public double getTotalIncentive() {
        return totalIncentive;
    }

    public double getTotalSales() {
        return totalSales;
    }

    public boolean isHaveOtherTransaction() {
        return haveOtherTransaction;
    }

    /**
     * One program's result within the month; declared static, so it needs no enclosing summary
     * instance.
     */
    public static class SalesProgram implements Serializable{
        private String id_3;
        /**
         * Named achieveTarget here but achievedTarget in ResellerSalesProgramResponse, and with
         * Gson's default naming the two read different JSON keys.
         */
        private boolean achieveTarget;
        private String endDate;
        private String name;
        private String programRule;
        private double totalSales;
        private int totalItemSold;
        private String startDate;
        private double incentiveSales;

        /**
         * Parses on each call through DateFormatter.parseDate, like getStartDate.
         */
        public Date getEndDate() {
            return DateFormatter.parseDate(endDate);
        }

        public double getIncentiveSales() {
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

        public double getTotalSales() {
            return totalSales;
        }

        public boolean isAchieveTarget() {
            return achieveTarget;
        }
    }
}
