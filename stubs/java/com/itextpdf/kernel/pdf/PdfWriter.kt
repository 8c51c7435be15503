// Stand-in for com.itextpdf.kernel.pdf.PdfWriter of iText, which this app may not use (licence):
// only holds the stream that com.itextpdf.layout.Document writes with OpenPDF.
package com.itextpdf.kernel.pdf

import java.io.OutputStream

class PdfWriter(internal val outputStream: OutputStream)
