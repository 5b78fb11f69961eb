package com.example.module_zqc_jing_ji_shi

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import com.example.module_zqc_jing_ji_shi.network.ZqcJingJiShiNetwork
import com.example.module_zqc_jing_ji_shi.room.ZqcJingJiShiDatabase
import com.example.module_zqc_jing_ji_shi.stub.ContentServer
import com.fwlst.lib_base.member.MemberUtils
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The content stand-in on a free local port, shared by all tests. */
val server: ContentServer by lazy { ContentServer.start(0) }

/**
 * Base of the screen tests: each starts with the network pointed at the local content server, an
 * unpaid member, an empty wrong-question table and no saved MMKV values.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetState() {
        ZqcJingJiShiNetwork.baseUrl = server.url()
        MemberUtils.isMember = false
        // in the app, utilcodex's own provider does this at start
        Utils.init(app)
        app.getSharedPreferences("lib_base_mmkv", 0).edit().clear().commit()
        runBlocking(Dispatchers.IO) { ZqcJingJiShiDatabase.getDatabase(app).clearAllTables() }
    }

    /** Runs the main looper until [done] holds, as the screens load on background threads. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("condition not met in time")
    }
}
