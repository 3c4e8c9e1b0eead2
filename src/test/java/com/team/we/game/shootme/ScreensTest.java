/*
 * Drives the ranking, phone input and bulletin screens as the game opens them, against a fresh
 * GameServer. content takes a screen's root view, loaded waits until its spinner is gone, row
 * formats one RankInfo as rank, phone and score, and badge gives the drawable behind a row's first
 * child. Each test starts the app, fills the server through AppActivity's methods, then follows
 * the started activities with next.
 */
package com.team.we.game.shootme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.evmerex.game.coco.shootme.R;
import com.team.we.game.shootme.bjia.BulletinView;
import com.team.we.game.shootme.bjia.InputDialogView;
import com.team.we.game.shootme.bjia.RankView;
import com.team.we.game.shootme.data.MySharedPreferences;
import com.team.we.game.shootme.data.RankInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The ranking, phone and bulletin screens as the game opens them. */
public class ScreensTest extends AppTestCase {

	@SuppressWarnings("unchecked")
	private static <V extends View> V content(Activity activity) {
		// The first child of android.R.id.content is the view passed to setContentView.
		return (V) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static RankView loaded(RankActivity rank) {
		final RankView view = content(rank);
		// The spinner is hidden when loading ends, whether the load succeeded or showed retry.
		waitFor(() -> view.progress.getVisibility() == View.GONE);
		return view;
	}

	private static String row(ListAdapter list, int position) {
		RankInfo info = (RankInfo) list.getItem(position);
		return info.getRank() + " " + info.getPhone() + " " + info.getScore();
	}

	private static int badge(RankView view, int position) {
		ViewGroup row = (ViewGroup) view.rank_list.getAdapter().getView(position, null, view.rank_list);
		// getCreatedFromResId gives the drawable resource id the background was loaded from.
		return shadowOf(row.getChildAt(0).getBackground()).getCreatedFromResId();
	}

	@Test
	public void rankingShowsTheListOwnRowCountdownAndPencil() {
		startApp();
		// uid 1 is registered at start-up and uids 2 to 4 here; uid n posts score n * 100 and
		// phone 1380000000n, so uid 4 has 400 and 13800000004.
		for (int uid = 1; uid <= 4; uid++) {
			if (uid > 1) {
				app.registerUserId();
			}
			app.updateUserinfo(String.valueOf(uid), "", String.valueOf(uid * 100), "1380000000" + uid, "");
		}
		app.openRank();
		RankActivity rank = next(app, RankActivity.class);
		RankView view = loaded(rank);
		ListAdapter list = view.rank_list.getAdapter();
		assertEquals(4, list.getCount());
		// Best first: uid 4 with 400 is rank 1, and uid 1 with 100 is rank 4.
		assertEquals("1 13800000004 400", row(list, 0));
		assertEquals("4 13800000001 100", row(list, 3));
		// Third and fourth place get different badge drawables.
		assertEquals(R.drawable.rank_red_bg, badge(view, 2));
		assertEquals(R.drawable.rank_black_bg, badge(view, 3));
		// The own row is user 1, who is fourth.
		assertEquals("(第4名)", view.my_rank.getText().toString());
		assertEquals("13800000001", view.my_phone.getText().toString());
		assertEquals("100", view.my_score.getText().toString());
		// With the period of 60 that AppTestCase starts the server with, the countdown reads 0
		// hours and 58 or 59 minutes left.
		assertTrue(view.countTimer.getText().toString().matches("剩余时间:0:5[89]:\\d+"));
		view.phone_modify.performClick();
		PhoneInputDialog phoneDialog = next(rank, PhoneInputDialog.class);
		InputDialogView dialog = content(phoneDialog);
		assertEquals("13800000001", dialog.edit.getText().toString());
		// The period ends while the dialog is open: changing the phone posts no score of 0.
		server.endPeriod();
		dialog.sure_bt.performClick();
		waitFor(phoneDialog::isFinishing);
		// The dialog reopens the ranking, which now belongs to the empty new period and so shows
		// progress_message.
		assertEquals(View.VISIBLE, loaded(next(phoneDialog, RankActivity.class)).progress_message.getVisibility());
	}

	@Test
	public void emptyRankingShowsTheMessageAndTheTabLoadsLastPeriod() {
		startApp();
		app.openRank();
		RankView view = loaded(next(app, RankActivity.class));
		// With no scores, the empty-list message is shown.
		assertEquals(View.VISIBLE, view.progress_message.getVisibility());
		app.updateUserinfo("1", "", "300", "13800000001", "");
		server.endPeriod();
		// The last-period tab reloads inside the same activity, so the view is fetched again from
		// its context. The last period's list shows its score and no pencil for changing the
		// phone.
		view.last_rank_layout.performClick();
		view = loaded((RankActivity) view.getContext());
		assertEquals(View.GONE, view.progress_message.getVisibility());
		assertEquals("1 13800000001 300", row(view.rank_list.getAdapter(), 0));
		assertEquals(View.GONE, view.phone_modify.getVisibility());
	}

	@Test
	public void aServerThatDoesNotAnswerShowsRetryAndRetryLoadsAgain() throws Exception {
		startApp();
		app.updateUserinfo("1", "", "300", "13800000001", "");
		// The ranking opens with no server answering, so it shows retry. Retrying after pointing
		// back at the server loads the one posted score.
		pointAtNoServer();
		app.openRank();
		RankActivity rank = next(app, RankActivity.class);
		RankView view = loaded(rank);
		assertEquals(View.VISIBLE, view.retry_bt.getVisibility());
		pointAt(server);
		view.retry_bt.performClick();
		view = loaded(rank);
		assertEquals(View.GONE, view.retry_bt.getVisibility());
		assertEquals(1, view.rank_list.getAdapter().getCount());
	}

	@Test
	public void backClosesAndRestartQueuesGameStart() {
		startApp();
		// Built directly from createIntent instead of through next, since no activity started it.
		RankActivity rank = Robolectric.buildActivity(RankActivity.class, RankActivity.createIntent(app)).setup().get();
		loaded(rank).back_bt.performClick();
		assertTrue(rank.isFinishing());
		rank = Robolectric.buildActivity(RankActivity.class, RankActivity.createIntent(app)).setup().get();
		loaded(rank).restart_bt.performClick();
		assertTrue(rank.isFinishing());
		// restart closes the ranking and also sends gameStart to the game.
		assertTrue(logged("cocos2dcpp").contains("gameStart"));
	}

	@Test
	public void countdownIsHiddenWithoutAnEndTimeOrPastIt() {
		startApp();
		// Uses the same yyyy-MM-dd.HH:mm pattern as the stored end time.
		String inThreeHours = new SimpleDateFormat("yyyy-MM-dd.HH:mm")
				.format(new Date(System.currentTimeMillis() + 3 * 3600 * 1000));
		for (String endTime : new String[] {"", "2000-01-01.00:00", inThreeHours}) {
			MySharedPreferences.setEndTime(app, endTime);
			RankView view = loaded(Robolectric.buildActivity(RankActivity.class, RankActivity.createIntent(app)).setup().get());
			boolean shown = view.countTimer.getVisibility() == View.VISIBLE;
			// Only a future end time shows the countdown, while an empty or a past one hides it.
			// Three hours ahead, truncated to the minute, reads 2:58 or 2:59.
			assertEquals(endTime.equals(inThreeHours), shown);
			assertEquals(shown, view.countTimer.getText().toString().matches("剩余时间:2:5[89]:\\d+"));
		}
	}

	@Test
	public void aScoreWithAStoredPhoneIsPostedThenShown() {
		startApp();
		MySharedPreferences.setPhone(app, "13800000001");
		// With a stored phone, openRank(900) posts the score and goes straight to the ranking.
		app.openRank(900);
		RankView view = loaded(next(app, RankActivity.class));
		assertEquals("1 13800000001 900", row(view.rank_list.getAdapter(), 0));
		assertEquals("900", view.my_score.getText().toString());
	}

	@Test
	public void withoutAPhoneTheDialogTakesTheScoreChecksTheNumberAndOpensTheRanking() {
		startApp();
		// With no stored phone, the ranking finishes at once and opens the phone dialog, which
		// carries the score of 700.
		app.openRank(700);
		RankActivity rank = next(app, RankActivity.class);
		assertTrue(rank.isFinishing());
		PhoneInputDialog dialog = next(rank, PhoneInputDialog.class);
		InputDialogView view = content(dialog);
		// A seven-digit number is refused with a toast and leaves the dialog usable; an 11-digit
		// number is stored, posted and leads on to the ranking.
		view.edit.setText("1380000");
		view.sure_bt.performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertTrue(view.sure_bt.isEnabled());
		assertEquals(View.GONE, view.progress.getVisibility());
		view.edit.setText("13800000007");
		view.sure_bt.performClick();
		waitFor(dialog::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals("13800000007", MySharedPreferences.getPhone(app));
		RankView ranking = loaded(next(dialog, RankActivity.class));
		assertEquals("1 13800000007 700", row(ranking.rank_list.getAdapter(), 0));
	}

	@Test
	public void aFailedSendLeavesTheDialogOpenAndCancelCloses() throws Exception {
		startApp();
		PhoneInputDialog dialog = Robolectric.buildActivity(PhoneInputDialog.class,
				PhoneInputDialog.createIntent(app, 500)).setup().get();
		InputDialogView view = content(dialog);
		// The dialog is already open when the server goes away, so only the send fails.
		pointAtNoServer();
		view.edit.setText("13800000007");
		view.sure_bt.performClick();
		waitFor(() -> view.progress.getVisibility() == View.GONE);
		assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isFinishing());
		assertTrue(view.sure_bt.isEnabled());
		view.cancel_bt.performClick();
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void bulletinShowsTheServersTextAndItsButtonCloses() {
		startApp();
		app.openBulletin();
		BulletinDialog dialog = next(app, BulletinDialog.class);
		BulletinView view = content(dialog);
		waitFor(() -> view.progress.getVisibility() == View.GONE);
		// The text is the bulletin the server was started with, and the web view stays hidden.
		assertEquals(BULLETIN, view.bulletin_message.getText().toString());
		assertEquals(View.GONE, view.webView.getVisibility());
		view.i_known.performClick();
		assertTrue(dialog.isFinishing());
	}
}
