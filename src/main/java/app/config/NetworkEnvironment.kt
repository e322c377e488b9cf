/*
 * Loads, keeps and persists the network configuration that AppSessionInfo reads. The singleton
 * registers itself with AppSessionInfo when it is constructed, but its configs stay unset until
 * initialize runs. initialize takes the saved private file if one exists, else the bundled
 * encrypted default, and then derives currentConfig from completeConfig. saveConfig writes a
 * config to that file for a later initialize, and deleteConfigFile removes the file so the default
 * is used again.
 */
package app.config

import android.app.Application
import android.content.Context
import app.common.utils.EncryptionUtils
import app.common.utils.Logger
import co.classplus.app.ClassplusApplication
import co.stan.xxnzg.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkEnvironment @Inject constructor(private val appContext: Application) {

	private val fileName = "network_config.txt"

	/**
	 * This will be the config used for all operations,
	 * derived from [completeConfig].
	 */
	lateinit var currentConfig: CurrentConfig

	/**
	 * Loaded from local storage if a saved copy exists,
	 * else parsed from R.raw.network_config_default.
	 */
	lateinit var completeConfig: CompleteConfig

	init {
		Logger.e(TAG, "ENV: Object created = $this")
		// From this point AppSessionInfo holds this instance, but getters that touch its configs
		// still need initialize first. The cast throws if the Application is not the app's own
		// class.
		AppSessionInfo.init(appContext as ClassplusApplication, this)
	}

	/**
	 * Function to delete config from local storage
	 * @return true if deleted, false if file not found
	 */
	fun deleteConfigFile(): Boolean {
		return appContext.deleteFile(fileName)
	}

	// The bundled default is encrypted JSON; org code and id are taken from resources.
	fun loadDefaultConfig(application: ClassplusApplication): CompleteConfig {
		val textStream = application.resources.openRawResource(R.raw.network_config_default)
		val writer = StringWriter()
		val buffer = CharArray(1024)
		// Copies the raw resource in 1024-character chunks until read returns -1, so a resource of
		// any length is read whole. use closes the stream even if reading throws.
		textStream.use { inputStream ->
			val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
			var n = reader.read(buffer)
			while (n != -1) {
				writer.write(buffer, 0, n)
				n = reader.read(buffer)
			}
		}
		val configString = writer.toString()
		val decryptedJson = EncryptionUtils.decrypt(configString)

		val _jsonParser = Gson()
		val jsonElement = _jsonParser.fromJson(decryptedJson, JsonObject::class.java)
		val w = _jsonParser.fromJson(jsonElement, CompleteConfig::class.java)
		// Org code and id from resources replace whatever the bundled file held, so the default
		// always carries the built app's org values.
		w.orgCode = application.getString(R.string.classplus_org_code)
		w.orgId = application.getString(R.string.classplus_org_id)
		return w
	}

	fun loadSavedConfig(application: ClassplusApplication): CompleteConfig? {
		// Checking fileList first keeps openFileInput from throwing when nothing has been saved. A
		// saved config comes back as stored, without the resource overrides the default gets.
		return if (application.fileList().contains(fileName)) {
			val fis = application.openFileInput(fileName)
			val savedConfig = fis.bufferedReader(Charsets.UTF_8).use { it.readText() }
			Gson().fromJson(savedConfig, CompleteConfig::class.java)
		} else {
			null
		}
	}

	/**
	 * Loads the config saved in local storage, falling back to the bundled default,
	 * unless both configs are already initialised.
	 */
	fun initialize() {
		val application = appContext as ClassplusApplication
		// Check if [completeConfig] is initialised
		if (this::completeConfig.isInitialized && this::currentConfig.isInitialized) {
			Logger.e(TAG, "ENV: Already initialised with\n$currentConfig")
		} else {
			completeConfig = loadSavedConfig(application) ?: loadDefaultConfig(application)
			currentConfig = completeConfig.toCurrentConfig()
			Logger.e(TAG, "ENV: Initialised with\n$currentConfig")
		}
	}

	fun saveConfig(completeConfig: CompleteConfig) {
		val jsonParser = Gson()
		val config = jsonParser.toJson(completeConfig)
		with(appContext) {
			// Writing in MODE_PRIVATE replaces any earlier file, so only the latest saved config
			// remains.
			openFileOutput(fileName, Context.MODE_PRIVATE).use {
				it.write(config.toByteArray(Charsets.UTF_8))
			}
		}
	}

	companion object {
		val TAG: String = NetworkEnvironment::class.java.simpleName

		/**
		 * True when a config has been saved (network_config.txt), so AppSessionInfo's getters read
		 * it; otherwise they take their fixed-value branches.
		 */
		fun isStaging(application: Application): Boolean {
			return application.fileList().contains("network_config.txt")
		}

		private val defaultIds = arrayOf("170","1","1159","94247")

	}
}
