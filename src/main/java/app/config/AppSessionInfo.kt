/*
 * Gives process-wide access to the application and the NetworkEnvironment, and answers which base
 * URLs and identity values the network layer should use. Each getter asks
 * NetworkEnvironment.isStaging. When that is true it reads the environment's currentConfig for
 * URLs or its completeConfig for ids and the version. Otherwise it returns a fixed value or a
 * string resource. init must run before any getter because both fields are lateinit, and
 * NetworkEnvironment calls it from its own constructor.
 */
package app.config

import android.annotation.SuppressLint
import co.classplus.app.ClassplusApplication
import co.stan.xxnzg.R
import app.common.utils.ViewUtils

/**
 * Will be used for getting App info at runtime.
 */
object AppSessionInfo {

	/**
	 * Set only through init. Reading it before init throws UninitializedPropertyAccessException.
	 */
	@SuppressLint("StaticFieldLeak")
	lateinit var application: ClassplusApplication

	/**
	 * Dereferenced only in staging branches, where its currentConfig or completeConfig must also
	 * be set, which NetworkEnvironment.initialize does.
	 */
	lateinit var environment: NetworkEnvironment

	fun getApiBaseUrl(): String {
		return if (NetworkEnvironment.isStaging(application)) {
			// URL getters read currentConfig, the config derived from completeConfig.
			environment.currentConfig.apiBaseUrl()
		} else {
			"https://api.coursehub.example/"
		}
	}

	fun getApiUrlAlt(): String {
		return if (NetworkEnvironment.isStaging(application)) {
			environment.currentConfig.apiUrlAlt()
		} else {
			"https://api.coursehub.example/"
		}
	}

	fun getChatApiUrl(): String {
		return if (NetworkEnvironment.isStaging(application)) {
			environment.currentConfig.chatApiUrl()
		} else {
			"https://chatapi.coursehub.example/"
		}
	}

	fun getCmsUrl(): String {
		return if (NetworkEnvironment.isStaging(application)) {
			environment.currentConfig.cmsUrl()
		} else {
			"https://cms-gcp.coursehub.example/"
		}
	}

	fun getChatSocketUrl(): String {
		return if (NetworkEnvironment.isStaging(application)) {
			environment.currentConfig.chatSocketUrl()
		} else {
			"https://chatsocket.coursehub.example"
		}
	}

	fun getLiveSocketUrl(): String {
		return if (NetworkEnvironment.isStaging(application)) {
			environment.currentConfig.liveSocketUrl()
		} else {
			"https://livesocket.lessons.example"
		}
	}

	fun getDiyApiUrl(): String {
		return if (NetworkEnvironment.isStaging(application)) {
			environment.currentConfig.diyApiUrl()
		} else {
			"https://diy-api.coursehub.example/v1/diy/"
		}
	}

	fun getEventApiUrl(): String {
		return if (NetworkEnvironment.isStaging(application)) {
			environment.currentConfig.eventApiUrl()
		} else {
			"https://event-api.coursehub.example/"
		}
	}

	fun getRoadblockUrl(): String {
		return if (NetworkEnvironment.isStaging(application)) {
			environment.currentConfig.roadblockUrl()
		} else {
			"https://roadblock.coursehub.example/"
		}
	}

	fun getClassplusAppId(): String {
		// The app id resource passes through ViewUtils.decode, and a null result becomes an empty
		// string. This value has no staging branch.
		return ViewUtils.decode(application.getString(R.string.classplus_app_id)) ?: ""
	}

	fun getClientId(): String {
		return if(NetworkEnvironment.isStaging(application)){
			// Identity values read completeConfig directly, not currentConfig.
			environment.completeConfig.clientId
		}else{
			"53"
		}
	}

	fun getOrgId():String{
		return if(NetworkEnvironment.isStaging(application)){
			environment.completeConfig.orgId
		}else{
			// These are the same string resources that loadDefaultConfig writes into the bundled
			// default config.
			application.getString(R.string.classplus_org_id)
		}
	}

	fun getOrgCode():String{
		return if(NetworkEnvironment.isStaging(application)){
			environment.completeConfig.orgCode
		}else{
			application.getString(R.string.classplus_org_code)
		}
	}

	fun getAppVersion():String{
		return if(NetworkEnvironment.isStaging(application)){
			environment.completeConfig.appVersion
		}else{
			"1.8.2.1"
		}
	}

	/** The version the app reports; the APK-update check compares it with the org's latest. */
	fun getVersionName(): String = getAppVersion()

	/** The session's data that analytics events carry: the org and the app version. */
	fun getEventData(): Map<String, Any?> = mapOf("org_code" to getOrgCode(), "org_id" to getOrgId(), "app_version" to getAppVersion())

	/** The request code the app's screens report: 1, this app. */
	fun getRequestCode(): Int = 1

	/**
	 * Plain assignment, so a later call replaces both references and every getter reads whatever
	 * was set last.
	 */
	fun init(application: ClassplusApplication, environment: NetworkEnvironment) {
		this.application = application
		this.environment = environment
	}
}
