/*
 * Holds a dashboard section number, fixed by the constructor, plus an incentive amount that
 * withIncentive sets afterwards on this same instance, returning it so calls can be chained.
 */
package id.co.obrolia.page.profile.reseller.general.model;

public class ResellerDashboardModel {
    private int dashboardSection;
    private double incentive;
    private long telkomselPoint;

    public ResellerDashboardModel(int dashboardSection) {
        this.dashboardSection = dashboardSection;
    }

    public int getDashboardSection() {
        return dashboardSection;
    }

    public double getIncentive() {
        return incentive;
    }

    public long getTelkomselPoint() {
        return telkomselPoint;
    }

    public ResellerDashboardModel withIncentive(double incentive) {
        this.incentive = incentive;
        return this;
    }
}
