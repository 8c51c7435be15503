// Stand-in for com.itextpdf.layout.element.Image of iText, which this app may not use (licence):
// an image to add to a com.itextpdf.layout.Document.
package com.itextpdf.layout.element

import com.itextpdf.io.image.ImageData

class Image(internal val imageData: ImageData)
