/*
 * Holds one classification and its row count from the grouping query.
 */
package com.example.module_zqc_jing_ji_shi.room.entity

data class DuplicateGroup(
    val classification: String,
    val count: Int
)
