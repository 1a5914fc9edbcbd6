/*
 * Feeds a Gallery with news images that wrap around once there are three or more, so the strip
 * appears to scroll endlessly. Each position maps back to a real entry by modulo, and its square
 * view is filled through the shared ImageLoader. A fade-in plays only the first time each image
 * URI finishes loading.
 */
package com.pelnoro.starhome.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.UILApplication;
import com.pelnoro.starhome.model.NewsIntroModel;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
	private List<NewsIntroModel.DataListEntity> dataListEntities;
	/**
	 * Cached size of dataListEntities; getCount, getItem and getItemId all rely on it, so it must
	 * change whenever the list is replaced.
	 */
	private int imageCount;
	private Context mContext;
	private LayoutInflater layoutInflater;
	
	public ImageAdapter(Context mContext,List<NewsIntroModel.DataListEntity> dataListEntities) {
		this.mContext = mContext;
		this.dataListEntities = dataListEntities;
		imageCount = this.dataListEntities.size();
		layoutInflater = LayoutInflater.from(mContext);
		
	}
	
	@Override
	public int getCount() {
		// With fewer than three entries the real count is used, so there is no wrapping. Otherwise
		// the huge count lets the Gallery scroll almost without end.
		return imageCount < 3 ? imageCount : Integer.MAX_VALUE;
	}
	
	@Override
	public Object getItem(int position) {
		// The modulo wraps any position onto the list; with 5 entries, position 7 gives entry 2.
		return dataListEntities.get(position % imageCount);
	}
	
	@Override
	public long getItemId(int position) {
		return position % imageCount;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		NewsIntroModel.DataListEntity dataListEntity = (NewsIntroModel.DataListEntity) getItem(position);
		
		ImageView imageView;
		if (convertView == null ){
			convertView = layoutInflater.inflate(R.layout.item_news, parent, false);
			imageView = (ImageView) convertView.findViewById(R.id.gallery_sample_image);
		} else {
			imageView = (ImageView) convertView.findViewById(R.id.gallery_sample_image);
		}
		// Each item is a square 0.8 times the screen width, so a 1080-pixel-wide screen gives 864
		// by 864.
		convertView.setLayoutParams(new Gallery.LayoutParams((int)(UILApplication.getInstance().getScreenWidth() * 0.8),(int)(UILApplication.getInstance().getScreenWidth() * 0.8)));

		ImageLoader.getInstance().displayImage(dataListEntity.getSrc(),imageView,optionspub,animateFirstListener);

		return convertView;
	}
		
	public float getScale(boolean focused, int offset) {
		// The scale halves for each step away from the centre: offset 0 gives 1, ±1 gives 0.5 and
		// ±2 gives 0.25.
		return Math.max(0, 1.0f / (float) Math.pow(2, Math.abs(offset)));
	}
	
	
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		
		/**
		 * Static, so it is shared by every adapter. It keeps each URI that has already faded in
		 * and grows by one for each new URI.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
		
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
	
	DisplayImageOptions optionspub;
	AnimateFirstDisplayListener animateFirstListener = new AnimateFirstDisplayListener();
	
	{
		// An instance initializer, so it runs before the constructor body. One placeholder covers
		// loading, empty URI and failure, and RGB_565 uses 2 bytes per pixel.
		optionspub = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.nosignal) //设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.nosignal)//设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.nosignal)  //设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)//设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)  //是否考虑JPEG图像EXIF参数（旋转，翻转）
				.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();
	}
	
	public void setItems(List<NewsIntroModel.DataListEntity> dataListEntities) {
		this.dataListEntities = dataListEntities;
		// The size is recomputed before notifying, so the view reads the new count.
		imageCount = this.dataListEntities.size();
		notifyDataSetChanged();		
	}
}
