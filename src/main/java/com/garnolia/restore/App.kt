package com.garnolia.restore

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX

/**
 * The application. INTEREST is the application Context that the helpers and extensions use.
 */
class App : Application() {

    companion object {
        lateinit var INTEREST: App
    }

    override fun onCreate() {
        super.onCreate()
        INTEREST = this
        Utils.init(this)
        DialogX.init(this)
    }
}
