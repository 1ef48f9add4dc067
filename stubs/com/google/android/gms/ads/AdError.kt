// Stand-in for the Google Mobile Ads (AdMob) SDK's AdError: an error code and its message.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)
