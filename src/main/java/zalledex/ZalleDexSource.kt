package zalledex

import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.ads.ZalleDexData

/**
 * Specializes UseCaseFlow so that build() emits results wrapping lists of ZalleDexData.
 */
interface ZalleDexSource : UseCaseFlow<List<ZalleDexData>>
