/*
 * Layout params whose width, height and margins are given in design pixels and scaled by the
 * shared BjiaViewConfig factor; negative sizes such as WRAP_CONTENT pass through, and
 * BjiaViewConfig.init must run first.
 */
package com.team.we.game.shootme.bjia;

import android.widget.RelativeLayout;

public class BjiaRelaParams extends RelativeLayout.LayoutParams{

	public BjiaRelaParams(int w, int h) {
		super(BjiaViewConfig.getInstance().getBjiaX(w),
				BjiaViewConfig.getInstance().getBjiaY(h));
	}
	@Override
	public void setMargins(int left, int top, int right, int bottom) {
		super.setMargins(BjiaViewConfig.getInstance().getBjiaX(left),
				BjiaViewConfig.getInstance().getBjiaY(top),
				BjiaViewConfig.getInstance().getBjiaX(right),
				BjiaViewConfig.getInstance().getBjiaY(bottom));
	}
}
