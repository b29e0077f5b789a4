package util

import java.security.Key
import javax.crypto.spec.SecretKeySpec

/**
 * Makes the AES key that an encrypted zipFile URL is read with, from the key text as given.
 */
object CryptoHelper {
    fun createKey(key: String): Key = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
}
