/*
 * Starts Web with a urlStr extra and checks that its WebView loaded exactly that URL with
 * JavaScript on.
 */
package com.belrania.simregister1

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebTest {

    @Test
    fun showsThePageOfUrlStr() {
        val url = "http://reg.mectel.com.mm/"
        val intent = Intent(RuntimeEnvironment.getApplication(), Web::class.java).putExtra("urlStr", url)
        val activity = Robolectric.buildActivity(Web::class.java, intent).setup().get()
        // Web passes the WebView straight to setContentView with no id, so it is taken as the
        // content frame's first child.
        val web = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        // The shadow records the URL given to loadUrl; no page is fetched.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
