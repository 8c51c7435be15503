/*
 * Immutable record whose equals, hashCode and copy come from the data class.
 */
package dou.yin.one.entity

data class CertificatePhotoBean(
    val id: Int,
    val spec: String,
    val bk: String,
    val size: String,
    val file_size: String,
    val dpi: Int,
)
