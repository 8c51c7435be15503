/*
 * Holds a user account record that Gson can fill from JSON and that can travel between Android
 * components as a Parcelable, with Info nested for account status.
 */
package dou.yin.one.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Fields without SerializedName, such as content and password, use the property name itself as the
 * JSON key.
 */
@Parcelize
data class UserInfoBean(
    var id: Int = -1,
    var content: String? = null,
    var user: String? = null,
    var uuid: String? = null,
    var password: String? = null,
    @SerializedName("info")
    var info: Info? = null,
    @SerializedName("token")
    var token: String? = null
) : Parcelable {

    /**
     * SerializedName maps snake_case keys like integral_amount and is_vip to camelCase properties,
     * and Parcelize lets the outer parcel embed it.
     */
    @Parcelize
    data class Info(
        @SerializedName("id")
        var id: Int,
        @SerializedName("uuid")
        var uuid: String? = null,
        @SerializedName("integral_amount")
        var integralAmount: Int,
        @SerializedName("is_vip")
        var isVip: Boolean,
        @SerializedName("is_visitor")
        var isVisitor: Boolean,
        @SerializedName("need_bind_pwd")
        var needBindPwd: Boolean,
        @SerializedName("need_bind_user")
        var needBindUser: Boolean,
        @SerializedName("user")
        var user: String? = null,
        @SerializedName("vip_time_out")
        var vipTimeOut: String? = null
    ) : Parcelable
}
