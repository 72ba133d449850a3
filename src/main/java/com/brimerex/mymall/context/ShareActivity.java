/*
 * Shows a share panel that sends a title, a link and an icon image to a WeChat chat or timeline,
 * QQ, Qzone or a Weibo screen. startShare packs the four extras that initView requires. initView
 * tags the link with the user id, registers the click handlers and slides the panel in once it is
 * laid out. onClick routes each button to a share path; paths that need a picture fetch imageUrl
 * asynchronously and fall back to getDefaultThumbnail, which shares the thumbnailCache reference
 * with the WeChat path. Closing through the main layout, the close icon or back plays the exit
 * animation before finishing, while a share button finishes at once.
 */
package com.brimerex.mymall.context;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.utils.ImageUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.brimerex.mymall.wxapi.WXAPI;
import com.brimerex.mymall.wxapi.WeiboShareActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.listener.ImageFetchListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.ResourceUtils;
import com.dradera.api.utils.SysUtils;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ry_share_main)
    RelativeLayout ry_share_main;
    @Bind(R.id.ry_share_area)
    RelativeLayout ry_share_area;
    @Bind(R.id.iv_share_close)
    ImageView iv_share_close;
    @Bind(R.id.ly_share_weibo)
    LinearLayout ly_share_weibo;
    @Bind(R.id.ly_share_weixin)
    LinearLayout ly_share_weixin;
    @Bind(R.id.ly_share_pengyouquan)
    LinearLayout ly_share_pengyouquan;
    @Bind(R.id.ly_share_qq)
    LinearLayout ly_share_qq;
    @Bind(R.id.ly_share_qzone)
    LinearLayout ly_share_qzone;

    /**
     * Null until initView copies them from the extras; shareUrl then also carries the tracking
     * suffix.
     */
    String shareTitle = null;
    String imageUrl = null;
    String shareUrl = null;

    /**
     * Static, so it keeps the event category of the latest panel opened, across instances.
     */
    public static int COUPON_EVENT_CATEGORY=0;

    @Override
    public int getResID() {
        return R.layout.activity_share;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setEnableEvent(true);
        Bundle bundle = getIntent().getExtras();
        // All four keys must be present, else the panel finishes with no listeners set.
        // containsKey tests presence only, so a key mapped to null, as WebPageActivity sends for
        // the icon URL, still passes.
        if (bundle != null && bundle.containsKey(KeyConstant.shareContentKey) && bundle.containsKey(KeyConstant.shareIconUrl) && bundle.containsKey(KeyConstant.shareUrl)&&bundle.containsKey(KeyConstant.couponEventCategory)) {
            COUPON_EVENT_CATEGORY= bundle.getInt(KeyConstant.couponEventCategory);
            shareTitle = bundle.getString(KeyConstant.shareContentKey);
            imageUrl = bundle.getString(KeyConstant.shareIconUrl);
            shareUrl = bundle.getString(KeyConstant.shareUrl);
            // The suffix joins as a query parameter: a link that already has a query gets
            // '&spm=2.', one without gets '?spm=2.', and the user id follows either way.
            if (shareUrl.contains("?")) {
                shareUrl += "&spm=2.";
            } else {
                shareUrl += "?spm=2.";
            }
            shareUrl += UserUtils.getUserId();
            LogUtils.debug("share url=" + shareUrl);
            ry_share_main.setOnClickListener(this);
            iv_share_close.setOnClickListener(this);
            ly_share_weibo.setOnClickListener(this);
            ly_share_pengyouquan.setOnClickListener(this);
            ly_share_weixin.setOnClickListener(this);
            ly_share_qq.setOnClickListener(this);
            ly_share_qzone.setOnClickListener(this);
            // The panel is shown and animated only after layout has run, and the listener removes
            // itself after its first call so later layouts do not restart the animation.
            ry_share_area.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ry_share_area.setVisibility(View.VISIBLE);
                    AnimationSet animation = (AnimationSet) AnimationUtils.loadAnimation(ry_share_area.getContext(), R.anim.share_panel_in);
                    // Keeps the panel at the animation's final position instead of snapping back
                    // to its layout place.
                    animation.setFillAfter(true);
                    ry_share_area.startAnimation(animation);
                    // removeOnGlobalLayoutListener exists from API 16; older releases only have
                    // removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= 16) {
                        ry_share_area.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        ry_share_area.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        } else {
            finish();
            LogUtils.e("wrong share params");
        }
    }

    /**
     * Plays the slide-out animation on the panel and finishes only in onAnimationEnd, so the
     * activity stays until the panel has left the screen.
     */
    public void hide() {
        AnimationSet animation = (AnimationSet) AnimationUtils.loadAnimation(ry_share_area.getContext(), R.anim.share_panel_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ry_share_area.startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        // The close ids return so that finishing waits for the animation; every other id, matched
        // or not, reaches the finish() after the switch right after its share has started.
        switch (view.getId()) {
            case R.id.ry_share_main:
            case R.id.iv_share_close:
                // 关闭动画结束后再 finish
                hide();
                return;
            case R.id.ly_share_pengyouquan:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.ly_share_weixin:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.ly_share_qq:
                shareToQq();
                break;
            case R.id.ly_share_qzone:
                shareToQzone2();
                break;
            case R.id.ly_share_weibo:
                // Weibo gets the image as JPEG bytes at quality 70, plus a text made of the title,
                // one space and the link, both passed to WeiboShareActivity as extras.
                ImageUtils.fetchImage(imageUrl, new ImageFetchListener() {
                    @Override
                    public void onImageFetched(Bitmap bitmap) {
                        if (bitmap == null) {
                            bitmap = getDefaultThumbnail();
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                        ActivityUtils.startActivity(getActivity(), WeiboShareActivity.class, new ParamsBuilder().put(KeyConstant.shareContent, shareTitle + " " + shareUrl).put(KeyConstant.shareIcon, baos.toByteArray()).buildBundle());
                    }
                });
                break;
        }
        finish();
    }

    /**
     * Zero enter and exit animations turn off the window transition, leaving only the panel's own
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Only shows a toast when WeChat is not installed; otherwise builds a web page message and
     * sends it once the icon fetch returns.
     */
    private void shareToWeChat(final int scence) {
        if (!WXAPI.getWXAPI().isWXAppInstalled()) {
            MYToast.show("请先安装微信");
            return;
        }
        final WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(shareUrl));
        // A chat share uses the common share title string as its title and a timeline share uses
        // shareTitle; the description is shareTitle in both cases.
        if (scence == SendMessageToWX.Req.WXSceneSession)
            message.title = ResourceUtils.getString(R.string.str_common_share_title);
        else
            message.title = shareTitle;
        message.description = shareTitle;
        ImageUtils.fetchImage(imageUrl, new ImageFetchListener() {
            @Override
            public void onImageFetched(Bitmap bitmap) {
                if(bitmap==null){
                    message.setThumbImage(getDefaultThumbnail());
                }else {
                    // The icon is scaled to 70 density-independent pixels square, for example 140
                    // by 140 pixels at density 2.0, and kept in thumbnailCache.
                    bitmap = ImageUtils.scaleBitmap(bitmap, (int)(SysUtils.getDensity(getActivity())*70), (int)(SysUtils.getDensity(getActivity())*70));
                    thumbnailCache=new WeakReference<Bitmap>(bitmap);
                    message.setThumbImage(thumbnailCache.get());
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.scene=scence;
                req.message = message;
                WXAPI.getWXAPI().sendReq(req);
            }
        });
    }

    /**
     * Weak, so the bitmap it holds can be reclaimed once nothing else refers to it.
     */
    WeakReference<Bitmap> thumbnailCache=null;
    /**
     * Returns whatever bitmap thumbnailCache still reaches, which after a WeChat share may be that
     * share's scaled icon. It decodes the launcher icon only when the reference is unset or
     * cleared.
     */
    final Bitmap getDefaultThumbnail() {
        if(thumbnailCache== null||thumbnailCache.get()==null){
            Bitmap t = BitmapFactory.decodeResource(ry_share_area.getResources(), R.drawable.ic_launcher);
            thumbnailCache = new WeakReference<>(t);
        }
        return thumbnailCache.get();
    }

    /**
     * Qzone takes the image as a one-item string list under imageUrl, unlike shareToQq's single
     * string; the listener only logs the outcome.
     */
    private void shareToQzone2() {
        Bundle params = new Bundle();
        params.putString("title", ResourceUtils.getString(R.string.str_common_share_title));
        params.putStringArrayList("imageUrl", new ArrayList<String>() {{
            add(imageUrl);
        }});
        params.putString("targetUrl", shareUrl);
        params.putString("summary", shareTitle);
        WXAPI.getQQAPI().shareToQzone(getActivity(), params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogUtils.debug("qzone share complete");
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.e("qzone share error");
            }

            @Override
            public void onCancel() {
                LogUtils.debug("qzone share cancel");
            }
        });
    }

    /**
     * Sends the fixed share title, the icon URL, the tagged link, shareTitle as the summary and
     * the app name through the QQ API; the results are only logged.
     */
    private void shareToQq() {
        Bundle bundle = new Bundle();
        bundle.putString("title", ResourceUtils.getString(R.string.str_common_share_title));
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("targetUrl", shareUrl);
        bundle.putString("summary", shareTitle);
        bundle.putString("appName", ResourceUtils.getString(R.string.app_name));
        WXAPI.getQQAPI().shareToQQ(getActivity(), bundle, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogUtils.debug("qq share complete");
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.e("qq share error");
            }

            @Override
            public void onCancel() {
                LogUtils.debug("qq share cancel");
            }
        });
    }

    /**
     * Back runs the same exit animation as the close buttons instead of finishing at once.
     */
    @Override
    public void onBackPressed() {
        hide();
    }

    /**
     * Puts in the four extras that initView checks for; FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start this screen.
     */
    public static void startShare(Context context, String shareTitle, String link, String imageUrl, int eventCode) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KeyConstant.shareContentKey, shareTitle);
        intent.putExtra(KeyConstant.shareUrl, link);
        intent.putExtra(KeyConstant.shareIconUrl, imageUrl);
        intent.putExtra(KeyConstant.couponEventCategory, eventCode);
        context.startActivity(intent);
    }
}
