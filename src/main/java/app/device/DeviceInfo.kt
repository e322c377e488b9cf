package app.device

import android.content.Context
import android.os.Build

/** Versions of the device's Android, WebView and Chrome, for analytics user properties. */
object DeviceInfo {
    fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getWebViewVersion(ctx: Context): String = packageVersion(ctx, "com.google.android.webview")

    fun getChromeVersion(ctx: Context): String = packageVersion(ctx, "com.android.chrome")

    private fun packageVersion(ctx: Context, pkg: String): String = try {
        ctx.packageManager.getPackageInfo(pkg, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
