package com.seldelix.interactor.communicator

import com.seldelix.component.SeldeLixSingleton
import javax.inject.Inject

/**
 * SDK-wide settings shared by every tracker. The GDPR flag is sent with each payload.
 */
@SeldeLixSingleton
class Configuration @Inject constructor() {
    @Volatile
    var isGdprCompliant = false
}
