/*
 * Reads Title and CategoryId from the starting intent. A background task then asks
 * OrgWebService.getPhotos for that category's URL and description pairs, downloads and decodes
 * each image, and fills two parallel lists. Back on the main thread it toggles the no-photos text
 * and installs a Gallery adapter that builds page i from index i of both lists.
 */
package com.velratix.photos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbebex.anesthesia.webservice.OrgWebService;
import com.velratix.anesthesia.R;
import com.velratix.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * The photos of one category (CategoryId), fetched from the server off the main thread and paged
 * through with their descriptions; txtNoPhotos shows when the category has none.
 */
public class PhotosActivity extends BaseActivity {
	Gallery pager;
	TextView txtNoPhotos;
	/**
	 * Kept parallel to aryDescriptions: index i of each belongs to the same photo, which the page
	 * adapter relies on.
	 */
	ArrayList<Bitmap> aryImages = new ArrayList<Bitmap>();
	ArrayList<String> aryDescriptions = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_pager_photo);
		Bundle bundle = getIntent().getExtras();
		pager = (Gallery) findViewById(R.id.pager);
		txtNoPhotos = (TextView) findViewById(R.id.txtNoPhotos);
		setHeader(bundle.getString("Title"), true);
		// The category id becomes params[0] of the task.
		new GetPhotosTask().execute(bundle.getString("CategoryId"));
	}

	public class GetPhotosTask extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			// Each element is a two-string array: [0] is the image URL and [1] is its description.
			for (String[] photo : OrgWebService.getPhotos(params[0])) {
				try {
					InputStream in = new URL(photo[0]).openStream();
					aryImages.add(BitmapFactory.decodeStream(in));
					in.close();
					// The description is added only after the image has been read, so a failed
					// download drops both entries and the two lists keep the same length.
					aryDescriptions.add(photo[1]);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Emptiness is judged from the descriptions. With zero photos fetched, txtNoPhotos is
			// shown and the adapter reports a count of 0.
			txtNoPhotos.setVisibility(aryDescriptions.isEmpty() ? View.VISIBLE : View.GONE);
			pager.setAdapter(new ArrayAdapter<String>(PhotosActivity.this, R.layout.item_pager_image_photo, aryDescriptions) {
				@Override
				public View getView(int position, View view, ViewGroup parent) {
					// A fresh page is inflated for every position, and the recycled view argument
					// is not used.
					View imageLayout = getLayoutInflater().inflate(R.layout.item_pager_image_photo, parent, false);
					((ImageView) imageLayout.findViewById(R.id.image)).setImageBitmap(aryImages.get(position));
					((TextView) imageLayout.findViewById(R.id.description)).setText(aryDescriptions.get(position));
					return imageLayout;
				}
			});
		}
	}
}
