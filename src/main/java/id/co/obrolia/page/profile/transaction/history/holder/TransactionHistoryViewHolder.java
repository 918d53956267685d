/*
 * Transaction history holder whose no-argument constructor passes a null item view to
 * BaseViewHolder.
 */
package id.co.obrolia.page.profile.transaction.history.holder;

import id.co.obrolia.base.BaseViewHolder;

public class TransactionHistoryViewHolder extends BaseViewHolder {

    protected TransactionHistoryViewHolder() {
        super(null);
    }
}
