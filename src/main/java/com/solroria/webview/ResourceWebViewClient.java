package com.solroria.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solroria.common.R;
import com.app.util.Log2;
import com.app.util.ObjectUtils;
import com.app.util.ResourceUtils;
import com.app.util.TemplateFiller;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class ResourceWebViewClient extends WebViewClient {
	
	private static final String INITIAL_URL = "file:///android_res/raw/__INITIAL__";
	
	
	/**
	 * Set to true in the only constructor and never changed, so shouldOverrideUrlLoading always
	 * tries a browser for non-resource links.
	 */
	private final boolean openExternalLinks;
	
	private final Context context;
	private final int resourceId;
	private final CharSequence fallbackText;
	
	
	/**
	 * Only attach creates instances. A resourceId of 0 selects fallbackText for the start page.
	 */
	private ResourceWebViewClient(Context context, int resourceId, CharSequence fallbackText) {
		openExternalLinks = true;
		this.context = context;
		this.resourceId = resourceId;
		this.fallbackText = fallbackText;
	}
	
	
	/**
	 * Intercepts only the start page, serving it as UTF-8 HTML. Any other URL, or a start page
	 * that resolves to null, returns null so the WebView loads it normally.
	 */
	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		Log2.debug("shouldInterceptRequest " + url);
		if (INITIAL_URL.equals(url)) {
			final InputStream in = openRawStream(INITIAL_URL);
			if (in != null) {
				return new WebResourceResponse("text/html", "utf-8", in);
			}
		}
		return null;
	}


	/**
	 * Resource URLs are rendered in place through loadPage. Other URLs count as handled only when
	 * an activity opened them; otherwise the WebView loads them itself.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, String url) {
		Log2.debug("shouldOverrideUrlLoading " + url);
		boolean r;
		if (url.startsWith("file:///android_res/raw/")) {
			loadPage(view, url);
			r = true;
		} else if (openExternalLinks && openInBrowser(url)) {
			r = true;
		} else {
			r = false;
		}
		
		return r;
	}

	
	@Override
	public final void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
		Log2.debug("shouldOverrideUrlLoading " + failingUrl);
		final String reloadUrl;
		if ((failingUrl.startsWith("file:///android_res/raw/") || INITIAL_URL.equals(failingUrl))) {
			reloadUrl = failingUrl;
		} else if (failingUrl.startsWith("market://")) {
			Toast.makeText(context, R.string.GooglePlay_StartError, Toast.LENGTH_LONG).show();
			view.postDelayed(new Runnable() { @Override public final void run() { view.goBack(); } }, 100L);
			final String browserUrl;
			if (failingUrl.startsWith("market://details")) {
				browserUrl = "http://play.google.com/store/apps/" + failingUrl.substring("market://".length());
			} else if (failingUrl.startsWith("market://search")) {
				browserUrl = "http://play.google.com/store/" + failingUrl.substring("market://".length());
			} else {
				browserUrl = null;
			}
			if (browserUrl != null) {
				openInBrowser(browserUrl);
			}
			reloadUrl = null;
		} else {
			reloadUrl = null;
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		if (reloadUrl != null) {
			loadPage(view, reloadUrl);
		}
	}


	/**
	 * Marks the intent browsable and adds this app's package name as the application id. Returns
	 * false only when no activity can handle it.
	 */
	private boolean openInBrowser(String url) {
		Log2.debug("Trigger " + url);
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException ignore) {
			return false;
		}
	}


	private String loadRawResource(String url) {
		final int suffixLength = ".html".length();
		final int prefixLength = "file:///android_res/raw/".length();
		final String resourceName = url.substring(prefixLength, url.length() - suffixLength);
		final String text;
		try {
			final int resourceId = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());
			text = ResourceUtils.readRawResourceText(context, resourceId);
		} catch (Exception e) {
			Log2.warn(e);
			return null;
		}
		return text;
	}


	/**
	 * Only INITIAL_URL uses the constructor's resource id or fallback text; any other URL is read
	 * as a named raw resource. The result, possibly null, still passes through TemplateFiller.
	 */
	private String resolveHtml(String url) {
		final String html;
		if (INITIAL_URL.equals(url)) {
			// get initial html
			final CharSequence cs = resourceId != 0 ? ResourceUtils.readRawResourceText(context, resourceId) : fallbackText;
			html = ObjectUtils.toStringOrNull(cs);
		} else {
			// assume that it is a raw resource
			html = loadRawResource(url);
		}
		return TemplateFiller.fillTemplate(context, html);
	}
	
	
	/**
	 * Encodes the filled page as UTF-8 bytes. A null page or a missing encoding gives null, which
	 * shouldInterceptRequest treats as no interception.
	 */
	private InputStream openRawStream(String url) {
		final String s = resolveHtml(url);
		final InputStream in;
		if (s != null) {
			try {
				in = new ByteArrayInputStream(s.getBytes("utf-8"));
			} catch (UnsupportedEncodingException e) {
				Log2.warn(e);
				return null;
			}
		} else {
			in = null;
		}
		
		return in;
	}
	
	
	/**
	 * Uses the URL as both the base URL and the history URL, so relative links resolve under the
	 * raw resource prefix and back navigation returns to this page.
	 */
	private void loadPage(WebView view, String url) {
		final String html = resolveHtml(url);
		view.loadDataWithBaseURL(url, ObjectUtils.toStringOrNull(html), "text/html", "utf-8", url);
	}
	
	
	/**
	 * Sets software rendering, a transparent background and zoom controls before installing the
	 * client. It then loads the start page directly rather than waiting for a navigation.
	 */
	public static void attach(final Context context, WebView page, final int resourceId, final CharSequence fallbackText) {
		page.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
		page.setBackgroundColor(Color.TRANSPARENT);
		final WebSettings settings = page.getSettings();
		settings.setBuiltInZoomControls(true);
		page.forceLayout();
		final ResourceWebViewClient client = new ResourceWebViewClient(context, resourceId, fallbackText);
		page.setWebViewClient(client);
		client.loadPage(page, INITIAL_URL);
	}
}
