/*
 * Builds a user profile by applying a property map to a given builder.
 */
package com.seldelix.gateway

import com.seldelix.entity.tracker.SeldeLixUserProfile

interface CreateProfileFromMapGateway {
    fun createUserProfile(builder: SeldeLixUserProfile.Builder, map: HashMap<String, Any>): SeldeLixUserProfile
}
