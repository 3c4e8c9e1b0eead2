/*
 * Builds a fixed leaderboard panel in code and exposes its parts as public fields, so another
 * class can fill them and attach listeners. The constructor calls initView once; it creates a
 * centred 538 by 704 background, adds every child to that background, then adds the background to
 * this transparent view. Two tabs along the top are switched by setCurRank. Below them sit the
 * player's own rank, phone and score, a list left without an adapter for the caller to fill, and
 * back and restart buttons along the bottom. The timer, spinner, retry button and empty-list
 * message start hidden, so callers must show them as data arrives.
 */
package com.team.we.game.shootme.bjia;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmerex.game.coco.shootme.R;

public class RankView extends RelativeLayout{
	
	/**
	 * Public so the owner can set text, listeners and visibility directly; in this class only
	 * initView assigns them.
	 */
	public TextView countTimer;
	public RelativeLayout cur_rank_layout;
	public ImageView cur_rank_text;
	public RelativeLayout last_rank_layout;
	public ImageView last_rank_text;
	public ImageView phone_modify;
	public TextView my_phone,my_score,my_rank;
	public ListView rank_list;
	public ProgressBar progress;
	public TextView progress_message;
	public Button retry_bt;
	public Button back_bt,restart_bt;
	
	
	/**
	 * Used to build every child in initView; it is the same context passed to super.
	 */
	private Context mContext;
	
	public RankView(Context context) {
		super(context);
		mContext = context;
		// Only the centred background image is drawn; the area around it stays see-through.
		setBackgroundColor(Color.TRANSPARENT);
		initView();
	}

	/**
	 * Meant to run once, from the constructor, because each call would add another full
	 * background. All children go into bg, so margins are measured from bg's edges, not from this
	 * view's.
	 */
	private void initView(){
		RelativeLayout bg = new RelativeLayout(mContext);
		// The variable is reused, but a new params object is created for every child, so no two
		// children share params.
		BjiaRelaParams tempLayoutParam =new BjiaRelaParams(538, 704); 
		tempLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		bg.setLayoutParams(tempLayoutParam);
		bg.setBackgroundResource(R.drawable.rank_bg);
		
		
		
		countTimer = new TextView(mContext);
		tempLayoutParam =new BjiaRelaParams(194, 30); 
		tempLayoutParam.setMargins(165, 70, 0, 0);
		countTimer.setLayoutParams(tempLayoutParam);
		countTimer.setTextColor(Color.WHITE);
		// The size is given in raw pixels, so the value getBjiaValue returns is used as-is,
		// without sp scaling.
		countTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, BjiaViewConfig.getInstance().getBjiaValue(18));
		countTimer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		countTimer.setSingleLine(true);
		// Stays hidden until the caller makes it visible.
		countTimer.setVisibility(GONE);
		// Replaces the gravity set two lines up, so the timer text is centred both ways.
		countTimer.setGravity(Gravity.CENTER);
		bg.addView(countTimer);
		
		
		// Both tabs are 270 wide at the same top margin of 127, one pinned left and one right.
		// Both show the disabled look until setCurRank is called.
		cur_rank_layout = new RelativeLayout(mContext);
		tempLayoutParam =new BjiaRelaParams(270, 69); 
		tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		tempLayoutParam.setMargins(0, 127, 0, 0);
		cur_rank_layout.setLayoutParams(tempLayoutParam);
		cur_rank_layout.setId(1);
		cur_rank_layout.setBackgroundResource(R.drawable.rank_tab_disable_bg);
		
		cur_rank_text = new ImageView(mContext);
		tempLayoutParam =new BjiaRelaParams(126, 32); 
		tempLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		cur_rank_text.setLayoutParams(tempLayoutParam);
		cur_rank_text.setBackgroundResource(R.drawable.cur_rank_text_disable);
		cur_rank_layout.addView(cur_rank_text);
		
		bg.addView(cur_rank_layout);
		
		last_rank_layout = new RelativeLayout(mContext);
		tempLayoutParam =new BjiaRelaParams(270, 69); 
		tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		tempLayoutParam.setMargins(0, 127, 0, 0);
		last_rank_layout.setLayoutParams(tempLayoutParam);
		last_rank_layout.setBackgroundResource(R.drawable.rank_tab_disable_bg);
		
		
		last_rank_text = new ImageView(mContext);
		tempLayoutParam =new BjiaRelaParams(126, 32); 
		tempLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		last_rank_text.setLayoutParams(tempLayoutParam);
		last_rank_text.setBackgroundResource(R.drawable.last_rank_text_disable);
		last_rank_layout.addView(last_rank_text);
		
		bg.addView(last_rank_layout);
		
		// Uses the same top margin of 240 as my_score_layout. The 48-wide icon starts at 25 and
		// ends at 73, before that row begins at 80.
		phone_modify = new ImageView(mContext);
		tempLayoutParam =new BjiaRelaParams(48, 38); 
		tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		tempLayoutParam.setMargins(25, 240, 0, 0);
		phone_modify.setLayoutParams(tempLayoutParam);
		phone_modify.setBackgroundResource(R.drawable.phone_modify_icon);
		bg.addView(phone_modify);
		
