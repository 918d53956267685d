/*
 * Sponsor being created with a local image file; only name and website reach SponsorData.
 */
package id.co.obrolia.domain.model.entity.sponsor

import java.io.File

class TournamentCreateSponsorData(
    var name: String = "",
    var website: String = "",
    var imageFile: File? = null,
) : SponsorData(name = name, website = website)
