/*
 * Accepts any response type, and GameFollowingStatusData tells them apart at runtime.
 */
package id.co.obrolia.model.game.following

import id.co.obrolia.model.mapper.BaseMapper

interface GameFollowingStatusDataMapper : BaseMapper.ResponseDataMapper<GameFollowingStatusData, Any>
