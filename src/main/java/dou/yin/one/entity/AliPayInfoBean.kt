/*
 * Holds the pay_info string parsed from JSON into payInfo.
 */
package dou.yin.one.entity

import com.google.gson.annotations.SerializedName

data class AliPayInfoBean(
    @SerializedName("pay_info")
    var payInfo: String? = null,
)
