// Stand-in for com.itextpdf.layout.Document of iText, which this app may not use (licence):
// writes a PDF with OpenPDF, each added image scaled to fit its own page; close() finishes the
// file and closes the stream.
package com.itextpdf.layout

import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.layout.element.Image
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfWriter

class Document(pdfDoc: PdfDocument, pageSize: PageSize, @Suppress("UNUSED_PARAMETER") immediateFlush: Boolean) {

    private val document = com.lowagie.text.Document(Rectangle(pageSize.width, pageSize.height))
    private var images = 0

    init {
        PdfWriter.getInstance(document, pdfDoc.writer.outputStream)
        document.open()
    }

    fun add(image: Image): Document {
        if (images++ > 0) document.newPage()
        val img = image.imageData.image
        img.scaleToFit(
            document.pageSize.width - document.leftMargin() - document.rightMargin(),
            document.pageSize.height - document.topMargin() - document.bottomMargin()
        )
        img.alignment = com.lowagie.text.Image.MIDDLE
        document.add(img)
        return this
    }

    fun close() {
        document.close()
    }
}
