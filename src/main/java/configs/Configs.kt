/*
 * Mutable global settings: the API URLs start on localhost:8080, and the others stay empty or
 * false until host answers replace them.
 */
package configs

object API {
    var BASE_URL = "http://localhost:8080"
    var MAIN_URL = "http://localhost:8080/domain/main"
    var SPARE_URL = "http://localhost:8080/domain/spare"
}

object Constants {
    var BASE_AD_API = ""
    var REALIZATION_API = ""
    var AD_SWITCH_STATE = false
}

object H5 {
    var GAME_URL = ""
}
