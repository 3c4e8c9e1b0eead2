/*
 * Shows the leaderboard, either after a game with a score in the intent or on its own. onCreate
 * reads the stored phone and the score, builds a RankView and wires its buttons. Each onResume
 * reloads the chosen ranking through updateService, which works on a background thread and posts
 * results back to the UI thread, and restarts a one-second countdown to an end time kept in
 * MySharedPreferences. isCurRank is shared by the tab handlers, switchRank and the loader. onPause
 * cancels the countdown.
 */
package com.team.we.game.shootme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.team.we.game.shootme.bjia.RankAdapter;
import com.team.we.game.shootme.bjia.RankView;
import com.team.we.game.shootme.data.HttpDataManager;
import com.team.we.game.shootme.data.MySharedPreferences;
import com.team.we.game.shootme.data.RankInfos;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class RankActivity extends BaseActivity {
	
	private RankView view;
	private RankInfos rankInfos;
	/**
	 * Score from the intent; -1 means none was given, so nothing is posted and no phone is asked
	 * for.
	 */
	private int score;
	private String phone;
	/**
	 * True selects the current ranking, false the last one; the loader compares it across threads
	 * to drop stale results.
	 */
	private boolean isCurRank = true;
	private CountDownTimer countDownTimer;
	/**
	 * Shape of the stored end time, read in the device's default time zone; text that fails to
	 * parse hides the countdown.
	 */
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd.HH:mm");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		phone = MySharedPreferences.getPhone(this);
		score = getIntent().getIntExtra("score", -1);
		// A new score with no stored phone is handed to the phone dialog. finish() does not
		// return, so the view is still built, but the system then destroys the activity without
		// calling onResume, so no upload starts here.
		if((phone == null || phone.length() < 1) && score != -1) {
			startActivity(PhoneInputDialog.createIntent(this,score));
			finish();
		}
		view = new RankView(this);
		setContentView(view);
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		updateService();
		updateCountDownTimer();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// No ticks while hidden; onResume builds a new timer from the current clock.
		if(countDownTimer != null) countDownTimer.cancel();
	}

	private void updateCountDownTimer(){
		view.countTimer.setVisibility(View.VISIBLE);
		Date endDatetime = null;
		long endMillis;
		long nowMillis;
		try {
			endDatetime = dateTimeFormat.parse(MySharedPreferences.getEndTime(this));
			endMillis = endDatetime.getTime();
			nowMillis = new Date().getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			view.countTimer.setVisibility(View.GONE);
			return;
		}
		long millisLeft = endMillis-nowMillis;
		// Under one second left counts as ended: no timer starts and the label stays hidden.
		if(millisLeft<1000){
			view.countTimer.setVisibility(View.GONE);
		}else{
			countDownTimer = new CountDownTimer(millisLeft, 1000) {
				 @Override
				 public void onTick(long millisUntilFinished) {
				  // Whole seconds split into h:m:s with no zero padding: 3725000 ms gives 3725,
				  // then 1 hour with 125 left, 2 minutes and 5 seconds, shown as 1:2:5.
				  int timeInt = (int) (millisUntilFinished / 1000);
				  String timestr = "剩余时间:";
				  timestr += timeInt / 3600;
				  timeInt %= 3600; 
				  timestr += ":"+ timeInt / 60;
				  timestr += ":"+ timeInt % 60;
				  view.countTimer.setText(timestr);
				 }
				 
				 @Override
				 public void onFinish() {
					 view.countTimer.setVisibility(View.GONE);
					 // Reaching the end time also reloads the ranking.
					 updateService();
				 }
			};
			countDownTimer.start();
		}
	}
	
	private void initView() {
		rankInfos = new RankInfos();
		view.back_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		view.retry_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				updateService();
			}
		});
		view.cur_rank_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switchRank(true);
			}
		});
		
		view.last_rank_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switchRank(false);
			}
		});
		view.restart_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// gameStart is queued to the Cocos2d-x GL thread instead of being called on the UI
				// thread, then this screen closes.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					
					@Override
					public void run() {
						AppActivity.gameStart();
					}
				});
				finish();
			}
		});
		
		view.phone_modify.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(PhoneInputDialog.createIntent(RankActivity.this,phone));
			}
		});
		
		view.setCurRank(isCurRank);
	}
	
	private void switchRank(boolean flag) {
		// A tap on the tab already shown does nothing; otherwise old rows are cleared at once so
		// they don't sit under the new tab while it loads.
		if(isCurRank != flag) {
			isCurRank = flag;
			view.rank_list.setAdapter(null);
			view.setCurRank(isCurRank);
			updateService();
		}
	}
	
	/**
	 * Shows the spinner, then off the UI thread resolves the user id, posts the score if any, and
	 * fetches the chosen ranking. Every view change goes back through runOnUiThread. A ranking that
	 * arrives after the other tab was chosen is dropped.
	 */
	private void updateService() {
		// Read before the thread starts so the result can be matched against the tab chosen by the
		// time it arrives.
		final boolean forCurRank = isCurRank;
		view.progress.setVisibility(View.VISIBLE);
		view.retry_bt.setVisibility(View.GONE);
		view.progress_message.setVisibility(View.GONE);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				int userId = MySharedPreferences.getUserId(RankActivity.this);
				// -1 means no stored id; the server is asked, and a second -1 leaves only the
				// retry button.
				if(userId == -1) {
					userId = HttpDataManager.getUserId(RankActivity.this);
				}
				if(userId == -1) {
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							view.progress.setVisibility(View.GONE);
							view.retry_bt.setVisibility(View.VISIBLE);
							view.progress_message.setVisibility(View.GONE);
						}
					});
					return;
				}
				// A score that fails to post shows the retry button, which posts it again.
				if(score != -1) {
					// score is never reset, so each refresh, including tab switches and retries,
					// posts the same score again.
					boolean updateScoreSucceeded = HttpDataManager.updateScore(RankActivity.this, 
							String.valueOf(userId), String.valueOf(score), RankActivity.this.phone);
					if(!updateScoreSucceeded) runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							view.progress.setVisibility(View.GONE);
							view.retry_bt.setVisibility(View.VISIBLE);
							view.progress_message.setVisibility(View.GONE);
						}
					});
					if(!updateScoreSucceeded) return;
				}
				
				final RankInfos result;
				if(forCurRank) {
					result = HttpDataManager.getCurRankInfos(RankActivity.this, String.valueOf(userId), "10");
				} else {
					result = HttpDataManager.getLastRankInfos(RankActivity.this, String.valueOf(userId));
				}
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(forCurRank != isCurRank) return;
						rankInfos = result;
						// null means the fetch failed and offers retry; an empty list shows the
						// message instead.
						if(rankInfos == null) {
							view.progress.setVisibility(View.GONE);
							view.retry_bt.setVisibility(View.VISIBLE);
							view.progress_message.setVisibility(View.GONE);
							return;
						}
						if(rankInfos.infos.size() < 1) {
							view.progress.setVisibility(View.GONE);
							view.retry_bt.setVisibility(View.GONE);
							view.progress_message.setVisibility(View.VISIBLE);
							return;
						}
						view.progress.setVisibility(View.GONE);
						view.retry_bt.setVisibility(View.GONE);
						view.progress_message.setVisibility(View.GONE);
						RankAdapter adapter = new RankAdapter(RankActivity.this, rankInfos.infos);
						view.rank_list.setAdapter(adapter);
						// The user's own row appears only on the current tab; its phone is saved,
						// and a non-empty stored phone keeps onCreate from opening the dialog on
						// later visits.
						if(rankInfos.myInfo != null && isCurRank) {
							view.phone_modify.setVisibility(View.VISIBLE);
							phone = rankInfos.myInfo.getPhone();
							MySharedPreferences.setPhone(RankActivity.this, rankInfos.myInfo.getPhone());
							view.my_rank.setText("(第" + rankInfos.myInfo.getRank() + "名)");
							view.my_phone.setText(rankInfos.myInfo.getPhone());
							view.my_score.setText(rankInfos.myInfo.getScore());
						} else {
							view.phone_modify.setVisibility(View.GONE);
							view.my_rank.setText("");
							view.my_phone.setText("");
							view.my_score.setText("");
						}
					}
				});
			}
		
		}).start();
	}
	
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, RankActivity.class);
		return intent;
	}
	
	public static Intent createIntent(Context context, int score) {
		Intent intent = new Intent(context, RankActivity.class);
		intent.putExtra("score", score);
		return intent;
	}
}
