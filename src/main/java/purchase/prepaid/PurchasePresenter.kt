/*
 * Marks a presenter that can have a PurchaseView attached and detached.
 */
package purchase.prepaid

interface PurchasePresenter: app.mvp.attach.AttachableView<PurchaseView> {
}
