/* Stand-in for Google Play's in-app billing service interface: there is no store here. Only what Top calls. */
package com.android.vending.billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInAppBillingService extends IInterface {
	String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

	abstract class Stub extends Binder implements IInAppBillingService {
		/** The service behind a binder of this process, or null: no store service is bound here. */
		public static IInAppBillingService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			return (IInAppBillingService) obj.queryLocalInterface(DESCRIPTOR);
		}
	}
}
