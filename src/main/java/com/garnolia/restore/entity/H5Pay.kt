package com.garnolia.restore.entity

/**
 * WeChat H5 pay: sent with the product id, answered with the order id and the pay page URL.
 */
data class H5Pay(
    val product_id: Int = -1,
    val order_id: Int = -1,
    val pay_info: String? = null
)
