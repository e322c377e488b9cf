package app.common.utils

import javax.inject.Inject

/** Checks a phone number against the org's country: its digits, less the country code, must be a national number. */
class PhoneNumberHelper @Inject constructor() {

    /**
     * (true, the national number) when valid, else (false, the number as given). The country code
     * (defaultIsd, "+91") is dropped from the front, then one leading 0 (trunk prefix). In India
     * (userCountryISO "IN", or no country) a number has 10 digits and does not start with 0;
     * elsewhere 6 to 12 digits.
     */
    fun validateNumber(number: String, defaultIsd: String?, userCountryISO: String?): Pair<Boolean, String> {
        var digits = number.replace("[^0-9]".toRegex(), "")
        val isd = defaultIsd?.replace("[^0-9]".toRegex(), "").orEmpty()
        if (isd.isNotEmpty() && digits.startsWith(isd) && (digits.length > 10 || number.trimStart().startsWith("+"))) digits = digits.substring(isd.length)
        if (digits.startsWith("0")) digits = digits.substring(1)
        val india = userCountryISO.isNullOrEmpty() || userCountryISO.equals("IN", true)
        val valid = if (india) digits.matches("[1-9][0-9]{9}".toRegex()) else digits.length in 6..12
        return if (valid) Pair(true, digits) else Pair(false, number)
    }
}
