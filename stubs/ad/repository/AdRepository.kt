// Stand-in for the ad SDK's module, an ad service that is not rebuilt here: it only logs that ads start.
package ad.repository

import com.cyronia.common.util.AppLog
import configs.Constants

object AdRepository {
    fun init() {
        AppLog.tag("AdRepository").log("ads start with ${Constants.BASE_AD_API}")
    }
}
