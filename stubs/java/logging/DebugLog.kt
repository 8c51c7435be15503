// Stand-in for the app's debug logger, which the code reaches under several names from a library
// that is not served by any registry: one android.util.Log wrapper.
package logging

import android.util.Log

object DebugLog {
    @JvmStatic
    fun d(msg: String?) {
        Log.d("DebugLog", msg.toString())
    }
}
