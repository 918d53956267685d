package region

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.region.DistrictData
import id.co.obrolia.domain.model.request.region.DistrictCollectionFetchingRequest

/**
 * Interface for {DistrictCollectionInteractor}.
 * */
interface DistrictCollectionContract :
    UseCaseFlowWithParam<DistrictCollectionFetchingRequest, List<DistrictData>>
