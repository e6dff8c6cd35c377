/*
 * Connects a PlatformAuthorizer to a local PlatformServer. Its config points the token endpoint at
 * the server's base URL, and its user delegate answers at once with a fixed token and no error. A
 * caller builds one for each test and must call close when done.
 */
package com.ixletor.vstb7.platform

import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.async.Callback
import stubs.platform.PlatformServer

/** Starts the platform stand-in and builds the process-wide PlatformAuthorizer against it. */
class PlatformStandIn(secret: String = PlatformServer.CLIENT_SECRET) {
    val server: PlatformServer = PlatformServer.start(0)
    val authorizer: PlatformAuthorizer = PlatformAuthorizer.Builder()
        .withConfig(
            PlatformAuthConfig.Builder().id(PlatformServer.CLIENT_ID).secret(secret)
                .tokenEndPointURL(server.baseUrl() + "oauth/token").xClientId("x-client").build()
        )
        .userAuthorizationDelegate(object : UserAuthorizationDelegate {
            override fun fetchUserAuthorizationToken(callback: Callback<UserAuthorizationData, com.ixletor.vstb7.error.Error>) =
                callback.complete(UserAuthorizationData("user-token"), null)
        })
        .build(ApplicationProvider.getApplicationContext())

    fun url(path: String) = server.baseUrl() + path

    fun close() {
        // The authorizer is disposed before the server it talks to is stopped.
        authorizer.dispose()
        server.stop()
    }
}
