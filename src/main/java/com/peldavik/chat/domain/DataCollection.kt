/*
 * Wraps data of type T with nullable total and totalHide counts, both defaulting to zero.
 */
package com.peldavik.chat.domain

data class DataCollection<T> (
        var total : Int? = 0,
        var data : T,
        var totalHide : Int? = 0
)
