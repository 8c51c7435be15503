// Stand-in for com.hjq.bar.OnTitleBarListener of the TitleBar library (not served by any registry):
// the taps a TitleBar reports; each does nothing unless overridden.
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
