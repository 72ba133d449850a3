/*
 * Shows a full-screen popup anchored at the bottom that offers sharing to Weibo, WeChat friends,
 * WeChat Moments, QQ and Qzone. The constructor inflates dlg_share, binds its views through
 * ButterKnife, and wires each option and the background to this dialog. Callers set the content
 * with setShareInfo before calling show. A click on an option first starts hide, then sends the
 * share. hide plays an exit animation, and when it ends it posts this object as a Runnable so that
 * run dismisses the window. The context is cast to Activity in several places, so it must be an
 * Activity.
 */
package com.brimerex.mymall.appwidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.brimerex.mymall.common.ParamsBuilder;
import com.brimerex.mymall.common.listener.ImageFetchListener;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.common.utils.LogUtils;
import com.brimerex.mymall.common.utils.ResourceUtils;
import com.brimerex.mymall.common.utils.SysUtils;
import com.brimerex.mymall.common.utils.ViewUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.utils.ImageUtils;
import com.brimerex.mymall.wxapi.WXAPI;
import com.brimerex.mymall.wxapi.WeiboShareActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class MYShareDialog implements View.OnClickListener,Runnable{
	@Bind(R.id.ry_share_area)RelativeLayout ry_share_area;
	@Bind(R.id.iv_share_close)ImageView iv_share_close;
	@Bind(R.id.ly_share_weibo)LinearLayout ly_share_weibo;
	@Bind(R.id.ly_share_weixin)LinearLayout ly_share_weixin;
	@Bind(R.id.ly_share_pengyouquan)LinearLayout ly_share_pengyouquan;
	@Bind(R.id.ly_share_qq)LinearLayout ly_share_qq;
	@Bind(R.id.ly_share_qzone)LinearLayout ly_share_qzone;
	
	/**
	 * Shared by the WeChat thumbnail path and getDefaultThumb. Because it is soft, the bitmap may
	 * be reclaimed under memory pressure, and getDefaultThumb then decodes it again.
	 */
	SoftReference<Bitmap> bitmapRef = null;
	
	public PopupWindow popupWindow = null;

	private boolean showing = false; 
	private String summary = null; // 分享的内容
	String imageUrl = null; // 图片地址
	private String targetUrl = null; // 点击后跳转到的地址
	
	/**
	 * 构造
	 */
	public MYShareDialog(Context context){
		// The root is passed only so the layout's params resolve against it. Because attachToRoot
		// is false, the view is not added to the root.
		View view = LayoutInflater.from(context).inflate(R.layout.dlg_share,ViewUtils.getRootView2((Activity) context), false);
		ButterKnife.bind(this, view);
		
		// -1 is MATCH_PARENT for both width and height, and true makes the window focusable, so
		// the content covers the whole screen.
		popupWindow = new PopupWindow(view,-1,-1,true);
		popupWindow.setOutsideTouchable(false);

		iv_share_close.setOnClickListener(this);
		ly_share_weibo.setOnClickListener(this);
		ly_share_pengyouquan.setOnClickListener(this);
		ly_share_weixin.setOnClickListener(this);
		ly_share_qq.setOnClickListener(this);
		ly_share_qzone.setOnClickListener(this);
		
		// Taps on the full-screen background close the dialog; the option views handle their own
		// clicks.
		popupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
	}
	
	private void shareToWeixin(int to){
		// If WeChat is missing, only a toast is shown and nothing is sent.
		if (WXAPI.getWXAPI().isWXAppInstalled() == false) {
			MYToastExt.show("请先安装微信");
		}
		else {
			final WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(targetUrl));
			
			// A friend share uses a fixed title string, while a Moments share uses the summary as
			// its title.
			if (to == SendMessageToWX.Req.WXSceneSession)
				msg.title = ResourceUtils.getString(R.string.share_url_title); // 发送给好友时使用固定标题
			else
				msg.title = summary; // 分享到朋友圈
			
			msg.description = summary;

			// The request is built and sent inside this callback, so nothing reaches WeChat until
			// the image fetch returns.
			ImageUtils.fetchBitmap(imageUrl,new ImageFetchListener() {
				@Override
				public void onFetchBitmap(Bitmap bitmap) {
					if (bitmap == null){
						msg.setThumbImage(getDefaultThumb()); // 没获取到分享图片则用默认的替代
					}
					else {
						// The thumbnail is 70 dp square in pixels; for example, at density 3.0 it
						// is scaled to 210×210.
						Bitmap thumb = ImageUtils.scaleBitmap(bitmap,(int)(70 * SysUtils.getScreenDensity(getContentView().getContext())), (int)(70 * SysUtils.getScreenDensity(getContentView().getContext())));
						bitmapRef = new SoftReference<Bitmap>(thumb);
						msg.setThumbImage(bitmapRef.get());					
					}

					final SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.scene = to;
					req.message = msg;

					WXAPI.getWXAPI().sendReq(req);
				}
			});		
		}
	}
	
	/**
	 * 获取缺省的缩略图
	 */
	final Bitmap getDefaultThumb() {
		// The launcher icon is decoded only when nothing is cached or the cached bitmap has been
		// reclaimed.
		if (bitmapRef == null || bitmapRef.get() == null) {
			Bitmap bitmap = BitmapFactory.decodeResource(ry_share_area.getResources(), R.drawable.ic_launcher);
			bitmapRef = new SoftReference<Bitmap>(bitmap);
		}

		return bitmapRef.get();		
	}

	private void shareToQzone2() {
		final Bundle params = new Bundle();
		params.putString("title", ResourceUtils.getString(R.string.share_url_title));// 分享的标题
		
		// Qzone takes a list of image URLs, so the single imageUrl is wrapped in a one-element
		// list.
		params.putStringArrayList("imageUrl",new ArrayList<String>() {{add(imageUrl);}});
		params.putString("targetUrl", targetUrl);// 详情页url
		
		params.putString("summary", summary);// 分享的摘要								
		
		// The listener only logs the outcome, and the dialog is already hiding by this point.
		WXAPI.getQQAPI().shareToQzone((Activity)getContentView().getContext(), params, new IUiListener() {
			@Override
			public void onComplete(Object response) {
				LogUtils.info("qzone share complete");
			}
			
			@Override
			public void onError(UiError e) {
				LogUtils.error("qzone share error");
			}
			
			@Override
			public void onCancel() {
				LogUtils.info("qzone share cancel");
			}
		});			
	}
	
	private void shareToQQ2() {
		final Bundle params = new Bundle();
		params.putString("title",ResourceUtils.getString(R.string.share_url_title));// 分享的标题
		params.putString("imageUrl", imageUrl);// 图片url
		params.putString("targetUrl", targetUrl);// 详情页url
		params.putString("summary",summary);// 分享的摘要								
		// Unlike the Qzone bundle, the QQ bundle passes a single image URL string and an app name.
		params.putString("appName", ResourceUtils.getString(R.string.share_appname));
		
		WXAPI.getQQAPI().shareToQQ((Activity)getContentView().getContext(), params, new IUiListener() {
			@Override
			public void onComplete(Object response) {
				LogUtils.info("qq share complete");
			}
			
			@Override
			public void onError(UiError e) {
				LogUtils.error("qq share error");
			}
			
			@Override
			public void onCancel() {
				LogUtils.info("qq share cancel");
			}
		});			
	}

	public View getContentView(){
		return popupWindow.getContentView();
	}
	
	/**
	 * Returns this so calls can chain, as in setShareInfo(...).show(). No value is checked: with a
	 * null summary, the Weibo text becomes "null " followed by the URL.
	 */
	public MYShareDialog setShareInfo(String summary,String url,String imageUrl){
		this.summary = summary;
		this.imageUrl = imageUrl;
		this.targetUrl = url;
		
		return this;
	}
	
	public void show(){
		AnimationSet animationSet = (AnimationSet)AnimationUtils.loadAnimation(ry_share_area.getContext(), R.animator.scale_in_bottom);
		// fillAfter keeps the share area in the animation's end state after the entry animation
		// finishes.
		animationSet.setFillAfter(true);
		ry_share_area.startAnimation(animationSet);
		
		popupWindow.showAtLocation(ViewUtils.getRootView2((Activity)ry_share_area.getContext()), Gravity.BOTTOM, 0, 0); 
		showing = true;
	}
	
	/**
	 * 隐藏分享窗口
	 */
	public void hide(){
		if (popupWindow != null) {
			AnimationSet animationSet = (AnimationSet)AnimationUtils.loadAnimation(ry_share_area.getContext(), R.animator.scale_out_bottom);
			animationSet.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {				
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// Posting defers dismiss until after the animation callback has returned, so
					// the window is removed only once the exit animation has ended.
					popupWindow.getContentView().post(MYShareDialog.this);					
				}
			});
			ry_share_area.startAnimation(animationSet);
		}
		
		// The flag clears at once, before the exit animation has finished and the window is gone.
		showing = false;
	}

	@Override
	public void onClick(View v) {
		// Because hide only starts an animation, the share code below still runs while the window
		// is on screen.
		hide(); // 点击后先播放隐藏动画, 结束后再关闭窗口
		
		switch(v.getId()) {
		case R.id.ly_share_weibo:
			// Weibo gets the summary and the URL joined by a space; for example, "Sale" and "u"
			// become "Sale u".
			ActivityUtils.startActivity((Activity) getContentView().getContext(), WeiboShareActivity.class,new ParamsBuilder()
			  . putParam(KeyConstant.SHARE_CONTENT, summary + " " + targetUrl)
			  . putParam(KeyConstant.SHARE_IMAGE_URL, imageUrl)
			  . getBundle()); 
			break;
		case R.id.ly_share_weixin:
			shareToWeixin(SendMessageToWX.Req.WXSceneSession);
			break;
		case R.id.ly_share_pengyouquan:
			shareToWeixin(SendMessageToWX.Req.WXSceneTimeline);
			break;
		case R.id.ly_share_qq:
			shareToQQ2();
			break;
		case R.id.ly_share_qzone:
			shareToQzone2();
			break;
		}
	}
	
	@Override
	public void run() {
		// This is reached through the post in hide once the exit animation ends.
		popupWindow.dismiss();	
	}
}
