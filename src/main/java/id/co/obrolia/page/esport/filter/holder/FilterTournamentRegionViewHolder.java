/*
 * Holds one region row of the tournament filter list. item is the row's ConstraintLayout,
 * regionText shows the region name and selectedImage is the selection marker; its ViewBinding
 * assigns all three.
 */
package id.co.obrolia.page.esport.filter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;

public class FilterTournamentRegionViewHolder extends BaseViewHolder {

    @BindView(R.id.constraintLayout1)
    public ConstraintLayout item;

    @BindView(R.id.text_region)
    public TextView regionText;

    @BindView(R.id.image_selected)
    public ImageView selectedImage;

    public FilterTournamentRegionViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
