/*
 * Holder type for ongoing created tournaments; it binds no view fields.
 */
package id.co.obrolia.page.profile.tournament.holder;

import id.co.obrolia.base.BaseViewHolder;

public class CreatedTournamentOngoingViewHolder extends BaseViewHolder {
    protected CreatedTournamentOngoingViewHolder() {
        super(null);
    }
}
