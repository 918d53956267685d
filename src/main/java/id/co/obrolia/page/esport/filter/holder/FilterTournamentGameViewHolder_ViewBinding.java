/*
 * Finds the game row's two views in source and assigns them to the holder's public fields. unbind
 * later nulls those fields, so the holder stops referencing the views.
 */
package id.co.obrolia.page.esport.filter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class FilterTournamentGameViewHolder_ViewBinding implements Unbinder {
    private FilterTournamentGameViewHolder target;

    @UiThread
    public FilterTournamentGameViewHolder_ViewBinding(FilterTournamentGameViewHolder target, View source) {
        this.target = target;

        // Throws if source lacks this id or the view is of another class, so the layout and the
        // field types must agree.
        target.gameText = Utils.findRequiredViewAsType(source, R.id.text_game, "field 'gameText'", TextView.class);
        target.selectedImage = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'selectedImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        FilterTournamentGameViewHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameText = null;
        target.selectedImage = null;
    }
}
