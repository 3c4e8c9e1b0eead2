/*
 * Shows the server's bulletin in a BulletinView. onCreate shows the spinner and fetches the text
 * with HttpDataManager.getBulletin on a new thread. It then hides the spinner and sets the text
 * back on the UI thread. The i_known button closes the screen, and createIntent builds the intent
 * that opens it.
 */
package com.team.we.game.shootme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.team.we.game.shootme.bjia.BulletinView;
import com.team.we.game.shootme.data.HttpDataManager;

/**
 * Bulletin screen: fetches the bulletin off the UI thread while the spinner shows.
 */
public class BulletinDialog extends BaseActivity {
	private BulletinView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new BulletinView(this);
		setContentView(view);
		// The text is shown in bulletin_message, which the web view would cover.
		view.webView.setVisibility(View.GONE);
		view.i_known.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		view.progress.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The request blocks, so it runs off the UI thread, and the views are touched
				// again only through runOnUiThread.
				final String bulletin = HttpDataManager.getBulletin(BulletinDialog.this);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						view.progress.setVisibility(View.GONE);
						view.bulletin_message.setText(bulletin);
					}
				});
			}
		}).start();
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, BulletinDialog.class);
	}
}
