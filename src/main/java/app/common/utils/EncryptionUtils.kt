package app.common.utils

/**
 * The bundled network config (R.raw.network_config_default) is encrypted, and its key is not part
 * of this build: decrypt answers "not available". Point the app at a server by saving a config
 * (NetworkEnvironment.saveConfig, network_config.txt) instead.
 */
object EncryptionUtils {
    @JvmStatic
    fun decrypt(encrypted: String): String =
        throw UnsupportedOperationException("The bundled config is encrypted and cannot be read here; save a network config")
}
