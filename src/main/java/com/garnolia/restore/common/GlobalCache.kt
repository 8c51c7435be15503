/*
 * Keeps the signed-in user, app configuration, VIP switch configuration and several one-time flags
 * in MMKV under fixed string keys, so every read goes back to storage rather than to a field in
 * memory. The nullable properties route through the same get and set functions. clearAllUserInfo
 * wipes the session keys together, including the token that RetrofitManager's header interceptor
 * reads.
 */
package com.garnolia.restore.common

import com.fast.mvvm.utils.MMKVUtils
import dou.yin.one.entity.AppConfigInfoBean
import dou.yin.one.entity.UserInfoBean
import com.garnolia.restore.entity.VipConfigBean

object GlobalCache {

    // Property forms of the get/set pairs below, for callers that read and write them as properties.
    var userInfo: UserInfoBean?
        @JvmName("userInfo") get() = getUserInfo()
        /**
         * Both accessors are renamed to userInfo on the JVM because the default names getUserInfo
         * and setUserInfo would clash with the functions below; the getter and setter then differ
         * only by parameter. Assigning null throws at the !! before anything is stored.
         */
        @JvmName("userInfo") set(value) = setUserInfo(value!!)
    var appConfigInfo: AppConfigInfoBean?
        @JvmName("appConfigInfo") get() = getAppConfigInfo()
        @JvmName("appConfigInfo") set(value) = setAppConfigInfo(value!!)
    var vipSwitchConfig: VipConfigBean?
        @JvmName("vipSwitchConfig") get() = getVipSwitchConfig()
        @JvmName("vipSwitchConfig") set(value) = setVipSwitchConfig(value!!)

    fun setUserInfo(userInfoBean: UserInfoBean) {
        MMKVUtils.INSTANCE.encodeParcelable("user_info", userInfoBean)
    }

    fun getUserInfo(): UserInfoBean? {
        return MMKVUtils.INSTANCE.decodeParcelable("user_info", UserInfoBean::class.java)
    }

    fun clearAllUserInfo() {
        // Only these four keys are removed. first_start_app, first_update_log and vip_switch
        // remain, so the onboarding flags and the VIP configuration outlive this clear. Without
        // token, the next request goes out with no token header.
        MMKVUtils.INSTANCE.removeValuesForKeys(
            "user_info",
            "token",
            "dialog_first",
            "app_config_info"
        )
    }

    fun setIsFirstEnterApp(first: Boolean) {
        MMKVUtils.INSTANCE.encodeBoolean("first_start_app", first)
    }

    fun isFirstEnterApp(): Boolean {
        return MMKVUtils.INSTANCE.decodeBoolean("first_start_app")
    }

    fun setIsFirstShowDialog(first: Boolean) {
        MMKVUtils.INSTANCE.encodeBoolean("dialog_first", first)
    }


    fun isFirstShowDialog(): Boolean {
        return MMKVUtils.INSTANCE.decodeBoolean("dialog_first")
    }

    fun setAppConfigInfo(appConfigInfoBean: AppConfigInfoBean) {
        MMKVUtils.INSTANCE.encodeParcelable("app_config_info", appConfigInfoBean)
    }

    fun getAppConfigInfo(): AppConfigInfoBean?  {
        return MMKVUtils.INSTANCE.decodeParcelable("app_config_info", AppConfigInfoBean::class.java)
    }

    fun setVipSwitchConfig(vipSwitchBean: VipConfigBean) {
        MMKVUtils.INSTANCE.encodeParcelable("vip_switch", vipSwitchBean)
    }

    fun getVipSwitchConfig(): VipConfigBean? {
        return MMKVUtils.INSTANCE.decodeParcelable("vip_switch", VipConfigBean::class.java)
    }

    fun setIsFirstUpdateLog(first: Boolean) {
        MMKVUtils.INSTANCE.encodeBoolean("first_update_log", first)
    }

    fun isFirstUpdateLog(): Boolean {
        return MMKVUtils.INSTANCE.decodeBoolean("first_update_log")
    }
}
