/*
 * Placeholder bitmap drawable that lets an ImageView lead back to the BitmapLoadTask filling it.
 * The task is held through a weak reference, so the drawable never keeps it alive.
 */
package com.dordador.photonotesmaker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class AsyncDrawable extends BitmapDrawable {

	private WeakReference taskReference;

	public AsyncDrawable(Resources res, Bitmap bitmap, BitmapLoadTask task) {
		super(res, bitmap);
		taskReference = new WeakReference(task);
	}

	/**
	 * Returns null once the task has been garbage collected.
	 */
	public BitmapLoadTask getTask() {
		return (BitmapLoadTask) taskReference.get();
	}
}
