/*
 * Lays out a phone-entry dialog in code: a cancel button sits in the transparent root, and a
 * centered 389x292 design-pixel panel holds the text field, a confirm button and a hidden progress
 * bar. Sizes and margins are scaled through BjiaRelaParams, so BjiaViewConfig.init must have run
 * first. The public fields let the owner read the input, attach listeners and toggle the progress
 * bar.
 */
package com.team.we.game.shootme.bjia;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evmerex.game.coco.shootme.R;

public class InputDialogView extends RelativeLayout{
	
	public EditText edit;
	public Button sure_bt, cancel_bt;
	public ProgressBar progress;
	private Context mContext;
	
	public InputDialogView(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	
	private void initView() {
		setBackgroundColor(Color.TRANSPARENT);
		cancel_bt = new Button(mContext);
		BjiaRelaParams tempLayoutParam = new BjiaRelaParams(173, 61);
		tempLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// The cancel button belongs to the root, not the panel, so its 330 design-pixel offset is
		// measured from the root's top and does not follow the centered panel; being added before
		// the panel, it is drawn beneath it wherever they overlap.
		tempLayoutParam.setMargins(0, 330, 0, 0);
		cancel_bt.setLayoutParams(tempLayoutParam);
		cancel_bt.setBackgroundResource(R.drawable.input_dialog_cancel);
		addView(cancel_bt);
		
		RelativeLayout bg = new RelativeLayout(mContext);
		BjiaRelaParams tempLayoutParam2 = new BjiaRelaParams(389, 292);
		tempLayoutParam2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		bg.setLayoutParams(tempLayoutParam2);
		bg.setBackgroundResource(R.drawable.input_dialog_bg);
		
		edit = new EditText(mContext);
		BjiaRelaParams tempLayoutParam3 = new BjiaRelaParams(320, 63);
		tempLayoutParam3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		tempLayoutParam3.setMargins(0, 116, 0, 0);
		edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, BjiaViewConfig.getInstance().getBjiaValue(20));
		edit.setLayoutParams(tempLayoutParam3);
		edit.setBackgroundColor(Color.TRANSPARENT);
		// Phone keypad input, and the length filter caps the text at 11 characters.
		edit.setInputType(InputType.TYPE_CLASS_PHONE);
		edit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
		bg.addView(edit);
		
		sure_bt = new Button(mContext);
		BjiaRelaParams tempLayoutParam4 = new BjiaRelaParams(159, 63);
		tempLayoutParam4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		tempLayoutParam4.setMargins(0, 200, 0, 0);
		sure_bt.setLayoutParams(tempLayoutParam4);
		sure_bt.setBackgroundResource(R.drawable.input_dialog_sure);
		bg.addView(sure_bt);
		
		progress = new ProgressBar(mContext);
		BjiaRelaParams tempLayoutParam5 = new BjiaRelaParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tempLayoutParam5.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		progress.setLayoutParams(tempLayoutParam5);
		// Hidden until the owner shows it; added last, so it then draws over the field and the
		// confirm button.
		progress.setVisibility(View.GONE);
		bg.addView(progress);
		addView(bg);
	}
}
