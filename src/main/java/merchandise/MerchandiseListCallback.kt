package merchandise

import id.co.obrolia.base.BaseInteractorContract

/**
 * [MerchandiseListInteractor]'s Callback
 */
interface MerchandiseListCallback : BaseInteractorContract.Callback
