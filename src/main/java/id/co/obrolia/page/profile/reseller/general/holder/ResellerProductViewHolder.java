package id.co.obrolia.page.profile.reseller.general.holder;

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
    @BindView
    @Nullable
    public TextView productNameText;

    @BindView
    @Nullable
    public TextView productDescriptionText;

    @BindView
    @Nullable
    public ImageView bannerImage;

    @BindView
    @Nullable
    public CircleImageView gameImage;

    @BindView
    @Nullable
    public Button buyButton;

    @BindView
    @Nullable
    public SlantedTextView maintenanceRibbon;

    public ResellerProductViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
