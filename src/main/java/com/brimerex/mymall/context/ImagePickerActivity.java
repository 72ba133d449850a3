/*
 * Shows a grid of device images with a leading camera tile and returns the chosen paths to the
 * caller. A launch extra selects the mode: single pick returns one path, pick-and-cut hands the
 * image to ImageCropActivity under request 5, and multi pick keeps selectedPaths in step with each
 * ImageFile's isSelected flag. The inner adapter reads the activity's fileList and selectedPaths
 * directly and maps grid position 0 to the camera and position n to fileList index n-1.
 * onActivityResult handles request codes 4, 5 and 7, updating the shared lists and refreshing the
 * adapter.
 */
package com.brimerex.mymall.context;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCheckBox;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;
import com.brimerex.mymall.common.appwidget.list.MYGridView;
import com.brimerex.mymall.common.appwidget.list.MYGridViewDefaultAdapter;
import com.brimerex.mymall.common.base.BaseActivity;
import com.brimerex.mymall.common.listener.CheckedListener;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.ImageFile;
import com.brimerex.mymall.utils.ImageUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ImagePickerActivity extends BaseActivity {
	@Bind(R.id.navigation_bar) MYNavigationBar navigation_bar;
	@Bind(R.id.gv_list) MYGridView gv_list;

	/**
	 * Read from the KEY_PICK_MODE extra; when the key is absent the mode stays single pick.
	 */
	public final static int MODE_SINGLE_PICKER = 0;
	public final static int MODE_SINGLE_PICKER_AND_CUT = 1;
	public final static int MODE_MULTI_PICKER = 2;

	/**
	 * Set just before the camera is launched and read in onActivityResult, which deletes the file
	 * if the capture does not return RESULT_OK.
	 */
	String capturePath = null;
	int pickMode = MODE_SINGLE_PICKER;
	/**
	 * Zero means no limit; both the camera tile and the checkbox handler skip the check in that
	 * case.
	 */
	int pickLimit = 0;
	/**
	 * Keeps paths in the order they were added and is returned as an array under KEY_IMAGE_PATHS.
	 */
	ArrayList<String> selectedPaths = new ArrayList<>();

	private MyImagePickerAdapter adapter = null;
	ArrayList<ImageFile> fileList = null;



	@Override
	public int getResID() {
		return R.layout.activity_image_picker;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		// The first listener closes without setting a result; the third returns the current
		// selection with RESULT_OK.
		navigation_bar.setClickListeners(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] paths = selectedPaths.toArray(new String[selectedPaths.size()]);
				Intent intent = new Intent();
				intent.putExtra(KeyConstant.KEY_IMAGE_PATHS, paths);
				ImagePickerActivity.this.setResult(RESULT_OK, intent);
				finish();
			}
		});

		// Loaded before the extras are read because markSelectedFiles below walks this list.
		fileList = ImageUtils.getImageFiles(getActivity());

		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			pickMode = bundle.getInt(KeyConstant.KEY_PICK_MODE, MODE_SINGLE_PICKER);
			if(pickMode == MODE_MULTI_PICKER) {
				// When the extra is missing the limit is 0, so the selection is unlimited.
				pickLimit = bundle.getInt(KeyConstant.KEY_PICK_LIMIT, 0);
				String[] paths = bundle.getStringArray(KeyConstant.KEY_IMAGE_PATHS);
				if(paths != null) {
					for (String path : paths) {
						selectedPaths.add(path);
					}
					// With three preselected paths the label becomes the finish string followed by
					// [3].
					navigation_bar.getRightText().setText(getString(R.string.finish) + "[" + selectedPaths.size() + "]");
				}
			}else {
				navigation_bar.getRightText().setVisibility(View.GONE);
			}

		}else {
			MYToastExt.show("image mode cant be null");
			// finish() only schedules the close, so the rest of initView still runs in single pick
			// mode.
			finish();
		}

		// Must run before the adapter is attached so that the first bind shows the preselected
		// checkboxes.
		markSelectedFiles();

		adapter = new MyImagePickerAdapter(this);
		gv_list.setAdapter(adapter);
		gv_list.setLoadFinished(true);
	}

	/**
	 * For each selected path, only the first ImageFile with an equal path is flagged, and paths
	 * absent from fileList are ignored. Flags are never cleared here, so a caller that wants a
	 * fresh state must reset them first.
	 */
	private void markSelectedFiles() {
		for (String srcPath : selectedPaths) {
			for (ImageFile imageFile : fileList) {
				if(imageFile.filePath.equals(srcPath)) {
					imageFile.isSelected = true;
					break;
				}
			}
		}
	}


	class MyImagePickerAdapter extends MYGridViewDefaultAdapter implements CheckedListener{
		final ImagePickerActivity activity;

		MyImagePickerAdapter(ImagePickerActivity activity){
			this.activity = activity;
		}
		@Override
		public MYDefaultViewHolder createItemViewHolder(ViewGroup parent) {
			return createPickerViewHolder(parent);
		}

		@Override
		public MYDefaultViewHolder createHeaderViewHolder(ViewGroup parent) {
			return null;
		}

		@Override
		public void onBindViewHolder(MYDefaultViewHolder holder) {
			bindHolder((MyImagePickerViewHolder) holder);
		}

		@Override
		public void onViewRecycled(MYDefaultViewHolder holder) {

		}

		@Override
		public int getHeaderCount() {
			return 0;
		}

		@Override
		public int getDataCount() {
			// The extra cell is the camera tile. For example, 10 images give 11 cells, and
			// positions 1 to 10 read fileList indexes 0 to 9.
			return activity.fileList.size() + 1; // +take picture
		}

		@Override
		public void onLoadMore() {

		}

		@Override
		public void onClick(View v) {
			super.onClick(v);
			switch (v.getId()) {
				// In multi mode a tap on an image tile body toggles the checkbox instead of opening the image.
				case R.id.ry_image_picker:
					MyImagePickerViewHolder holder2 = (MyImagePickerViewHolder) v.getTag();
					// Position 0 and all non-multi modes fall through into default with no break,
					// so they reach the camera or open logic below.
					if (pickMode == MODE_MULTI_PICKER && holder2.position != 0) {
						holder2.cb_image_picker.toggle();
						break;
					}
				default:
					if (v.getTag() instanceof MyImagePickerViewHolder) {
						MyImagePickerViewHolder holder = (MyImagePickerViewHolder) v.getTag();
						if(holder.position == 0) {
							// With a limit of 3 and 3 already selected, the camera tile only shows
							// the limit toast.
							if (pickMode == MODE_MULTI_PICKER && pickLimit != 0 && selectedPaths.size() >= pickLimit) {
								MYToastExt.show(String.format(getString(R.string.hint_image_select_limit), pickLimit));
								return;
							}
							Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							// If no app can handle the capture intent, the tap does nothing.
							if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
								File photoFile = null;
								try {
									photoFile = ImageUtils.createImageFile();
									// Stored before launch so the result handler knows which file
									// the camera wrote. On IOException the camera is not started.
									capturePath = photoFile.getPath();
									takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
								} catch (IOException ex) {
									ex.printStackTrace();
									return;
								}
								// Request code 4 is the camera capture; the multi-mode image viewer uses 7.
								startActivityForResult(takePictureIntent, 4);
							}
						}else {

							switch (pickMode) {
								case MODE_SINGLE_PICKER:
									Intent intent = new Intent();
									intent.putExtra(KeyConstant.KEY_IMAGE_PATH, fileList.get(holder.position - 1).filePath);
									setResult(RESULT_OK, intent);
									finish();
									break;
								case MODE_SINGLE_PICKER_AND_CUT:
									Bundle bundle = new Bundle();
									bundle.putString(KeyConstant.KEY_CROP_IMAGE_PATH, fileList.get(holder.position - 1).filePath);
									// The crop screen's result returns under request 5 and is
									// forwarded unchanged.
									ActivityUtils.startActivityForResult(getActivity(), ImageCropActivity.class, bundle, 5);
									break;
								case MODE_MULTI_PICKER:

									// The viewer receives every path, the tapped image's fileList
									// index and the current selection.
									String[] paths = new String[fileList.size()];
									for (int i = 0; i < paths.length; i++) {
										paths[i] = fileList.get(i).filePath;
									}
									ImagesViewerActivity.startViewAndSelectImage(getActivity(), paths, holder.position - 1, 4, selectedPaths.toArray(new String[selectedPaths.size()]));
									break;
							}

						}
					}
					break;
			}
		}

		/**
		 * Holders are reused, so every bind resets the visibility and checkbox state rather than
		 * relying on earlier values.
		 */
		public void bindHolder(MyImagePickerViewHolder holder){
			// position 0 is the camera tile
			if(holder.position == 0){
				holder.iv_image_picker_camera.setVisibility(View.VISIBLE);
				holder.iv_image_picker_file.setVisibility(View.GONE);
				holder.cb_image_picker.setVisibility(View.GONE);
			}else {
				holder.iv_image_picker_camera.setVisibility(View.GONE);
				holder.iv_image_picker_file.setVisibility(View.VISIBLE);



				{
					String imagePath = "file://" + fileList.get(holder.position - 1).filePath;
					Picasso.with(activity.getActivity()).load(imagePath).c().a().into(holder.iv_image_picker_file);
				}

				if(pickMode == MODE_MULTI_PICKER) {
					holder.cb_image_picker.setVisibility(View.VISIBLE);
					if(fileList.get(holder.position - 1).isSelected)
						holder.cb_image_picker.setChecked(true);
					else
						holder.cb_image_picker.setChecked(false);
				}else
					holder.cb_image_picker.setVisibility(View.GONE);
			}

			// The tags let the click and check callbacks recover the holder and its position.
			// Listeners are attached on every bind, including the camera tile, whose checkbox is
			// hidden.
			holder.cb_image_picker.setTag(holder);
			holder.cb_image_picker.setCheckedListener(this);
			holder.ry_image_picker.setTag(holder);
			holder.ry_image_picker.setOnClickListener(this);
			holder.itemView.setTag(holder);
			holder.itemView.setOnClickListener(this);
		}


		/**
		 * A check that would pass the limit is undone; with a limit of 2 and 2 selected, a third
		 * check is reverted and a toast is shown. Otherwise the file's flag, selectedPaths and the
		 * finish counter are updated together.
		 */
		@Override
		public void onCheckedChanged(View rootView, boolean isChecked) {
			if(pickLimit != 0 && isChecked && selectedPaths.size() >= pickLimit){
				((MYCheckBox)rootView).setChecked(false);
				MYToastExt.show(String.format(getString(R.string.hint_image_select_limit), pickLimit));
				return;
			}
			MyImagePickerViewHolder holder = (MyImagePickerViewHolder) rootView.getTag();
			ImageFile imageFile = fileList.get(holder.position - 1);
			imageFile.isSelected = isChecked;
			if (isChecked)
				selectedPaths.add(imageFile.filePath);
			else
				selectedPaths.remove(imageFile.filePath);
			navigation_bar.getRightText().setText(getString(R.string.finish) + "[" + selectedPaths.size() + "]");
		}

		/**
		 * The view is inflated without attaching it to parent, because the grid attaches item
		 * views itself.
		 */
		public MyImagePickerViewHolder createPickerViewHolder(ViewGroup parent) {
			View v = LayoutInflater.from(activity.getActivity()).inflate(R.layout.item_grid_image_picker, parent, false);
			MyImagePickerViewHolder vh = new MyImagePickerViewHolder(activity, v);
			return vh;
		}

	}

	/**
	 * Its view fields are filled by the generated ViewBinder for this class.
	 */
	class MyImagePickerViewHolder extends MYDefaultViewHolder{
		@Bind(R.id.iv_image_picker_camera) ImageView iv_image_picker_camera;
		@Bind(R.id.iv_image_picker_file) ImageView iv_image_picker_file;
		@Bind(R.id.ry_image_picker) RelativeLayout ry_image_picker;
		@Bind(R.id.cb_image_picker) MYCheckBox cb_image_picker;

		final ImagePickerActivity activity;

		public MyImagePickerViewHolder(ImagePickerActivity activity, View v) {
			super(v);
			this.activity = activity;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == 4) {
				// The capture is registered with the gallery before it is returned or shown.
				ImageUtils.addToGallery(getActivity(), capturePath);
				switch (pickMode) {
					case MODE_SINGLE_PICKER:
						Intent intent = new Intent();
						intent.putExtra(KeyConstant.KEY_IMAGE_PATH, capturePath);
						setResult(RESULT_OK, intent);
						finish();
						break;
					case MODE_SINGLE_PICKER_AND_CUT:
						Bundle bundle = new Bundle();
						bundle.putString(KeyConstant.KEY_CROP_IMAGE_PATH, capturePath);
						ActivityUtils.startActivityForResult(getActivity(), ImageCropActivity.class, bundle, 5);
						break;
					case MODE_MULTI_PICKER:
						// The captured photo is selected automatically. fileList is rebuilt in
						// place, with the photo first and the reloaded files after it, because the
						// adapter holds this same list object. markSelectedFiles then restores the
						// flags that the reload dropped.
						selectedPaths.add(capturePath);
						fileList.clear();
						ImageFile imageFile = new ImageFile();
						imageFile.filePath = capturePath;
						fileList.add(imageFile);
						fileList.addAll(ImageUtils.getImageFiles(getActivity()));

						markSelectedFiles();

						adapter.notifyDataChanged();

						break;
				}
			}else if(requestCode == 5){//image cut action
				// Passes the crop screen's result code and data straight back to this activity's
				// caller.
				setResult(resultCode, data);
				finish();
			}else if(requestCode == 7){//show all image and select new
				// The returned array replaces the selection completely, so every flag is cleared
				// first. Returned paths not in fileList still go into selectedPaths and are
				// counted in the label.
				selectedPaths.clear();
				for (ImageFile imageFile : fileList) {
					imageFile.isSelected = false;
				}

				String[] newSelectedPaths = data.getStringArrayExtra(KeyConstant.KEY_IMAGE_PATHS);
				for (String newSelectedPath : newSelectedPaths) {
					selectedPaths.add(newSelectedPath);
					for (ImageFile imageFile : fileList) {
						if(imageFile.filePath.equals(newSelectedPath)){
							imageFile.isSelected = true;
							break;
						}
					}
				}

				adapter.notifyDataChanged();
				navigation_bar.getRightText().setText(getString(R.string.finish) + "[" + selectedPaths.size() + "]");
			}
		}else {
			// Removes the file created before launch when the capture was cancelled or failed.
			if(requestCode == 4){
				if (capturePath != null) {
					File file = new File(capturePath);
					file.delete();
				}
			}
		}
	}

}
