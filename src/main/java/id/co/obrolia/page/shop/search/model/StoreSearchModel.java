/*
 * Wraps search results so that each list entry carries a view type. The public constructor makes
 * an entry with no product and type 404, while wrapProducts turns each product into an entry of
 * type 701.
 */
package id.co.obrolia.page.shop.search.model;

import id.co.obrolia.data.remote.response.product.ProductResponse;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public class StoreSearchModel {
    private ProductResponse.Product product;
    private int viewType;

    public StoreSearchModel() {
        this.viewType = 404;
    }

    /**
     * Can be called on any instance and returns a new list in input order. A null products list
     * throws NullPointerException from the loop.
     */
    public List<StoreSearchModel> wrapProducts(List<ProductResponse.Product> products) {
        List<StoreSearchModel> models = new ArrayList<>();
        for (ProductResponse.Product product : products) {
            models.add(new StoreSearchModel(product));
        }
        return models;
    }

    private StoreSearchModel(ProductResponse.Product product) {
        this.product = product;
        this.viewType = 701;
    }

    public ProductResponse.Product getProduct() {
        return product;
    }

    public int getViewType() {
        return viewType;
    }
}
