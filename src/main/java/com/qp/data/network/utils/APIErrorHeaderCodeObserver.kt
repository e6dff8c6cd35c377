/*
 * Process-wide LiveData holder that lets observers receive API error codes.
 */
package com.qp.data.network.utils

import androidx.lifecycle.MutableLiveData

object APIErrorHeaderCodeObserver {

    var errorCode: MutableLiveData<Int> = MutableLiveData()

}
