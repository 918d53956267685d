package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingGenreCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

/**
 * Maps a genre collection response into CloudGamingGenreCollectionData.
 */
interface CloudGamingGenreCollectionMapper: BaseMapper.ResponseDataMapper<CloudGamingGenreCollectionData, CloudGamingGenreCollectionResponse>
