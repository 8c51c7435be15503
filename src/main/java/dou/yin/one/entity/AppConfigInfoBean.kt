/*
 * Holds an app configuration record: Gson fills each property from the JSON key named in its
 * @SerializedName, and Parcelable support lets the whole record, with its nested Info and Urls,
 * travel in a Bundle or Intent.
 */
package dou.yin.one.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so the nested Info and Urls
 * types must be Parcelable too.
 */
@Parcelize
data class AppConfigInfoBean(
    @SerializedName("id")
    var id: Int,
    @SerializedName("info")
    var info: Info,
    @SerializedName("platform_id")
    var platformId: Int,
    @SerializedName("static")
    var `static`: String,
    @SerializedName("urls")
    var urls: Urls
) : Parcelable {
    @Parcelize
    data class Info(
        @SerializedName("brand")
        var brand: String,
        @SerializedName("company_name")
        var companyName: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("uni_app_id")
        var uniAppId: String,
        @SerializedName("version")
        var version: String
    ) : Parcelable

    @Parcelize
    data class Urls(
        @SerializedName("help_url")
        var helpUrl: String,
        @SerializedName("pri_url")
        var priUrl: String,
        @SerializedName("sub_url")
        var subUrl: String
    ) : Parcelable
}
