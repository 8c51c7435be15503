// Stand-in for com.itextpdf.io.image.ImageDataFactory of iText, which this app may not use
// (licence): reads an image file with OpenPDF.
package com.itextpdf.io.image

object ImageDataFactory {
    @JvmStatic
    fun create(filename: String): ImageData = ImageData(com.lowagie.text.Image.getInstance(filename))
}
