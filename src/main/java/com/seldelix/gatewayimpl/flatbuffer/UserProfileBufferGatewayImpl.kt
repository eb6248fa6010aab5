/*
 * Connects the FlexBuffers converter to both profile gateways: it decodes a batch of saved bytes
 * into per-project lists and builds profiles from maps.
 */
package com.seldelix.gatewayimpl.flatbuffer

import com.seldelix.entity.tracker.SeldeLixProjectEvent
import com.seldelix.entity.tracker.SeldeLixUserProfile
import com.seldelix.gateway.CreateProfileFromMapGateway
import com.seldelix.gateway.ProfileToByteArrayGateway
import javax.inject.Inject

class UserProfileBufferGatewayImpl @Inject constructor() : FlatBufferGatewayImpl(),
        ProfileToByteArrayGateway, CreateProfileFromMapGateway {

    override fun convertFromByteArray(savedEvents: ArrayList<ByteArray>): List<List<SeldeLixProjectEvent>> {
        // groupBy keeps the order in which projects first appear and the byte order within each
        // group, so [A1, B1, A2] gives [[A1, A2], [B1]].
        return savedEvents.map { convertFromByteArray(it) }.groupBy { it.projectID }.values.toList()
    }

    override fun createUserProfile(builder: SeldeLixUserProfile.Builder, map: HashMap<String, Any>): SeldeLixUserProfile {
        return builder.setProperties(map).build()
    }
}
