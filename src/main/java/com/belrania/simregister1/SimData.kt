/*
 * Same shape as CountryData, but with a generic name field.
 */
package com.belrania.simregister1

class SimData(name:String , urlStr: String , image :Int) {

    var name :String?=null
    var urlStr :String?=null
    var image : Int?=null
    init {
        this.name=name
        this.urlStr=urlStr
        this.image=image
    }
}
