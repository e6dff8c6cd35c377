/*
 * Stand-in for Firebase Dynamic Links KTX (firebase-dynamic-links-ktx is not served).
 * The Kotlin DSL the code calls, handed on to the served Java API of firebase-dynamic-links 18.0.0,
 * which builds the links (long links locally; short links through the discontinued link service).
 * Only the members the code calls.
 */
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

/** The Dynamic Links instance of the default Firebase app. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** Values of a link, set in the DSL and copied onto the Java builder. */
class DynamicLinkBuilder internal constructor() {
    var link: Uri? = null
    var domainUriPrefix: String? = null
    var longLink: Uri? = null
    internal var androidParameters: DynamicLink.AndroidParameters? = null
    internal var socialMetaTagParameters: DynamicLink.SocialMetaTagParameters? = null

    internal fun applyTo(builder: DynamicLink.Builder): DynamicLink.Builder {
        link?.let { builder.setLink(it) }
        domainUriPrefix?.let { builder.setDomainUriPrefix(it) }
        longLink?.let { builder.setLongLink(it) }
        androidParameters?.let { builder.setAndroidParameters(it) }
        socialMetaTagParameters?.let { builder.setSocialMetaTagParameters(it) }
        return builder
    }
}

class AndroidParametersBuilder internal constructor() {
    var minimumVersion: Int? = null
}

class SocialMetaTagParametersBuilder internal constructor() {
    var title: String? = null
    var description: String? = null
    var imageUrl: Uri? = null
}

/** Android parameters for the app that opens the link (its own package). */
fun DynamicLinkBuilder.androidParameters(init: AndroidParametersBuilder.() -> Unit) {
    val values = AndroidParametersBuilder().apply(init)
    val builder = DynamicLink.AndroidParameters.Builder()
    values.minimumVersion?.let { builder.setMinimumVersion(it) }
    androidParameters = builder.build()
}

fun DynamicLinkBuilder.socialMetaTagParameters(init: SocialMetaTagParametersBuilder.() -> Unit) {
    val values = SocialMetaTagParametersBuilder().apply(init)
    val builder = DynamicLink.SocialMetaTagParameters.Builder()
    values.title?.let { builder.setTitle(it) }
    values.description?.let { builder.setDescription(it) }
    values.imageUrl?.let { builder.setImageUrl(it) }
    socialMetaTagParameters = builder.build()
}

/** Builds a long dynamic link. */
fun FirebaseDynamicLinks.dynamicLink(init: DynamicLinkBuilder.() -> Unit): DynamicLink =
    DynamicLinkBuilder().apply(init).applyTo(createDynamicLink()).buildDynamicLink()

/** Asks the link service for a short form of the link. */
fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLinkBuilder.() -> Unit): Task<ShortDynamicLink> =
    DynamicLinkBuilder().apply(init).applyTo(createDynamicLink()).buildShortDynamicLink()
