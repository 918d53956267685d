package region

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.region.RegionData
import id.co.obrolia.domain.model.request.region.RegionCollectionFetchingRequest

/**
 * Interface for {RegionCollectionInteractor}.
 * */
interface RegionCollectionContract :
    UseCaseFlowWithParam<RegionCollectionFetchingRequest, List<RegionData>>
