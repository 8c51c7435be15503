/*
 * Gson maps pay_info and order_id here; order_id defaults to -1.
 */
package com.garnolia.restore.entity

import com.google.gson.annotations.SerializedName

data class AliPayInfoBean(
    @SerializedName("pay_info")
    var payInfo: String? = null,


    @SerializedName("order_id")
    var order_id: Int = -1
)
