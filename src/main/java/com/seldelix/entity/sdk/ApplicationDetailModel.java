/*
 * Describes an application by two nullable strings, a version name and a version code, either of
 * which may be left unset.
 */
package com.seldelix.entity.sdk;

import javax.annotation.Nullable;

public abstract class ApplicationDetailModel {

    @Nullable
    public abstract String getVersionName();

    @Nullable
    public abstract String getVersionCode();

    public static ApplicationDetailModel.Builder builder() {
        // Each call returns a fresh builder whose fields start null, so unset properties stay null
        // in the built value.
        return new AutoValue_ApplicationDetailModel.Builder();
    }

    public static abstract class Builder {

        public abstract Builder setVersionName(String versionName);

        public abstract Builder setVersionCode(String versionCode);

        public abstract ApplicationDetailModel build();
    }
}
