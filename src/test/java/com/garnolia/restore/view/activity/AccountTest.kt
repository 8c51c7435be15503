/*
 * Drives the account, Mine and settings screens end to end under Robolectric against the test
 * server. State is read back from GlobalCache, the stored token and the server's user records. The
 * helpers bring activities up to a laid-out state, pull started intents from the shadow
 * application's queue, and search the shown view tree by text. waitFor and idle let background
 * work finish before each assertion. Every test creates its own user with a random phone number,
 * through registration or visitor mode.
 */
package com.garnolia.restore.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.fast.mvvm.ext.asResponse
import com.fast.mvvm.utils.MMKVUtils
import com.garnolia.restore.common.GlobalCache
import com.garnolia.restore.repository.UserInfoRepository
import com.garnolia.restore.view.fragment.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import dou.yin.one.R
import host.AppTest
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The account (register, log in, visitor, bind, delete, log out), the Mine tab and settings. */
class AccountTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist
     * before the test touches them.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * The extra selects the screen's mode. Passing null gives the default screen that the visitor
     * tests use.
     */
    private fun screen(state: String?) = start(RegisterAndLoginActivity::class.java,
        Intent(app, RegisterAndLoginActivity::class.java).putExtra("user_account_state", state))

    /** Waits for the app to start an activity the intent of which matches, skipping others. */
    private fun started(what: String, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        // Intents are drained from the queue until one matches. Non-matching intents are consumed
        // and lost, so a later call cannot find an intent that an earlier call skipped.
        waitFor(what) { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(match)?.also { found = it } != null }
        return found!!
    }

    /**
     * Depth-first search that returns the first shown TextView whose whole text equals the
     * argument. Hidden views and partial matches are skipped.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects the text of every shown TextView in tree order. ViewGroups contribute only through
     * their children.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /**
     * All three fields are filled even on the login screen, where the confirm field is hidden.
     * tick sets the agreement box, and the button click submits.
     */
    private fun RegisterAndLoginActivity.submit(phone: String, pw: String, confirm: String = pw, tick: Boolean = true) {
        mBinding.phoneNumberInput.setText(phone)
        mBinding.passwordInput.setText(pw)
        mBinding.confirmPasswordInput.setText(confirm)
        mBinding.checkbox.isChecked = tick
        mBinding.registerAndLoginText.performClick()
    }

    /** Taps "确定" in the dialog the activity shows. */
    private fun confirm(a: Activity) {
        // The dialog appears asynchronously, so the test waits for it first. The second find is
        // then non-null.
        waitFor("dialog") { find(a.window.decorView, "确定") != null }
        find(a.window.decorView, "确定")!!.performClick()
    }

    /**
     * Opens MainActivity and switches the bottom bar to the Mine tab, idling so the tab's content
     * can attach.
     */
    private fun mine(): MainActivity = start(MainActivity::class.java).also {
        it.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.myFragment
        idle(100)
    }

    /**
     * Reads the message TextView of the latest toast. Null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * 138 followed by eight digits from 10,000,000 to 99,999,998 (nextInt excludes the upper
     * bound), e.g. 13812345678. It is random so tests do not collide with users created earlier.
     */
    private fun phone() = "138" + Random.nextInt(10_000_000, 99_999_999)

    /**
     * Read fresh on each access, because logging out and deleting the account clear it.
     */
    private val token get() = MMKVUtils.INSTANCE.decodeString("token")

    /**
     * Round trip: register, log out from account management, get refused with a wrong password,
     * log in again, then see the user on the Mine tab.
     */
    @Test
    fun registerLogOutLogInAgainWrongPasswordRefusedAndMineShowsUser() {
        val phone = phone()
        screen("register").submit(phone, "secret1")
        started(MainActivity::class.java)
        assertEquals(phone, GlobalCache.getUserInfo()!!.user)
        // The stored token must be the one the server issued for this phone.
        assertEquals(server.users().first { it.phone == phone }.token, token)

        start(SettingCenterActivity::class.java).mBinding.accountCenterText.performClick()
        // The intent the settings row started is replayed, so the page opens with the same extras.
        val account = start(MoreFunctionActivity::class.java, started(MoreFunctionActivity::class.java))
        account.findViewById<View>(R.id.tv_function2).performClick()
        // Confirming the second function must clear both the cached user and the token.
        confirm(account)
        assertNull(GlobalCache.getUserInfo())
        assertNull(token)

        // After logout the app starts the login screen, whose intent is captured and replayed
        // here.
        val login = start(RegisterAndLoginActivity::class.java, started(RegisterAndLoginActivity::class.java))
        login.submit(phone, "wrong99")
        // The refusal appears as on-screen text, and no user may be cached after it.
        waitFor("server's refusal") { texts(login.window.decorView).any { it.startsWith("密码错误") } }
        assertNull(GlobalCache.getUserInfo())
        login.submit(phone, "secret1")
        started(MainActivity::class.java)
        val main = mine()
        waitFor("Mine shows the user") { main.findViewById<TextView>(R.id.tv_user_name).text.toString() == phone }
        assertEquals("普通会员", main.findViewById<TextView>(R.id.tv_user_account).text.toString())
        waitFor("VIP banner by the switch") { main.findViewById<View>(R.id.tv_open_vip).visibility == View.VISIBLE }
    }

    /**
     * Each invalid input must show its toast and create no server user. The user count is compared
     * once, at the end.
     */
    @Test
    fun eachInputCheckShowsItsMessageAndSendsNothing() {
        val users = server.users().size
        val login = screen("login")
        val register = screen("register")
        // The login screen covers the phone and password checks. The register screen covers the
        // mismatched confirmation, since only that mode shows the confirm field.
        for ((a, input, message) in listOf(
            Triple(login, arrayOf("", "secret1", "secret1"), R.string.text_please_enter_phone_number),
            Triple(login, arrayOf("12345", "secret1", "secret1"), R.string.text_please_correct_phone_number),
            Triple(login, arrayOf(phone(), "", ""), R.string.text_pleast_enter_password),
            Triple(register, arrayOf(phone(), "secret1", "secret2"), R.string.text_double_enter_password_inconsistent))) {
            a.submit(input[0], input[1], input[2])
            idle(200)
            assertEquals(app.getString(message), toast())
        }
        // Toasts are reset first, so a toast left over from the loop above cannot satisfy the
        // agreement check.
        for (a in listOf(login, register)) {
            ShadowToast.reset()
            a.submit(phone(), "secret1", tick = false)
            idle(300)
            assertEquals(app.getString(R.string.text_selected_agreement), toast())
        }
        assertEquals(users, server.users().size)
        assertTrue(texts(login.window.decorView).none { it.contains(" / ") } && texts(register.window.decorView).none { it.contains(" / ") })
    }

    /**
     * For each mode the test checks the button, title, state label and field visibility. The
     * confirm field is shown except in login, and the agreement box is hidden only in bind mode.
     */
    @Test
    fun statesShowTheirFieldsLabelsAndTitleAndTheLabelSwitchesState() {
        for ((state, button, title, label) in listOf(
            listOf("login", "登录", "登录", "注册账号"),
            listOf("register", "注册并登录", "注册账号", "已有账号？去登录"),
            listOf("bind_account", "确定绑定", "绑定账号", "已有账号？去登录"))) {
            val a = screen(state)
            assertEquals(state, button, a.mBinding.registerAndLoginText.text.toString())
            // The title text is read from the title bar's first child.
            assertEquals(state, title, (a.mBinding.titleBar.getChildAt(0) as TextView).text.toString())
            assertEquals(state, label, a.mBinding.accountStateText.text.toString())
            assertEquals(state, state != "login", a.mBinding.confirmPasswordInput.isShown)
            assertEquals(state, state != "bind_account", a.mBinding.checkbox.isShown)
            // The bind mode's label is not clicked. The other two modes must start the screen
            // again in the opposite mode.
            if (state == "bind_account") continue
            a.mBinding.accountStateText.performClick()
            assertEquals(if (state == "login") "register" else "login",
                started(RegisterAndLoginActivity::class.java).getStringExtra("user_account_state"))
        }
    }

    /**
     * Visitor mode creates a user that needs binding. The Mine tab offers the bind, and binding
     * keeps the visitor's server record. Deleting the account then removes that record, clears the
     * cache and token, and returns to the login screen.
     */
    @Test
    fun visitorBindsPhoneThenDeletingTheAccountClearsTheCache() {
        screen(null).mBinding.touristModelText.performClick()
        started(MainActivity::class.java)
        val visitor = GlobalCache.getUserInfo()!!
        assertTrue(visitor.info!!.needBindUser)
        val main = mine()
        waitFor("bind prompt") { main.findViewById<TextView>(R.id.tv_user_account).text.toString() == "绑定手机号" }
        // Tapping the bind prompt must start the screen in bind_account mode.
        main.findViewById<View>(R.id.tv_user_account).performClick()
        val bindIntent = started(RegisterAndLoginActivity::class.java)
        assertEquals("bind_account", bindIntent.getStringExtra("user_account_state"))

        val phone = phone()
        start(RegisterAndLoginActivity::class.java, bindIntent).submit(phone, "secret1")
        started(MainActivity::class.java)
        assertFalse(GlobalCache.getUserInfo()!!.info!!.needBindUser)
        // The visitor record is converted in place: the same uuid, now carrying the phone and no
        // visitor flag.
        assertTrue(server.users().any { it.phone == phone && it.uuid == visitor.uuid && !it.visitor })

        val account = start(MoreFunctionActivity::class.java,
            Intent(app, MoreFunctionActivity::class.java).putExtra("FUNCTION_TYPE", "ACCOUNT_MANAGEMENT"))
        account.findViewById<View>(R.id.tv_function1).performClick()
        confirm(account)
        // Deletion completes asynchronously, so the test waits on the server before checking the
        // redirect and the cleared state.
        waitFor("account deleted") { server.users().none { it.phone == phone } }
        started(RegisterAndLoginActivity::class.java)
        assertNull(GlobalCache.getUserInfo())
        assertNull(token)
    }

    /**
     * Marks the visitor as VIP on the server record, then creates one photo order directly through
     * the repository.
     */
    @Test
    fun deletingOrdersInMoreSettingsDeletesTheUsersPhotoOrdersAndSaysSo() {
        screen(null).mBinding.touristModelText.performClick()
        started(MainActivity::class.java)
        val user = server.users().first { it.uuid == GlobalCache.getUserInfo()!!.uuid }
        user.vip = true
        val picture = File(app.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // runBlocking waits for the first response, so the order already exists on the server when
        // the count is checked.
        runBlocking { UserInfoRepository().createOrder(picture).asResponse().first() }
        assertEquals(1L, server.photoOrderCount(user.id))

        val more = start(MoreFunctionActivity::class.java,
            Intent(app, MoreFunctionActivity::class.java).putExtra("FUNCTION_TYPE", "MORE_SETTINGS"))
        // Confirming the first row of more settings must show the success text and bring the
        // user's order count to zero.
        more.findViewById<View>(R.id.tv_function1).performClick()
        confirm(more)
        waitFor("success tip") { "成功删除" in texts(more.window.decorView) }
        assertEquals(0L, server.photoOrderCount(user.id))
    }

    /**
     * A real down and up pair is sent at the centre of the back control, taken from its window
     * position, instead of performClick. This exercises the touch handling itself.
     */
    @Test
    fun backControlTakesATouchAndClosesTheScreen() {
        val settings = start(SettingCenterActivity::class.java)
        val back = find(settings.window.decorView, "返回")!!
        val at = IntArray(2).also { back.getLocationInWindow(it) }
        // Both events reuse the same coordinates, so the touch starts and ends inside the control.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            settings.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + back.width / 2f, at[1] + back.height / 2f, 0))
        }
        idle(100)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun settingsRowsOpenTheirPages() {
        val settings = start(SettingCenterActivity::class.java)
        for ((row, text) in listOf(R.id.tv_account_center to "注销", R.id.tv_rights_management to "文件存储",
            R.id.tv_more_settings to "删除订单", R.id.tv_customer_feedback to "在线客服",
            R.id.tv_user_agreement to app.getString(R.string.text_user_agreement_2),
            R.id.tv_privacy_agreement to app.getString(R.string.text_privacy_agreement))) {
            settings.findViewById<View>(row).performClick()
            val page = start(MoreFunctionActivity::class.java, started(MoreFunctionActivity::class.java))
            assertTrue(text, find(page.window.decorView, text) != null)
        }
    }

    /**
     * Writes a real picture and an unreadable recording into the app's media folders. The finally
     * block deletes both files, so other tests' Mine lists stay unaffected.
     */
    @Test
    fun savedPictureShowsUnderItsHeaderInMineOpensOnTapAndTicksOnItsBox() {
        // The picture folder is DCIM/Camera/<package>/PICTURE.
        val dir = File(PathUtils.getExternalDcimPath() + "/Camera/" + AppUtils.getAppPackageName() + "/PICTURE/")
        val picture = File(dir.apply { mkdirs() }, "saved.png")
        // A real 8x8 PNG is written, so the file holds a decodable image rather than arbitrary
        // bytes.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A recording the media retriever cannot read is still listed.
        val audio = File(PathUtils.getExternalDownloadsPath() + "/" + AppUtils.getAppPackageName() + "/AUDIO/", "bad.mp3")
        audio.parentFile!!.mkdirs()
        audio.writeBytes(byteArrayOf(1, 2, 3))
        // The shadow retriever throws for exactly this path.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(audio.canonicalPath), IllegalArgumentException("unreadable"))
        try {
            pictureInMine(picture, audio)
        } finally {
            picture.delete()
            audio.delete()
        }
    }

    private fun pictureInMine(picture: File, audio: File) {
        val main = mine()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // Four entries are expected. The checks place a header at 0, the picture at 1 and the
        // recording at 3.
        waitFor("Mine's list") { fragment.mAdapter.data.size == 4 }
        assertEquals("图片", fragment.mAdapter.data[0].groupType)
        assertEquals(picture.canonicalPath, fragment.mAdapter.data[1].filePath)
        assertEquals(audio.canonicalPath, fragment.mAdapter.data[3].filePath)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        val grid = list.layoutManager as GridLayoutManager
        // In the grid the header takes span 4 and the picture cell takes span 1.
        assertEquals(listOf(4, 1), listOf(0, 1).map { grid.spanSizeLookup.getSpanSize(it) })
        // Idling lets the list lay out its rows, so the view holder lookup below returns non-null.
        idle(100)

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        // Tapping the row opens the file through a content uri under the app's FileProvider
        // authority that ends in the picture's folder and name.
        val open = started("file opened") { it.action == Intent.ACTION_VIEW }
        assertEquals("dou.yin.one.fileprovider", open.data!!.authority)
        assertTrue(open.data.toString().endsWith("/PICTURE/saved.png"))
        // Clicking the checkbox must set isChecked on the data item itself, not only on the view.
        row.findViewById<View>(R.id.checkbox).performClick()
        assertTrue(fragment.mAdapter.data[1].isChecked)
    }
}
