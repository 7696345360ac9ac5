/*
 * Runs the bridge flow once as a game would: launch the launcher activity, initialize with a
 * token, enable test mode, load and show an ad on one unit, then verify the token the reward
 * carried. It prints the UnityPlayer and Dallero log lines in order, then the SDK version.
 */
package example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dallero.unitysdk.DalleroUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part: Android launches the app, then a game script calls the bridge. Run with
 * mvn -B -q test -Dtest=UnityExample [-Dtoken=...] [-Dunit=...]
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Launching first makes the activity current, which the bridge calls below depend on.
		Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		// Unit and token can be overridden with -Dunit and -Dtoken; otherwise the defaults apply.
		String unit = System.getProperty("unit", "reward-unit");

		DalleroUnity.initialize(System.getProperty("token", "game-token"));
		DalleroUnity.setTestEnable(true);
		DalleroUnity.loadAd("AdManager", "OnAdReady", "OnLoadError", unit);
		DalleroUnity.showAd("AdManager", "OnShowAdFinished", "OnGetReward", unit);
		// The token comes from the OnGetReward message; if no reward was sent, it stays null and
		// null is what gets verified.
		String adToken = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			if (item.msg.startsWith("AdManager.OnGetReward("))
				adToken = item.msg.substring("AdManager.OnGetReward(".length(), item.msg.length() - 1);
		DalleroUnity.verifyToken("AdManager", "OnTokenVerified", adToken);

		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.equals("UnityPlayer") || item.tag.equals("Dallero"))
				System.out.println(item.tag + ": " + item.msg);
		System.out.println("version: " + DalleroUnity.getDalleroVersion());
	}
}
