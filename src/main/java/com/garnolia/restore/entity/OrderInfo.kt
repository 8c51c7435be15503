/*
 * Holds one order record parsed from JSON by Gson, with each property bound to its snake_case key
 * through its annotation.
 */
package com.garnolia.restore.entity

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @field:SerializedName("agreement_sign_status")
    val agreementSignStatus: Any,
    @field:SerializedName("app_id")
    val appId: Int,
    @field:SerializedName("app_platform_id")
    val appPlatformId: Int,
    @field:SerializedName("app_version_id")
    val appVersionId: Int,
    @field:SerializedName("check_time")
    val checkTime: Any,
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("integral")
    val integral: Int,
    @field:SerializedName("is_day")
    val isDay: Boolean,
    @field:SerializedName("is_subscribe")
    val isSubscribe: Any,
    @field:SerializedName("message")
    val message: Any,
    @field:SerializedName("month")
    val month: Int,
    @field:SerializedName("no")
    val no: String,
    @field:SerializedName("original_transaction_id")
    val originalTransactionId: Any,
    @field:SerializedName("pay_callback")
    val payCallback: Any,
    @field:SerializedName("pay_info")
    val payInfo: String,
    @field:SerializedName("pay_merchant_id")
    val payMerchantId: Int,
    @field:SerializedName("price")
    val price: String,
    @field:SerializedName("product_id")
    val productId: Int,
    @field:SerializedName("product_platform_id")
    val productPlatformId: Int,
    @field:SerializedName("refund_amount")
    val refundAmount: Any,
    @field:SerializedName("refund_info")
    val refundInfo: Any,
    @field:SerializedName("refund_message")
    val refundMessage: Any,
    @field:SerializedName("refund_status")
    val refundStatus: Any,
    @field:SerializedName("refund_time")
    val refundTime: Any,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("time_out")
    val timeOut: String,
    @field:SerializedName("transaction_id")
    val transactionId: Any,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("uid")
    val uid: Int,
    @field:SerializedName("updated_at")
    val updatedAt: String
)
