/*
 * Drives MainActivity under Robolectric, with the ad, dialog and async stubs in place, where every
 * ad load goes unfilled. On start it must show a notice dialog and five operator tiles, with
 * adView1 gone and adView2 visible. Each tap on the grid is judged by the intent it starts: mpt
 * and mec open Web with their page, and the other three open Country with a SIM_N code and toast
 * the operator name. A tap on an activity that was only created starts nothing. The About menu
 * leads to a page whose Email row starts a mailto intent.
 */
package com.belrania.simregister1

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Launches the manifest's launcher activity, as Android does. */
    private fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails here if the manifest's launcher is another activity, rather than later in an
        // unrelated check.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Idles the main looper until the background work has handed back, within a bound. */
    private fun waitFor(done: () -> Boolean) {
        // 500 rounds with a 10 ms sleep cap the wait near five seconds; idling before each check
        // lets results already posted to the main thread run first.
        for (i in 1..500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("background work did not finish")
    }

    private fun tap(activity: MainActivity, position: Int): Intent? {
        val grid = activity.findViewById<GridView>(R.id.gvListFood)!!
        grid.performItemClick(null, position, position.toLong())
        // nextStartedActivity takes the latest recorded start, or null if the tap started none,
        // which is what tapWhileInterstitialLoadsOpensNothing expects.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun startShowsNoticeTilesAndFallbackBanner() {
        val activity = launch()
        assertTrue(app is AppAds)
        // The dialog is polled for rather than read right after setup, because it may be posted to
        // the main thread later.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Notice!", dialog.title)
        assertEquals("Please click the bottom of the icon!", dialog.message)

        val grid = activity.findViewById<GridView>(R.id.gvListFood)!!
        // Each tile is rebuilt through getView and named by its drawable's resource entry, so the
        // list checks the adapter's order.
        val images = (0 until grid.adapter.count).map {
            val tile = grid.adapter.getView(it, null, grid).findViewById<ImageView>(R.id.img_name)!!
            app.resources.getResourceEntryName(shadowOf(tile.drawable).createdFromResId)
        }
        assertEquals(listOf("mpt", "telenor", "ooredoo", "mytel", "mec"), images)

        // These visibilities are read only after the dialog wait has idled the main looper, so the
        // stub banners' posted no-fill answers have run.
        assertEquals(View.GONE, activity.findViewById<AdView>(R.id.adView1)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<AdView>(R.id.adView2)!!.visibility)
    }

    @Test
    fun tapWhileInterstitialLoadsOpensNothing() {
        // Only create() runs and the main looper is never idled here, unlike the other tap tests,
        // which launch and then idle.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertNull(tap(activity, 0))
        assertEquals("Please Try again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun operatorPagesOpenWeb() {
        val activity = launch()
        // Idling first runs any tasks that the start posted to the main looper before the grid is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        val pages = listOf(
            0 to "https://auth.mpt.com.mm/oauth/login/form?redirect=https%3A%2F%2Fcare.mpt.com.mm%2F%23%2Flogin&lang=en",
            4 to "http://reg.mectel.com.mm/")
        for ((position, url) in pages) {
            val intent = tap(activity, position)!!
            assertEquals(Web::class.java.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("urlStr"))
        }
    }

    @Test
    fun operatorGroupsToastAndOpenCountry() {
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idle()
        // Toast texts are matched exactly as the app shows them.
        val groups = listOf(Triple(1, "Telenor", "tel"), Triple(2, "Ooredo", "oore"), Triple(3, "Mytel", "mytel"))
        for ((position, toast, simN) in groups) {
            val intent = tap(activity, position)!!
            assertEquals(Country::class.java.name, intent.component!!.className)
            assertEquals(simN, intent.getStringExtra("SIM_N"))
            // The toast is awaited rather than checked at once, since it may appear after work
            // hands back to the main thread.
            waitFor { ShadowToast.getTextOfLatestToast() == toast }
        }
    }

    @Test
    fun aboutMenuOpensAboutWithContactLinks() {
        val activity = launch()
        // clickMenuItem reports whether the activity handled the item, so false means the About
        // entry went unhandled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(About::class.java.name, intent.component!!.className)

        // Robolectric only records the start, so the recorded intent is replayed into a new About
        // controller.
        val about = Robolectric.buildActivity(About::class.java, intent).setup().get()
        val texts = ArrayList<TextView>()
        fun collect(view: View) {
            if (view is TextView) texts.add(view)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        // Walks the whole window depth-first, because the AboutPage stub builds its rows as plain
        // TextViews without ids.
        collect(about.window.decorView)
        val shown = texts.map { it.text.toString() }
        assertTrue(shown.contains("SIM Register"))
        assertTrue(shown.contains("All in one app. There are all SIM Cards in Myanmar can register."))
        assertTrue(shown.contains("AboutPage Version 1.7"))

        // first throws NoSuchElementException if no row reads Email.
        texts.first { it.text == "Email" }.performClick()
        val email = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:developer@mail.example", email.dataString)
    }
}
