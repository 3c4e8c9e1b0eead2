/*
 * Feeds a list of RankInfo entries to a list view, building each row in code as a rank badge
 * followed by a striped strip with phone and score text. The list passed in is held by reference,
 * and count and items come straight from it, with the position used as the id. Row and text sizes
 * go through BjiaRelaParams and BjiaViewConfig, which must be initialized first.
 */
package com.team.we.game.shootme.bjia;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.team.we.game.shootme.data.MySharedPreferences;
import com.team.we.game.shootme.data.RankInfo;
import com.evmerex.game.coco.shootme.R;

import java.util.List;

public class RankAdapter extends BaseAdapter {
	
	private List<RankInfo> infos;
	
	private Context mContext;
	
	private int userId;
	
	public RankAdapter(Context context, List<RankInfo> infos) {
		super();
		this.mContext = context;
		this.infos = infos;
		userId = MySharedPreferences.getUserId(context);
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankInfo info = infos.get(position);
		// The rank text must parse as an int, or NumberFormatException is thrown; the parsed
		// number only picks the row's colors, while the text itself is shown.
		RankItemView holder = new RankItemView(mContext, Integer.parseInt(info.getRank()));
		holder.rank.setText(info.getRank());
		holder.phone.setText(info.getPhone());
		holder.score.setText(info.getScore());
		return holder;
	}

	/**
	 * One row: a 26x27 rank badge at the left edge and, 30 design pixels in, a 437x42 strip whose
	 * phone column starts 16 in and whose score column starts 300 in.
	 */
	private class RankItemView extends RelativeLayout {
		
		public TextView rank,phone,score;
		
		public RankItemView(Context context, int ranks) {
			super(context);
			rank = new TextView(mContext);
			BjiaRelaParams tempLayoutParam1 = new BjiaRelaParams(26, 27);
			tempLayoutParam1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			tempLayoutParam1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			rank.setLayoutParams(tempLayoutParam1);
			rank.setTextColor(Color.WHITE);
			rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, BjiaViewConfig.getInstance().getBjiaValue(20));
			rank.setGravity(Gravity.CENTER);
			rank.setSingleLine(true);
			// Ranks of 3 and below, including zero or negative ones, get the red badge, and all
			// others the black one.
			if(ranks <= 3) rank.setBackgroundResource(R.drawable.rank_red_bg);
			else rank.setBackgroundResource(R.drawable.rank_black_bg);
			addView(rank);
			
			RelativeLayout bg = new RelativeLayout(mContext);
			BjiaRelaParams tempLayoutParam2 = new BjiaRelaParams(437, 42);
			tempLayoutParam2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			tempLayoutParam2.setMargins(30, 0, 0, 0);
            // Stripes follow the rank number, not the list position: ranks 1, 2, 3, 4 use bg1,
            // bg2, bg1, bg2.
            if( ranks % 2 == 0) {
                bg.setBackgroundResource(R.drawable.rank_item_bg2);
            } else {
                bg.setBackgroundResource(R.drawable.rank_item_bg1);
            }
			bg.setLayoutParams(tempLayoutParam2);
			
			phone = new TextView(mContext);
			BjiaRelaParams tempLayoutParam3 = new BjiaRelaParams(300, 42);
			tempLayoutParam3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			tempLayoutParam3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			tempLayoutParam3.setMargins(16, 0, 0, 0);
			phone.setLayoutParams(tempLayoutParam3);
			phone.setTextColor(0xFF39393D);
			phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, BjiaViewConfig.getInstance().getBjiaValue(25));
			phone.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			phone.setSingleLine(true);
			bg.addView(phone);
			
			score = new TextView(mContext);
			BjiaRelaParams tempLayoutParam4 = new BjiaRelaParams(129, 42);
			tempLayoutParam4.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			tempLayoutParam4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			tempLayoutParam4.setMargins(300, 0, 0, 0);
			score.setLayoutParams(tempLayoutParam4);
			score.setTextColor(0xFF39393D);
			score.setTextSize(TypedValue.COMPLEX_UNIT_PX, BjiaViewConfig.getInstance().getBjiaValue(25));
			score.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			score.setSingleLine(true);
			
			bg.addView(score);
			addView(bg);
		}
	}

}
