package app.common.utils

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** The device's country (ISO code): the SIM's, else the network's, else the locale's. */
class DeviceCountryProvider(private val context: Context) {
    fun getCountryCode(): String? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
    }
}
