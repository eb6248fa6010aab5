// Stands in for the Google Analytics v4 HitBuilders: builds event and screen-view hits as plain maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> mParams = new HashMap<>();

        public EventBuilder setCategory(String category) {
            mParams.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            mParams.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            mParams.put("label", label);
            return this;
        }

        /**
         * The keys here are plain words, while the real builder uses Measurement Protocol keys
         * such as &t, &ec, &ea and &el.
         */
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(mParams);
            hit.put("type", "event");
            return hit;
        }
    }

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("type", "screenview");
            return hit;
        }
    }
}
