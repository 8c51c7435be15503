/*
 * Reads and writes the app's saved state through MMKVUtils, under the keys defined in Constants.
 * User info, app config and the payment switch config are stored as Parcelables, and the
 * first-start and dialog flags as booleans. The getters decode on every access rather than keeping
 * a copy, so a read always reflects the latest write made through the setters. Their results are
 * typed nullable, and callers must handle null.
 */
package dou.yin.one.common

import com.fast.mvvm.utils.MMKVUtils

import dou.yin.one.common.Constants.MMKV_RECEIVED_VOUCHER_DIALOG_IS_FIRST_START
import dou.yin.one.common.Constants.MMKV_USER_APP_CONFIG_INFO
import dou.yin.one.common.Constants.MMKV_USER_FIRST_START_APP
import dou.yin.one.common.Constants.MMKV_USER_INFO
import dou.yin.one.common.Constants.MMKV_USER_TOKEN
import dou.yin.one.common.Constants.MMKV_USER_VIP_SWITCH_CONFIG
import dou.yin.one.entity.AppConfigInfoBean
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.entity.VipConfigBean

object GlobalCache {

    /**
     *获取存储的appConfig
     */
    val appConfigInfo: AppConfigInfoBean?
        get() = MMKVUtils.INSTANCE.decodeParcelable(
            MMKV_USER_APP_CONFIG_INFO,
            AppConfigInfoBean::class.java
        )


    /**
     *获取存储的userInfo
     */
    val userInfo: UserInfoBean?
        get() = MMKVUtils.INSTANCE.decodeParcelable(
            MMKV_USER_INFO,
            UserInfoBean::class.java
        )


    /**
     * 获取支付开关配置
     */
    fun getVipSwitchConfig(): VipConfigBean? {
        // Decoded fresh on each call, like the two properties above, so a setVipSwitchConfig write
        // is visible on the very next call.
        return MMKVUtils.INSTANCE.decodeParcelable(
            MMKV_USER_VIP_SWITCH_CONFIG,
            VipConfigBean::class.java
        )
    }

    /**
     * 设置第一次进入APP
     */
    fun setIsFirstEnterApp(first: Boolean) {
        MMKVUtils.INSTANCE.encodeBoolean(MMKV_USER_FIRST_START_APP, first)
    }

    /**
     * 是否是第一次进入APP
     */
    fun isFirstEnterApp() = MMKVUtils.INSTANCE.decodeBoolean(MMKV_USER_FIRST_START_APP)

    /**
     * 是否需要弹出免费券dialog
     */
    fun isFirstShowDialog() = MMKVUtils.INSTANCE.decodeBoolean(MMKV_RECEIVED_VOUCHER_DIALOG_IS_FIRST_START)
    /**
     * Writes the same key that isFirstShowDialog reads. clearAllUserInfo also removes that key, so
     * the stored flag does not survive a clear.
     */
    fun setIsFirstShowDialog(first: Boolean) {
        MMKVUtils.INSTANCE.encodeBoolean(MMKV_RECEIVED_VOUCHER_DIALOG_IS_FIRST_START, first)
    }


    /**
     * 设置app配置信息
     */
    fun setAppConfigInfo(appConfigInfoBean: AppConfigInfoBean) {
        MMKVUtils.INSTANCE.encodeParcelable(MMKV_USER_APP_CONFIG_INFO, appConfigInfoBean)
    }


    /**
     * 设置用户信息
     */
    fun setUserInfo(userInfoBean: UserInfoBean) {
        MMKVUtils.INSTANCE.encodeParcelable(MMKV_USER_INFO, userInfoBean)
    }

    /**
     * 设置支付开关配置
     */
    fun setVipSwitchConfig(vipSwitchBean: VipConfigBean){
        MMKVUtils.INSTANCE.encodeParcelable(MMKV_USER_VIP_SWITCH_CONFIG, vipSwitchBean)
    }

    /**
     * 清除所有用户信息
     */
    fun clearAllUserInfo() {
        // Removes four keys: user info, token, the dialog flag and app config. The first-start
        // flag and the payment switch config are kept, so after a clear, isFirstEnterApp and
        // getVipSwitchConfig still return their earlier values. The token key is removed here,
        // although no setter in this object writes it.
        MMKVUtils.INSTANCE.removeValuesForKeys(MMKV_USER_INFO,
            MMKV_USER_TOKEN,
            MMKV_RECEIVED_VOUCHER_DIALOG_IS_FIRST_START,
            MMKV_USER_APP_CONFIG_INFO)
    }

}
