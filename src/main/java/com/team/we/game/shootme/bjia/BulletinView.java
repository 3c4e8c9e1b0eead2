/*
 * Builds a notice panel in code: a transparent root centers a 538x704 design-pixel background that
 * holds a scrolling text area, a web view, an acknowledge button and a hidden progress bar. All
 * sizes and margins go through BjiaRelaParams, so BjiaViewConfig.init must have run before
 * construction. The children are public fields for the owner to fill and wire, since this class
 * sets no content or listeners.
 */
package com.team.we.game.shootme.bjia;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evmerex.game.coco.shootme.R;

public class BulletinView extends RelativeLayout {

	public TextView bulletin_message;// 公告
	public WebView webView;
	public Button i_known;
	public ProgressBar progress;
	private Context mContext;

	public BulletinView(Context context) {
		super(context);
		mContext = context;
		this.setBackgroundColor(Color.TRANSPARENT);
		initView();
	}

	private void initView() {
		RelativeLayout bg = new RelativeLayout(mContext);
		BjiaRelaParams tempLayoutParam = new BjiaRelaParams(538, 704);
		tempLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		bg.setLayoutParams(tempLayoutParam);
		bg.setBackgroundResource(R.drawable.bulletin_bg);

		ScrollView scroll = new ScrollView(mContext);
		BjiaRelaParams tempLayoutParam2 = new BjiaRelaParams(480, 400);
		tempLayoutParam2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// Margins are in design pixels as well: the text area starts 180 below the panel's top and
		// runs 400 high.
		tempLayoutParam2.setMargins(0, 180, 0, 0);
		scroll.setLayoutParams(tempLayoutParam2);

		bulletin_message = new TextView(mContext);
		BjiaRelaParams tempLayoutParam3 = new BjiaRelaParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tempLayoutParam3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		bulletin_message.setLayoutParams(tempLayoutParam3);
		bulletin_message.setTextColor(0xFF39393D);
		// The already scaled value is used as is in pixels, and the user's font scale does not
		// apply.
		bulletin_message.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				BjiaViewConfig.getInstance().getBjiaValue(30));
		scroll.addView(bulletin_message);
		bg.addView(scroll);
		
		// Added after the scroll area and spanning 160 to 580 from the panel's top, it covers the
		// text area's 180 to 580 band and draws above it where both are visible.
		webView = new WebView(mContext);
		BjiaRelaParams tempLayoutParam4 = new BjiaRelaParams(530, 420);
		tempLayoutParam4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		tempLayoutParam4.setMargins(0, 160, 0, 0);
		webView.setLayoutParams(tempLayoutParam4);
		bg.addView(webView);

		i_known = new Button(mContext);
		BjiaRelaParams tempLayoutParam5 = new BjiaRelaParams(217, 63);
		tempLayoutParam5.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		tempLayoutParam5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// Bottom-aligned, lifted 20 design pixels off the panel's lower edge.
		tempLayoutParam5.setMargins(0, 0, 0, 20);
		i_known.setLayoutParams(tempLayoutParam5);
		i_known.setBackgroundResource(R.drawable.i_known_bt);
		bg.addView(i_known);

		progress = new ProgressBar(mContext);
		BjiaRelaParams tempLayoutParam6 = new BjiaRelaParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tempLayoutParam6.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		progress.setLayoutParams(tempLayoutParam6);
		// Hidden at start; added last, so when shown it draws above the other children.
		progress.setVisibility(View.GONE);
		bg.addView(progress);

		this.addView(bg);

	}

}
