package inbox

import id.co.obrolia.base.BaseInteractorContract

/**
 * Adds no members; inbox results use only the base callback methods.
 */
interface InboxCallback: BaseInteractorContract.Callback{

}
