/*
 * Marks content callbacks as the shared interactor callback contract and adds no members.
 */
package app.content

import id.co.obrolia.base.BaseInteractorContract

interface ContentCallback : BaseInteractorContract.Callback
