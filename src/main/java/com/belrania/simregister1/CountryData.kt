/*
 * One list row: country name, address to open and flag drawable resource id.
 */
package com.belrania.simregister1

class CountryData (countryName:String , urlStr: String , image :Int) {

    var countryName :String?=null
    var urlStr :String?=null
    var image : Int?=null
    init {
        this.countryName=countryName
        this.urlStr=urlStr
        this.image=image
    }
}
