/*
 * Drives the feedback screen, the customer-service page and the agreement pages under Robolectric
 * against the stub server. The first test signs a user in through the repository and puts it in
 * GlobalCache and MMKV before any screen starts, so the stored feedback can be matched on that
 * user's id. The helpers walk every view under the window's decor view: texts keeps the strings of
 * shown TextViews, and lastUrl expects exactly one WebView. Each screen is built from the intent
 * that the previous click queued.
 */
package com.garnolia.restore.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.fast.mvvm.ext.asResponse
import com.fast.mvvm.utils.MMKVUtils
import com.garnolia.restore.common.GlobalCache
import com.garnolia.restore.repository.UserInfoRepository
import dou.yin.one.R
import dou.yin.one.entity.UserInfoBean
import host.AppTest
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubserver.StubServer

/** Feedback, the customer-service page and the agreements. */
class FeedbackTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() runs the activity through create, start and resume and makes it visible. The default
     * intent is a plain explicit one for the class.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * The walk is depth-first and pre-order: the view itself comes first, then each child's whole
     * subtree. Starting from a decor view, it yields every view in the window.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(a: Activity) = views(a.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * single() fails when the window holds no WebView or more than one. The URL is the last one
     * the shadow recorded as loaded.
     */
    private fun lastUrl(a: Activity) = shadowOf(views(a.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl

    @Test
    fun feedbackFromSettingsReachesTheServerWithTheUser() {
        // A uuid built from nanoTime gives each run a new user, so feedback left over from other
        // runs cannot match this user's id.
        val user = runBlocking {
            UserInfoRepository().registerOrLoginByUUID(UserInfoBean(uuid = "feedback-${System.nanoTime()}")).asResponse().first()
        }
        GlobalCache.setUserInfo(user)
        MMKVUtils.INSTANCE.encodeString("token", user.token)

        // The settings item is expected to queue the customer-service screen, which the next line
        // builds from that queued intent.
        start(SettingCenterActivity::class.java).mBinding.customerFeedbackText.performClick()
        val service = start(MoreFunctionActivity::class.java, started(MoreFunctionActivity::class.java))
        // The label is the fixed prefix followed by "V" and the app's version name. For example,
        // version name 1.2.0 gives text ending in "V1.2.0".
        assertEquals("版本:V" + AppUtils.getAppVersionName(), service.findViewById<TextView>(R.id.tv_version).text.toString())
        service.findViewById<View>(R.id.tv_online_customer_service).performClick()
        assertTrue(lastUrl(start(H5WebViewActivity::class.java, started(H5WebViewActivity::class.java))).endsWith("static/chat.html"))
        service.findViewById<View>(R.id.tv_feedback).performClick()

        val feedback = start(FeedbackActivity::class.java, started(FeedbackActivity::class.java))
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        feedback.mBinding.editFeedback.setText("希望增加视频找回")
        feedback.mBinding.tvSubmission.performClick()
        // Three waits run in order: the server holds this user's id with the exact text, the
        // success tip is shown, and the activity is finishing.
        waitFor("feedback at the server") { server.feedbacks().contains(StubServer.Feedback(user.id, "希望增加视频找回")) }
        waitFor("success tip") { "意见提交成功" in texts(feedback) }
        waitFor("screen closes") { feedback.isFinishing }
    }

    @Test
    fun emptyFeedbackIsRefusedAndTypingPast200KeepsTheFirst200() {
        // Stored feedback is counted first, so the final check shows that neither the empty click
        // nor the long text sent anything.
        val sent = server.feedbacks().size
        val feedback = start(FeedbackActivity::class.java)
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        feedback.mBinding.tvSubmission.performClick()
        waitFor("empty tip") { "意见不能为空请重新输入" in texts(feedback) }

        // The letters cycle through a to z: index 26 wraps back to 'a', and the last character,
        // index 199, is 199 % 26 = 17 past 'a', which is 'r'.
        val first200 = (0 until 200).joinToString("") { ('a' + it % 26).toString() }
        feedback.mBinding.editFeedback.setText(first200)
        // The 201st character must be dropped by the input's limit, leaving the text unchanged and
        // the counter at its maximum.
        feedback.mBinding.editFeedback.text!!.append("Z")
        assertEquals(first200, feedback.mBinding.editFeedback.text.toString())
        assertEquals("200/200", feedback.mBinding.tvStrCount.text.toString())
        // Time passes so that any late send would reach the server before the count is compared.
        idle(200)
        assertEquals(sent, server.feedbacks().size)
    }

    @Test
    fun eachAgreementLoadsItsOwnUrlFromTheCachedConfig() {
        // The config comes from the stub server and is cached, so the screens read their agreement
        // URLs from GlobalCache.
        val config = runBlocking { UserInfoRepository().getAppConfigInfo().asResponse().first() }
        GlobalCache.setAppConfigInfo(config)
        val urls = listOf(config.urls.helpUrl, config.urls.priUrl, config.urls.subUrl)
        // The three URLs must differ; otherwise a screen that loads the wrong agreement could
        // still pass.
        assertEquals(3, urls.toSet().size)
        for ((type, url, title) in listOf(
            Triple("AGREEMENT_TYPE_USER", urls[0], R.string.text_user_agreement_2),
            Triple("AGREEMENT_TYPE_PRIVACY", urls[1], R.string.text_privacy_agreement),
            Triple("AGREEMENT_TYPE_RENEWAL", urls[2], R.string.text_renewal_agreement))) {
            val a = start(MoreFunctionActivity::class.java, Intent(app, MoreFunctionActivity::class.java)
                .putExtra("FUNCTION_TYPE", "AGREEMENT").putExtra("AGREEMENT_TYPE", type))
            // The agreement type is used as the assertion message, so a failure names the
            // agreement that went wrong.
            assertEquals(type, url, lastUrl(a))
            assertTrue(type, app.getString(title) in texts(a))
        }
    }
}
