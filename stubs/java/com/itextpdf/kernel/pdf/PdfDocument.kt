// Stand-in for com.itextpdf.kernel.pdf.PdfDocument of iText, which this app may not use (licence):
// only holds the writer that com.itextpdf.layout.Document writes with OpenPDF.
package com.itextpdf.kernel.pdf

class PdfDocument(internal val writer: PdfWriter)
