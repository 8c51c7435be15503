/*
 * Maps one order record from JSON, where Gson reads the keys order_id and order.
 */
package com.garnolia.restore.entity

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order")
    val orderInfo: OrderInfo? = null
)
