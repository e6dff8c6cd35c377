/*
 * A single callback for asking the host to open the user's own profile.
 */
package com.qp.presentation.listeners

interface MyProfileClickListener {
    fun redirectToMyProfile()
}
