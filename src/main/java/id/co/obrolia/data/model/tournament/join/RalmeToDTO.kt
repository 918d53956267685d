package id.co.obrolia.data.model.tournament.join

import annotation.Generated

@Generated
interface RalmeToDTO{

}
