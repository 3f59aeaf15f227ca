package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not rebuilt): it carries the
 * test device ids and is never sent anywhere.
 */
public final class AdRequest {
    final Set<String> testDevices;

    AdRequest(Set<String> testDevices) {
        this.testDevices = Collections.unmodifiableSet(new LinkedHashSet<String>(testDevices));
    }

    public static final class Builder {
        private final Set<String> testDevices = new LinkedHashSet<String>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
