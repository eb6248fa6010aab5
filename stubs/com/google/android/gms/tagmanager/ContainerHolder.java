// Stands in for the Google Tag Manager ContainerHolder: the app only stores and returns it.
package com.google.android.gms.tagmanager;

public interface ContainerHolder {
}
