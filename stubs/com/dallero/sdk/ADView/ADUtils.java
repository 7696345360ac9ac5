package com.dallero.sdk.ADView;

/**
 * Stand-in for the ad SDK's listeners; the ad service is not rebuilt here. The order of each
 * enum's constants is what Unity receives as ordinals.
 */
public class ADUtils {
	public interface AdLoadListener {
		enum LoadErrorStatus { INVALID_TOKEN, INVALID_UNIT_ID }

		void onLoadError(LoadErrorStatus error);

		void onAdReady(String token);
	}

	public interface ADResultListener {
		enum ADResult { COMPLETED, NOT_LOADED }

		void onAdResult(ADResult adResponse, String adToken);

		void onRewardReady(String adToken);
	}

	public interface VerifyTokenListener {
		enum TokenResult { VALID, INVALID }

		void onTokenVerified(TokenResult verificationResult);
	}
}
