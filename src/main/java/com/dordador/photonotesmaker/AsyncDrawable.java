package com.dordador.photonotesmaker;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * Weakly holds the load task; getTask returns null once the task is collected.
 */
class AsyncDrawable extends BitmapDrawable {

	private WeakReference taskReference;

	public BitmapLoadTask getTask() {
		return (BitmapLoadTask) taskReference.get();
	}
}
