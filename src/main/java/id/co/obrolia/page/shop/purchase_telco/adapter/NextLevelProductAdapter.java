/*
 * Supplies the rows for a spinner-style list of telco products. A null entry at index 0 stands for
 * a placeholder. getView and getDropDownView both inflate or reuse one item layout, bind this
 * adapter's @BindView fields to that row through ButterKnife, and then fill the row. The fields
 * therefore point at whichever row was bound last and are only valid straight after binding. The
 * placeholder collapses to 1 pixel in the dropdown, shows a default text in the closed view, and
 * cannot be selected because isEnabled rejects position 0.
 */
package id.co.obrolia.page.shop.purchase_telco.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse.ProductTelco;
import id.co.obrolia.helper.view.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NextLevelProductAdapter extends BaseAdapter {

    /**
     * Used only as the context for image loading.
     */
    private Context context;

    /**
     * These view fields are shared by every row and are nullable because they are looked up
     * optionally; each getView or getDropDownView call rebinds them to the row it is filling.
     */
    @BindView(R.id.product_image)
    @Nullable
    CircleImageView productImage;

    @BindView(R.id.product_name)
    @Nullable
    TextView productName;

    @BindView(R.id.product_denom)
    @Nullable
    TextView productDenom;

    @BindView(R.id.divider)
    @Nullable
    View divider;

    @BindView(R.id.text_default_value)
    @Nullable
    TextView defaultValue;

    /**
     * Decides whether the game-name line is shown, in both the closed view and the dropdown.
     */
    private boolean telcoDropdownDescription;

    public NextLevelProductAdapter(Context context,
                                   boolean telcoDropdownDescription) {
        this.context = context;
        this.telcoDropdownDescription = telcoDropdownDescription;
    }

    /**
     * Holds a null placeholder followed by the products, and is never cleared, so each addProducts
     * call appends to it.
     */
    private List<ProductTelco> products = new ArrayList<>();

    /**
     * Appends one placeholder and then the given list. Adding 3 products to an empty adapter gives
     * a count of 4, with the placeholder at 0; a second call inserts another null in the middle.
     */
    public void addProducts(List<ProductTelco> products) {
        // Leading null entry acts as the placeholder row
        this.products.add(null);
        this.products.addAll(products);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        ProductTelco product = getItem(position);
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(parent.getContext());
            view = vi.inflate(R.layout.adapter_next_level_product_item, parent, false);
        }
        // The bound fields belong to the adapter rather than the row, so binding must happen on
        // every call before any field is touched.
        ButterKnife.bind(this, view);

        // Only the last row hides its divider; with 4 entries, that is position 3.
        if (position == getCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        if (product != null) {
            ImageLoader.loadUrl(context, product.getImage(), productImage);

            productName.setText(product.getName());

            productDenom.setText(product.getGameName());

            if(telcoDropdownDescription){
                productDenom.setVisibility(View.VISIBLE);
            } else {
                productDenom.setVisibility(View.GONE);
            }

            // A recycled view may have been shrunk to height 1 by the placeholder branch, so the
            // height is reset to wrap content here.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
        } else {
            // The placeholder stays in the list but shrinks to 1 pixel, so dropdown positions
            // still match getItem indices.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = 1;
            view.setLayoutParams(layoutParams);
        }

        return view;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        ProductTelco product = getItem(position);
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(parent.getContext());
            view = vi.inflate(R.layout.adapter_next_level_product_item, parent, false);
        }
        ButterKnife.bind(this, view);

        if (product != null) {
            ImageLoader.loadUrl(context, product.getImage(), productImage);

            productName.setText(product.getName());

            productDenom.setText(product.getGameName());

            if(telcoDropdownDescription){
                productDenom.setVisibility(View.VISIBLE);
            } else {
                productDenom.setVisibility(View.GONE);
            }
        } else {
            // In the closed view, the placeholder hides the product texts and shows the default
            // value instead.
            productName.setVisibility(View.GONE);
            productDenom.setVisibility(View.GONE);
            defaultValue.setVisibility(View.VISIBLE);
        }

        if (position == getCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public ProductTelco getItem(int position) {
        // Returns null at the placeholder position and throws IndexOutOfBoundsException for a
        // position outside the list.
        return products.get(position);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disables only the placeholder at 0, so it cannot be picked from the dropdown.
        return position != 0;
    }
}
