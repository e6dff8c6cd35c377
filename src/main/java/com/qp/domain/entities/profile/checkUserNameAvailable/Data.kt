/*
 * Holds one nullable availability flag, which is null when no value is given.
 */
package com.qp.domain.entities.profile.checkUserNameAvailable

data class Data(
	val available: Boolean?=null
)
