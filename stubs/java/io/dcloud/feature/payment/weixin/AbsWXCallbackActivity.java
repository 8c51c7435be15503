// Stand-in for io.dcloud.feature.payment.weixin.AbsWXCallbackActivity of the uni-app WeChat
// payment module (not served by any registry): the base of a WeChat callback screen, which has
// nothing to show and closes as soon as it is opened.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
