// Stand-in for the AboutPage library's builder: collects an image, a description, items and
// contact entries, and create() lays them out in one scrollable View; a contact row opens its link.
package husaynhakeem.com.aboutpage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

class AboutPage(private val context: Context) {
    private var background = 0
    private var image = 0
    private var description: String? = null
    private val rows = ArrayList<Pair<String, Intent?>>()

    fun setBackground(drawable: Int) = apply { background = drawable }

    fun setImage(drawable: Int) = apply { image = drawable }

    fun setDescription(text: String) = apply { description = text }

    fun addItem(item: Item) = apply { rows.add(item.text to null) }

    fun addEmail(email: String) = addLink("Email", Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))

    fun addFacebook(id: String) = addLink("Facebook", view("https://www.facebook.com/$id"))

    fun addGithub(id: String) = addLink("GitHub", view("https://github.com/$id"))

    fun addInstagram(id: String) = addLink("Instagram", view("https://www.instagram.com/$id"))

    fun addPlayStore(packageName: String) =
        addLink("Play Store", view("https://play.google.com/store/apps/details?id=$packageName"))

    fun addTwitter(id: String) = addLink("Twitter", view("https://twitter.com/$id"))

    fun addWebsite(url: String) = addLink("Website", view(url))

    fun create(): View {
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(32, 32, 32, 32)
        }
        if (image != 0) page.addView(ImageView(context).apply { setImageResource(image) })
        description?.let { page.addView(row(it)) }
        for ((text, intent) in rows) {
            page.addView(row(text).apply {
                if (intent != null) setOnClickListener { context.startActivity(intent) }
            })
        }
        return ScrollView(context).apply {
            if (this@AboutPage.background != 0) setBackgroundResource(this@AboutPage.background)
            isFillViewport = true
            addView(page)
        }
    }

    private fun addLink(text: String, intent: Intent) = apply { rows.add(text to intent) }

    private fun view(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    private fun row(text: String) = TextView(context).apply {
        this.text = text
        setPadding(16, 24, 16, 24)
    }
}
