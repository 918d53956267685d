/*
 * Looks up the six ResellerProductViewHolder views by id under a source view and stores them in
 * the holder. On unbind it drops the holder reference and nulls each field.
 */
package id.co.obrolia.page.profile.reseller.general.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.haozhang.lib.SlantedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class ResellerProductViewHolder_ViewBinding implements Unbinder {
  private ResellerProductViewHolder boundTarget;

  @UiThread
  public ResellerProductViewHolder_ViewBinding(ResellerProductViewHolder target, View source) {
    // boundTarget is set first so that unbind can later reach the same holder; it is the only
    // state this binding keeps.
    this.boundTarget = target;
    target.productNameText = Utils.findOptionalViewAsType(source, R.id.text_product_name, "field 'productNameText'", TextView.class);
    target.productDescriptionText = Utils.findOptionalViewAsType(source, R.id.text_product_description, "field 'productDescriptionText'", TextView.class);
    target.bannerImage = Utils.findOptionalViewAsType(source, R.id.image_banner, "field 'bannerImage'", ImageView.class);
    // Because the lookup asks for CircleImageView here and SlantedTextView below, a view with
    // these ids of another type throws IllegalStateException. A missing view just leaves the field
    // null.
    target.gameImage = Utils.findOptionalViewAsType(source, R.id.image_game, "field 'gameImage'", CircleImageView.class);
    target.buyButton = Utils.findOptionalViewAsType(source, R.id.button_buy, "field 'buyButton'", Button.class);
    target.maintenanceRibbon = Utils.findOptionalViewAsType(source, R.id.slanted_maintenance, "field 'maintenanceRibbon'", SlantedTextView.class);
  }

  @Override
  public void unbind() {
    ResellerProductViewHolder target = boundTarget;

    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing boundTarget before the fields makes any later unbind throw instead of nulling the
    // fields a second time.
    boundTarget = null;

    target.productNameText = null;
    target.productDescriptionText = null;
    target.bannerImage = null;
    target.gameImage = null;
    target.buyButton = null;
    target.maintenanceRibbon = null;
  }
}
