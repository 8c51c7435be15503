// Stand-in for oaid.OaidHelper, the app's helper over an advertising-id (OAID) library that is not
// served by any registry: gives the device's ANDROID_ID instead, "" when there is none.
package oaid

import android.content.Context
import android.provider.Settings

object OaidHelper {
    @JvmStatic
    fun getOaid(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
