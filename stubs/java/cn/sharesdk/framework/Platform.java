/*
 * Stand-in for ShareSDK's platform, which no registry serves. There is no share service here: a
 * share completes when its parameters hold what a web-page share needs (title, url, image) and
 * fails otherwise; the listener hears the answer.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.HashMap;

public class Platform {

	public static final int SHARE_WEBPAGE = 4;
	public static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		if (params.shareType == SHARE_WEBPAGE && params.title != null && params.url != null
				&& params.imageData != null) {
			Log.i("ShareSDK", name + ": shared");
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		} else {
			Log.i("ShareSDK", name + ": share failed");
			listener.onError(this, ACTION_SHARE,
					new IllegalArgumentException("a web page share needs a title, a url and an image"));
		}
	}

	public static class ShareParams {
		private String title;
		private String url;
		private int shareType;
		private Bitmap imageData;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}
	}
}
