/*
 * Holds the data for a VIP purchase screen: one product's description, price and duration, a list
 * of purchasable items, and the WeChat pay parameters with an order id. Gson fills the fields from
 * JSON, using the SerializedName keys where they are given. Parcelize lets the whole object travel
 * between Android components, so each nested type must also be Parcelable.
 */
package dou.yin.one.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * product_id has no default, so Kotlin callers must always pass it, while order_id falls back to
 * -1 when not given.
 */
@Parcelize
data class VipCenterBean(
    var description: String? = null,
    var price: String? = null,
    var duration: String? = null,
    var product_id: Int,
    @SerializedName("list")
    var list: ArrayList<ItemListData>? = null,
    /**
     * 以下是微信支付需要
     */
    @SerializedName("pay_info")
    var wechatPayInfo: PayInfo? = null,
    var order_id: Int = -1,
) : Parcelable {

    /**
     * One purchasable item; every field is non-null. isSelected has no SerializedName, so it maps
     * to the JSON key isSelected.
     */
    @Parcelize
    data class ItemListData(
        @SerializedName("agreement_sign_config")
        var agreementSignConfig: String,
        @SerializedName("agreement_sign_enable")
        var agreementSignEnable: Boolean,
        @SerializedName("app_id")
        var appId: Int,
        @SerializedName("apple_id")
        var appleId: String,
        @SerializedName("desc")
        var desc: String,
        @SerializedName("id")
        var id: Int,
        @SerializedName("integral")
        var integral: Int,
        @SerializedName("is_day")
        var isDay: Boolean,
        @SerializedName("month")
        var month: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("original_price")
        var originalPrice: String,
        @SerializedName("platform_product_id")
        var platformProductId: Int,
        @SerializedName("price")
        var price: String,
        var isSelected: Boolean
    ) : Parcelable

    /**
     * Fields follow WeChat pay request parameters, all as strings; packageX takes the "package"
     * key because package is a Kotlin keyword.
     */
    @Parcelize
    data class PayInfo(
        @SerializedName("appid")
        var appid: String,
        @SerializedName("noncestr")
        var noncestr: String,
        @SerializedName("package")
        var packageX: String,
        @SerializedName("partnerid")
        var partnerid: String,
        @SerializedName("prepayid")
        var prepayid: String,
        @SerializedName("sign")
        var sign: String,
        @SerializedName("timestamp")
        var timestamp: String
    ) : Parcelable
}
