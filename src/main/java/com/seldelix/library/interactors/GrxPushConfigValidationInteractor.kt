package com.seldelix.library.interactors

import com.seldelix.library.notifications.entities.GrxPushConfigOptions
import javax.inject.Inject

class GrxPushConfigValidationInteractor @Inject constructor() {

    /**
     * A notification cannot be posted without a small icon.
     */
    fun isConfigValid(grxPushConfigOptions: GrxPushConfigOptions): Boolean {
        return grxPushConfigOptions.smallIconIdRes != 0
    }
}
