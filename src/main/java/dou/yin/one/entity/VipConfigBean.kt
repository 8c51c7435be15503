/*
 * Holds ad and VIP switch settings as a Parcelable data class.
 */
package dou.yin.one.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipConfigBean(
    var ad_id: String,
    var ad_switch: Boolean,
    var is_white: Boolean,
    var vip_switch: Boolean
) : Parcelable
