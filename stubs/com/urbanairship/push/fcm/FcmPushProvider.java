// Stands in for the Urban Airship SDK (not served here): names the FCM push provider.
package com.urbanairship.push.fcm;

public class FcmPushProvider {
}
