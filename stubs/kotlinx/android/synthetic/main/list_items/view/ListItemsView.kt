// Stands for Kotlin Android Extensions' generated accessor of list_items' views on an inflated View.
package kotlinx.android.synthetic.main.list_items.view

import android.view.View
import android.widget.ImageView

import com.belrania.simregister1.R

val View.img_name: ImageView get() = findViewById(R.id.img_name)
