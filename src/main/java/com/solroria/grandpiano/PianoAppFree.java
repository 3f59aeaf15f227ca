/*
 * Application for the free build that owns the one BillingHelper and supplies its product list,
 * public key and salt. The helper is created during construction, set up in onCreate and closed in
 * onTerminate, and activities reach it through BillingProvider. A purchase of the USB MIDI product
 * also counts as a license.
 */
package com.solroria.grandpiano;

import com.solroria.billing.BillingHelper;
import com.solroria.billing.BillingProvider;
import com.solroria.iab.catalog.CatalogEntry;
import com.solroria.opus1.MidiApplication;
import com.solroria.opus1.res.ResourceIds;

import scala.collection.c.p;
import scala.d.f;
import scala.z;

public class PianoAppFree extends MidiApplication implements BillingProvider {

	private BillingHelper billingHelper;

	{
		// Runs at construction, before onCreate; the BillingHelper constructor only registers the
		// salt source, so getSkus and getString are not reached until setup runs in onCreate.
		billingHelper = createBillingHelper();
	}
	
	@Override
	public final boolean isLicensed()
	{
		
		// Either the base license check or a stored usbMidi purchase makes the app licensed.
		return super.isLicensed() || BillingHelper.isPurchased(this, ProductSkus.instance.usbMidi);
	}
	
	/**
	 * Creates billing helper
	 */
	private synchronized BillingHelper createBillingHelper() {
		BillingHelper billingHelper = new BillingHelper() {
			
			@Override
			public CatalogEntry[] getSkus() {
				
				// A new array of five inapp entries is built on each call, with titles and
				// descriptions read from resources; setup and restoreCatalog both call this, so it
				// needs the application context to be ready.
				CatalogEntry[] ret =
					{
				     new CatalogEntry(ProductSkus.instance.usbMidi,
								"inapp", 0,

								getString(ResourceIds.StringKeys.billing_usb_midi_title),
								getString(ResourceIds.StringKeys.billing_usb_midi_description),

								null, null,

								0L,
								
								1),
							
						new CatalogEntry(ProductSkus.instance.noAds,
									"inapp", 0,

									getString(ResourceIds.StringKeys.billing_no_ads_title),
									getString(ResourceIds.StringKeys.billing_no_ads_description),

									null, null,

									0L,
									
									2),
							
						new CatalogEntry(ProductSkus.instance.furtherDevelopment10,
										"inapp", 0,

										getString(ResourceIds.StringKeys.billing_further_development_10_title),
										getString(ResourceIds.StringKeys.billing_further_development_10_description),

										null, null,

										0L,
										
										4),
							
							
							
								new CatalogEntry(ProductSkus.instance.furtherDevelopment20,
										"inapp", 0,

										getString(ResourceIds.StringKeys.billing_further_development_20_title),
										getString(ResourceIds.StringKeys.billing_further_development_20_description),

										null, null,

										0L,
										
										5),
								
								new CatalogEntry(ProductSkus.instance.furtherDevelopment50,
											"inapp", 0,

											getString(ResourceIds.StringKeys.billing_further_development_50_title),
											getString(ResourceIds.StringKeys.billing_further_development_50_description),

											null, null,

											0L,
											
											6)
							
					};
				
				return ret;
			}
			
			@Override
			public String getPublicKey() {
				// Specify your base64-encoded RSA public key.
                final String[] base64EncodedPublicKey = {
                // The key is assembled from a number of smaller strings.
                        "YOUR_BASE64_PUBLIC_KEY_PART_1",
                                "YOUR_BASE64_PUBLIC_KEY_PART_2",
                                "YOUR_BASE64_PUBLIC_KEY_PART_3",
                                "YOUR_BASE64_PUBLIC_KEY_PART_4",
                                "YOUR_BASE64_PUBLIC_KEY_PART_5", "YOUR_BASE64_PUBLIC_KEY_PART_6",
                                "YOUR_BASE64_PUBLIC_KEY_PART_7",
                                "YOUR_BASE64_PUBLIC_KEY_PART_8" };
                
				// The eight parts pass through library calls, and the resulting string is the key
				// BillingHelper gives to BillingClient during setup.
				return p.b(z
						.a((Object[]) base64EncodedPublicKey)).C_();
			}
			
			@Override
			public byte[] getSalt() {
				// Generate your own 20 random bytes, and put them here.
				final byte[] obfuscationSalt = (byte[]) scala.a_2
						.a(z
								.a(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8,
										9, 10, 11, 12, 13, 14, 15, 16, 17,
										18, 19, 20 }), f.a.b);
				
				return obfuscationSalt;
			}
		};
	
		return billingHelper;
	}

	@Override
	public final BillingHelper getBillingHelper()
	{
		// Returns the instance created at construction, so every caller shares one helper.
		return this.billingHelper;
	}
	
	@Override
	public void onCreate() {
		
		
		super.onCreate();
		
		if (billingHelper != null) {
			// Runs after super.onCreate, so the base application has initialised before catalog
			// seeding and service binding start.
			billingHelper.setup(this);
		}
	}
	
	@Override
	public void onTerminate() {
		if (billingHelper != null) {
			// Unbinds the billing service before the base class terminates.
			billingHelper.close();
		}
		super.onTerminate();
	}
	
	
	
}
