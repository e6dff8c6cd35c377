/*
 * Holds three non-null string lists with the report choices for comments, users and videos.
 */
package com.qp.domain.entities.profile.checkUserNameAvailable

data class ReportsOptionsData(
	val commentReportsOption: List<String>,
	val userReportsOption: List<String>,
	val videoReportsOption: List<String>
)
