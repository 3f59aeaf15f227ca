/*
 * Defines the fixed option-menu ids used by the menu code and opens the store page of the pro
 * edition. The single instance is built when the class loads, so the ids are set before any caller
 * reads them.
 */
package com.solroria.util.activity;

import android.content.Intent;
import android.net.Uri;

import com.solroria.opus1.res.ResourceIds;
import com.solroria.util.activity.AppInfo;
import com.app.util.Log2;
import com.app.util.StringUtils;
import com.solroria.util.ui.dialog.ALSDialogFragment;
import com.solroria.util.ui.dialog.ALSDialogMessage;

import scala.collection.d.be;

public final class ProUpgrade {
    private ProUpgrade() {
        instance = this;
        // Ids run from 100 to 106, one for each shared menu item.
        menuIdSettings = 100;
        menuIdFeedback = 101;
        menuIdRate = 102;
        menuIdInAppBilling = 103;
        menuIdGoPro = 104;
        menuIdMoreApps = 105;
        menuIdAbout = 106;
    }

    public static ProUpgrade instance = null;
    static { new ProUpgrade(); }

    public final int menuIdSettings;
    public final int menuIdFeedback;
    final int menuIdRate;
    public final int menuIdInAppBilling;
    public final int menuIdGoPro;
    public final int menuIdMoreApps;
    public final int menuIdAbout;


    public static void openProVersion(android.support.v4.app.FragmentActivity activity) {
        try {
            // A blank pro_package resource falls back to the app's own package name with ".free"
            // or ".lib" replaced; for example, com.example.free becomes com.example.pro.
            String packageName = (String) StringUtils.defaultIfBlank(activity.getString(ResourceIds.StringKeys.pro_package),
                    activity.getPackageName().replaceAll(".free", ".pro").replaceAll(".lib", ".pro"));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(new be().d("market://details?id=").d(packageName).toString()));
            activity.startActivity(marketIntent);
        } catch (Exception e) {
            Log2.warn(e);
            String appName;
            appName = (String) StringUtils.defaultIfBlank(activity.getString(ResourceIds.StringKeys.pro_app_name),
                    AppInfo.getAppName().replaceAll("Free", "Pro").replaceAll("Lib", "Pro"));
            String text = AppInfo.appContext.getString(ResourceIds.StringKeys.GoPro_Message, appName);
            ALSDialogFragment.newInstance(ALSDialogMessage.class).
                    putArguments("TitleTextResource", Integer.valueOf(ResourceIds.StringKeys.GoPro),
                            "Message", text)
                    .setPositiveButtonToOk()
                    .showInManager(activity.getSupportFragmentManager());
        }
    }
}
