/*
 * Background task that decodes one image file into a bitmap of about 100 by 100 pixels, stores it
 * in the owning adapter's cache, and then sets it on an ImageView. The ImageView is held weakly,
 * so a view that is gone by the time decoding ends is skipped.
 */
package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
	final ImageGridAdapter owner;
	private final WeakReference imageRef;
	/**
	 * Set from the first parameter when decoding starts; the adapter compares it to decide whether
	 * a running task already serves a path.
	 */
	public String path;

	public BitmapLoadTask(ImageGridAdapter owner, ImageView iv) {
		this.owner = owner;
		imageRef = new WeakReference(iv);
	}

	protected Bitmap decodeInBackground(String... params) {

		path = params[0];
		// Null when the file can't be read or decoding runs out of memory; then nothing is cached
		// or shown.
		Bitmap bm = ImageGridAdapter.decodeSampledBitmap(new File(path), 100,
				100);

		if (String.valueOf(params[0]) != null && bm != null) {
			this.owner.addBitmapToCache(String.valueOf(params[0]), bm);
		}

		return bm;
	}

	protected void setImage(Bitmap bm) {
		if (imageRef != null && bm != null) {
			final ImageView imageView = (ImageView) imageRef.get();
			if (imageView != null) {
				imageView.setImageBitmap(bm);
			}
		}
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return decodeInBackground(params);
	}

	@Override
	protected void onPostExecute(Bitmap bm) {
		setImage(bm);
	}
}
