/*
 * Groups drawable resource IDs into static arrays, one per picture theme, so callers pick an image
 * by theme and index.
 */
package com.hi.DrawingKids.utils;

import com.hi.DrawingKids.R;

public class Constants {
	/**
	 * Seven IDs in numbered order, so index 0 is baby01 and index 6 is baby07.
	 */
	public static final int baby[] = { R.drawable.baby01, R.drawable.baby02,
			R.drawable.baby03, R.drawable.baby04, R.drawable.baby05,
			R.drawable.baby06, R.drawable.baby07 };

	public static final int mix[] = { R.drawable.mix01, R.drawable.mix02,
			R.drawable.mix03, R.drawable.mix04, R.drawable.mix05,
			R.drawable.mix06, R.drawable.mix07 };

	/**
	 * Only four entries, so an index valid for another theme may fall out of range here.
	 */
	public static final int cat[] = { R.drawable.cat01, R.drawable.cat02,
			R.drawable.cat03, R.drawable.cat04 };

	/**
	 * Ten entries: car01 to car09, then cars at index 9.
	 */
	public static final int car[] = { R.drawable.car01, R.drawable.car02,
			R.drawable.car03, R.drawable.car04, R.drawable.car05,
			R.drawable.car06, R.drawable.car07, R.drawable.car08,
			R.drawable.car09, R.drawable.cars };

	public static final int dog[] = { R.drawable.dog01, R.drawable.dog02,
			R.drawable.dog03, R.drawable.dog04, R.drawable.dog05,
			R.drawable.dog06, R.drawable.dog07, R.drawable.dog08 };

	public static final int fish[] = { R.drawable.fish01, R.drawable.fish02,
			R.drawable.fish03, R.drawable.fish04, R.drawable.fish05,
			R.drawable.fish06, R.drawable.fish07, R.drawable.fish08,
			R.drawable.fish09 };

	/**
	 * Thirteen entries; the trailing comma after dora13 adds no element.
	 */
	public static final int Dora[] = { R.drawable.dora01, R.drawable.dora02,
			R.drawable.dora03, R.drawable.dora04, R.drawable.dora05,
			R.drawable.dora06, R.drawable.dora07, R.drawable.dora08,
			R.drawable.dora09, R.drawable.dora10, R.drawable.dora11,
			R.drawable.dora12, R.drawable.dora13, };

}
