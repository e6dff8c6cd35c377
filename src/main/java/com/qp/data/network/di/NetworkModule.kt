/*
 * Wires the networking layer into Koin. It defines two OkHttp clients, one with token handling and
 * one without, a shared Gson, two Retrofit builders bound to those clients, the Retrofit API
 * interfaces and the socket event source. Every definition is a lazily created singleton resolved
 * by type plus qualifier, so a client and a builder can share the name cert_less_without_auth_ok.
 * Resolution flows from an API factory to its named builder, and from the builder to the client
 * and Gson. The authenticated client and the socket also need a TokenStorage resolvable from the
 * same scope, and Koin properties supply the URLs and logging switches.
 */
package com.qp.data.network.di

import com.conviva.instrumentation.tracker.OkHttp3Instrumentation
import com.google.gson.Gson
import com.qp.data.network.api.ChallengeDetailApi
import com.qp.data.network.api.CommonApi
import com.qp.data.network.api.CreatorApi
import com.qp.data.network.api.DMApi
import com.qp.data.network.api.DiscoverApi
import com.qp.data.network.api.DownloadServiceApi
import com.qp.data.network.api.FirebaseApi
import com.qp.data.network.api.HashtagDetailApi
import com.qp.data.network.api.HomeFeedApi
import com.qp.data.network.api.LeaderBoardApi
import com.qp.data.network.api.NotificationApi
import com.qp.data.network.api.RewardApi
import com.qp.data.network.api.SignInSignUpApi
import com.qp.data.network.api.SoundDetailApi
import com.qp.data.network.api.UploadVideoSignedUrlApi
import com.qp.data.network.api.UserProfileApi
import com.qp.data.network.api.UserValidationApi
import com.qp.data.network.auth.AuthenticationInterceptor
import com.qp.data.network.auth.SessionAuthenticator
import com.qp.data.network.response.NetworkResponseCallAdapterFactory
import com.qp.data.network.socket.SocketConnection
import com.qp.data.network.socket.SocketEvent
import com.qp.data.persistence.auth.TokenStorage
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {

    /**
     * OK HTTP Client instance
     */
    single(named("cert_less_without_auth_ok"), createdAtStart = false) {
        // Built on first request, this client has no AuthenticationInterceptor or
        // SessionAuthenticator, so calls through it go out without token handling.
        createUnauthenticatedOkHttpClient(this)
    }

    // The default qualifier marks the client with token handling, and the default Retrofit builder
    // resolves it by that name.
    single(named("default"), createdAtStart = false) {
        createAuthenticatedOkHttpClient(this)
    }

    // One Gson instance feeds the converters of both builders, so any change to its configuration
    // affects every API.
    single<Gson>(named("GSON"), createdAtStart = false) {
        createGson(this)
    }

    /**
     * Retrofit builder instance
     */
    single(named("cert_less_without_auth_ok"), createdAtStart = false) {
        // Reusing the client's qualifier does not clash, because Koin keys this definition by type
        // Retrofit.Builder together with the name.
        createUnauthenticatedRetrofitBuilder(this)
    }

    single(named("default"), createdAtStart = false) {
        // This single builder instance is shared by every factory that resolves it. Each factory
        // sets baseUrl on it and then calls build(), which captures the builder's settings at that
        // moment.
        createRetrofitBuilder(this)
    }

    /**
     * API instances
     */
    single(createdAtStart = false) {
        createDiscoverApi(this)
    }
    single(createdAtStart = false) {
        createHomeFeedApi(this)
    }
    single(createdAtStart = false) {
        createHashtagDetailApi(this)
    }
    single(createdAtStart = false) {
        createCreatorApi(this)
    }
    single(createdAtStart = false) {
        createUploadVideoSignedUrlApi(this)
    }
    single(createdAtStart = false) {
        createChallengeDetailApi(this)
    }
    single(createdAtStart = false) {
        createLeaderBoardApi(this)
    }
    single(createdAtStart = false) {
        createNotificationApi(this)
    }
    single(createdAtStart = false) {
        createUserProfileApi(this)
    }
    single(createdAtStart = false) {
        createFirebaseApi(this)
    }
    single(createdAtStart = false) {
        createDownloadServiceApi(this)
    }
    single(createdAtStart = false) {
        createUserValidationApi(this)
    }
    // Because this definition is registered under login_session, callers must request
    // SignInSignUpApi with that qualifier, since an unqualified get finds no definition. It still
    // uses the authenticated default builder.
    single(named("login_session"), createdAtStart = false) {
        createSignInSignUpApi(this)
    }
    single(createdAtStart = false) {
        createRewardApi(this)
    }
    single(createdAtStart = false) {
        // This is not a Retrofit API: the socket connection is created here and resolves
        // TokenStorage from the same scope as the authenticated client.
        createSocketEvent(this)
    }
    single(createdAtStart = false) {
        createDMApi(this)
    }
    single(createdAtStart = false) {
        createCommonApi(this)
    }
    single(createdAtStart = false) {
        createSoundDetailApi(this)
    }
}

