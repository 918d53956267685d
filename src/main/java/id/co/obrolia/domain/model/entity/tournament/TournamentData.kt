/*
 * Open tournament summary holding the slug, name, public and free flags, start and end dates as
 * strings, the game, participant slot counts and a prize text.
 */
package id.co.obrolia.domain.model.entity.tournament

import id.co.obrolia.domain.model.entity.game.GameData

/**
 * Only slug is public and overridable; logo, banner and the registration dates are nullable
 * private vars.
 */
open class TournamentData(
    open val slug: String,
    private val name: String,
    private val isPublic: Boolean,
    private val isFree: Boolean,
    private val startDate: String,
    private val endDate: String,
    private val game: GameData,
    private val participantSlotAvailable: Int,
    private val participantSlotLimit: Int,
    private val participantSlotTaken: Int,
    private val prize: String,
    private var logo: String?,
    private var banner: String?,
    private var registrationStartDate: String?,
    private var registrationEndDate: String?,

    )
