/*
 * Builds a compact signed JWT in the form header.payload.signature. The header and payload JSON
 * are each URL-safe Base64 encoded, the algorithm signs those encoded bytes, and the signature is
 * encoded the same way and appended.
 */
package com.ixletor.vstb7.jwt

import com.ixletor.vstb7.util._Base64

import kotlin.jvm.JvmStatic

/**
 * JSON Web Token (JWT) creator that signs a header and payload with the given [Algorithm].
 */
class JWTCreator(
    private val algorithm: Algorithm,
    private val headerJson: String,
    private val payloadJson: String) {

    /**
     * Signs the JWT using the specified algorithm and returns its String value.
     */
    fun jws(): String {
        val jweHeader =
            headerJson.toByteArray().let { _Base64.encodeBase64(it, _Base64.BASE64_URL_SAFE, true) }
        val jwePayload =
            payloadJson.toByteArray().let {
                _Base64.encodeBase64(it, _Base64.BASE64_URL_SAFE, true)
            }
        // The signature covers the encoded text rather than the raw JSON, so the signed input is
        // exactly the first two dot-separated parts of the token.
        val jweSignature = algorithm.sign(jweHeader.toByteArray(), jwePayload.toByteArray())

        return """$jweHeader.$jwePayload.${_Base64.encodeBase64(jweSignature, _Base64.BASE64_URL_SAFE, true)}"""

    }

    private fun jwe(): String {
        TODO()
    }

    companion object {
        /**
         * Creates a [JWTCreator] from a [JWTBuilder] configured by [jwtBuilderConfig].
         */
        @JvmStatic
        fun create(jwtBuilderConfig: JWTBuilder.() -> Unit): JWTCreator = JWTBuilder().apply(jwtBuilderConfig)
            .get(true)
    }
}
