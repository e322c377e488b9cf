/*
 * Builds an ApiService for a base URL from three parts: an OkHttpClient with 30-second limits,
 * Gson for bodies, and RxErrorCallAdapterFactory for return types.
 */
package co.classplus.app.data.network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Builds the Retrofit service on a base URL (AppSessionInfo.getApiBaseUrl in the app). */
object ApiClient {

    /**
     * Each call makes a new client. gson defaults to a plain Gson(), so callers that need other
     * settings pass their own.
     */
    fun create(baseUrl: String, gson: Gson = Gson()): ApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        // Retrofit's baseUrl throws an IllegalArgumentException when the URL's path does not end
        // in a slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorCallAdapterFactory())
            .build()
            .create(ApiService::class.java)
    }
}
