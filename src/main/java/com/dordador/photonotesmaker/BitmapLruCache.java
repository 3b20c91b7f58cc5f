/*
 * LRU cache of decoded bitmaps keyed by file path. Each entry is weighed by its pixel byte count,
 * and the capacity passed to the constructor is compared against the sum of those counts.
 */
package com.dordador.photonotesmaker;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

	final ImageGridAdapter owner;

	BitmapLruCache(ImageGridAdapter owner, int cacheSize) {
		super(cacheSize);
		this.owner = owner;
	}

	protected int sizeOfBitmap(String key, Bitmap value) {
		final int API_LEVEL = Build.VERSION.SDK_INT;

		int size;
		// getByteCount exists only from API 12 on; older releases get the same figure as row bytes
		// times height, e.g. 400 bytes per row by 100 rows gives 40000.
		if (API_LEVEL >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			size = value.getByteCount();
		} else {
			size = value.getRowBytes() * value.getHeight();
		}

		return size;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {

		return this.sizeOfBitmap(key, value);
	}
}
