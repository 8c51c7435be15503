/*
 * Drives the VIP centre against the stub server. signIn registers a new visitor, caches it with
 * its token, and caches the server's VIP switches, which a test may change to choose the offered
 * pay types. Pay apps count as installed once their package is installed, orders are read back
 * from the server, and markPaid sets an order paid before the app checks it. Every controller
 * built is kept so that the @After step pauses, stops and destroys each one. The H5 flow goes from
 * the VIP centre to the pay page and back into the same VIP centre through a new intent; the
 * app-pay flow returns through WXPayEntryActivity.onResp.
 */
package com.garnolia.restore.view.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.fast.mvvm.ext.asResponse
import com.fast.mvvm.utils.MMKVUtils
import com.garnolia.restore.common.GlobalCache
import com.garnolia.restore.entity.VipConfigBean
import com.garnolia.restore.repository.UserInfoRepository
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import dou.yin.one.R
import dou.yin.one.entity.UserInfoBean
import dou.yin.one.wxapi.WXPayEntryActivity
import host.AppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** The VIP centre: products, pay type, paying through Alipay, WeChat and the WeChat H5 page, and the pay result. */
class VipCenterActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * build adds each controller here, so closeScreens covers every screen a test opened.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() = controllers.forEach { it.pause().stop().destroy() }

    /** A signed-in visitor (not VIP), with the server's VIP switches cached as the launch does. */
    private fun signIn(switches: (VipConfigBean) -> VipConfigBean = { it }) = runBlocking {
        val user = UserInfoRepository().registerOrLoginByUUID(UserInfoBean(uuid = "vip-${System.nanoTime()}")).asResponse().first()
        GlobalCache.setUserInfo(user)
        MMKVUtils.INSTANCE.encodeString("token", user.token)
        GlobalCache.setVipSwitchConfig(switches(UserInfoRepository().getVipSwitchState().asResponse().first()))
    }

    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
        signatures = arrayOf(Signature(byteArrayOf(1)))
    })

    private fun <T : Activity> build(cls: Class<T>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }

    private fun openVipCentre() = build(VipCenterActivity::class.java).also { c ->
        waitFor("products") { c.get().mAdapter.data.isNotEmpty() }
    }

    /**
     * Waits until the count passes the earlier size and returns the newest order, so a test reads
     * the size before clicking.
     */
    private fun newOrder(before: Int): StubServer.PayOrder {
        waitFor("a pay order") { server.payOrders().size > before }
        return server.payOrders().last()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(vararg a: Activity) =
        a.flatMap { views(it.window.decorView) }.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun click(a: Activity, text: String) =
        views(a.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()

    private fun isVip() = GlobalCache.getUserInfo()?.info?.isVip == true

    /** Opens the H5 page of [intent] and comes back to it after its page started, as from WeChat. */
    private fun payPage(intent: Intent): Pair<ActivityController<H5WebViewActivity>, String> {
        val page = build(H5WebViewActivity::class.java, intent)
        val web = views(page.get().window.decorView).filterIsInstance<WebView>().single()
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        page.pause().resume()
        return page to shadowOf(web).lastLoadedUrl
    }

    @Test
    fun wechatH5PurchaseOfAPaidOrderCachesTheVipUserAndCloses() {
        signIn()
        install("com.tencent.mm")
        val vip = openVipCentre()
        val a = vip.get()
        // Three plans are listed with the 7-day plan preselected, and Alipay starts checked.
        assertEquals(listOf("7天会员" to true, "1个月会员" to false, "12个月会员" to false), a.mAdapter.data.map { it.name to it.isSelected })
        assertTrue(a.mBinding.aliPayButton.isChecked)

        // WeChat moves the selection off the 7-day plan, and the order is for the plan now selected.
        a.mBinding.wechatPayButton.performClick()
        val before = server.payOrders().size
        a.mBinding.openMembershipButton.performClick()
        val order = newOrder(before)
        assertEquals("wechat_h5" to 2, order.type to order.productId)

        // The VIP centre is paused, as it would be behind the pay page.
        val (page, url) = payPage(started(H5WebViewActivity::class.java).also { vip.pause() })
        assertEquals(server.url() + "pay/h5?order_id=" + order.id, url)
        // The pay page hands the payment to the WeChat app by a weixin:// link; web links stay in the page.
        val web = views(page.get().window.decorView).filterIsInstance<WebView>().single()
        // The page's own URL is not overridden and stays in the WebView. The weixin: link is
        // overridden and started as an ACTION_VIEW intent.
        @Suppress("DEPRECATION") val handedOn = listOf(url, "weixin://wap/pay?prepayid=1").map { shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, it) }
        assertEquals(listOf(false, true), handedOn)
        val wechat = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "weixin://wap/pay?prepayid=1", wechat.action to wechat.dataString)
        waitFor("pay check") { "已完成支付" in texts(page.get()) }
        // The order is marked paid before the button is clicked, so the app's check finds it paid.
        server.markPaid(order.id)
        click(page.get(), "已完成支付")

        // The answer goes to the VIP centre already open (singleTask), which asks for that order.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
            app.packageManager.getActivityInfo(ComponentName(app, VipCenterActivity::class.java), 0).launchMode)
        // Feeding the started intent to the existing controller through newIntent mirrors
        // singleTask, which reuses the open instance.
        vip.newIntent(started(VipCenterActivity::class.java)).resume()
        waitFor("VIP user cached") { isVip() }
        waitFor("VIP centre closes") { a.isFinishing }
    }

    @Test
    fun unpaidH5OrderOffersToPayAgainOncePerReturnAndNeverVip() {
        signIn()
        install("com.tencent.mm")
        val vip = openVipCentre()
        val a = vip.get()
        a.mBinding.wechatPayButton.performClick()
        a.mBinding.openMembershipButton.performClick()
        // Each pay-again must open this same h5_uri as the first page.
        val payUrl = started(H5WebViewActivity::class.java).getStringExtra("h5_uri")
        repeat(2) {
            // Each return carries h5_pay_state=true for an order that is still unpaid. The idle
            // before counting would let a duplicate dialog appear; exactly one copy must show.
            vip.pause().newIntent(Intent(app, VipCenterActivity::class.java).putExtra("h5_pay_state", true)).resume()
            waitFor("pay-again dialog") { "订单已创建,但未支付成功,是否重新支付" in texts(a) }
            idle(300)
            assertEquals(1, texts(a).count { it == "订单已创建,但未支付成功,是否重新支付" })
            click(a, "去支付")
            assertEquals(payUrl, started(H5WebViewActivity::class.java).getStringExtra("h5_uri"))
        }
        assertFalse(isVip())
        assertFalse(a.isFinishing)
    }

    @Test
    fun wechatAppResultComesBackThroughTheAppsCallbackActivity() {
        // With this switch on, the order type is "wechat" rather than "wechat_h5".
        signIn { it.copy(wechat_pay_switch = true) }
        install("com.tencent.mm")
        val a = openVipCentre().get()
        a.mBinding.wechatPayButton.performClick()
        val before = server.payOrders().size
        a.mBinding.openMembershipButton.performClick()
        val order = newOrder(before)
        assertEquals("wechat" to 2, order.type to order.productId)

        // WeChat calls the activity in the app's package with its answer.
        fun answer(code: Int) = build(WXPayEntryActivity::class.java).get().also { it.onResp(PayResp().apply { errCode = code }) }
        val cancelled = answer(BaseResp.ErrCode.ERR_USER_CANCEL)
        // Both windows are searched, because the tip may show in the VIP centre or in the callback
        // activity.
        waitFor("cancel tip") { "取消支付" in texts(a, cancelled) }
        assertTrue(cancelled.isFinishing)
        assertFalse(isVip())

        server.markPaid(order.id)
        answer(BaseResp.ErrCode.ERR_OK)
        waitFor("VIP user cached") { isVip() }
        waitFor("VIP centre closes") { a.isFinishing }
    }

    @Test
    fun payAppsMustBeInstalled() {
        signIn()
        val a = openVipCentre().get()
        val before = server.payOrders().size
        // With neither pay package installed, the default Alipay click and the WeChat click each
        // show an install tip, and no order reaches the server.
        a.mBinding.openMembershipButton.performClick()
        waitFor("Alipay tip") { "未安装支付宝,请先安装" in texts(a) }
        a.mBinding.wechatPayButton.performClick()
        a.mBinding.openMembershipButton.performClick()
        waitFor("WeChat tip") { "未安装微信,请先安装" in texts(a) }
        assertEquals(before, server.payOrders().size)
        assertFalse(isVip())
    }

    @Test
    fun switchesPickThePayTypeTheSevenDayPlanKeepsAlipayAndTheRenewalLinkOpens() {
        // With all three switches off, Alipay is gone and WeChat is invisible but still checked.
        signIn { it.copy(alipay_switch = false, wechat_pay_switch = false, wechat_h5_pay_switch = false) }
        val a = openVipCentre().get()
        assertEquals(View.GONE, a.mBinding.aliPayButton.visibility)
        assertEquals(View.INVISIBLE, a.mBinding.wechatPayButton.visibility)
        assertTrue(a.mBinding.wechatPayButton.isChecked)
        // Tapping the 7-day plan at position 0 checks Alipay even with its switch off.
        a.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(a.mBinding.aliPayButton.isChecked)

        val text = a.mBinding.renewalAgreementText
        val x = text.totalPaddingLeft + text.layout.getPrimaryHorizontal(text.text.indexOf("《") + 2)
        val y = text.totalPaddingTop + text.layout.getLineBaseline(0) - 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        assertEquals("AGREEMENT_TYPE_RENEWAL", started(MoreFunctionActivity::class.java).getStringExtra("AGREEMENT_TYPE"))
    }

    @Test
    fun customerServicePageShowsNoPayDialog() {
        // The customer-feedback page's online-service item opens the chat page. Even after 500 ms,
        // the pay check button must not appear there.
        val service = build(MoreFunctionActivity::class.java,
            Intent(app, MoreFunctionActivity::class.java).putExtra("FUNCTION_TYPE", "CUSTOMER_FEEDBACK")).get()
        idle(200)
        service.findViewById<View>(R.id.tv_online_customer_service).performClick()
        val (page, url) = payPage(started(H5WebViewActivity::class.java))
        assertEquals(server.url() + "static/chat.html", url)
        idle(500)
        assertFalse("已完成支付" in texts(page.get()))
    }
}
