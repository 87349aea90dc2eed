package helpers

import com.cyronia.common.util.AppLog

/**
 * Logs one debug line, e.g. log("user_action", listOf("device", "register", "start")) gives
 * "user_action [device, register, start]".
 */
object EventTracker {
    fun log(event: String, params: List<String>) {
        AppLog.tag("EventTracker").log("$event $params")
    }
}
