package app.transaction3

import id.co.obrolia.base.BaseInteractorContract

/**
 * Adds no members; TransactionInteractor reports every outcome through the inherited callback
 * methods.
 */
interface TransactionCallback :
    BaseInteractorContract.Callback
