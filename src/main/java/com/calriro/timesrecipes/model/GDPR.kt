/*
 * Gson model holding a continent and its consent message text, each read from the JSON key of the
 * same name.
 */
package com.calriro.timesrecipes.model

import com.google.gson.annotations.SerializedName

data class GDPR(
    @SerializedName("continent")
    val continent: String,

    @SerializedName("consentMessage")
    val consentMessage: String
)
