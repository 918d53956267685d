/*
 * View contract adding no members to BasePresenterViewApi, whose type argument is Any.
 */
package app.promo2

import id.co.obrolia.base.BasePresenterViewApi

interface ProductView: BasePresenterViewApi<Any> {
}
