package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity's player; the engine is not rebuilt here. It holds the activity Unity runs
 * in, and stands for delivering a message to a GameObject's method by logging
 * "gameObject.methodName(message)" under the tag "UnityPlayer".
 */
public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i("UnityPlayer", gameObject + "." + methodName + "(" + message + ")");
	}
}
