// Stand-in for the Yandex Mobile Ads SDK's ImpressionData: the data of a recorded impression (the
// stand-in records no revenue data).
package com.yandex.mobile.ads.common

class ImpressionData
