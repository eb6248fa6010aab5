/*
 * Hands callers the manager from SSOManagerV2.getInstance, typed as BaseSSOManager, so they depend
 * only on the base class.
 */
package com.melrodor.library.manager;

public class SSOManagerFactory {
    public static BaseSSOManager getInstance() {
        return SSOManagerV2.getInstance();
    }
}
