/*
 * Opens Country with a SIM_N extra naming an operator group. It checks the row count per group,
 * the label and flag of row 1 in the oore group, and the Web intent that a tap on that row starts.
 * open() idles the main looper after setup, so tasks posted during startup have run before the
 * list is read.
 */
package com.belrania.simregister1

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView

import de.hdodenhof.circleimageview.CircleImageView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryTest {

    private fun open(simN: String): Country {
        val intent = Intent(RuntimeEnvironment.getApplication(), Country::class.java).putExtra("SIM_N", simN)
        val activity = Robolectric.buildActivity(Country::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun ooredooListsItsCountriesAndOpensTheTappedRow() {
        val activity = open("oore")
        val list = activity.findViewById<ListView>(R.id.list_item)!!
        assertEquals(12, list.adapter.count)
        val row = list.adapter.getView(1, null, list)
        // Compared exactly, trailing space included.
        assertEquals("Indonesia ", row.findViewById<TextView>(R.id.tv1)!!.text.toString())
        val flag = shadowOf(row.findViewById<CircleImageView>(R.id.image)!!.drawable).createdFromResId
        assertEquals(R.drawable.flag_id, flag)

        // The intent is taken from Robolectric's record of started activities; Web itself is not
        // launched.
        list.performItemClick(null, 1, 1)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(Web::class.java.name, web.component!!.className)
        assertEquals("https://indosatooredoo.com/en/personal/myim3", web.getStringExtra("urlStr"))
    }

    @Test
    fun groupSizesFollowTheExtra() {
        // mpt must still give an adapter, with 0 rows.
        for ((simN, rows) in listOf("tel" to 8, "mytel" to 2, "mpt" to 0)) {
            assertEquals(rows, open(simN).findViewById<ListView>(R.id.list_item)!!.adapter.count)
        }
    }
}
