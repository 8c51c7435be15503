/*
 * Takes WeChat payment results: on creation and on each later intent, the intent is passed to a
 * WeChat API built with the app ID, which calls back onResp. onResp posts a success or cancel
 * event on the bus, then closes the activity.
 */
package com.garnolia.restore.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garnolia.restore.common.Constants
import dou.yin.one.entity.LiveDataBusBean
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @description 微信支付回调activity
 */
open class WXPayEntryActivity : AppCompatActivity(),
    IWXAPIEventHandler {

    /**
     * Stays null until onCreate runs, so the safe calls skip handling before then.
     */
    private var mIWxApi: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIWxApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID)
        mIWxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Makes getIntent return this newest intent instead of the one from creation.
        setIntent(intent)
        mIWxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Any other error code posts no event.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                LiveEventBus.get(LiveDataBusBean::class.java).post(LiveDataBusBean("PAY_SUCCESS", null))
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                LiveEventBus.get(LiveDataBusBean::class.java).post(LiveDataBusBean("PAY_CANCEL", null))
            }
        }
        // Reached for every response code.
        finish()
    }
}
