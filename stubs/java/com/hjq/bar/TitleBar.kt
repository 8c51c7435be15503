// Stand-in for com.hjq.bar.TitleBar of the TitleBar library (not served by any registry):
// a bar with a back control on the left and a centred title. The layout may set the title with
// android:title.
package com.hjq.bar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftView = TextView(context)
    private val titleView = TextView(context)
    private var listener: OnTitleBarListener? = null

    init {
        val pad = (12 * resources.displayMetrics.density).toInt()
        leftView.text = "返回"
        leftView.setTextColor(Color.BLACK)
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        leftView.gravity = Gravity.CENTER_VERTICAL
        leftView.compoundDrawablePadding = pad / 2
        leftView.setPadding(pad, pad, pad, pad)
        leftView.setOnClickListener { listener?.onLeftClick(this) }
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))

        titleView.setTextColor(Color.BLACK)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.gravity = Gravity.CENTER
        titleView.setSingleLine()
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.setPadding(pad * 5, pad, pad * 5, pad)
        titleView.setOnClickListener { listener?.onTitleClick(this) }
        // Behind the back control, so a touch there reaches onLeftClick.
        addView(titleView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))

        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        titleView.text = a.getText(0)
        a.recycle()
    }

    fun setTitle(title: CharSequence?): TitleBar {
        titleView.text = title
        return this
    }

    /** Shows [drawable] as the back control; null hides the back control. */
    fun setLeftIcon(drawable: Drawable?): TitleBar {
        leftView.visibility = if (drawable == null) View.GONE else View.VISIBLE
        leftView.text = null
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        return this
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener?): TitleBar {
        this.listener = listener
        return this
    }
}
