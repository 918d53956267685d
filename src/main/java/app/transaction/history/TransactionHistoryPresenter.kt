/*
 * Presenter contract that attaches to a TransactionHistoryView.
 */
package app.transaction.history

import app.mvp.attach.AttachableView

interface TransactionHistoryPresenter: AttachableView<TransactionHistoryView>
