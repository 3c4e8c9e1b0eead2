/*
 * Declares one native method that returns a string computed from a Context.
 */
package com.team.we.game.shootme.safe;

import android.content.Context;

/**
 * Jni Function helper
 * 
 */
public class JniHelper {
	
	
	public native static String getMyCode(Context c);


}
