package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ft;
import com.google.android.gms.internal.fu;
import com.google.android.gms.internal.ga;
import com.google.android.gms.internal.gc;
import com.google.android.gms.internal.gd;
import com.google.android.gms.internal.gd$3;
import com.google.android.gms.internal.ge;
import com.google.android.gms.internal.gm;
import com.google.android.gms.internal.gx;
import com.google.android.gms.internal.gz;
import com.google.android.gms.internal.ic;
import com.google.android.gms.internal.lk;
import com.google.android.gms.internal.mw;
import com.google.android.gms.internal.na;
import com.google.android.gms.internal.pi;
import com.google.android.gms.internal.rm;
import com.google.android.gms.internal.zzeg;

public final class InterstitialAd {
    public final gz a;

    public InterstitialAd(Context context) {
        this.a = new gz(context);
    }

    public final void loadAd(b_2 adRequest) {
        gz manager = this.a;
        gx requestData = adRequest.a;
        try {
            // manager.e is created on the first load only. Values held in c, d, h, j, i, k, l and
            // m are forwarded to it here, so later loads reuse it without forwarding them again.
            if (manager.e == null) {
                // Runs only while no ad unit ID has been set.
                if (manager.f == null) {
                    manager.a("loadAd");
                }
                zzeg adConfig = manager.n ? zzeg.b() : new zzeg();
                gd creator = ge.b();
                Context context = manager.b;
                String adUnitId = manager.f;
                lk lkObject = manager.a;
                manager.e = (gm) gd.a(context, false, new gd$3(creator, context, adConfig, adUnitId, lkObject));
                if (manager.c != null) {
                    manager.e.a(new fu(manager.c));
                }
                if (manager.d != null) {
                    manager.e.a(new ft(manager.d));
                }
                if (manager.h != null) {
                    manager.e.a(new gc(manager.h));
                }
                if (manager.j != null) {
                    manager.e.a(new mw(manager.j));
                }
                if (manager.i != null) {
                    manager.e.a(new na(manager.i), manager.g);
                }
                if (manager.k != null) {
                    manager.e.a(new ic(manager.k));
                }
                if (manager.l != null) {
                    manager.e.a(manager.l.a);
                }
                if (manager.m != null) {
                    manager.e.a(new pi(manager.m));
                }
            }
            // requestData.h is copied to manager.a only when e.a reports true.
            if (manager.e.a(ga.a(manager.b, requestData))) {
                manager.a.a = requestData.h;
            }
        } catch (RemoteException e) {
            rm.c("Failed to load ad.", e);
        }
    }

    public final void setAdUnitId(String adUnitId) {
        gz manager = this.a;
        // Throws once a non-null ID is set, even if the same value is passed again. Setting null
        // leaves the ID settable.
        if (manager.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        manager.f = adUnitId;
    }

    public final void show() {
        gz manager = this.a;
        try {
            manager.a("show");
            manager.e.G();
        } catch (RemoteException e) {
            rm.c("Failed to show interstitial.", e);
        }
    }
}
