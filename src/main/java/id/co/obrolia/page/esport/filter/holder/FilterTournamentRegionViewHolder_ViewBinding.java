/*
 * Binds the region row's three views to the holder's fields by id and class. On unbind it nulls
 * those fields and its own target, so nothing here keeps the views referenced.
 */
package id.co.obrolia.page.esport.filter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class FilterTournamentRegionViewHolder_ViewBinding implements Unbinder {
    private FilterTournamentRegionViewHolder target;

    @UiThread
    public FilterTournamentRegionViewHolder_ViewBinding(FilterTournamentRegionViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different class; for this
        // field the view must be a ConstraintLayout.
        target.item = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'item'", ConstraintLayout.class);
        target.regionText = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'regionText'", TextView.class);
        target.selectedImage = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'selectedImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        FilterTournamentRegionViewHolder target = this.target;
        // The first unbind nulled target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.regionText = null;
        target.selectedImage = null;
    }
}
