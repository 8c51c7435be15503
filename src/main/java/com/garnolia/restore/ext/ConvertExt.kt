/*
 * Formats scan results and media data for display. asSpanStyle turns a count and a type key into a
 * styled spannable string, using unitType to pick the measure word. typeName maps type keys to
 * display names, formatSeconds renders milliseconds as mm:ss, and setTextViewGradient paints a
 * horizontal colour gradient over a TextView's text. Only asSpanStyle calls another function here,
 * and it reads a string resource through App.INSTANCE, which must be set before it is called.
 */
package com.garnolia.restore.ext

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.garnolia.restore.App

import dou.yin.one.R

/**
 * Requires the formatted text to contain a newline, the character 到 and the unit word, because
 * each span bound comes from indexOf on them.
 */
fun Int.asSpanStyle(findType: String): SpannableStringBuilder {
    val unitType = findType.unitType()
    val string = App.INSTANCE.getString(R.string.text_scan_file_count, this.toString(), unitType)
    val stringBuilder = SpannableStringBuilder(String.format(string))
    val sizeSpan = AbsoluteSizeSpan(ConvertUtils.sp2px(14f))
    // Sets 14sp on everything from the first newline to the end of the text.
    stringBuilder.setSpan(
        sizeSpan,
        stringBuilder.toString().indexOf("\n"),
        stringBuilder.toString().length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val color = Color.parseColor("#E51414")
    val colorSpan = ForegroundColorSpan(color)
    // Colours the characters that start just after the first 到 and stop before the first
    // occurrence of the unit word.
    stringBuilder.setSpan(
        colorSpan,
        stringBuilder.toString().indexOf("到") + 1,
        stringBuilder.toString().indexOf(unitType),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return stringBuilder
}

/**
 * Only PICTURE and ALL_PICTURE get 张; every other key, including unknown ones, gets 个.
 */
fun String.unitType() = if (this == "PICTURE" || this == "ALL_PICTURE") {
    "张"
} else {
    "个"
}

/**
 * ALL_PICTURE shares PICTURE's name, and unknown keys yield an empty string.
 */
fun String.typeName() = when (this) {
    "PICTURE" -> {
        "照片"
    }
    "VIDEO" -> {
        "视频"
    }
    "AUDIO" -> {
        "音频"
    }
    "FILE" -> {
        "文件"
    }
    "ALL_PICTURE" -> {
        "照片"
    }
    else -> {
        ""
    }
}

//把毫秒数转为播放时间的格式
fun Long.formatSeconds(): String {
    var minutes = "" //分
    var seconds = "" //秒
    // The modulo discards whole hours: 3,725,000 ms leaves 125,000 ms, which is 2 minutes, and 5
    // seconds remain, so the result is "02:05".
    minutes = ((this % (1000 * 60 * 60)) / (1000 * 60)).toString()
    if (minutes.toInt() < 10) {
        minutes = "0$minutes"
    }
    seconds = ((this % (1000 * 60)) / 1000).toString()
    if (seconds.toInt() < 10) {
        seconds = "0$seconds"
    }
    return "$minutes:$seconds"
}

fun TextView.setTextViewGradient(startColor: Int, endColor: Int) {
    // Estimates the text width as text size times character count; past that width the gradient
    // clamps to endColor.
    val width: Float = paint.textSize * text.length
    val linearGradient = LinearGradient(
        0f,
        0f,
        width,
        0f,
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
    // The shader stays on the paint for every later draw of this view's text, and invalidate
    // forces a redraw now.
    paint.shader = linearGradient
    invalidate()
}
