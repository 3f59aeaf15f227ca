/*
 * Answers every billing call from its arguments alone and keeps no state between calls.
 */
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the Play store's in-app billing v3 service (the store is not rebuilt). It answers
 * for the products it is asked about, knowing nothing of them but their ids, and takes no
 * payment: it owns no purchase, and every buy ends unpaid (response 1, cancelled by the user).
 */
public class InAppBillingService extends Service {
    static final int OK = 0;
    static final int UNPAID = 1;
    static final int UNAVAILABLE = 3;

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // Only "inapp" from version 3 gives OK; the Play store also accepts "subs" where
            // subscriptions are supported.
            return apiVersion >= 3 && "inapp".equals(type) ? OK : UNAVAILABLE;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            Bundle answer = new Bundle();
            ArrayList<String> skus = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
            if (isBillingSupported(apiVersion, packageName, type) != OK || skus == null) {
                answer.putInt("RESPONSE_CODE", skus == null ? 5 : UNAVAILABLE);
                return answer;
            }
            ArrayList<String> details = new ArrayList<String>();
            try {
                for (String sku : skus) {
                    // Details hold only productId, type and the sku as title, without the store's
                    // price and description.
                    details.add(new JSONObject().put("productId", sku).put("type", type).put("title", sku).toString());
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            answer.putInt("RESPONSE_CODE", OK);
            answer.putStringArrayList("DETAILS_LIST", details);
            return answer;
        }

        @Override
        public Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", isBillingSupported(apiVersion, packageName, type) != OK ? UNAVAILABLE : UNPAID);
            return answer;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", isBillingSupported(apiVersion, packageName, type));
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
            return answer;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
