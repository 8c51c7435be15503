// Stand-in for com.itextpdf.io.image.ImageData of iText, which this app may not use (licence):
// an image read by OpenPDF.
package com.itextpdf.io.image

class ImageData internal constructor(internal val image: com.lowagie.text.Image)