/**
 * Adds only the logging interceptor and fixed timeouts, then returns the built client after
 * passing it through the instrumentation wrapper.
 */
fun createUnauthenticatedOkHttpClient(scope: Scope): OkHttpClient {
    val httpClientBuilder = OkHttpClient.Builder()
    val logging = HttpLoggingInterceptor()
    // When qp_http_log_enable is unset, getPropertyOrNull yields null and equals(null) is false,
    // so logging stays at NONE. Any casing of true enables it.
    if ("true".equals(
            scope.getPropertyOrNull("qp_http_log_enable"),
            ignoreCase = true
        )
    ) {
        // Configured log level: 1 = none, 2 = basic, 3 = body, 4 = headers
        when (scope.getProperty("qp_http_log_level").toInt()) {
            // Once logging is enabled, qp_http_log_level is read with no default, so a missing
            // property throws on first resolution and a non-numeric value throws
            // NumberFormatException from toInt. For example, the value 3 selects BODY, and 7 falls
            // to NONE.
            1 ->
                logging.level = HttpLoggingInterceptor.Level.NONE

            2 ->
                logging.level = HttpLoggingInterceptor.Level.BASIC

            3 ->
                logging.level = HttpLoggingInterceptor.Level.BODY

            4 ->
                logging.level = HttpLoggingInterceptor.Level.HEADERS

            else -> logging.level = HttpLoggingInterceptor.Level.NONE
        }
    } else {
        logging.level = HttpLoggingInterceptor.Level.NONE
    }

    // The interceptor is added even at level NONE, where it passes requests through without
    // logging anything.
    httpClientBuilder.addInterceptor(logging)
    // The 10 s call timeout spans the entire call, including connect, write, read, retries and
    // redirects. It therefore ends a call at 10 s even where the 30 s write limit alone would
    // allow longer.
    httpClientBuilder.callTimeout(10, TimeUnit.SECONDS)
    httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
    httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
    httpClientBuilder.readTimeout(10, TimeUnit.SECONDS)
    // Koin caches the instrumented client rather than the plain build, and that instrumented
    // client is what the unauthenticated builder receives.
    return OkHttp3Instrumentation.instrumentOkHttpClient(httpClientBuilder.build())
}

/**
 * Applies the same logging and timeout setup as the unauthenticated client, plus token handling
 * that reads a TokenStorage resolved from the scope.
 */
internal fun createAuthenticatedOkHttpClient(scope: Scope): OkHttpClient {
    val httpClientBuilder = OkHttpClient.Builder()
    val logging = HttpLoggingInterceptor()
    if ("true".equals(
            scope.getPropertyOrNull("qp_http_log_enable"),
            ignoreCase = true
        )
    ) {
        // Configured log level: 1 = none, 2 = basic, 3 = body, 4 = headers
        when (scope.getProperty("qp_http_log_level").toInt()) {
            1 ->
                logging.level = HttpLoggingInterceptor.Level.NONE

            2 ->
                logging.level = HttpLoggingInterceptor.Level.BASIC

            3 ->
                logging.level = HttpLoggingInterceptor.Level.BODY

            4 ->
                logging.level = HttpLoggingInterceptor.Level.HEADERS

            else -> logging.level = HttpLoggingInterceptor.Level.NONE
        }
    } else {
        logging.level = HttpLoggingInterceptor.Level.NONE
    }

    // OkHttp runs application interceptors in the order they are added, so this one runs before
    // logging and the logged request includes its changes.
    httpClientBuilder.addInterceptor(AuthenticationInterceptor(scope.get<TokenStorage>()))
    // OkHttp calls the authenticator only when a response is 401 Unauthorized. It returns either a
    // new request to retry or null to give up.
    httpClientBuilder.authenticator(SessionAuthenticator(scope.get<TokenStorage>()))
    httpClientBuilder.addInterceptor(logging)
    httpClientBuilder.callTimeout(10, TimeUnit.SECONDS)
    httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
    httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
    httpClientBuilder.readTimeout(10, TimeUnit.SECONDS)
    return OkHttp3Instrumentation.instrumentOkHttpClient(httpClientBuilder.build())
}

