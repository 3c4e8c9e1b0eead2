/*
 * Checks AppActivity's start-up against a fresh server. It registers uid 1 and stores period 1
 * with an end time in yyyy-MM-dd.HH:mm form, along with the bulletin. It also puts the Cocos2dx GL
 * view first in the content view and logs analytics init and an update check.
 */
package com.team.we.game.shootme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.team.we.game.shootme.data.MySharedPreferences;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class StartUpTest extends AppTestCase {

	@Test
	public void startUpRegistersWithTheServerAndStoresPeriodAndBulletin() {
		startApp();
		assertEquals(1, MySharedPreferences.getUserId(app));
		assertEquals(1, MySharedPreferences.getPeriodNum(app));
		assertTrue(MySharedPreferences.getEndTime(app).matches("\\d{4}-\\d\\d-\\d\\d\\.\\d\\d:\\d\\d"));
		assertEquals(BULLETIN, app.getBulletin());
		ViewGroup content = app.findViewById(android.R.id.content);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		// Analytics init is logged with the package name.
		assertTrue(logged("umeng").contains("init com.evmerex.game.coco.shootme"));
		assertTrue(logged("umeng").contains("update onlyWifi=false: no update"));
	}
}
