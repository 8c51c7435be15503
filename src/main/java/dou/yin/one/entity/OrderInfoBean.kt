/*
 * Pairs one order with its fee counts in snake_case fields, and is not Parcelable.
 */
package dou.yin.one.entity

data class OrderInfoBean(
    var make: Make,
    var order: Order
) {
    data class Make(
        var fee_count: Int,
        var used_fee_count: Int
    )

    /**
     * Differs from OrderBean in that star is typed Any and a type field is added.
     */
    data class Order(
        var created_at: String,
        var id: Int,
        var image: String,
        var output: String,
        var photo_key: String,
        var star: Any,
        var status: String,
        var type: Type,
        var uid: Int,
        var updated_at: String
    ) {
        class Type
    }
}
