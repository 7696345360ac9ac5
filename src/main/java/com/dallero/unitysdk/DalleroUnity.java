/*
 * Bridges Unity script calls to a single static Dallero ad instance and sends results back through
 * UnityPlayer.UnitySendMessage. initialize must run first: the load, show, verify and test-mode
 * calls log and return while dallero is null, and getDalleroVersion returns a notice string
 * instead. Each load, show or verify call stores the Unity object name and callback method names
 * in static fields, then hands Dallero an anonymous listener. When that listener fires, it resets
 * gameObject to the name captured for that call, and a send helper delivers the result, skipping
 * the send when the stored method name is empty.
 */
package com.dallero.unitysdk;

import android.text.TextUtils;
import android.util.Log;

import com.dallero.sdk.ADView.ADUtils.ADResultListener;
import com.dallero.sdk.ADView.ADUtils.AdLoadListener;
import com.dallero.sdk.ADView.ADUtils.VerifyTokenListener;
import com.dallero.sdk.ADView.Dallero;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class DalleroUnity extends UnityPlayerActivity {
	/**
	 * Method names start empty, so a send helper does nothing until the matching call has stored a
	 * name. They are shared, so a later call of the same kind replaces the name that earlier
	 * pending callbacks will use.
	 */
	static String onAdReadyMethodName = "";
	static String onGetRewardMethodName = "";
	static String onShowAdFinishedMethodName = "";
	static String onLoadErrorMethodName = "";
	static String onTokenVerifiedMethodName = "";
	/**
	 * Starts null and is only assigned by the load, show and verify paths.
	 */
	static String gameObject = null;
	/**
	 * Stays null until initialize runs and Dallero.newInstance returns an instance.
	 */
	static Dallero dallero = null;
	
	public static void initialize(String token){
		// Uses whatever activity Unity currently has in front; calling before Unity has an
		// activity leaves dallero built from that state.
		dallero = Dallero.newInstance(UnityPlayer.currentActivity);
		// The token is set once on the instance, not passed with each load.
		if (dallero != null)
			dallero.setToken(token);
	}

	/**
	 * unitId goes straight to dallero.loadAd; the two method names only take effect through the
	 * shared fields read by the send helpers.
	 */
	public static void loadAd(final String gameObjectName, final String onAdReadyMethodName_, final String onLoadErrorMethodName_, final String unitId) {    	
		if (dallero == null) {
			Log.d("Unity in java", "Dallero Object in Java is not initialized correctly");
			return;
		}
		
		onAdReadyMethodName = onAdReadyMethodName_;        
		onLoadErrorMethodName = onLoadErrorMethodName_;
		// gameObject is one shared static; each callback sets it back to the object that asked.
		gameObject = gameObjectName;
		Log.d("Unity in java", "Load Ad is called");
		dallero.loadAd(unitId, new AdLoadListener() {
			@Override
			public void onLoadError(LoadErrorStatus error) {
				// Needed because another load, show or verify call may have overwritten the shared
				// field before this callback fires; the helper reads the field, not the captured
				// name.
				gameObject = gameObjectName;
				// The error travels as its enum ordinal, so the first LoadErrorStatus constant
				// arrives in Unity as "0"; reordering that enum changes what Unity receives.
				sendMessageToUnityOnLoadAd(error.ordinal());
			}
			@Override
			public void onAdReady(String token) {
				gameObject = gameObjectName;
				sendMessageToUnityOnAdReady(token);
			}
		});
	}
	
	public static String getDalleroVersion(){
		if (dallero != null)
			return dallero.getDalleroVersion();
		// Returns a notice string rather than null, so callers must compare text to detect the
		// uninitialized case.
		return "Dallero Not Initialized , Use initialize to create a dallero object first";
	}

	public static void showAd(final String gameObjectName, final String onShowAdFinishedMethodName_, final String onGetRewardMethodName_ , final String unitId) {
		if (dallero == null) {
			Log.d("Unity in java", "Dallero Object in Java is not initialized correctly");
			return;
		}
		onGetRewardMethodName = onGetRewardMethodName_ ;
		onShowAdFinishedMethodName = onShowAdFinishedMethodName_;        
		gameObject = gameObjectName;
		Log.d("Unity in java", "SHOW AD is called - SHOW AD NAME IS :  "+onShowAdFinishedMethodName + " Game Object Name is : "+gameObject);        

		// Both callbacks of this listener restore gameObject before sending, for the same reason
		// as in loadAd.
		dallero.showAd(unitId, new ADResultListener() {
			@Override
			public void onAdResult(ADResult adResponse, String adToken) {
				Log.d("Unity in java", " ON Show AD RESULT finished  ");
				gameObject = gameObjectName;
				// Unity receives one string split by three semicolons: ordinal 2 with token abc
				// arrives as "2;;;abc", and a null token as "2;;;null".
				sendMessageToUnityOnShowADFinished(adResponse.ordinal(), adToken);
				Log.d("Unity in java", " The Add Is finished an callback is done");
			}

			@Override
			public void onRewardReady(String adToken) {
				gameObject = gameObjectName;
				// The token is passed as is, without the + "" used for the ad-ready message.
				sendMessageToUnityOnGetRewardFinished(adToken);
				Log.d("Unity in java", " The sendMessageToUnityOnGetRewardFinished is called");
			}
		});
	}

	public static void verifyToken(final String gameObjectName, final String onTokenVerifiedMethodName_, final String token) {	
		if (dallero == null) {
			Log.d("Unity in java", "Dallero Object in Java is not initialized correctly");
			return;
		}
		onTokenVerifiedMethodName = onTokenVerifiedMethodName_ ;
		gameObject = gameObjectName;
		Log.d("Unity in java", "VERIFY TOKEN is called - TOKEN VERIFIED NAME IS :  "+onTokenVerifiedMethodName + " Game Object Name is : "+gameObject);        

		dallero.verifyToken(token, new VerifyTokenListener() {
			@Override
			public void onTokenVerified(TokenResult verificationResult) {
				Log.d("Unity in java", " ON Token Result finished  ");
				gameObject = gameObjectName;
				// As with load errors, Unity gets the TokenResult ordinal as text.
				sendMessageToUnityOnTokenVerifyFinished(verificationResult.ordinal());
				Log.d("Unity in java", " The onTokenVerified Is finished an callback is done");
			}
		});
	}

	/**
	 * Passes the flag straight through; no callback or Unity message follows.
	 */
	public static void setTestEnable(boolean isTestEnable) {
		if (dallero == null) {
			Log.d("Unity in java", "Dallero Object in Java is not initialized correctly");
			return;
		}else dallero.setTestEnable(isTestEnable);
	}

	// -------------------------------- Send Messages to Unity Methods ---------------------
	public static void sendMessageToUnityOnAdReady(String adToken) {
		Log.d("Unity in java", "sendMessageToUnityOnAdReady is called ");		
		if (!TextUtils.isEmpty(onAdReadyMethodName)) {
			// Appending "" turns a null token into the text "null" before it reaches Unity.
			UnityPlayer.UnitySendMessage(gameObject,onAdReadyMethodName,adToken + "");
			Log.d("Unity in java", " Ad Ready message sent to unity");
		}
	}
	
	/**
	 * Unlike the other send helpers this one is protected, not public.
	 */
	protected static void sendMessageToUnityOnTokenVerifyFinished(int response) {
		Log.d("Unity in java", "sendMessageToUnityOnTokenVerifyFinished is called ");		
		if (!TextUtils.isEmpty(onTokenVerifiedMethodName)) {
			UnityPlayer.UnitySendMessage(gameObject,onTokenVerifiedMethodName, response + "");
			Log.d("Unity in java", " token verified message sent to unity");
		}
	}

	public static void sendMessageToUnityOnLoadAd(int error) {
		Log.d("Unity in java", "sendMessageToUnityOnLoadAd is called ");		
		if (!TextUtils.isEmpty(onLoadErrorMethodName)) {
			UnityPlayer.UnitySendMessage(gameObject,onLoadErrorMethodName, error + "");
			Log.d("Unity in java", " load error message sent to unity");
		}
	}
	
	public static void sendMessageToUnityOnShowADFinished( int showResult, String adToken) {
		Log.d("Unity in java", "sendMessageToUnityOnShowADFinished is called ");		
		// Only this helper logs when its method name is empty; the others skip silently.
		if (!TextUtils.isEmpty(onShowAdFinishedMethodName))
			UnityPlayer.UnitySendMessage(gameObject,onShowAdFinishedMethodName, showResult+";;;"+adToken);
		else 
			Log.d("Unity in java","onShowAdFinishedMethodName IS EMPTY");
	}
	
	public static void sendMessageToUnityOnGetRewardFinished(String adToken) {
		Log.d("Unity in java", "sendMessageToUnityOnGetRewardFinished is called ");		
		if (!TextUtils.isEmpty(onGetRewardMethodName)) {
			UnityPlayer.UnitySendMessage(gameObject,onGetRewardMethodName, adToken);
		}
	}
}
