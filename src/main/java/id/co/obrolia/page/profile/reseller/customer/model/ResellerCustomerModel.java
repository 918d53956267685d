/*
 * Holds one reseller customer for display: an id, a name, a favourite flag and two header flags.
 * fromResponse and fromResponses copy only id, name and favourite from server responses. The
 * header flags change only through their setters.
 */
package id.co.obrolia.page.profile.reseller.customer.model;

import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResellerCustomerModel implements Serializable {
    private String customerId;
    private String customerName;
    private String customerImage;
    private boolean favourite;
    /**
     * Both header flags start false and no response is read into them, so a model built from a
     * response has both flags false until setHeaderFavourite or setHeaderAll is called.
     */
    private boolean headerFavourite = false;
    private boolean headerAll = false;

    /**
     * Ignores this instance's state and returns a new model, so any instance, even an empty one
     * made just to convert, gives the same result.
     */
    public ResellerCustomerModel fromResponse(ResellerCustomerResponse response) {
        ResellerCustomerModel responseModel = new ResellerCustomerModel();
        responseModel.setCustomerId(response.getId());
        responseModel.setCustomerName(response.getName());
        responseModel.setFavourite(response.isFavourite());
        return responseModel;
    }

    /**
     * Builds one new model per response, in list order, copying the same three fields as
     * fromResponse. An empty list gives an empty list.
     */
    public List<ResellerCustomerModel> fromResponses(List<ResellerCustomerResponse> responses) {
        List<ResellerCustomerModel> responseModels = new ArrayList<>();

        for (ResellerCustomerResponse response : responses) {
            ResellerCustomerModel responseModel = new ResellerCustomerModel();
            responseModel.setCustomerId(response.getId());
            responseModel.setCustomerName(response.getName());
            responseModel.setFavourite(response.isFavourite());
            responseModels.add(responseModel);
        }
        return responseModels;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isHeaderAll() {
        return headerAll;
    }

    public boolean isHeaderFavourite() {
        return headerFavourite;
    }

    /**
     * These three setters return this so calls can be chained. The two header setters return void.
     */
    public ResellerCustomerModel setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public ResellerCustomerModel setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    public ResellerCustomerModel setFavourite(boolean favourite) {
        this.favourite = favourite;
        return this;
    }

    public void setHeaderAll(boolean headerAll) {
        this.headerAll = headerAll;
    }

    public void setHeaderFavourite(boolean headerFavourite) {
        this.headerFavourite = headerFavourite;
    }
}
