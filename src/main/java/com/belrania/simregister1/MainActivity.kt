/*
 * Shows a grid of five SIM entries, each with an icon, and on a tap sends the user either to a web
 * page or to a follow-up screen, with an interstitial ad in between when one is ready. onCreate
 * starts the analytics, push and ad SDKs, loads a banner with a second banner as fallback,
 * preloads two interstitials through prepareAd, and fills the grid through SimAdapter. The click
 * handler records simName and, for some entries, strUrl. ShowInt then either shows an ad or
 * navigates at once. When an ad is closed, its listener reloads it and navigates from those same
 * two fields, so they must be set before ShowInt runs.
 */
package com.belrania.simregister1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.list_items.view.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class MainActivity : AppCompatActivity() {

    var adapter: SimAdapter? = null
    /**
     * The order of the five adds in onCreate fixes the grid positions, so the click handler's
     * indexes 0 to 4 match them.
     */
    var listOfSims = ArrayList<SimData>()
    lateinit var mAdView1 : AdView
    lateinit var mAdView2 : AdView

    private lateinit var mInterstitialAd1: InterstitialAd
    private lateinit var mInterstitialAd2: InterstitialAd


    /**
     * Shared by ShowInt and both interstitial close listeners to pick the destination. The values
     * "mpt" and "mec" open Web, and any other value opens Country with this value as SIM_N.
     */
    var simName=""
    /**
     * Read only when simName is "mpt" or "mec". Other taps leave the previous value in place.
     */
    var strUrl=""

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)


        // OneSignal Initialization
        OneSignal.startInit(this)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init();


        AppLovinSdk.initializeSdk(this)



        /*Banner Ads*/
        mAdView1 = findViewById(R.id.adView1)
        val adRequest = AdRequest.Builder().build()
        mAdView1.loadAd(adRequest)

        mAdView2 = findViewById(R.id.adView2)


        // If the first banner fails to load, it is hidden and the second banner is shown and sent
        // its own request, so only one banner slot is visible after a failure.
        mAdView1.adListener = object: AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // Code to be executed when an ad request fails.
                mAdView1.visibility=View.GONE
                mAdView2.visibility=View.VISIBLE
                val adRequest2 = AdRequest.Builder().build()
                mAdView2.loadAd(adRequest2)
            }
        }



        /////Pre load Ads
        prepareAd()


        // The background block does no work of its own. It only switches to the UI thread to show
        // the notice dialog each time onCreate runs.
        doAsync {

            uiThread {
                alert("Please click the bottom of the icon!") {
                    title = "Notice!"
                    positiveButton(android.R.string.yes) {  }
                }.show()
            }
        }




        //Data

        listOfSims.add( SimData("MPT", "https://auth.mpt.com.mm/oauth/login/form?redirect=https%3A%2F%2Fcare.mpt.com.mm%2F%23%2Flogin&lang=en", R.drawable.mpt))
        listOfSims.add( SimData("Telenor", "https://connect.telenordigital.com/", R.drawable.telenor))
        listOfSims.add( SimData("Ooredoo", "http://www.ooredoo.com.mm/en/Personal/Support/SIM-Registration.aspx", R.drawable.ooredoo))
        listOfSims.add( SimData("Mytel", "https://mytel.com.mm/myviettel/", R.drawable.mytel))
        listOfSims.add( SimData("MEC", "http://reg.mectel.com.mm/", R.drawable.mec))




        adapter = SimAdapter(this, listOfSims)
        gvListFood.adapter = adapter



        //First List
        gvListFood.setOnItemClickListener{parent, view, i, id ->

            if(i==0){

                simName = "mpt"
                // The !! throws if the entry's URL is null.
                strUrl = listOfSims[i].urlStr!!
                ShowInt()



            }else if(i==1){
                println("Telenor")


                simName = "tel"

                doAsync {

                    uiThread {
                        Toast.makeText(this@MainActivity, "Telenor", Toast.LENGTH_SHORT).show()
                    }
                }

                ShowInt()
            }else if(i==2){

                println("Ooredoo")
                simName = "oore"


                doAsync {

                    uiThread {
                        Toast.makeText(this@MainActivity, "Ooredo", Toast.LENGTH_SHORT).show()
                    }
                }
                ShowInt()

            }else if(i==3){

                println("Mytel")
                simName = "mytel"


                doAsync {

                    uiThread {
                        Toast.makeText(this@MainActivity, "Mytel", Toast.LENGTH_SHORT).show()
                    }
                }
                ShowInt()

            }else if(i==4){
                simName = "mec"
                strUrl = listOfSims[i].urlStr!!
                ShowInt()

            }

        }


    }

    /**
     * Tries ad 1 first, then ad 2, and navigates directly only if neither ad is loaded or loading.
     * If ad 1 is still loading, the tap ends with a retry toast without checking ad 2, and nothing
     * navigates. When an ad is shown, navigation is left to that ad's onAdClosed listener.
     */
    fun ShowInt() {

        if(mInterstitialAd1.isLoaded){
            mInterstitialAd1.show()
        }
        else {
            if(mInterstitialAd1.isLoading){
                //isLoading
                Log.e("Ads", "Laoged Ads 1")
                Toast.makeText(this, "Please Try again", Toast.LENGTH_SHORT).show()
            }
            else
            {
                if(mInterstitialAd2.isLoaded){
                    mInterstitialAd2.show()
                }else{
                    if(mInterstitialAd2.isLoading) {
                        //isLoading
                        Log.e("Ads", "Laoged Ads 2")
                        Toast.makeText(this, "Please Try again", Toast.LENGTH_SHORT).show()
                    }else {
                        // No ad available: open the target screen directly
                        if(simName =="mpt" || simName=="mec"){
                            // Same branch as in both close listeners: Web receives strUrl as
                            // urlStr, and Country receives simName as SIM_N.
                            val intent = Intent(baseContext, Web::class.java)
                            intent.putExtra("urlStr", strUrl)
                            startActivity(intent)
                        }else{
                            val intent = Intent(baseContext, Country::class.java)
                            intent.putExtra("SIM_N", simName)
                            startActivity(intent)
                        }
                    }
                }

            }
        }
        
    }

    /**
     * Creates both interstitials and starts their first loads. Each listener reloads its own ad on
     * close, so the ad can be shown again on a later tap, and then performs the navigation the tap
     * asked for.
     */
    fun prepareAd() {

        mInterstitialAd1 = InterstitialAd(this)
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000001")

        mInterstitialAd1.loadAd(AdRequest.Builder().build())

        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000002")

        mInterstitialAd2.loadAd(AdRequest.Builder().build())








        mInterstitialAd1.adListener= object: AdListener() {

            override fun onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                mInterstitialAd1.loadAd(AdRequest.Builder().build())

                if(simName =="mpt" || simName=="mec"){
                    val intent = Intent(baseContext, Web::class.java)
                    intent.putExtra("urlStr", strUrl)
                    startActivity(intent)
                }else{
                    val intent = Intent(baseContext, Country::class.java)
                    intent.putExtra("SIM_N", simName)
                    startActivity(intent)
                }
            }
        }

        mInterstitialAd2.adListener= object: AdListener() {

            override fun onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                mInterstitialAd2.loadAd(AdRequest.Builder().build())

                if(simName =="mpt" || simName=="mec"){
                    val intent = Intent(baseContext, Web::class.java)
                    intent.putExtra("urlStr", strUrl)
                    startActivity(intent)
                }else{
                    val intent = Intent(baseContext, Country::class.java)
                    intent.putExtra("SIM_N", simName)
                    startActivity(intent)
                }
            }
        }


    }

    /**
     * Inflates R.menu.menu. Its about item is handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        val inflater = menuInflater
        inflater.inflate(R.menu.menu, menu)

        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Returns true only for the about item, after starting About. Every other id is passed to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection
        return when (item.itemId) {
            R.id.about -> {
                val intent = Intent(this, About::class.java)
                startActivity(intent)
                true
            }

            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }

    }



    /**
     * Feeds gvListFood with one row per SimData. The item id equals the position.
     */
    class SimAdapter: BaseAdapter {

        private lateinit var mInterstitialAd: InterstitialAd
        var context: Context?=null
        var listOfSim = ArrayList<SimData>()

        constructor(context: Context, listOfSim: ArrayList<SimData>)

        {
            this.context = context
            this.listOfSim = listOfSim

        }

        /**
         * Inflates a new list_items view on each call and sets only its image. context!! and
         * image!! throw if either value is null.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            val mySim= listOfSim[position]
            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val myView = inflater.inflate(R.layout.list_items, null)

            myView.img_name.setImageResource(mySim.image!!)


            myView.img_name.setOnClickListener{



            }

            return myView
        }

        /**
         * Returns the SimData at that position. A position outside the list throws from the
         * ArrayList.
         */
        override fun getItem(position: Int): Any {
            return  listOfSim[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return listOfSim.size
        }

    }
}
