/*
 * Lists countries for the SIM family named by the launching intent and opens the chosen row's
 * address in the Web activity, showing an interstitial ad first when one is ready. onCreate loads
 * a banner with a second banner as fallback, calls prepareAd to create both interstitials, then
 * fills listOfSims and binds it through CountryAdapter. A row click stores the address in urlStr
 * and calls ShowInt. The interstitials' close listeners read that same urlStr, so the page opens
 * after the ad is dismissed. prepareAd must run before ShowInt, because ShowInt reads the lateinit
 * interstitials that prepareAd assigns.
 */
package com.belrania.simregister1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

import de.hdodenhof.circleimageview.CircleImageView

class Country : AppCompatActivity() {
    var adapter :CountryAdapter?=null
    /**
     * The adapter receives this same list instance, so click positions index straight into it.
     */
    var listOfSims =ArrayList<CountryData>()
    lateinit var mAdView1: AdView
    lateinit var mAdView2 : AdView
    private lateinit var mInterstitialAd1 : InterstitialAd
    private lateinit var mInterstitialAd2 : InterstitialAd
    /**
     * Address of the last tapped row. ShowInt's direct launch and both interstitial close
     * listeners read it. It stays empty until a row is tapped.
     */
    var urlStr=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_list)
        mAdView1 = findViewById(R.id.adView1)
        val adRequest1 = AdRequest.Builder().build()
        mAdView1.loadAd(adRequest1)
        mAdView2 = findViewById(R.id.adView2)
        // The second banner is left unloaded unless the first fails. On failure the first banner
        // is hidden, and the second is shown and requested.
        mAdView1.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                mAdView1.visibility = View.GONE
                mAdView2.visibility = View.VISIBLE
                val adRequest2 = AdRequest.Builder().build()
                mAdView2.loadAd(adRequest2)
            }
        }
        // This call must come before any row click, since ShowInt reads the lateinit interstitials
        // assigned here.
        prepareAd()
        // The !! on the next line throws if the activity was started without extras. A missing
        // SIM_N key gives null, which matches no branch below and leaves the list empty.
        var b = intent.getExtras()
        var countryList = b!!.getString("SIM_N")
        // Each key adds a fixed set of rows: tel adds 8, oore adds 12 and mytel adds 2. Any other
        // value leaves the list empty.
        if (countryList == "tel"){
            listOfSims.add(CountryData("Sweden","https://www.telenor.se/mitt-telenor/",R.drawable.flag_sd))
            listOfSims.add(CountryData("Denmark ","https://connect.telenordigital.com/id/signin",R.drawable.flag_dm))
            listOfSims.add(CountryData("NorWay","https://www.telenor.no/privat/minesider/logginn",R.drawable.flag_nw))
            listOfSims.add(CountryData("Pakistan","https://connect.telenordigital.com/id/signin",R.drawable.flag_pt))
            listOfSims.add(CountryData("Myanmar ","https://ecaf.telenor.com.mm/home",R.drawable.flag_mm))
            listOfSims.add(CountryData("Thailand","https://my.dtac.co.th/esv/en/login",R.drawable.flag_th))
            listOfSims.add(CountryData("Malaysia","https://new.digi.com.my/mydigi-overview",R.drawable.flag_ml))
            listOfSims.add(CountryData("Bangladesh","https://www.grameenphone.com/shop/connect/login",R.drawable.flag_bl))
        }
        else if(countryList == "oore"){
            listOfSims.add(CountryData("Algeria","http://www.ooredoo.dz/Portal/",R.drawable.flag_dza))
            listOfSims.add(CountryData("Indonesia ","https://indosatooredoo.com/en/personal/myim3",R.drawable.flag_id))
            listOfSims.add(CountryData("Iraq","http://www.asiacell.com",R.drawable.flag_iq))
            listOfSims.add(CountryData("Kuwait","https://www.ooredoo.com.kw/portal/en/register",R.drawable.flag_kw))
            listOfSims.add(CountryData("Laos","https://mservices.laotel.com/Account/Register",R.drawable.flag_la))
            listOfSims.add(CountryData("Maldives ","https://my.ooredoo.mv/index.html",R.drawable.flag_md))
            listOfSims.add(CountryData("Myanmar","http://www.ooredoo.com.mm/en/Personal/Support/SIM-Registration.aspx",R.drawable.flag_mm))
            listOfSims.add(CountryData("Oman ","https://www.myaccount.om/Security/Login.aspx?ReturnUrl=%2f",R.drawable.flag_om))
            listOfSims.add(CountryData("Palestine","https://www.ooredoo.ps/ar/MobileApp",R.drawable.flag_ps))
            listOfSims.add(CountryData("Qatar","https://www.ooredoo.qa/selfcare/#/register/en",R.drawable.flag_qa))
            listOfSims.add(CountryData("Singapore","https://secure.starhub.com/myaccountmgr/",R.drawable.flag_sg))
            listOfSims.add(CountryData("Tunisia ","http://www.ooredoo.tn/",R.drawable.flag_tn))
        }
        else if(countryList == "mytel"){
            listOfSims.add(CountryData("Myanmar","https://mytel.com.mm/myviettel/",R.drawable.flag_mm))
            listOfSims.add(CountryData("Vietnam ","https://viettel.vn/dang-ky",R.drawable.flag_vn)) }
        adapter =CountryAdapter(this,listOfSims)
        var list: ListView = findViewById(R.id.list_item)
        list.adapter=adapter
        // The click position equals the adapter index. For example, with SIM_N set to mytel, a tap
        // on position 1 selects the second row.
        findViewById<ListView>(R.id.list_item)
            .onItemClickListener=object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // urlStr is set before ShowInt so that both the direct launch and the ad close
                // listeners see this row's address.
                urlStr=listOfSims.get(position).urlStr!!
                ShowInt()

            }
        }
    }
    /**
     * A loaded first interstitial is shown, and navigation waits for its onAdClosed. If the first
     * ad is still loading, the user gets a toast, nothing opens and the second ad is not tried.
     * The second ad is checked the same way only when the first is neither loaded nor loading. Web
     * opens immediately only when neither ad is loaded nor loading.
     */
    fun ShowInt() {
            if (mInterstitialAd1.isLoaded) {
                mInterstitialAd1.show()
            } else if (mInterstitialAd1.isLoading) {
                Log.e("Ads", "Laoged Ads 1")
                Toast.makeText(this,"Please Try again",Toast.LENGTH_SHORT).show()
            }
                else
            {
                if (mInterstitialAd2.isLoaded) {
                    mInterstitialAd2.show()
                } else if (mInterstitialAd2.isLoading) {
                    Log.e("Ads", "Laoged Ads 2")
                    Toast.makeText(this,"Please Try again",Toast.LENGTH_SHORT).show()
                } else {
                    // no ad available: open the page directly
                    var intent = Intent(getBaseContext(), Web::class.java)
                    intent.putExtra("urlStr", urlStr)
                    startActivity(intent)
                }
            }
        }

    /**
     * Creates both interstitials and starts loading them at once. Each close listener requests a
     * fresh ad for the next tap and then opens Web with the current urlStr. Closing an ad is
     * therefore what completes a tap that showed one.
     */
    fun prepareAd() {

        mInterstitialAd1 = InterstitialAd(this)
        mInterstitialAd1.adUnitId ="YOUR_INTERSTITIAL_AD_UNIT_ID_1"
        val adRequest1 = AdRequest.Builder().build()
        mInterstitialAd1.loadAd(adRequest1)
        mInterstitialAd2 = InterstitialAd(this)
        mInterstitialAd2.adUnitId="YOUR_INTERSTITIAL_AD_UNIT_ID_2"
        val adRequest2 = AdRequest.Builder().build()
        mInterstitialAd2.loadAd(adRequest2)
        mInterstitialAd1.adListener = object : AdListener() {
            override fun onAdClosed() {
                mInterstitialAd1.loadAd(AdRequest.Builder().build())
                var intent = Intent(getBaseContext(), Web::class.java)
                intent.putExtra("urlStr", urlStr)
                startActivity(intent)
            }
        }
        mInterstitialAd2.adListener = object : AdListener() {
            override fun onAdClosed() {
                mInterstitialAd2.loadAd(AdRequest.Builder().build())
                var intent = Intent(getBaseContext(), Web::class.java)
                intent.putExtra("urlStr", urlStr)
                startActivity(intent)
            }
        }
    }
    /**
     * Supplies one row per CountryData with its flag image and name. Item ids are simply the
     * positions.
     */
    class CountryAdapter(context: Context, listOfSim: ArrayList<CountryData>): BaseAdapter() {
        var listOfSim =ArrayList<CountryData>()
        var context :Context?=null
        private var mInterstitialAd : InterstitialAd?=null
        init {
            this.context=context
            this.listOfSim=listOfSim
        }
        /**
         * Inflates a new row view on every call, with no parent attached. The !! on image and
         * countryName relies on the constructor having filled both fields.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            val singleItems=listOfSim.get(position)

            var inflator =context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            var v = inflator.inflate(R.layout.country_items,null)
            v.findViewById<CircleImageView>(R.id.image).setImageResource(singleItems.image!!)
            // capitalize uppercases only the first character, so names otherwise appear exactly as
            // written, trailing spaces included.
            v.findViewById<TextView>(R.id.tv1).text =singleItems.countryName!!.capitalize()
            v.findViewById<CircleImageView>(R.id.image).setOnClickListener(){
            }
            return v
        }
        override fun getItem(position: Int): Any {
            return listOfSim.get(position)
        }
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
        override fun getCount(): Int {
            return listOfSim.size
        }
    }
}
