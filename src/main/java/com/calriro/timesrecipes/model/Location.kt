/*
 * Gson model of a location record with country, region, city, coordinates, pin code, time zone,
 * language code and nested GDPR data, each field read from the JSON key of the same name; it
 * extends BusinessObject.
 */
package com.calriro.timesrecipes.model

import com.google.gson.annotations.SerializedName
import com.library.basemodels.BusinessObject

data class Location(
        @SerializedName("countryCode")
        val countryCode: String,

        @SerializedName("country")
        val country: String,

        @SerializedName("region")
        val region: String,

        @SerializedName("city")
        val city: String,

        @SerializedName("latitude")
        val latitude: Double,

        @SerializedName("longitude")
        val longitude: Double,

        @SerializedName("pinCode")
        val pinCode: Int,

        @SerializedName("timeZone")
        val timeZone: String,

        @SerializedName("langCode")
        val langCode: Int,

        @SerializedName("gdpr")
        val gdpr: GDPR
) : BusinessObject()
