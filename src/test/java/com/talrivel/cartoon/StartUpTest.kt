/*
 * Calls WelcomeModel.getAppInfo directly and checks the message it posts and the configuration it
 * fills in.
 */
package com.talrivel.cartoon

import com.dravevel.mvvm.event.Message
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.guide.WelcomeModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @Before
    fun setUp() {
        // Reading the lazy property starts the server and sets the cartoon.server property before
        // any model sends a request.
        TestServer.server
        Constant.appinfo = null
    }

    @Test
    fun appInfoFillsTheStartConfiguration() {
        val model = WelcomeModel()
        var posted: Message? = null
        model.defUI.msgEvent.observeForever { posted = it }

        model.getAppInfo()

        // await runs the main looper until the observer has received the posted message.
        val message = TestServer.await { posted }
        assertEquals(1, message.code)
        val appinfo = Constant.appinfo!!
        assertEquals("com.talrivel.cartoon", appinfo.applicationId)
        assertEquals("", appinfo.upgrade.updateUrl)
        // The model's stime must match the one in the fetched dataDictionary.
        assertEquals(appinfo.dataDictionary.stime, model.stime)
    }
}
