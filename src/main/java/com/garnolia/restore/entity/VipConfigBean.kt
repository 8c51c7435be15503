/*
 * Bundles two string IDs and a set of boolean switches into one immutable value that Android can
 * pass between components as a Parcelable, with Parcelize generating the parcel code.
 */
package com.garnolia.restore.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so an instance can be built with no arguments, leaving every
 * switch false and both IDs empty, and copy() can override only the fields that are supplied.
 */
@Parcelize
data class VipConfigBean(
    val ad_id: String = "",
    val ad_make_switch: Boolean = false,
    val ad_switch: Boolean = false,
    val agree_switch: Boolean = false,
    val alipay_switch: Boolean = false,
    val bind_user_switch: Boolean = false,
    val fee_switch: Boolean = false,
    val get_imei_switch: Boolean = false,
    val incentive_ad_id: String = "",
    val is_white: Boolean = false,
    val jump_switch: Boolean = false,
    val used_trial_vip: Boolean = false,
    val vip_switch: Boolean = false,
    val wechat_h5_pay_switch: Boolean = false,
    val wechat_pay_switch: Boolean = false
) : Parcelable
