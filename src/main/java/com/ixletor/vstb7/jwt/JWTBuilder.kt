/*
 * Collects the algorithm, extra header claims and the payload claims of a JWT, and gives the
 * JWTCreator that signs them. The header names the algorithm and the "JWT" type; with issuedNow
 * the payload also gets "iat" (now, in epoch seconds) and, when an expiry is set, "exp".
 */
package com.ixletor.vstb7.jwt

class JWTBuilder {
    private var algorithm: Algorithm? = null
    private var expiresInSeconds: Long? = null
    private val headerClaims = LinkedHashMap<String, Any>()
    private val payloadClaims = LinkedHashMap<String, Any>()

    fun algorithm(algorithm: Algorithm) = apply { this.algorithm = algorithm }

    fun headerClaim(name: String, value: Any) = apply { headerClaims[name] = value }

    fun claim(name: String, value: Any) = apply { payloadClaims[name] = value }

    fun claims(claims: Map<String, Any?>) = apply {
        claims.forEach { (name, value) -> if (value != null) payloadClaims[name] = value }
    }

    fun expiresInSeconds(seconds: Long) = apply { this.expiresInSeconds = seconds }

    fun get(issuedNow: Boolean): JWTCreator {
        val signingAlgorithm = checkNotNull(algorithm) { "JWT algorithm is required" }
        val header = linkedMapOf<String, Any>("alg" to signingAlgorithm.name, "typ" to "JWT").apply { putAll(headerClaims) }
        val payload = LinkedHashMap(payloadClaims)
        if (issuedNow) {
            val issuedAt = System.currentTimeMillis() / 1000
            payload["iat"] = issuedAt
            expiresInSeconds?.let { payload["exp"] = issuedAt + it }
        }
        val adapter = JWTMapJsonAdapter()
        return JWTCreator(signingAlgorithm, adapter.toJson(header), adapter.toJson(payload))
    }
}
