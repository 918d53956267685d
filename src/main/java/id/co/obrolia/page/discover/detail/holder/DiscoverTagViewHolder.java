/*
 * Holds a tag row's container and label, bound by id from the row's layout; neither field is
 * nullable.
 */
package id.co.obrolia.page.discover.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class DiscoverTagViewHolder extends BaseViewHolder {

  @BindView(R.id.item_tag)
  public ConstraintLayout tagItem;
  @BindView(R.id.text_discover_tag)
  public TextView discoverTagText;

  public DiscoverTagViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
