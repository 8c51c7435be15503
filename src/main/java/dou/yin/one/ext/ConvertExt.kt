/*
 * Turns counts, millisecond durations and media type keys into display text, and paints a text
 * view with a gradient. asSpanStyle uses unitType both to word the message and to find where its
 * red span ends.
 */
package dou.yin.one.ext

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils

import com.garnolia.restore.App
import dou.yin.one.R

/**
 * The part from the first newline to the end is sized 14sp, and the text between the first "到" and
 * the first unit word is colored red. The resource string must therefore contain both markers in
 * that order.
 */
fun Int.asSpanStyle(findType: String): SpannableStringBuilder {
    val unitType = findType.unitType()
    var text = App.INSTANCE
        .getString(R.string.clear_success_tips, this.toString(), unitType)
    text = String.format(text)
    val ssb = SpannableStringBuilder(text)
    //文件大小改大小
    val sizeSpan = AbsoluteSizeSpan(ConvertUtils.sp2px(14f))
    ssb.setSpan(sizeSpan, ssb.toString().indexOf("\n"), ssb.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    val colorSpan = ForegroundColorSpan(Color.parseColor("#E51414"))
    ssb.setSpan(colorSpan, ssb.toString().indexOf("到") + 1, ssb.toString().indexOf(unitType), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ssb
}

fun Long.formatSeconds(): String {

    // The receiver is in milliseconds and hours are dropped: 3_725_000 gives 2 minutes and 5
    // seconds, returned as "02:05".
    val minute = this % (1000 * 60 * 60) / (1000 * 60)

    val seconds = this % (1000 * 60) / 1000

    var minuteStr: String

    minuteStr = if (minute < 10) {
        "0$minute"
    } else {
        "" + minute
    }

    minuteStr = if (seconds < 10) {
        "$minuteStr:0$seconds"
    } else {
        "$minuteStr:$seconds"
    }

    return minuteStr
}

fun String.typeName(): String {
    when (this) {
        "PICTURE" -> {
            return "照片"
        }
        "ALL_PICTURE" -> {
            return "照片"
        }
        "VIDEO" -> {
            return "视频"
        }
        "AUDIO" -> {
            return "音频"
        }
        "FILE" -> {
            return "文件"
        }
    }
    // Any other key gets an empty label.
    return ""
}

fun String.unitType(): String {
    if (this == "PICTURE" || this == "ALL_PICTURE") {
        return "张"
    }
    return "个"
}

/**
 * The gradient width is estimated as text size times character count, and past that point CLAMP
 * keeps the end color.
 */
fun TextView.setTextViewGradient(startColor: Int, endColor: Int) {
    // 渐变就是主体着色器，当然可以根据自己的需求换成别的着色器，例如：位图着色器（BitmapShader）等。
    //TextSize * text.length() 计算文字长度
    //TileMode有三种模式：CLAMP：重复最后一个颜色至最后；MIRROR：水平或垂直方向镜像重复着色的图像;REPEAT：重复着色的图像水平或垂直方向
    val mShader = LinearGradient(
        0f, 0f,
        this.paint.textSize * this.text.length, 0f,
        startColor, endColor, Shader.TileMode.CLAMP
    )
    //设置着色器对象以在此画笔中使用
    this.paint.setShader(mShader)

    // Redraws the view so the new shader takes effect.
    this.invalidate()
}
