// Stand-in for com.itextpdf.kernel.geom.PageSize of iText, which this app may not use (licence):
// a page size in points.
package com.itextpdf.kernel.geom

class PageSize(internal val width: Float, internal val height: Float) {
    companion object {
        @JvmField
        val A4 = PageSize(595f, 842f)
    }
}
