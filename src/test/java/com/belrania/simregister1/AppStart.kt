/*
 * Resolves the launcher activity from the package manager's launch intent and drives it to its
 * first screen. It then polls the main looper for a dialog and prints the grid's tiles, each by
 * the entry name of its drawable resource.
 */
package com.belrania.simregister1

import android.app.Activity
import android.os.Looper
import android.widget.GridView
import android.widget.ImageView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Starts the app under Robolectric as Android would and prints its first screen. A starter, not a
 * test: run it by name (see README); the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() runs create, start, post-create, resume and visible, so the views exist when it
        // returns.
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        println("Application: ${app.javaClass.name}; launcher activity: ${launcher.name}")
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        // At most 500 rounds of 10 ms, about five seconds; if no dialog comes, none is printed.
        for (i in 1..500) {
            if (dialog != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            dialog = ShadowAlertDialog.getLatestAlertDialog()
        }
        if (dialog != null) println("Dialog: ${shadowOf(dialog).title} / ${shadowOf(dialog).message}")
        val grid = activity.findViewById<GridView>(R.id.gvListFood)
        for (i in 0 until grid.adapter.count) {
            // A null convertView makes the adapter build each tile afresh.
            val tile = grid.adapter.getView(i, null, grid).findViewById<ImageView>(R.id.img_name)
            val image = shadowOf(tile.drawable).createdFromResId
            println("Tile $i: ${app.resources.getResourceEntryName(image)}")
        }
    }
}
