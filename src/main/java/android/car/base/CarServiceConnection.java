/*
 * Finds the system service registered as "car", wraps it as ICarService in mCarService, and
 * watches it for death. connectToCarService sets its retry limit by whether the car service
 * package is installed, then polls at 200 ms intervals until the lookup succeeds or the limit runs
 * out. On success it links a death recipient; when the binder dies, mCarService is cleared and the
 * subclass's onCarServiceDied runs, so isConnectCarService then reports false.
 */
package android.car.base;

import android.car.define.AppPackageDefine;
import android.car.server.ICarService;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

import java.lang.ref.WeakReference;

abstract class CarServiceConnection {

	private static final String CAR_SERVICE_NAME = "car";
	private static final String TAG;

	static {
		TAG = CarServiceConnection.class.getSimpleName();
	}

	protected Context mContext;
	protected ICarService mCarService;

	public CarServiceConnection(Context context) {
		mContext = context;
	}

	protected abstract void onCarServiceDied();

	protected void connectToCarService() {
		// Retry forever when the car server package is installed, otherwise give up after a few tries
		int maxTryTime = 5;
		if (mContext != null) {
			try {
				ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(AppPackageDefine.CAR_SERVICE_PACKAGE_NAME,
						PackageManager.GET_META_DATA);
				Log.i(TAG, "getApplicationInfo info=" + appInfo);
				// A lookup failure is caught below and leaves the limit at 5.
				if (appInfo != null) {
					maxTryTime = -1;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		int tryTime = 0;
		while (true) {
			++tryTime;
			mCarService = ICarService.Stub.asInterface(ServiceManager.getService(CAR_SERVICE_NAME));
			Log.i(TAG, "init CarService=" + mCarService + ", maxTryTime=" + maxTryTime);
			if (mCarService != null) {
				try {
					IBinder.DeathRecipient deathRecipient = new MyDeathRecipient(this);
					// A failed link is only printed: the service stays set, but its death will not
					// be reported.
					mCarService.asBinder().linkToDeath(deathRecipient, 0);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return;
			}
			// With a limit of 5, the loop returns after the sixth failed lookup (tryTime 6 > 5),
			// leaving mCarService null; -1 skips this check.
			if (maxTryTime >= 0) {
				if (tryTime > maxTryTime) {
					return;
				}
			}

			try {
				Thread.sleep(200);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}

	public final boolean isConnectCarService() {
		return mCarService != null;
	}

	private static class MyDeathRecipient implements IBinder.DeathRecipient {

		/**
		 * Weak, so the registered recipient does not keep the connection alive; once collected,
		 * binderDied does nothing.
		 */
		private WeakReference<CarServiceConnection> mConnection;

		public MyDeathRecipient(CarServiceConnection connection) {
			mConnection = new WeakReference<>(connection);
		}

		@Override
		public void binderDied() {
			CarServiceConnection connection = mConnection.get();
			if (connection != null) {
				// mCarService is cleared before the subclass callback, so a reconnection made
				// inside it is kept.
				connection.mCarService = null;
				connection.onCarServiceDied();
			}
		}
	}
}
