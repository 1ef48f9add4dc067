// Stand-in for the Google Mobile Ads (AdMob) SDK's AdRequest: an empty request (no targeting).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
