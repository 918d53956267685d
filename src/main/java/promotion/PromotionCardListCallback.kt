/*
 * Marker callback contract for promotion card list loading results.
 */
package promotion

import id.co.obrolia.base.BaseInteractorContract

interface PromotionCardListCallback : BaseInteractorContract.Callback
