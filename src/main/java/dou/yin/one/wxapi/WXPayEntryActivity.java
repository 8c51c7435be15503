/*
 * Re-exposes an inherited activity under this package, adding no behavior.
 */
package dou.yin.one.wxapi;

/**
 * The superclass needs its full name because both classes share a simple name.
 */
public class WXPayEntryActivity extends com.garnolia.restore.wxapi.WXPayEntryActivity {
}
