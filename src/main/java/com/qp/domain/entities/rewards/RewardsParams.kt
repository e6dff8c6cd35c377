/*
 * Pairs a limit and an offset as plain Ints, with no range checks.
 */
package com.qp.domain.entities.rewards

data class RewardsParams(
    val limit: Int,
    val offset: Int
)
