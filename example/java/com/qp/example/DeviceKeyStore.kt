/*
 * Stand-in for the phone's Android Keystore, which Robolectric doesn't have: a JCA provider named
 * "AndroidKeyStore" that keeps the keys it generates in memory. The SDK's encrypted preferences
 * (MasterKeys, and Tink under EncryptedSharedPreferences) create and use their master key through it.
 */
package com.qp.example

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The keys map is shared by Store and AesGenerator: a key the generator makes is put under the
 * alias from its spec, and Store hands it back under that alias. Being held by a Kotlin object,
 * the map lasts as long as its class loader.
 */
object DeviceKeyStore {
    private val keys = ConcurrentHashMap<String, Key>()

    /** Installs the provider once per JVM (each Robolectric sandbox has its own copy). */
    fun install() {
        // The check by name keeps a second call from adding a second provider. The added provider
        // is then found when a keystore or key generator is requested with the provider name
        // "AndroidKeyStore".
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeystoreProvider())
    }

    /**
     * JCA creates each service from the class name given here, by reflection. So Store and
     * AesGenerator stay public with no-argument constructors.
     */
    private class KeystoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory Android Keystore") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is recorded, so any alias that is present reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Raw key bytes are always taken as an AES key.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            keys[alias] = SecretKeySpec(key, "AES")
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = Unit
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The aliases are copied into a list first, so later changes to the map do not reach an
         * enumeration already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is written or read, so load(null) succeeds and entries exist only in memory.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        /**
         * 256 bits stays in force unless an init call sets a size; the spec's size replaces it
         * only when it is positive.
         */
        private var bits = 256
        private val random = SecureRandom()

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any parameter spec other than KeyGenParameterSpec fails here with a
            // ClassCastException.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) bits = spec.keySize
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            bits = keysize
        }
        override fun engineGenerateKey(): SecretKey {
            // Sizes are in bits, so 256 gives 32 random bytes and 128 gives 16.
            val bytes = ByteArray(bits / 8).also { random.nextBytes(it) }
            // Storing under the alias lets Store.engineGetKey find the key. Generating again under
            // the same alias replaces the earlier key.
            return SecretKeySpec(bytes, "AES").also { keys[alias] = it }
        }
    }
}
