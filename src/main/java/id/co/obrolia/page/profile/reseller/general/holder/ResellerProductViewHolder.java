/*
 * Holds the views of a product row, filled by ResellerProductViewHolder_ViewBinding: name and
 * description text, a banner image, a circular game image, a buy button and a slanted maintenance
 * ribbon.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import id.co.obrolia.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.haozhang.lib.SlantedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.base.BaseViewHolder;

public class ResellerProductViewHolder extends BaseViewHolder {
    @BindView(R.id.text_product_name)
    @Nullable
    public TextView productNameText;

    @BindView(R.id.text_product_description)
    @Nullable
    public TextView productDescriptionText;

    @BindView(R.id.image_banner)
    @Nullable
    public ImageView bannerImage;

    @BindView(R.id.image_game)
    @Nullable
    public CircleImageView gameImage;

    @BindView(R.id.button_buy)
    @Nullable
    public Button buyButton;

    /**
     * Like every field here, this is nullable. A layout without this id leaves it null, so layouts
     * that omit the ribbon or any other view can still use this holder.
     */
    @BindView(R.id.slanted_maintenance)
    @Nullable
    public SlantedTextView maintenanceRibbon;

    public ResellerProductViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
