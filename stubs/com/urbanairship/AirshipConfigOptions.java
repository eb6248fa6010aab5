// Stands in for the Urban Airship SDK (not served here). Keys and log levels are accepted but
// unused, since there is no Airship server.
package com.urbanairship;

public class AirshipConfigOptions {
    public final int notificationAccentColor;

    private AirshipConfigOptions(Builder builder) {
        this.notificationAccentColor = builder.notificationAccentColor;
    }

    public static class Builder {
        private int notificationAccentColor;

        public Builder setInProduction(boolean inProduction) { return this; }
        public Builder setDevelopmentAppKey(String key) { return this; }
        public Builder setDevelopmentAppSecret(String secret) { return this; }
        public Builder setProductionAppKey(String key) { return this; }
        public Builder setProductionAppSecret(String secret) { return this; }
        public Builder setFcmSenderId(String senderId) { return this; }
        public Builder setDevelopmentLogLevel(int level) { return this; }
        public Builder setProductionLogLevel(int level) { return this; }

        public Builder setNotificationAccentColor(int color) {
            this.notificationAccentColor = color;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
