package id.co.obrolia.page.game.holder

import id.co.obrolia.base.BaseViewHolder

/**
 * The constructor is protected and passes null to BaseViewHolder.
 */
class MyGamesViewHolder protected constructor() : BaseViewHolder(null)
