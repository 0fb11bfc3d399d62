/*
 * Loads an ad list and its images on a worker thread, then on the UI thread shows the first image
 * and flips to the next one every FLIP_INTERVAL ms through a Handler on the main looper. images
 * and links are filled in step, so the index current names both the picture on screen and the link
 * that a click on the image or the button opens. Start must be called first. Stop removes any
 * pending flip and sets a flag, so ads that finish loading after it are never shown.
 */
package com.telvevo.wykreslanka;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows the "more games" ads: reads the list at adsUrl (one ad a line, the image's address,
 * relative to the list or not, then the link it opens), shows the images one after another in a
 * FlipImageView and opens the shown ad's link on a click. Button and image stay hidden until the
 * list and all its images are read.
 */
public class AdViewer implements View.OnClickListener {
	/**
	 * Milliseconds between flips; FlipTask posts itself again with this delay each time it runs.
	 */
	private static final int FLIP_INTERVAL = 4000;
	private Activity activity;
	private View button;
	private FlipImageView image;
	private String adsUrl;
	private ArrayList<Drawable> images = new ArrayList<Drawable>();
	private ArrayList<String> links = new ArrayList<String>();
	/**
	 * Index into both images and links. Only FlipTask changes it, on the main looper, and onClick
	 * reads it there too.
	 */
	private int current = 0;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile boolean stopped = false;

	public AdViewer(Activity activity, View button, FlipImageView image, String adsUrl) {
		this.activity = activity;
		this.button = button;
		this.image = image;
		this.adsUrl = adsUrl;
	}

	// read the list off the UI thread, then show the first ad
	public void Start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					LoadAds();
				} catch (IOException e) {
					// no list, no ads: button and image stay hidden
					e.printStackTrace();
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ShowAds();
					}
				});
			}
		}).start();
	}

	public void Stop() {
		stopped = true;
		mHandler.removeCallbacks(FlipTask);
	}

	private void LoadAds() throws IOException {
		URL listUrl = new URL(adsUrl);
		BufferedReader reader = new BufferedReader(new InputStreamReader(listUrl.openStream(), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts.length < 2)
					continue;

				// Resolving against listUrl lets a bare file name stand for a file in the list's
				// own folder; an absolute address is used as it stands.
				InputStream in = new URL(listUrl, parts[0]).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				// One image that cannot be decoded throws, and Start then returns without showing
				// any ad, even if earlier images loaded.
				if (bitmap == null)
					throw new IOException("unreadable image " + parts[0]);

				images.add(new BitmapDrawable(activity.getResources(), bitmap));
				links.add(parts[1]);
			}
		} finally {
			reader.close();
		}
	}

	private void ShowAds() {
		// An empty list, or a Stop that came before loading finished, leaves the button and image
		// hidden and schedules no flips.
		if (stopped || images.isEmpty())
			return;

		image.setImageDrawable(images.get(0));
		image.setOnClickListener(this);
		button.setOnClickListener(this);
		image.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		mHandler.postDelayed(FlipTask, FLIP_INTERVAL);
	}

	private Runnable FlipTask = new Runnable() {
		@Override
		public void run() {
			// With two ads, current goes 0, 1, 0, 1 on successive flips.
			current = (current + 1) % images.size();
			image.Flip(images.get(current));
			mHandler.postDelayed(FlipTask, FLIP_INTERVAL);
		}
	};

	@Override
	public void onClick(View v) {
		// Opens the link of the ad now showing, so a click during a flip's first half still opens
		// the previous ad.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(current))));
	}
}
