/*
 * Holds the ad unit identifier string used for ad requests.
 */
package com.qp.presentation.utils

object CredentialsConstants{

    const val AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"

}