/**
 * The scope parameter is unused, and a default Gson with no custom adapters or naming policy is
 * returned.
 */
private fun createGson(scope: Scope): Gson {
    return Gson()
}

/**
 * Pairs the call adapter with the unauthenticated client and the shared Gson. No base URL is set
 * here, so each API factory must set one before build().
 */
private fun createUnauthenticatedRetrofitBuilder(scope: Scope): Retrofit.Builder {
    return Retrofit.Builder()
        .addCallAdapterFactory(NetworkResponseCallAdapterFactory)
        .client(scope.get(named("cert_less_without_auth_ok")))
        .addConverterFactory(GsonConverterFactory.create(scope.get(named("GSON"))))
}

/**
 * Matches the unauthenticated builder except for the client it resolves, which is the default one
 * with token handling.
 */
private fun createRetrofitBuilder(scope: Scope): Retrofit.Builder {
    return Retrofit.Builder()
        .addCallAdapterFactory(NetworkResponseCallAdapterFactory)
        .client(scope.get(named("default")))
        .addConverterFactory(GsonConverterFactory.create(scope.get(named("GSON"))))
}

/**
 * The factories below share this pattern: fetch the named builder, set the base URL from
 * qp_base_url (falling back to the built-in default when unset), build, and create the interface
 * proxy. Since each API is a singleton, this runs once per interface.
 */
private fun createDiscoverApi(scope: Scope): DiscoverApi {

    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(DiscoverApi::class.java)
}

private fun createHomeFeedApi(scope: Scope): HomeFeedApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(HomeFeedApi::class.java)
}

private fun createHashtagDetailApi(scope: Scope): HashtagDetailApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(HashtagDetailApi::class.java)
}

private fun createCreatorApi(scope: Scope): CreatorApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(CreatorApi::class.java)
}

/**
 * Combines the unauthenticated builder with a fixed base URL instead of qp_base_url, so this API's
 * requests bypass AuthenticationInterceptor and SessionAuthenticator.
 */
private fun createUploadVideoSignedUrlApi(scope: Scope): UploadVideoSignedUrlApi {
    val builder = scope.get<Retrofit.Builder>(named("cert_less_without_auth_ok"))
    val retrofit = builder.baseUrl("https://www.google.com/").build()
    return retrofit.create(UploadVideoSignedUrlApi::class.java)
}

private fun createChallengeDetailApi(scope: Scope): ChallengeDetailApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(ChallengeDetailApi::class.java)
}

private fun createLeaderBoardApi(scope: Scope): LeaderBoardApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(LeaderBoardApi::class.java)
}

private fun createNotificationApi(scope: Scope): NotificationApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(NotificationApi::class.java)
}

private fun createUserProfileApi(scope: Scope): UserProfileApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(UserProfileApi::class.java)
}

private fun createFirebaseApi(scope: Scope): FirebaseApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(FirebaseApi::class.java)
}

private fun createDownloadServiceApi(scope: Scope): DownloadServiceApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(DownloadServiceApi::class.java)
}

/**
 * Resolves the unauthenticated builder but keeps the configured base URL, so these calls reach the
 * same host as the default APIs without token handling.
 */
private fun createUserValidationApi(scope: Scope): UserValidationApi {
    val builder = scope.get<Retrofit.Builder>(named("cert_less_without_auth_ok"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(UserValidationApi::class.java)
}

private fun createSignInSignUpApi(scope: Scope): SignInSignUpApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(SignInSignUpApi::class.java)
}

private fun createRewardApi(scope: Scope): RewardApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(RewardApi::class.java)
}

/**
 * qp_socket_url is read with no default, so resolving SocketEvent throws if the property is unset,
 * while tokenStorage is resolved by type.
 */
private fun createSocketEvent(scope: Scope): SocketEvent {
    return SocketConnection(
        uri = scope.getProperty("qp_socket_url"),
        tokenStorage = scope.get()
    )
}

private fun createDMApi(scope: Scope): DMApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(DMApi::class.java)
}

private fun createCommonApi(scope: Scope): CommonApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(CommonApi::class.java)
}

/**
 * Like the other default-builder factories, this one leaves the shared builder's base URL set to
 * qp_base_url after it runs.
 */
private fun createSoundDetailApi(scope: Scope): SoundDetailApi {
    val builder = scope.get<Retrofit.Builder>(named("default"))
    val retrofit = builder.baseUrl(scope.getProperty("qp_base_url", "https://api.service.example/"))
        .build()
    return retrofit.create(SoundDetailApi::class.java)
}
