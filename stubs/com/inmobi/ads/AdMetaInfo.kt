// Stand-in for the InMobi SDK's AdMetaInfo: the data of a loaded or displayed ad (the stand-in's
// placeholder ad carries none).
package com.inmobi.ads

class AdMetaInfo
