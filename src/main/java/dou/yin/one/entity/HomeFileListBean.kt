/*
 * Holds a nullable heading over a nullable list of items, with both levels Parcelable.
 */
package dou.yin.one.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeFileListBean(
    var headName: String? = null,//头部名称
    var list: List<ItemHomeDataList>? = null,
) : Parcelable {
    /**
     * name, res and findType have no defaults, so each item must supply them; group may stay null.
     */
    @Parcelize
    data class ItemHomeDataList(
        var name: String,//item名字
        var res: Int,//item图片
        var findType: String,
        var group: String? = null,
    ) : Parcelable
}
