package util

import java.security.Key

/**
 * Would make the AES key that an encrypted zipFile URL is read with. The app's key is hidden and is
 * not recovered here: no key is made, so an encrypted URL is emptied by its caller.
 */
object CryptoHelper {
    fun createKey(key: String): Key = throw UnsupportedOperationException("the app's key is not available")
}
