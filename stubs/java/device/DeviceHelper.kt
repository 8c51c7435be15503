// Stand-in for device.DeviceHelper, the app's helper over an advertising-id (OAID) library that is
// not served by any registry: init reads the device's ANDROID_ID once, getOaid gives it ("" when
// there is none).
package device

import android.content.Context
import oaid.OaidHelper

object DeviceHelper {

    private var oaid: String? = null

    @JvmStatic
    fun init(context: Context) {
        oaid = OaidHelper.getOaid(context)
    }

    @JvmStatic
    fun getOaid(context: Context): String = oaid ?: OaidHelper.getOaid(context)
}
