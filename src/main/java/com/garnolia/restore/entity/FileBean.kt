/*
 * Describes one file entry with its location, type, modification time and selection state, passed
 * between Android components as a Parcelable and shown as a row in a multi-item list adapter.
 */
package com.garnolia.restore.entity

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every field here is
 * written and restored.
 */
@Parcelize
data class FileBean(
    //文件名
    var fileName: String = "",
    //文件路径
    var filePath: String = "",
    //Document URI
    var documentUri: String = "",
    //文件类型
    var fileType: String = "",
    //选中状态
    var isChecked: Boolean = false,
    //最新修改时间
    var modifiedTime: Long = 0,
    //分组名称
    var groupType: String = "",
    //分组内索引
    var index: Int = -1,
    //视频时长
    var duration: String = "",
    //文件后缀名
    var suffix: String = "",
    val mimeType: String = "",
    val isDirectory: Boolean = false,
    val isFile: Boolean = false,
    override val itemType: Int = -1
) : Parcelable, MultiItemEntity {

}
