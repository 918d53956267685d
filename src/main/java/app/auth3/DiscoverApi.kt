/*
 * Holds an injected DiscoverInfluencerService in one shared instance; the class declares no
 * methods.
 */
package app.auth3

import id.co.obrolia.data.remote.service.discover.DiscoverInfluencerService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscoverApi @Inject constructor(
    private val discoverService: DiscoverInfluencerService
){

    companion object {

    }
}
