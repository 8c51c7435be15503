/*
 * Upload record as nested data classes whose property names become JSON keys when Gson serializes
 * them.
 */
package com.garnolia.restore.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so callers set only what applies; dataType and uid start at -1.
 */
data class UploadActiveDataBean(
        val pkgName: String? = null,
        val userId: String? = null,
        val dataType: Int = -1,
        val type: String? = null,
        val adId: String? = null,
        var payAmount: String? = null, // 支付金额
        var uid: Int? = -1, // 用户 id
        val property_id: Any? = null,
        val event: String? = null,
        val app: AppDataBean? = null,
        val device: DeviceDataBean? = null,
        val extends: Extends? = null
) {
    data class AppDataBean(val pack: String, val os: String, val brand: String, val version: String)

    /**
     * Gson writes oaidMd5 under the key oaid_md5.
     */
    data class DeviceDataBean(val imei: String? = null, val oaid: String? = null, @SerializedName("oaid_md5") val oaidMd5: String? = null)
    /**
     * order_id defaults to -1 when not passed.
     */
    data class Extends(val order_id: Int = -1)
}
