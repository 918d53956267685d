/*
 * Declares the coroutine-flow use case that yields home menu entries wrapped in Result.
 */
package home.menu

import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData
import domain.usecase.UseCaseFlow

interface HomeMenuUseCase: UseCaseFlow<List<HomeMenuData>>
