/*
 * Shows an input dialog for a phone number, prefilled from the intent's phone extra, and on
 * confirm sends the number to the server on a worker thread. On success it stores the number
 * locally, opens the ranking screen with the score extra and closes itself. On failure it shows a
 * toast and stays open for another try. Each createIntent overload sets only one extra, either
 * score or phone.
 */
package com.team.we.game.shootme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.team.we.game.shootme.bjia.InputDialogView;
import com.team.we.game.shootme.data.HttpDataManager;
import com.team.we.game.shootme.data.MySharedPreferences;

public class PhoneInputDialog extends BaseActivity {
	private InputDialogView view;
	private int score;
	private String phone;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to -1, no score, when opened through the phone overload, so the ranking posts none.
		score = getIntent().getIntExtra("score", -1);
		phone = getIntent().getStringExtra("phone");
		view = new InputDialogView(this);
		setContentView(view);
		initView();
	}
	
	private void initView() {
		view.sure_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled at once so repeated taps cannot start several uploads; both exit paths
				// below enable it again.
				view.sure_bt.setEnabled(false);
				// This local shadows the phone field, which is used only to prefill the edit box.
				final String phone = view.edit.getText().toString();
				// Only the length is checked, so any text of 11 or more characters is sent: 12
				// characters pass, while 10 are rejected.
				if (phone == null || phone.length() < 11) {
					Toast.makeText(PhoneInputDialog.this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
					view.sure_bt.setEnabled(true);
					return;
				}
				view.progress.setVisibility(View.VISIBLE);
				new Thread(new Runnable() {
					@Override
					public void run() {
						// This is a blocking network call, which is why it runs on the thread; the
						// result is handed back to the UI thread because views and toasts must be
						// updated there.
						final boolean flag = HttpDataManager.updatePhone(PhoneInputDialog.this, phone);
						PhoneInputDialog.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								view.sure_bt.setEnabled(true);
								view.progress.setVisibility(View.GONE);
								if (flag) {
									MySharedPreferences.setPhone(PhoneInputDialog.this, phone);
									Toast.makeText(PhoneInputDialog.this, "提交成功", Toast.LENGTH_LONG).show();
									// By this point the typed number has at least 11 characters,
									// so this check takes the score branch.
									if (phone != null && phone.length() >= 1) {
										startActivity(RankActivity.createIntent(PhoneInputDialog.this, score));
									} else {
										startActivity(RankActivity.createIntent(PhoneInputDialog.this));
									}
									
									// Closes only on success; a failed submit leaves the dialog
									// open with the typed number still in place.
									finish();
								} else {
									Toast.makeText(PhoneInputDialog.this, "提交失败", Toast.LENGTH_LONG).show();
								}
							}
						});
					}
				}).start();
			}
		});
		view.cancel_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Prefills only when the dialog was opened through the phone overload, since the score
		// overload sets no phone extra.
		if (phone != null) {
			view.edit.setText(phone);
		}
	}
	
	public static Intent createIntent(Context context, int score) {
		Intent intent = new Intent(context, PhoneInputDialog.class);
		intent.putExtra("score", score);
		return intent;
	}

	public static Intent createIntent(Context context, String phone) {
		Intent intent = new Intent(context, PhoneInputDialog.class);
		intent.putExtra("phone", phone);
		return intent;
	}
}
