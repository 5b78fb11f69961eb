// Stand-in for MemberUtils of com.fwlst.lib_base (the app maker's private base library, not
// served). The real class checks membership (billing); this one always answers unpaid unless a
// test sets isMember itself.
package com.fwlst.lib_base.member

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.blankj.utilcode.util.ToastUtils

object MemberUtils {
    /** Only a test's own call sets this; nothing in the app or the stubs does. */
    @VisibleForTesting
    var isMember = false

    /** Runs [callback] only for a member; otherwise shows a short toast and does nothing else. */
    fun checkFuncEnableV2(activity: Activity, funcKey: String, callback: () -> Unit) {
        if (isMember) {
            callback()
        } else {
            ToastUtils.showShort("开通会员后可用")
        }
    }
}
