/*
 * Returns three dashboard models built from the fixed values 100, 300 and 400, in that order. No
 * stored or remote data is consulted, and each call creates a new list.
 */
package id.co.obrolia.model;

import id.co.obrolia.page.profile.reseller.general.model.ResellerDashboardModel;

import java.util.ArrayList;
import java.util.List;

public class ResellerData {
    public static List<ResellerDashboardModel> getResellerDashboardItems() {
        List<ResellerDashboardModel> resellerDashboardModels = new ArrayList<>();
        resellerDashboardModels.add(new ResellerDashboardModel(100));
        resellerDashboardModels.add(new ResellerDashboardModel(300));
        resellerDashboardModels.add(new ResellerDashboardModel(400));
        return resellerDashboardModels;
    }
}
