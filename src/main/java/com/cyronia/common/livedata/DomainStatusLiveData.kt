/*
 * Global flag that the tests wait to see true once host loading ends, even when both lookups fail.
 */
package com.cyronia.common.livedata

import androidx.lifecycle.MutableLiveData

object DomainStatusLiveData : MutableLiveData<Boolean>()
