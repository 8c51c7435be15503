package com.garnolia.restore

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX

/**
 * The application. INSTANCE is the application Context that the helpers and extensions use.
 */
class App : Application() {

    companion object {
        lateinit var INSTANCE: App
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        Utils.init(this)
        DialogX.init(this)
    }
}
