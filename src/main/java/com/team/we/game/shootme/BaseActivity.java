/*
 * Every screen that extends this class reports its resume and pause to UMGameManager, each right
 * after the platform's own lifecycle step, so analytics sessions follow the screen that is in
 * front.
 */
package com.team.we.game.shootme;

import android.app.Activity;

import com.team.we.game.shootme.umeng.UMGameManager;

/**
 * Base of the screens shown over the game; reports each screen's session to analytics.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		UMGameManager.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameManager.onPause(this);
	}
}
