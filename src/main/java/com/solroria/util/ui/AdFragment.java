/*
 * Hosts an ad view in a FrameLayout that onCreateView creates once and reuses. On each resume and
 * pause, resolveAd decides whether an ad may show. If it may, the ad is created and loaded on
 * first need and then resumed or paused; if not, any existing ad is destroyed and removed.
 * onDestroy releases both the ad and the container. Exceptions in these steps go to ErrorReporter
 * instead of propagating.
 */
package com.solroria.util.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solroria.opus1.MainActivity;
import com.app.util.AppConfig;
import com.solroria.util.activity.ErrorReporter;

import scala.ah;
import scala.e.o;
import scala.t;
import scala.u;
import scala.v;

public class AdFragment extends Fragment {

  private FrameLayout adContainer = null;

  private View adView = null;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Reusing the container keeps an already added ad in place when the fragment's view is
    // recreated.
    if (adContainer == null) {
      adContainer = new FrameLayout(getActivity());
      adContainer.setTag("AdPanel");
    }
    return adContainer;
  }


  private v resolveAd() {
    v result;
    final FragmentActivity activity = getActivity();
    // Ads are allowed unless the activity is a MainActivity whose isFeatureAvailable() is false;
    // with no activity, or another activity type, the check passes.
    if (activity == null
        || !(activity instanceof MainActivity)
        || ((MainActivity) activity).isFeatureAvailable()) {

      if (adView == null) {
        if (AppConfig.isAdEnabled()) {
          try {
            // Lazy initialize the ad view.
            adView = AppConfig.getAdManager().createAdView(getActivity());
            if (adView != null) {
              adContainer.addView(adView);
              // Load the ad
              AppConfig.getAdManager().loadAd(adView);
            }
            result= new ah(adView);
          } catch(Exception ex) {
            ErrorReporter.saveErrorReport(ex);
            result= u.a;
          }
        } else {
          result= u.a;
        }
      } else {
        result= new ah(adView);
      }
    } else {
      result= u.a;
    }

    return result;
  }


  @Override
  public void onResume() {
    super.onResume();

    try {
      final v adResult= resolveAd();
      // u.a here means no ad should show. The existing ad is destroyed and the container emptied,
      // so a later resolveAd creates a fresh one.
      if(u.a.equals(adResult)) {
        if(adView == null) {
          o none= o.a;
        } else {
          AppConfig.getAdManager().destroyAd(adView);
          adView = null;
          adContainer.removeAllViews();
          o none= o.a;
        }
      } else if(adResult instanceof ah) {
        // This local adView is the ah's a field and shadows the field of the same name.
        View adView = (View) ((ah) adResult).a;
        AppConfig.getAdManager().resumeAd(adView);
        o none= o.a;
      } else {
        // Any result other than u.a or an ah throws t, which the catch below reports.
        throw new t(adResult);
      }
    } catch(Exception ex) {
      ErrorReporter.saveErrorReport(ex);
    }
  }


  @Override
  public void onPause() {
    try {
      final v adResult= resolveAd();
      if(u.a.equals(adResult)) {
        if(adView == null) {
          o none= o.a;
        } else {
          AppConfig.getAdManager().destroyAd(adView);
          adView = null;
          adContainer.removeAllViews();
          o none= o.a;
        }
      } else if(adResult instanceof ah) {
        View adView = (View) ((ah) adResult).a;
        AppConfig.getAdManager().pauseAd(adView);
        o none= o.a;
      } else {
        throw new t(adResult);
      }
    } catch(Exception ex) {
      ErrorReporter.saveErrorReport(ex);
    } finally {
      // super.onPause() sits in finally so it runs even when pausing the ad throws; onResume calls
      // super first instead.
      super.onPause();
    }
  }


  @Override
  public void onDestroy() {
    try {
      if(adView != null) {
        AppConfig.getAdManager().destroyAd(adView);
        adView = null;
        adContainer.removeAllViews();
      }

      // Clearing the container makes the next onCreateView build a new one.
      adContainer = null;
    } catch(Exception ex) {
      ErrorReporter.saveErrorReport(ex);
    } finally {
      super.onDestroy();
    }
  }
}
