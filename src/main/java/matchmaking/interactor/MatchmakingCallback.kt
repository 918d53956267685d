/*
 * Marker callback for matchmaking interactor results, adding nothing to the base callback.
 */
package matchmaking.interactor

import id.co.obrolia.base.BaseInteractorContract

interface MatchmakingCallback : BaseInteractorContract.Callback{
}
