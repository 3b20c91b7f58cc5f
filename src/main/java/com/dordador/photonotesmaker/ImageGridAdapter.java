/*
 * Grid adapter that shows a thumbnail for each image file path in its list. Each getView call
 * reuses or inflates a cell, then hands the path to loadBitmap, which cancels any task still tied
 * to that ImageView for another path and starts a BitmapLoadTask. That task decodes a downsampled
 * bitmap off the UI thread through decodeSampledBitmap and puts it into the LRU cache kept here,
 * keyed by path.
 */
package com.dordador.photonotesmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	private LayoutInflater inflater = null;
	private int columnWidth, columnHeight;
	/**
	 * Sized from the heap limit in the constructor and filled by BitmapLoadTask through
	 * addBitmapToCache.
	 */
	private LruCache cache;

	public ImageGridAdapter(Context context, ArrayList items, int columnWidth,
			int columnHeight) {
		this.context = context;
		this.items = items;
		this.columnWidth = columnWidth;
		this.columnHeight = columnHeight;

		// Maximum heap size in kilobytes.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

		// Use 1/8th of the available memory for this memory cache.
		final int cacheSize = maxMemory / 8;

		// For example, a 64 MB heap limit gives maxMemory 65536 and cacheSize 8192.
		cache = new BitmapLruCache(this, cacheSize);

	}

	/**
	 * Works from bounds already read into options. If either side exceeds the request, each side's
	 * ratio is rounded and the smaller one is used, so the tighter side stays at least as large as
	 * requested. Example: 4000x3000 for 100x100 gives ratios 40 and 30, so the factor is 30.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// An image that already fits keeps factor 1 and is decoded at full size.
		if (height > reqHeight || width > reqWidth) {

			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// Choose the smallest ratio as inSampleSize value.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	/**
	 * Reads the file twice: first for bounds only, so no pixels are allocated, then again with the
	 * computed inSampleSize. Any exception or OutOfMemoryError leaves the result null.
	 */
	public static Bitmap decodeSampledBitmap(File file, int reqWidth,
			int reqHeight) {

		Bitmap bm = null;

		try {

			// First decode with inJustDecodeBounds=true to check dimensions

			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(file);
			// With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
			// outHeight.
			BitmapFactory.decodeStream(in, null, options);
			in.close();

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, reqWidth,
					reqHeight);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			in = new FileInputStream(file);
			// inJustDecodeBounds is cleared just above so this pass allocates the downsampled
			// pixels. A fresh stream is opened because the first one was consumed and closed.
			bm = BitmapFactory.decodeStream(in, null,
					options);
			in.close();

		} catch (Exception e) {

		} catch (OutOfMemoryError e) {

		}

		return bm;

	}

	/**
	 * Returns null when the view is null, shows another kind of drawable, or its task was
	 * collected.
	 */
	private static BitmapLoadTask getBitmapTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getTask();
			}
		}

		return null;
	}

	/**
	 * When the view's current task holds a different path, cancel(true) may interrupt its decoding
	 * thread before a new task is allowed.
	 */
	public static boolean cancelPotentialWork(String imagePath,
			ImageView imageView) {

		final BitmapLoadTask bitmapTask = getBitmapTask(imageView);

		if (bitmapTask != null) {
			if (bitmapTask.path != imagePath) {
				bitmapTask.cancel(true);
			} else {
				// The same work is already in progress.
				return false;
			}
		}
		// No task associated with the ImageView, or an existing task was
		// cancelled.
		return true;
	}

	public Bitmap getBitmapFromCache(String key) {
		return (Bitmap) this.cache.get(key);
	}

	/**
	 * Keeps the first bitmap stored for a key; a later one for the same path is dropped, not
	 * swapped in. Exceptions from put are printed and ignored.
	 */
	public void addBitmapToCache(String key, Bitmap bm) {
		if (getBitmapFromCache(key) == null) {
			try {
				this.cache.put(key, bm);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * No cache lookup is made here; BitmapLoadTask only writes to the cache after decoding.
	 */
	public void loadBitmap(String key, ImageView iv) {

		if (cancelPotentialWork(key, iv)) {
			final BitmapLoadTask task = new BitmapLoadTask(this, iv);
			// Sets the cell background to transparent before the task starts.
			iv.setBackgroundColor(Color.parseColor("#00000000"));

			// execute runs decoding off the UI thread; onPostExecute later sets the bitmap on this
			// ImageView if it still exists.
			task.execute(key);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply list positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		GridViewHolder holder;

		// A null convertView means there is no recycled cell, so one is inflated and its holder
		// stored as the tag; later reuse reads the holder back and skips findViewById.
		if (convertView == null) {
			inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.grid_single, parent, false);

			holder = new GridViewHolder(this);

			holder.image = (ImageView) vi.findViewById(R.id.grid_image);

			vi.setTag(holder);

		} else {

			holder = (GridViewHolder) vi.getTag();

		}

		// Each item must be a String file path, or this cast throws.
		loadBitmap((String) items.get(position), holder.image);

		return vi;
	}

}
