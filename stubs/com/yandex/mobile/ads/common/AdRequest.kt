// Stand-in for the Yandex Mobile Ads SDK's AdRequest: an empty banner request (no targeting).
package com.yandex.mobile.ads.common

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
