/*
 * A JWT signing algorithm: signs the encoded header and payload (joined by a dot, as the JWS
 * signing input). HMAC256 signs with HMAC-SHA256 and the shared secret.
 */
package com.ixletor.vstb7.jwt

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

abstract class Algorithm(val name: String) {

    abstract fun sign(headerBytes: ByteArray, payloadBytes: ByteArray): ByteArray

    companion object {
        @JvmStatic
        fun HMAC256(secret: ByteArray): Algorithm = object : Algorithm("HS256") {
            override fun sign(headerBytes: ByteArray, payloadBytes: ByteArray): ByteArray =
                Mac.getInstance("HmacSHA256").run {
                    init(SecretKeySpec(secret, "HmacSHA256"))
                    update(headerBytes)
                    update('.'.code.toByte())
                    doFinal(payloadBytes)
                }
        }
    }
}
