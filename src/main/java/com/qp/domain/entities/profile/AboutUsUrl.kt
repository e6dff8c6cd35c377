/*
 * Holds one URL string, which stays mutable because it is a var.
 */
package com.qp.domain.entities.profile

data class AboutUsUrl (
    var url: String
)
