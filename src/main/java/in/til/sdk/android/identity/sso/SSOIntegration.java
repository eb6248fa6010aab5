package in.til.sdk.android.identity.sso;

import android.content.Context;

import com.login.nativesso.manager.LoginManager;

import in.til.core.TilSDK;
import in.til.core.integrations.Integration;

import java.util.HashMap;

/**
 * The "nsso" integration: sets up the native SSO library with the hub's application.
 */
public class SSOIntegration extends Integration<LoginManager> {

    private static final String KEY = "nsso";

    /**
     * Creates the integration only when its settings carry enabled = "true".
     */
    public static final Factory FACTORY = new Factory() {
        @Override
        public Integration<?> create(HashMap<String, String> settings, TilSDK tilSDK) {
            if (settings == null || !"true".equals(settings.get("enabled"))) {
                return null;
            }
            return new SSOIntegration(tilSDK.getApplication());
        }

        @Override
        public String key() {
            return KEY;
        }
    };

    private SSOIntegration(Context context) {
        LoginManager.getInstance().init(context);
    }

    @Override
    public boolean nSSOcheckIfSdkInitialized() {
        return LoginManager.getInstance().getAppContext() != null;
    }
}
