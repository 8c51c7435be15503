/*
 * Holds an integer id, defaulting to -1, and an optional nested Order record.
 */
package dou.yin.one.entity

data class PhotoRepaiBean(
        var id: Int = -1,
        var order: Order? = null
) {

        /**
         * Order has no default values, so every field must be supplied when one is built.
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

                /**
                 * Type declares no members.
                 */
                class Type
        }
}
