/*
 * Abstract list holder that is also its own click listener. Subclasses supply onClick, and the
 * holder passes null to the base as its item view.
 */
package id.co.obrolia.page.game.holder;

import android.view.View;

import id.co.obrolia.base.BaseViewHolder;

public abstract class MultipleSelectionViewHolder extends BaseViewHolder implements View.OnClickListener {

    protected MultipleSelectionViewHolder() {
        super(null);
    }
}
