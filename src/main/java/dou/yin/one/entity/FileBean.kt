/*
 * Describes a file or folder entry that can travel between Android components as a Parcelable and
 * appear in a multi-type list.
 */
package dou.yin.one.entity

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize serializes every constructor property; unset fields keep their defaults, such as index
 * and itemType at -1.
 */
@Parcelize
data class FileBean(
    var fileName: String = "",//原文件名称
    var filePath: String = "",//原文件路径/原uri
    var documentUri: String = "",//Document Uri
    var isChecked: Boolean = false,//check状态
    var modifiedTime: Long = 0,//修改日期
    var groupType: String = "",
    var index: Int = -1,//序号值
    var duration: String = "",//播放时间
    var suffix: String = "",
    val mimeType: String = "",
    val isDirectory: Boolean = false,//是不是文件夹，true是文件夹，false,就是文件
    val isFile: Boolean = false,
    override val itemType: Int = -1
) : Parcelable, MultiItemEntity {

}
