/*
 * Combines single and list response mapping for form items, accepting any object as input.
 */
package id.co.obrolia.model.game_info.form

import id.co.obrolia.model.mapper.BaseMapper

interface GameInfoFormItemDataMapper: BaseMapper.ResponseDataMapper<
        GameInfoFormItemData,
        Any
>, BaseMapper.ResponseListDataMapper<
        GameInfoFormItemData,
        Any
>
