/*
 * Holds the region label view for one region search result row; Butter Knife assigns the field
 * from the item view by the id in its annotation.
 */
package id.co.obrolia.page.esport.search.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class RegionSearchViewHolder extends BaseViewHolder {

    @BindView(R.id.text_region)
    @Nullable
    public TextView regionText;

    public RegionSearchViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
