/*
 * Wraps a product response entry, or only a store type, as a Serializable store item;
 * convertProducts turns a whole product list into such items tagged with store type 500.
 */
package id.co.obrolia.page.shop.landing.model;

import id.co.obrolia.data.remote.response.product.ProductResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreModel implements Serializable {
    private ProductResponse.Product product;
    private StoreMerchandiseModel merchandiseModel;
    private String extraTitle;
    private int storeType;

    public ProductResponse.Product getProduct() {
        return product;
    }

    public int getStoreType() {
        return storeType;
    }

    public StoreModel(ProductResponse.Product product, int storeType) {
        this.product = product;
        this.storeType = storeType;
    }

    /**
     * Uses no state of this instance. A null list gives an empty list rather than null; three
     * products give three models, each with storeType 500, and null entries are wrapped as they
     * are.
     */
    public List<StoreModel> convertProducts(List<ProductResponse.Product> products){
        List<StoreModel> storeModels = new ArrayList<>();
        if (products != null){
            for (ProductResponse.Product product : products){
                storeModels.add(new StoreModel(product, 500));
            }
        }
        return storeModels;
    }

    /**
     * Leaves product null, so getProduct() returns null for models built this way.
     */
    public StoreModel(int storeType){
        this.storeType = storeType;
    }
}
