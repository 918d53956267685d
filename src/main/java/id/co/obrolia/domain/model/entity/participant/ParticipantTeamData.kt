/*
 * Pairs a nullable team name with a nullable logo file.
 */
package id.co.obrolia.domain.model.entity.participant

import java.io.File

data class ParticipantTeamData(
    val name: String?,
    val logo: File?
)
