package com.dallero.sdk.ADView;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dallero.sdk.ADView.ADUtils.ADResultListener.ADResult;
import com.dallero.sdk.ADView.ADUtils.AdLoadListener.LoadErrorStatus;
import com.dallero.sdk.ADView.ADUtils.VerifyTokenListener.TokenResult;
import com.dallero.sdk.stats.StatItems;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the ad SDK; the ad service is not rebuilt here. It computes each answer from its
 * input and calls back at once on the caller's thread: a loaded ad is a new token with its stat
 * record, and a shown ad counts as watched to the end.
 */
public class Dallero {
	private static final String VERSION = "stand-in 1.0";
	private String token;
	private boolean testEnable;
	private final Map<String, StatItems> loadedAds = new HashMap<>();
	private final Set<String> rewardedTokens = new HashSet<>();

	public static Dallero newInstance(Activity activity) {
		return activity == null ? null : new Dallero();
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTestEnable(boolean testEnable) {
		this.testEnable = testEnable;
	}

	public String getDalleroVersion() {
		return VERSION;
	}

	public void loadAd(String unitId, ADUtils.AdLoadListener listener) {
		if (TextUtils.isEmpty(token)) {
			listener.onLoadError(LoadErrorStatus.INVALID_TOKEN);
		} else if (TextUtils.isEmpty(unitId)) {
			listener.onLoadError(LoadErrorStatus.INVALID_UNIT_ID);
		} else {
			StatItems stat = new StatItems();
			stat.setUnitCode(unitId);
			stat.setAdToken(UUID.randomUUID().toString());
			stat.setIsTestMode(testEnable ? 1 : 0);
			stat.setDate(new Date().toString());
			loadedAds.put(unitId, stat);
			listener.onAdReady(stat.getAdToken());
		}
	}

	public void showAd(String unitId, ADUtils.ADResultListener listener) {
		StatItems stat = loadedAds.remove(unitId);
		if (stat == null) {
			listener.onAdResult(ADResult.NOT_LOADED, null);
			return;
		}
		stat.setViewPercent(100);
		stat.setAdClosed(1);
		Log.d("Dallero", stat.toString());
		rewardedTokens.add(stat.getAdToken());
		listener.onRewardReady(stat.getAdToken());
		listener.onAdResult(ADResult.COMPLETED, stat.getAdToken());
	}

	public void verifyToken(String token, ADUtils.VerifyTokenListener listener) {
		listener.onTokenVerified(rewardedTokens.contains(token) ? TokenResult.VALID : TokenResult.INVALID);
	}
}