		my_rank = new TextView(mContext);
		// Wraps its content, so its width follows whatever rank text the caller sets.
		tempLayoutParam =new BjiaRelaParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
		tempLayoutParam.setMargins(105, 205, 0, 0);
		my_rank.setLayoutParams(tempLayoutParam);
		my_rank.setTextColor(0xFF39393D);
		my_rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, BjiaViewConfig.getInstance().getBjiaValue(18));
		my_rank.setGravity(Gravity.CENTER);
		my_rank.setSingleLine(true);
		bg.addView(my_rank);
		
		// Holds phone and score on one row. Both children are pinned left and are placed only by
		// their left margins: the phone at 16, the score at 300.
		RelativeLayout my_score_layout = new RelativeLayout(mContext);
		tempLayoutParam =new BjiaRelaParams(418, 42); 
		tempLayoutParam.setMargins(80, 240, 0, 0);
		my_score_layout.setLayoutParams(tempLayoutParam);
		my_score_layout.setBackgroundResource(R.drawable.my_rank_bg);
		my_score_layout.setGravity(Gravity.CENTER_VERTICAL);
		
		my_phone = new TextView(mContext);
		tempLayoutParam =new BjiaRelaParams(300, 42); 
		tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		tempLayoutParam.setMargins(16, 0, 0, 0);
		my_phone.setLayoutParams(tempLayoutParam);
		my_phone.setTextColor(0xFF39393D);
		my_phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, BjiaViewConfig.getInstance().getBjiaValue(25));
		my_phone.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		my_phone.setSingleLine(true);
		my_score_layout.addView(my_phone);
		
		
		my_score = new TextView(mContext);
		tempLayoutParam =new BjiaRelaParams(110, 42); 
		tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		tempLayoutParam.setMargins(300, 0, 0, 0);
		my_score.setLayoutParams(tempLayoutParam);
		my_score.setTextColor(0xFF39393D);
		my_score.setTextSize(TypedValue.COMPLEX_UNIT_PX, BjiaViewConfig.getInstance().getBjiaValue(25));
		my_score.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		my_score.setSingleLine(true);
		my_score_layout.addView(my_score);
		
		bg.addView(my_score_layout);
		
		
		// Spans bg's width minus the 25 left margin and is 237 tall, starting 360 from the top.
		rank_list = new ListView(mContext);
		tempLayoutParam =new BjiaRelaParams(LayoutParams.MATCH_PARENT, 237); 
		tempLayoutParam.setMargins(25, 360, 0, 0);
		rank_list.setLayoutParams(tempLayoutParam);
		// setDivider(null) sets the divider height to zero, so the height has to be set after it.
		// In this order the rows are separated by an empty gap of getBjiaY(7) instead of a drawn
		// line.
		rank_list.setDivider(null);
		rank_list.setDividerHeight(BjiaViewConfig.getInstance().getBjiaY(7));
		// A transparent selector removes the pressed highlight on rows.
		rank_list.setSelector(new ColorDrawable(Color.TRANSPARENT));
		bg.addView(rank_list);
		
		
		// Added after the list, so when shown it is drawn centred over the list.
		progress = new ProgressBar(mContext);
		tempLayoutParam =new BjiaRelaParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tempLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		progress.setLayoutParams(tempLayoutParam);
		progress.setVisibility(GONE);
		bg.addView(progress);
		
		// This button and the message below share the horizontal centre and a top margin of 400,
		// so they take the same spot. Both start hidden.
		retry_bt = new Button(mContext);
		tempLayoutParam =new BjiaRelaParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tempLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		tempLayoutParam.setMargins(0, 400, 0, 0);
		retry_bt.setLayoutParams(tempLayoutParam);
		// The label is a literal string, not a string resource.
		retry_bt.setText("重试");
		retry_bt.setVisibility(GONE);
		bg.addView(retry_bt);
		
		progress_message = new TextView(mContext);
		tempLayoutParam =new BjiaRelaParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		tempLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		tempLayoutParam.setMargins(0, 400, 0, 0);
		progress_message.setLayoutParams(tempLayoutParam);
		progress_message.setText("当前还没有人参加比赛，赶紧试试吧");
		progress_message.setVisibility(GONE);
		bg.addView(progress_message);
		
		
		// The back and restart buttons mirror each other: both are 152 by 63, sit 20 above the
		// bottom, and are inset 78 from the left and right edges.
		back_bt = new Button(mContext);
		tempLayoutParam =new BjiaRelaParams(152, 63); 
		tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		tempLayoutParam.setMargins(78, 0, 0, 20);
		back_bt.setLayoutParams(tempLayoutParam);
		back_bt.setBackgroundResource(R.drawable.rank_back);
		bg.addView(back_bt);
		
		restart_bt = new Button(mContext);
		tempLayoutParam =new BjiaRelaParams(152, 63); 
		tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		tempLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		tempLayoutParam.setMargins(0, 0, 78, 20);
		restart_bt.setLayoutParams(tempLayoutParam);
		restart_bt.setBackgroundResource(R.drawable.rank_restart);
		bg.addView(restart_bt);
		
		
		// Only the background is a direct child; every other view is reached through it.
		addView(bg);
		
		
		
	}
	
	/**
	 * Marks one tab as selected: true highlights the current-rank tab, false the last-rank tab.
	 * The tab background and its text image are swapped together so they always match. Only images
	 * change here, not the list contents.
	 */
	public void setCurRank(boolean curRank){
		if(curRank){
			cur_rank_layout.setBackgroundResource(R.drawable.rank_tab_select_bg);
			last_rank_layout.setBackgroundResource(R.drawable.rank_tab_disable_bg);
			
			cur_rank_text.setBackgroundResource(R.drawable.cur_rank_text_select);
			last_rank_text.setBackgroundResource(R.drawable.last_rank_text_disable);
		}
		else{
			cur_rank_layout.setBackgroundResource(R.drawable.rank_tab_disable_bg);
			last_rank_layout.setBackgroundResource(R.drawable.rank_tab_select_bg);
			
			cur_rank_text.setBackgroundResource(R.drawable.cur_rank_text_disable);
			last_rank_text.setBackgroundResource(R.drawable.last_rank_text_select);
		}
	}
	
}
