/*
 * Shows HTML content in a web view inside the shared dialog layout, filling the whole screen
 * unless the UseNormalDialogSize argument is true. The content comes from the HtmlResource or Html
 * argument, which is handed to ResourceWebViewClient when the content view is created. The back
 * key walks back through the page history before it closes the dialog.
 */
package com.solroria.util.ui.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.solroria.res.R;
import com.solroria.webview.ResourceWebViewClient;

public class ALSDialogHTML extends ALSDialog {
    private WebView webView = null;

    public ALSDialogHTML(Context context) {
        super(context);
    }

    public ALSDialogHTML(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (rootLayout != null) {
            View mainPanel = rootLayout;
            // The minimum size becomes the display size in pixels, so the dialog grows to cover
            // the screen; with the flag set, the normal dialog size is kept.
            if (!arguments.getBoolean("UseNormalDialogSize", false)) {
                final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                mainPanel.setMinimumHeight(size.y);
                mainPanel.setMinimumWidth(size.x);
            }
        }
        if (customPanel != null) {
            // Zero padding lets the web view reach the edges of the panel.
            customPanel.setPadding(0, 0, 0, 0);
        }
        if (buttonPanelSpacer != null) {
            // Hidden even when no button is shown, which overrides the invisible spacer that the
            // base onStart leaves.
            buttonPanelSpacer.setVisibility(View.GONE);
        }
    }

    @Override
    protected final View createContentView(LayoutInflater layoutInflater, ViewGroup custom_panel) {
        // Attached at once, so onCreate sees a parent and does not add the view again.
        View dialog_view = layoutInflater.inflate(R.layout.als_dialog_fragment_html, customContent, true);
        webView = (WebView) dialog_view.findViewById(R.id.htmldialogwebview);

        ResourceWebViewClient.attach( getContext(), webView,
            arguments.getInt("HtmlResource", 0),
            arguments.getCharSequence("Html") );
        return dialog_view;
    }

    @Override
    public void onBackPressed() {
        if (canDismiss()) {
            // Each back press undoes one page of history, and the dialog closes only when no
            // history is left.
            if (webView.canGoBack()) webView.goBack();
            else super.onBackPressed();
        }
    }
}
