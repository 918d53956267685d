package id.co.obrolia.data.model.tournament.join

import annotations.Generated

@Generated
interface TournamentJoinDTO{

}
