/*
 * Declares a view holder whose only constructor is protected and takes no arguments.
 */
package id.co.obrolia.page.profile.rank_leaderboard.holder

import id.co.obrolia.base.BaseViewHolder

class BadgeInfoDetailViewHolder protected constructor() : BaseViewHolder(null!!)
