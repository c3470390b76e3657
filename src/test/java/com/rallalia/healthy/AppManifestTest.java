/*
 * Checks, through Robolectric's package manager, that the merged manifest declares the app with
 * its build's version, label, icon and theme, and declares both WeChat callback activities as
 * exported with the translucent theme.
 */
package com.rallalia.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.rallalia.healthy.wxapi.WXEntryActivity;
import com.rallalia.healthy.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManifestTest {

	@Test
	public void packageManagerSeesTheAppAndItsCallbackActivities() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		// Flags 0 asks for no extra tables, so each activity is looked up on its own below.
		PackageInfo info = pm.getPackageInfo(BuildConfig.APPLICATION_ID, 0);
		assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
		assertEquals(BuildConfig.VERSION_NAME, info.versionName);
		assertEquals(app.getString(R.string.app_name), info.applicationInfo.loadLabel(pm).toString());
		assertEquals(R.drawable.icon, info.applicationInfo.icon);
		assertEquals(R.style.DCloudActivityTheme, info.applicationInfo.theme);
		for (Class<?> activity : new Class<?>[] {WXEntryActivity.class, WXPayEntryActivity.class}) {
			ActivityInfo callback = pm.getActivityInfo(new ComponentName(app, activity), 0);
			// WeChat runs as another app, so an activity it starts must be exported; if this is
			// false, no answer could ever arrive.
			assertTrue(callback.exported);
			assertEquals(R.style.DCloudTranslucentTheme, callback.getThemeResource());
		}
	}
}
