/*
 * Holds the product identifiers in one instance built by the static initializer.
 */
package com.solroria.grandpiano;

/**
 * Product SKUs.
 *
 */
public final class ProductSkus {
	
	private ProductSkus() {
		instance = this;
		usbMidi = "grandpiano.usb_midi";
		noAds = "grandpiano.no_ads";
		furtherDevelopment5 = "grandpiano.further_development_5";
		furtherDevelopment10 = "grandpiano.further_development_10";
		furtherDevelopment20 = "grandpiano.further_development_20";
		furtherDevelopment50 = "grandpiano.further_development_50";
		
	};
	


	/**
	 * Declared before the static block, so its null initializer runs first and the block's
	 * constructor call then stores the real instance.
	 */
	public static ProductSkus instance = null;
	
	static {
		new ProductSkus();
	}
	
	
	/**
	 * Package-private; PianoAppFree and PianoActivityFree read these fields.
	 */
	final String usbMidi;

	final String noAds;

	private final String furtherDevelopment5;
	
	final String furtherDevelopment10;
	final String furtherDevelopment20;
	final String furtherDevelopment50;

}
