/*
 * Reports whether the active network is connected, reading it through a context stored earlier by
 * init.
 */
package app.media.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkHelper {

    private var appContext: Context? = null

    fun init(_context: Context) {
        NetworkHelper.appContext = _context
    }

    val isNetworkConnected: Boolean
        get() {
            // init must run before this getter, or appContext is null and the !! throws.
            val connectivityManager = NetworkHelper.appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo.isConnected
        }
}
