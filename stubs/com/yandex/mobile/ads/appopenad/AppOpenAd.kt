// Stand-in for the Yandex Mobile Ads SDK's AppOpenAd: the placeholder ad AppOpenAdLoader delivers
// (the app only stores it).
package com.yandex.mobile.ads.appopenad

class AppOpenAd
