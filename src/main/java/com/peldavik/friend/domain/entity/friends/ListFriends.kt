/*
 * One page of friends plus total and page counters, all nullable with defaults.
 */
package com.peldavik.friend.domain.entity.friends

data class ListFriends(
    val total : Int? = 0,
    val currentPage : Int? = 0,
    val lastPage : Int? = 1,
    val list : List<Friends>? = listOf()
)
