/*
 * Merges queued profile update events, stored as byte arrays, into one combined profile event per
 * project. merge decodes the bytes through profileToByteArrayGateway into a list of event lists
 * and folds each non-empty inner list into a HashMap of property key to value. The fold only adds
 * a key the map does not hold yet, so the first value seen wins, and the inner list is visited in
 * reverse. Each finished map is turned back into a SeldeLixUserProfile by
 * createProfileFromMapGateway and wrapped as a PROFILE event. No state is kept between calls;
 * every call builds a new result list and new maps.
 */
package com.seldelix.interactor.profile

import com.seldelix.AndroidSharedPreference
import com.seldelix.component.SeldeLixSingleton
import com.seldelix.entity.keys.SeldeLixEventTypes
import com.seldelix.entity.keys.ProfileProperties
import com.seldelix.entity.keys.ProfileProperties.*
import com.seldelix.entity.tracker.SeldeLixBaseEvent
import com.seldelix.entity.tracker.SeldeLixProjectEvent
import com.seldelix.entity.tracker.SeldeLixUserProfile
import com.seldelix.gateway.CreateProfileFromMapGateway
import com.seldelix.gateway.PreferenceGateway
import com.seldelix.gateway.ProfileToByteArrayGateway
import javax.inject.Inject

@SeldeLixSingleton
class MergeQueuedProfileEventsToSingleEventInteractor @Inject constructor(private val profileToByteArrayGateway: ProfileToByteArrayGateway,
                                                                          private val createProfileFromMapGateway: CreateProfileFromMapGateway,
                                                                          @AndroidSharedPreference private val preferenceGateway: PreferenceGateway) {


    /**
     * Yields at most one event per decoded inner list, in decoded order. Empty inner lists add
     * nothing, so decoding [[a, b], [], [c]] gives two events.
     */
    fun merge(savedEvents: ArrayList<ByteArray>): List<SeldeLixProjectEvent> {
        return modifyMergedList(profileToByteArrayGateway.convertFromByteArray(savedEvents))
    }

    /**
     * Each inner list is treated as the events of a single project; the shared output list is
     * filled in place by the helper.
     */
    private fun modifyMergedList(savedList: List<List<SeldeLixProjectEvent>>): List<SeldeLixProjectEvent> {

        val list = ArrayList<SeldeLixProjectEvent>()

        for (profileList in savedList)
            mergeMultipleProfileForSingleProject(profileList, list)

        return list

    }


    /**
     * Precondition: every event in profileList carries a SeldeLixUserProfile, and all events share
     * the first event's projectID. The cast on the base event fails otherwise.
     */
    private fun mergeMultipleProfileForSingleProject(profileList: List<SeldeLixProjectEvent>, finalList: ArrayList<SeldeLixProjectEvent>) {

        // An empty list produces no event at all rather than a profile with no fields.
        if (profileList.isNotEmpty()) {


            // mergeProfiles fills and returns the same instance, so reassigning here keeps one map
            // for the whole loop.
            var map = HashMap<String, Any>()

            // The project ID comes from the first event only; the IDs of the other events are not
            // compared.
            val projectID = profileList[0].projectID

            // Walk from newest to oldest so the latest value of each property wins
            for (item in profileList.reversed()) {
                // Because mergeProfiles keeps whichever value arrives first, the last event in
                // profileList decides each key. For events [e1 with first name A, e2 with first
                // name B], e2 is visited first and stores B, and A from e1 is skipped.
                map = mergeProfiles(item.seldeLixBaseEvent as SeldeLixUserProfile, map)
            }

            // The merged event is appended to the caller's list, which modifyMergedList returns.
            finalList.add(convertMapToEvent(projectID, map))


        }

    }


    /**
     * Hands a fresh builder and the merged map to the gateway, casts the built profile to the base
     * event type and tags it as a PROFILE event for the given project.
     */
    private fun convertMapToEvent(projectId: String, seldeLixProjectLatestMap: HashMap<String, Any>): SeldeLixProjectEvent {
        return SeldeLixProjectEvent.createResponse(projectId,
                createProfileFromMapGateway.createUserProfile(SeldeLixUserProfile.builder(), seldeLixProjectLatestMap) as SeldeLixBaseEvent,
                SeldeLixEventTypes.PROFILE)


    }

    /**
     * Copies each field of oldProfile into savedProfile only when its key is still absent and the
     * field counts as set. String fields count when not null or empty, AGE and PIN_CODE when not
     * null and not -1, and the three disable flags whenever not null. Properties without a branch
     * fall to else and are never copied.
     */
    private fun mergeProfiles(oldProfile: SeldeLixUserProfile, savedProfile: HashMap<String, Any>): HashMap<String, Any> {

        for (propItems in ProfileProperties.values())
            when (propItems) {

                FIRST_NAME ->
                    if (!savedProfile.containsKey(FIRST_NAME.key) && !oldProfile.getFirstName().isNullOrEmpty()) {
                        savedProfile[FIRST_NAME.key] = oldProfile.getFirstName()!!
                    }
                LAST_NAME ->
                    if (!savedProfile.containsKey(LAST_NAME.key) && !oldProfile.getLastName().isNullOrEmpty())
                        savedProfile[LAST_NAME.key] = oldProfile.getLastName()!!

                GENDER ->
                    if (!savedProfile.containsKey(GENDER.key) && !oldProfile.getGender().isNullOrEmpty())
                        savedProfile[GENDER.key] = oldProfile.getGender()!!

                DATE_OF_BIRTH ->
                    if (!savedProfile.containsKey(DATE_OF_BIRTH.key) && !oldProfile.getDateOfBirth().isNullOrEmpty())
                        savedProfile[DATE_OF_BIRTH.key] = oldProfile.getDateOfBirth()!!
                // -1 counts as unset. A newer event with age -1 therefore does not block an older
                // event's age of 30.
                AGE ->
                    if (!savedProfile.containsKey(AGE.key) && oldProfile.getAge() != null && oldProfile.getAge() != -1)
                        savedProfile[AGE.key] = oldProfile.getAge()!!

                ADDRESS ->
                    if (!savedProfile.containsKey(ADDRESS.key) && !oldProfile.getAddress().isNullOrEmpty())
                        savedProfile[ADDRESS.key] = oldProfile.getAddress()!!

                PIN_CODE ->
                    if (!savedProfile.containsKey(PIN_CODE.key) && oldProfile.getPinCode() != null && oldProfile.getPinCode() != -1)
                        savedProfile[PIN_CODE.key] = oldProfile.getPinCode()!!

                GCM_ID ->

                    if (!savedProfile.containsKey(GCM_ID.key) && !oldProfile.getGcmId().isNullOrEmpty())
                        savedProfile[GCM_ID.key] = oldProfile.getGcmId()!!
                FCM_ID ->
                    if (!savedProfile.containsKey(FCM_ID.key) && !oldProfile.getFcmId().isNullOrEmpty())
                        savedProfile[FCM_ID.key] = oldProfile.getFcmId()!!
                UA_CHANNEL_ID ->
                    if (!savedProfile.containsKey(UA_CHANNEL_ID.key) && !oldProfile.getUAChannelID().isNullOrEmpty())
                        savedProfile[UA_CHANNEL_ID.key] = oldProfile.getUAChannelID()!!


                // Only null is skipped here, so false is a real value. A newer false blocks an
                // older true.
                DISABLE_PUSH ->
                    if (!savedProfile.containsKey(DISABLE_PUSH.key) && oldProfile.getPushDisabled() != null)
                        savedProfile[DISABLE_PUSH.key] = oldProfile.getPushDisabled()!!
                DISABLE_EMAIL ->
                    if (!savedProfile.containsKey(DISABLE_EMAIL.key) && oldProfile.getEmailDisabled() != null)
                        savedProfile[DISABLE_EMAIL.key] = oldProfile.getEmailDisabled()!!
                DISABLE_SMS ->
                    if (!savedProfile.containsKey(DISABLE_SMS.key) && oldProfile.getSMSDisabled() != null)
                        savedProfile[DISABLE_SMS.key] = oldProfile.getSMSDisabled()!!

                EMAIL_ID ->
                    if (!savedProfile.containsKey(EMAIL_ID.key) && !oldProfile.getEmailID().isNullOrEmpty())
                        savedProfile[EMAIL_ID.key] = oldProfile.getEmailID()!!

                MOBILE_NUMBER ->
                    if (!savedProfile.containsKey(MOBILE_NUMBER.key) && !oldProfile.getMobileNumber().isNullOrEmpty())
                        savedProfile[MOBILE_NUMBER.key] = oldProfile.getMobileNumber()!!
                ACQUISITION_SOURCE ->
                    if (!savedProfile.containsKey(ACQUISITION_SOURCE.key) && !oldProfile.getAcquisitionSource().isNullOrEmpty())
                        savedProfile[ACQUISITION_SOURCE.key] = oldProfile.getAcquisitionSource()!!
                APP_STORE ->
                    if (!savedProfile.containsKey(APP_STORE.key) && !oldProfile.getAppStore().isNullOrEmpty())
                        savedProfile[APP_STORE.key] = oldProfile.getAppStore()!!
                CARRIER ->
                    if (!savedProfile.containsKey(CARRIER.key) && !oldProfile.getCarrier().isNullOrEmpty())
                        savedProfile[CARRIER.key] = oldProfile.getCarrier()!!
                UTM_SOURCE ->
                    if (!savedProfile.containsKey(UTM_SOURCE.key) && !oldProfile.getUTMSource().isNullOrEmpty())
                        savedProfile[UTM_SOURCE.key] = oldProfile.getUTMSource()!!

                UTM_MEDIUM ->
                    if (!savedProfile.containsKey(UTM_MEDIUM.key) && !oldProfile.getUTMMedium().isNullOrEmpty())
                        savedProfile[UTM_MEDIUM.key] = oldProfile.getUTMMedium()!!
                UTM_CAMPAIGN ->
                    if (!savedProfile.containsKey(UTM_CAMPAIGN.key) && !oldProfile.getUTMCampaign().isNullOrEmpty())
                        savedProfile[UTM_CAMPAIGN.key] = oldProfile.getUTMCampaign()!!
                UTM_CONTENT ->
                    if (!savedProfile.containsKey(UTM_CONTENT.key) && !oldProfile.getUTMContent().isNullOrEmpty())
                        savedProfile[UTM_CONTENT.key] = oldProfile.getUTMContent()!!

                else -> {
                }

            }



        // Custom properties go into the same map as the built-in keys. A custom key that matches a
        // key already stored, built-in or custom, is skipped.
        if (!oldProfile.customPropertiesMap?.isEmpty()!!) {
            val customMap = oldProfile.customPropertiesMap

            for (customkeys in customMap.entries) {
                val key = customkeys.key
                val value = customkeys.value

                // Uses the same first-value-wins rule as the built-in properties, so the newest
                // event's custom value is kept.
                if (!savedProfile.containsKey(key)) {
                    savedProfile[key] = value
                }

            }
        }


        // The map passed in is returned as the same instance, now holding the added entries.
        return savedProfile

    }
}
