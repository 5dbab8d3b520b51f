/* Stand-in for Google Play's Purchase: one bought item. Only what Top calls. */
package com.android.vending.billing.util;

public class Purchase {
	private final String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}

	public String getOrderId() {
		return "";
	}

	public String getOriginalJson() {
		return "{\"productId\":\"" + mSku + "\"}";
	}
}
