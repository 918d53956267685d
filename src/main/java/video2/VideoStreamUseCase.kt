/*
 * Parameterless flow use case typed on VideoData.
 */
package video2

import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.video.VideoData

interface VideoStreamUseCase : UseCaseFlow<VideoData>
