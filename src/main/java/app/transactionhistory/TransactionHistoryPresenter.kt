/*
 * Presenter contract that only attaches a TransactionHistoryView, declaring nothing more.
 */
package app.transactionhistory

import app.mvp.attach.AttachableView

interface TransactionHistoryPresenter: AttachableView<TransactionHistoryView> {}
