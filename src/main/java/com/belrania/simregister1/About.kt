/*
 * Builds the about screen in code with a chained builder that adds a background, description,
 * logo, a version line and contact links; create() then yields the view shown by the activity.
 */
package com.belrania.simregister1

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import husaynhakeem.com.aboutpage.AboutPage
import husaynhakeem.com.aboutpage.Item

class About : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // No layout resource is inflated, so the view returned by create() is the whole screen.
       setContentView(
           AboutPage(this)
               .setBackground(R.drawable.bg_about)
               .setDescription("SIM Register")
               .addItem(Item("All in one app. There are all SIM Cards in Myanmar can register."))
               .setImage(R.mipmap.ic_launcher)
               .addItem(Item("AboutPage Version 1.7"))
               .addEmail("developer@mail.example")
               .addFacebook("exampledev")
               .addGithub("exampledev")
               .addInstagram("exampledev")
               .addPlayStore("com.example.developer")
               .addTwitter("exampledev")
               .addWebsite("http://site.example")
               .create()
       )


    }
}
