// Stands for Kotlin Android Extensions' generated accessor of activity_main's views.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.GridView

import com.belrania.simregister1.R

val Activity.gvListFood: GridView get() = findViewById(R.id.gvListFood)
