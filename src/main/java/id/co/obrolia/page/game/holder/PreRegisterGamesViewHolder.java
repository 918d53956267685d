/*
 * Concrete holder on BaseViewHolder that passes null as its item view.
 */
package id.co.obrolia.page.game.holder;

import id.co.obrolia.base.BaseViewHolder;

public class PreRegisterGamesViewHolder extends BaseViewHolder {

    protected PreRegisterGamesViewHolder() {
        super(null);
    }
}
