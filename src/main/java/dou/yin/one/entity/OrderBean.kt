/*
 * Holds one order record in camelCase fields.
 */
package dou.yin.one.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading for every constructor property.
 */
@Parcelize
data class OrderBean(
    var createdAt: String,
    var id: Int,
    var image: String,
    var output: String,
    var photoKey: String,
    var star: String,
    var status: String,
    var uid: Int,
    var updatedAt: String
) : Parcelable
