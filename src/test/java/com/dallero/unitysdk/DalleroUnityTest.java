/*
 * Exercises DalleroUnity, the Unity bridge, under Robolectric. Each test launches the package's
 * launcher activity so UnityPlayer.currentActivity is set, calls the bridge's static methods as a
 * game script would, then reads back what reached GameObjects from the log lines under the tag
 * "UnityPlayer". Expected messages carry enum ordinals: a load with an empty unit id answers 1,
 * and a completed show answers "0;;;" plus the token. Static state in DalleroUnity and UnityPlayer
 * is shared across tests, so it is cleared before each one.
 */
package com.dallero.unitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dallero.sdk.ADView.ADUtils;
import com.dallero.sdk.ADView.Dallero;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DalleroUnityTest {
	/**
	 * Clears the static SDK instance and the current activity so no test sees an earlier test's
	 * launch or replaced SDK.
	 */
	@Before
	public void reset() {
		DalleroUnity.dallero = null;
		UnityPlayer.currentActivity = null;
	}

	/** Launches the app's launcher activity from its launch intent, as Android does. */
	private Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> activity =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through create, start and resume, and onCreate is where it
		// becomes UnityPlayer.currentActivity.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** What reached a GameObject, as the UnityPlayer stand-in logs it. */
	private static List<String> messages() {
		List<String> messages = new ArrayList<>();
		// Log order is call order, because each answer is delivered at once on the calling thread.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			messages.add(item.msg);
		return messages;
	}

	private static String tokenOf(String message) {
		// Takes the text between the first '(' and the last character, so "go.onAdReady(abc)"
		// gives "abc"; the message must end with ')'.
		return message.substring(message.indexOf('(') + 1, message.length() - 1);
	}

	@Test
	public void startsAsUnityActivityOfThePackage() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		assertEquals("ir.cyrenex.mahdiyar2", app.getPackageName());
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(DalleroUnity.class.getName(), intent.getComponent().getClassName());
		// The launched instance itself must be the current activity.
		assertSame(launch(), UnityPlayer.currentActivity);
	}

	@Test
	public void adFlowRewardsAndVerifiesTheShownToken() throws Exception {
		Activity activity = launch();
		DalleroUnity.initialize("token");
		DalleroUnity.loadAd("go", "onAdReady", "onLoadError", "unit");
		// The first message is the onAdReady answer, whose argument is the token of the loaded ad.
		String token = tokenOf(messages().get(0));
		DalleroUnity.showAd("go", "onShowAdFinished", "onGetReward", "unit");
		DalleroUnity.verifyToken("go", "onTokenVerified", token);
		// The reward comes before the finished callback, and the finished message joins the
		// ADResult ordinal (0, COMPLETED) and the token with ";;;". A rewarded token verifies as
		// VALID, ordinal 0.
		assertEquals(Arrays.asList("go.onAdReady(" + token + ")", "go.onGetReward(" + token + ")",
				"go.onShowAdFinished(0;;;" + token + ")", "go.onTokenVerified(0)"), messages());
		assertEquals(Dallero.newInstance(activity).getDalleroVersion(), DalleroUnity.getDalleroVersion());
	}

	@Test
	public void errorPathsSendTheirOrdinals() throws Exception {
		launch();
		DalleroUnity.initialize("token");
		// Traced: an empty unit gives INVALID_UNIT_ID (1); showing a unit never loaded gives
		// NOT_LOADED (1) with a null token; an unrewarded token is INVALID (1); reinitializing
		// with an empty token makes the next load fail with INVALID_TOKEN (0).
		DalleroUnity.loadAd("go", "onAdReady", "onLoadError", "");
		DalleroUnity.showAd("go", "onShowAdFinished", "onGetReward", "unit");
		DalleroUnity.verifyToken("go", "onTokenVerified", "never-shown");
		DalleroUnity.initialize("");
		DalleroUnity.loadAd("go", "onAdReady", "onLoadError", "unit");
		assertEquals(Arrays.asList("go.onLoadError(1)", "go.onShowAdFinished(1;;;null)",
				"go.onTokenVerified(1)", "go.onLoadError(0)"), messages());
	}

	@Test
	public void emptyOrNullCallbackNamesAreSkippedAndGivenOnesStillSent() throws Exception {
		launch();
		DalleroUnity.initialize("token");
		// This load succeeds with no method names to answer, but it still stores the ad for
		// "unit". The next load fails on its empty unit id, and its error name is empty.
		DalleroUnity.loadAd("go", "", null, "unit");
		DalleroUnity.loadAd("go", null, "", "");
		// Only this show finds a loaded ad, so its reward goes out; the second show finds nothing
		// and has an empty finished name.
		DalleroUnity.showAd("go", null, "onGetReward", "unit");
		DalleroUnity.showAd("go", "", "", "unit");
		DalleroUnity.verifyToken("go", null, "never-shown");
		DalleroUnity.verifyToken("go", "", "never-shown");
		assertEquals(1, messages().size());
		assertTrue(messages().get(0).startsWith("go.onGetReward("));
	}

	@Test
	public void withoutActivityNothingIsInitializedOrSent() {
		// No launch happens here, so there is no current activity and initialize leaves the bridge
		// without an SDK instance.
		DalleroUnity.initialize("token");
		assertTrue(DalleroUnity.getDalleroVersion().startsWith("Dallero Not Initialized"));
		DalleroUnity.loadAd("go", "onAdReady", "onLoadError", "unit");
		assertEquals(0, messages().size());
	}

	@Test
	public void pendingLoadAnswersTheGameObjectThatAskedForIt() {
		final List<ADUtils.AdLoadListener> pending = new ArrayList<>();
		// The replacement keeps each load listener instead of answering, so another call can run
		// while the load is still pending.
		DalleroUnity.dallero = new Dallero() {
			@Override
			public void loadAd(String unitId, ADUtils.AdLoadListener listener) {
				pending.add(listener);
			}
		};
		DalleroUnity.loadAd("loader", "onAdReady", "onLoadError", "unit");
		DalleroUnity.verifyToken("verifier", "onTokenVerified", "never-shown");
		pending.get(0).onAdReady("ad");
		// The verify answer reaches "verifier" first, and the late load answer still reaches
		// "loader", so each call keeps its own GameObject.
		assertEquals(Arrays.asList("verifier.onTokenVerified(1)", "loader.onAdReady(ad)"), messages());
	}

	@Test
	public void testModeShowsInTheShownAdsRecord() throws Exception {
		launch();
		DalleroUnity.initialize("token");
		// Test mode is set after initialize and still applies to the next load.
		DalleroUnity.setTestEnable(true);
		DalleroUnity.loadAd("go", "onAdReady", "onLoadError", "unit");
		DalleroUnity.showAd("go", "onShowAdFinished", "onGetReward", "unit");
		// The completed show logs the ad's record under the tag "Dallero", where the flag is
		// expected as 1.
		assertTrue(ShadowLog.getLogsForTag("Dallero").get(0).msg.contains("isTestMode=1"));
	}
}
