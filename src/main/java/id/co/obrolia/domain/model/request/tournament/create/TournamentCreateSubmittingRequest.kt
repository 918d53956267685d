/*
 * Collects the data for a tournament-creation submission and turns it into multipart form data for
 * an authorized upload. buildPartMap turns the text fields into RequestBody values keyed by form
 * names. It flattens the prize, FAQ, sponsor and online-stage lists into indexed keys such as
 * prizes[0][value]. buildSponsorImageParts makes the matching file parts, so a sponsor's name,
 * website and image share one index. Optional strings and lists are skipped when null or empty.
 */
package id.co.obrolia.domain.model.request.tournament.create

import id.co.obrolia.domain.model.entity.faq.FaqData
import id.co.obrolia.domain.model.entity.prize.PrizeData
import id.co.obrolia.domain.model.entity.sponsor.TournamentCreateSponsorData
import id.co.obrolia.domain.model.entity.tournament.TournamentOnlineStagesType
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import network.RequestBodyUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The class and most properties are open, so a subclass can override the values both builders
 * read; rules is private and cannot be overridden.
 */
open class TournamentCreateSubmittingRequest (
    override var accessToken: String? = null,
    open val name : String,
    open val url : String,
    open val isPublic : Boolean = false,
    open val gameId : String,
    open val platformId : String,
    open val startDate : String,
    open val endDate : String,
    open val description : String,
    open val tournamentType : TournamentTypeData,
    private val rules: String? = null,
    open val prizeList : List<PrizeData>? = emptyList(),
    open val faqList : List<FaqData>? = emptyList(),
    open val sponsorList : List<TournamentCreateSponsorData>? = emptyList(),
    open val onlineStageTypes : List<TournamentOnlineStagesType>? = emptyList(),
    open val locationName : String? = null,
    open val regionId : String? = null,
    open val fullAddress : String? = null,
) : AuthorizationRequest(accessToken = accessToken) {

    /**
     * Gives an empty list when there are no sponsors. Otherwise it makes one image part per
     * sponsor; two sponsors give sponsors[0][image] and sponsors[1][image].
     */
    fun buildSponsorImageParts(): List<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()

        if (sponsorList.isNullOrEmpty().not()) {
            sponsorList?.forEachIndexed { index, data ->
                val part = RequestBodyUtils.createImagePart("sponsors[$index][image]", data.imageFile)
                parts.add(part)
            }
        }

        return parts
    }

    /**
     * A HashMap is used, so entries do not keep insertion order. Required fields are always set.
     */
    fun buildPartMap(): Map<String, RequestBody> {
        val params = hashMapOf<String, RequestBody>()

        params["name"] = RequestBodyUtils.createStringBody(name)
        params["url"] = RequestBodyUtils.createStringBody(url)
        params["isPublicTournament"] = if (isPublic) RequestBodyUtils.createStringBody("1") else RequestBodyUtils.createStringBody("0")
        params["gameId"] = RequestBodyUtils.createStringBody(gameId)
        params["platformId"] = RequestBodyUtils.createStringBody(platformId)
        params["startDate"] = RequestBodyUtils.createStringBody(startDate)
        params["endDate"] = RequestBodyUtils.createStringBody(endDate)
        // The type name is lowercased, so "Online" is sent as "online".
        params["tournamentType"] = RequestBodyUtils.createStringBody(tournamentType.type.lowercase())
        params["description"] = RequestBodyUtils.createStringBody(description)

        // Empty strings count as absent, so the form has no rules field rather than a blank one.
        if (rules.isNullOrEmpty().not()) {
            params["rules"] = RequestBodyUtils.createStringBody(rules!!)
        }

        if (locationName.isNullOrEmpty().not()) {
            params["venueName"] = RequestBodyUtils.createStringBody(locationName!!)
        }

        if (regionId.isNullOrEmpty().not()) {
            params["venueRegionId"] = RequestBodyUtils.createStringBody(regionId!!)
        }

        if (fullAddress.isNullOrEmpty().not()) {
            params["venueFullAddress"] = RequestBodyUtils.createStringBody(fullAddress!!)
        }

        if (onlineStageTypes.isNullOrEmpty().not()) {
            onlineStageTypes?.forEachIndexed { index, data ->
                val parentKey = "onlineStages[$index]"
                // Each stage is a flat value under onlineStages[i], not a nested object.
                params[parentKey] = RequestBodyUtils.createStringBody(data.type)
            }
        }

        if (prizeList.isNullOrEmpty().not()) {
            prizeList?.forEachIndexed { index, data ->
                val parentKey = "prizes[$index]"
                params["${parentKey}[prize]"] = RequestBodyUtils.createStringBody(data.rank)
                params["${parentKey}[value]"] = RequestBodyUtils.createStringBody(data.value)
                // The order is the list position: the first prize gets 0 and the second gets 1.
                params["${parentKey}[order]"] = RequestBodyUtils.createStringBody(index.toString())
            }
        }

        if (faqList.isNullOrEmpty().not()) {
            faqList?.forEachIndexed { index, data ->
                val parentKey = "faqs[$index]"
                params["${parentKey}[question]"] = RequestBodyUtils.createStringBody(data.question)
                params["${parentKey}[answer]"] = RequestBodyUtils.createStringBody(data.answer)
            }
        }

        // The same index is used here as in buildSponsorImageParts, so the text and image for
        // sponsors[i] come from one list entry.
        if (sponsorList.isNullOrEmpty().not()) {
            sponsorList?.forEachIndexed { index, data ->
                val parentKey = "sponsors[$index]"
                params["${parentKey}[sponsor]"] = RequestBodyUtils.createStringBody(data.name)
                params["${parentKey}[website]"] = RequestBodyUtils.createStringBody(data.website)
            }
        }

        // Returns a copy typed as a read-only Map.
        return params.toMap()
    }


}
