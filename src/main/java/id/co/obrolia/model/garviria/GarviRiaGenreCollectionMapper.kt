package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.GarviRiaGenreCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Maps a genre collection response into GarviRiaGenreCollectionData.
 */
interface GarviRiaGenreCollectionMapper: BaseMapper.ResponseDataMapper<GarviRiaGenreCollectionData, GarviRiaGenreCollectionResponse>
