package com.google.android.gms.ads;

import com.google.android.gms.internal.gx;

public final class b_2 {
    public final gx a;

    /**
     * The constructor always passes a fixed string to the same call as a(String), so every built
     * request includes it.
     */
    public static final class a_2 {
        public final gx.a_2 a;

        public a_2() {
            this.a = new gx.a_2();
            this.a.a("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        public final a_2 a(String deviceId) {
            this.a.a(deviceId);
            return this;
        }

        public final b_2 a() {
            return new b_2(this);
        }
    }

    private b_2(a_2 builder) {
        this.a = new gx(builder.a);
    }
}
