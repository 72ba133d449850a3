/*
 * Full-screen image pager that reads a mode, an array of paths and a start index from the intent
 * extras and shows one fragment per path in a ViewPager. In select mode it shows the title and
 * bottom bars. There the right navigation icon adds or removes the current path in selectedImages,
 * up to maxSelectCount, and tapping the bottom text returns the selection as the activity result.
 * Each page fragment turns touch and pinch gestures into code-1 events, which onEvent uses to
 * switch paging on or off or to close the viewer. updateUI keeps the selection counter and the
 * icon's selected state in step with the current page.
 */
package com.brimerex.mymall.context.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.squareup.picasso.Picasso;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.MYViewPager;
import com.dradera.api.appwidget.image.MYZoomableImageView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.base.BaseFragment;
import com.dradera.api.utils.LogUtils;

import java.util.ArrayList;

/**
 * 图片浏览或选择
 */
public class ImagesViewerActivity extends BaseActivity {

    /**
     * Set by the binder class and cleared by its unbind; initView uses them directly, so they must
     * be bound before it runs.
     */
    @Bind(R.id.ly_image_view_title)    LinearLayout ly_image_view_title;
    @Bind(R.id.vp_image_view_content)    MYViewPager vp_image_view_content;
    @Bind(R.id.ry_image_view_bottom)    RelativeLayout ry_image_view_bottom;
    @Bind(R.id.tv_image_view_bottom)    TextView tv_image_view_bottom;
    @Bind(R.id.navigation_bar)    MYNavigationBar navigation_bar;

    //组件
    private FragmentStatePagerAdapter imageAdapter = null;

    //数据
    ArrayList<String> selectedImages =  new ArrayList<String>();
    /**
     * Stays 0 unless select mode reads a limit. With a limit of 0, every attempt to add a path
     * hits the limit toast.
     */
    int maxSelectCount =  0;

    //浏览相关
    boolean scrolling =  false;
    int mode =  MODE_SIMPLE_VIEW;
    /**
     * Null until initView reads the extras; the adapter's getCount treats null as zero pages.
     */
    String[] imageUrls = null; //要浏览的图片


    /// 模式
    public static final int MODE_SELECT_VIEW = 1;
    public static final int MODE_SIMPLE_VIEW = 0;

    /* 事件 */
    public static final int EVENT_CLICK =  0;
    /**
     * These values travel as the data of a code-1 BaseEvent posted by ImageViewFragment and
     * handled in onEvent.
     */
    public static final int EVENT_ENABLE_SCROLL =  1;
    public static final int EVENT_DISABLE_SCROLL =  2;

    /**
     * 启动选择模式查看图片
     */
    public static void startViewAndSelectImage(Activity context, String[] images, int position, int maxSelectCount, String[] selectedImages){

        Intent intent = new Intent(context, ImagesViewerActivity.class);
        intent.putExtras(new ParamsBuilder()
                .put(KeyConstant.IMAGE_VIEW_MODE, MODE_SELECT_VIEW)
                .put(KeyConstant.IMAGE_PATHS, images)
                .put(KeyConstant.IMAGE_POSITION, position)
                .put(KeyConstant.IMAGE_MAX_SELECT_COUNT, maxSelectCount )
                .put(KeyConstant.IMAGE_SELECTED_PATHS, selectedImages)
                .buildBundle());
        // Request code 7 differs from the 6 used by startViewImage, so the caller's result handler
        // can tell the launches apart. The selection comes back under IMAGE_SELECT_RESULT.
        context.startActivityForResult(intent, 7);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * 启动普通模式查看图片
     */
    public static void startViewImage(Activity context, String[] images, int position){

        Intent intent = new Intent(context, ImagesViewerActivity.class);
        intent.putExtras(new ParamsBuilder()
                .put(KeyConstant.IMAGE_VIEW_MODE, MODE_SIMPLE_VIEW)
                .put(KeyConstant.IMAGE_PATHS, images)
                .put(KeyConstant.IMAGE_POSITION, position)
                .buildBundle());
        context.startActivityForResult(intent, 6);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 退出
     */
    @Override
    public void finish() {
        super.finish();

        // Called after super.finish() so the fade replaces the default exit animation, matching
        // the fade used on launch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 返回资源id
     */
    @Override
    public int getResID() {
        return R.layout.activity_image_viewer;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(View view) {

        super.initView(view);

        setEnableEvent( true );

        // The first listener closes the viewer. The third adds or removes the current page's path
        // in selectedImages.
        navigation_bar.setClickListeners(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 finish();
                             }
                         }, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The icon's selected state is set by updateUI to show whether the current
                        // path is already chosen, so it decides between remove and add. Example:
                        // with a limit of 3 and 3 chosen, adding shows the toast and returns
                        // before updateUI.
                        if( navigation_bar.getRightIcon().isSelected() ){
                            // remove(Object) drops the first equal string; a path listed twice
                            // stays chosen once.
                            selectedImages.remove( imageUrls [ vp_image_view_content.getCurrentItem() ] );
                        }
                        else {
                            if ( selectedImages.size() >= maxSelectCount ){
                                MYToast.show( String.format( getString( R.string.msg_image_select_limited) , maxSelectCount));
                                return;
                            }else{
                                selectedImages.add( imageUrls [vp_image_view_content.getCurrentItem()] );
                            }
                        }

                        updateUI();
                    }
                }
        );


        Bundle bundle = getIntent().getExtras();
        // The mode and paths extras are both required, or the viewer shows a toast and closes. The
        // position extra falls back to 0.
        if( bundle != null && bundle.containsKey( KeyConstant.IMAGE_VIEW_MODE ) && bundle.containsKey( KeyConstant.IMAGE_PATHS ) ){

            mode = bundle.getInt( KeyConstant.IMAGE_VIEW_MODE );
            imageUrls = bundle.getStringArray( KeyConstant.IMAGE_PATHS );
            int currentIndex =  bundle.getInt( KeyConstant.IMAGE_POSITION, 0 );

           if( mode == MODE_SELECT_VIEW ){
               // Preselected paths are added into this activity's own list, which the right icon
               // then edits and the bottom text returns.
               String[] tempSelectedImages = bundle.getStringArray( KeyConstant.IMAGE_SELECTED_PATHS );
               if( tempSelectedImages != null ){
                   for ( String s : tempSelectedImages ){
                       selectedImages.add( s );
                   }
               }

               // getInt returns 0 when the extra is absent, which blocks every new selection.
               maxSelectCount = bundle.getInt( KeyConstant.IMAGE_MAX_SELECT_COUNT );
               ly_image_view_title.setVisibility( View.VISIBLE );
               ry_image_view_bottom.setVisibility( View.VISIBLE );
               navigation_bar.getRightIcon().setBackgroundColor( Color.TRANSPARENT );

               tv_image_view_bottom.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent intent = new Intent();
                       // The array keeps the order in which paths were added.
                       intent.putExtra( KeyConstant.IMAGE_SELECT_RESULT, selectedImages.toArray( new String[selectedImages.size()]) );
                       setResult(RESULT_OK, intent);
                       finish();
                   }
               });
            }

            navigation_bar.getCenterText().setTextColor( Color.WHITE );
            // The counter is 1-based: start index 0 with 5 paths reads "1/5".
            navigation_bar.getCenterText().setText(   String.format( "%d/%d", currentIndex + 1, imageUrls.length));

            imageAdapter = new ImageViewAdapter( this, getSupportFragmentManager() );
            vp_image_view_content.setAdapter( imageAdapter  );
            // setCurrentItem runs before the page listener is added, so onPageSelected is not
            // called for the first page; the updateUI call after the listener covers that page.
            vp_image_view_content.setCurrentItem(currentIndex);

            vp_image_view_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    navigation_bar.getCenterText().setText(   String.format( "%d/%d", position + 1, imageUrls.length ));
                    updateUI();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // scrolling stays true while dragging or settling, so onEvent ignores a tap
                    // that ends a swipe instead of closing.
                    if( state == ViewPager.SCROLL_STATE_IDLE ) {
                            scrolling = false;
                    }
                    else {
                        scrolling =  true;
                    }
                }
            });
            updateUI();
        }
        else {
            MYToast.show("image params cant be null");
            finish();
        }


    }

    /**
     * 事件
     */
    @Override
    public void onEvent(BaseEvent event) {

        if( event.code == 1) {

            switch ( (int) event.data ){

                case EVENT_CLICK :
                    // Only simple mode closes on a tap; in select mode a tap does nothing, leaving
                    // the selection bars in place.
                    if( mode == MODE_SIMPLE_VIEW && !scrolling )
                          finish();
                    break;
                case EVENT_ENABLE_SCROLL :
                    vp_image_view_content.setScrollEnable( true );
                    break;
                case EVENT_DISABLE_SCROLL :
                    vp_image_view_content.setScrollEnable( false );
                    break;
            }

        }
        else if( event.code == 2){

        }

    }

    /**
     * 更新ui
     */
    public void updateUI(){

        // With 2 chosen and a limit of 9 the text reads "(2/9)" followed by the done label. The
        // loop below returns on the first path equal to the current page's, leaving the icon
        // selected.
        tv_image_view_bottom.setText( String.format( "(%d/%d) %s" ,   selectedImages == null ? 0 : selectedImages.size(), maxSelectCount , getString( R.string.action_image_select_over )  ));
        if( selectedImages != null ) {
            for (String s : selectedImages) {
                if (s.equals( imageUrls [ vp_image_view_content.getCurrentItem()]  )) {
                    navigation_bar.getRightIcon().setSelected(true);
                    return;
                }
            }

            navigation_bar.getRightIcon().setSelected(false);
        }

    }

    /**
     * 图片展示fragment
     */
    public static class ImageViewFragment extends BaseFragment {

        /**
         * Bound from the fragment layout; initView loads the image into it and watches its touches
         * and scaling.
         */
        @Bind(R.id.iv_image_view )
        MYZoomableImageView iv_image_view;

        /**
         * touchStartX is the x of the last ACTION_DOWN. dragged becomes true once the gesture
         * moves past the touch slop or scales; a gesture that ends with it still false is posted
         * as a click.
         */
        int  touchStartX = 0;
        int scrollDirection = 0;
        boolean dragged =  false;
        /**
         * 返回资源id
         */
        @Override
        public int getResID() {
            return R.layout.fragment_image_view;
        }

        /**
         * 初始化试图
         */
        @Override
        public void initView(View view) {
            super.initView(view);

            String path = getArguments().getString("path");
            if( path != null &&  path.startsWith("/") )
                path = "file://" + path;

            // fit() waits until the view is measured, and centerInside scales the image down to
            // fit inside it while keeping its aspect ratio.
            Picasso.with( getActivity() ).load( path )
                    .fit().centerInside()
                    .into( iv_image_view);


            iv_image_view.setScaleListener(new MYZoomableImageView.ScaleListener() {
                @Override
                public void onScaleBegin() {

                }

                @Override
                public void onScale(float scale) {
                    // Any scaling marks the gesture as a drag, so a pinch never ends as a click,
                    // and paging is blocked while it lasts.
                    dragged =  true;
                    postEvent(new BaseEvent(1, EVENT_DISABLE_SCROLL));
                }

                @Override
                public void onScaleEnd() {
                    // Scale end reuses the touch-up logic to decide whether paging may resume.
                    onTouchUp();
                }
            });

            iv_image_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    MYZoomableImageView imageView = (MYZoomableImageView) v;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Each new touch resets direction and drag state, so one gesture's
                            // result does not leak into the next.
                            touchStartX =  (int)event.getX();
                            scrollDirection = 0;
                            dragged = false;
                            break;

                        case MotionEvent.ACTION_UP:
                            onTouchUp();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // 方向未定时按首次移动确定：向右移动为 2，向左移动为 1
                            if(  scrollDirection == 0 ){
                                int delta =  (int)(event.getX() - touchStartX ) ;
                                if(  delta > 0 ) {
                                    scrollDirection = 2;
                                }
                                else if( delta < 0 ){
                                    scrollDirection = 1;
                                }
                            }

                            // Only horizontal movement is measured against the touch slop;
                            // vertical movement never marks a drag here.
                            if( Math.abs( event.getX() - touchStartX ) > ViewConfiguration.get( getActivity() ).getScaledTouchSlop() )
                                dragged =  true;

                            // 按滑动方向和图片位置状态判断是否禁止翻页
                            if( ( scrollDirection == 1   && (imageView.getImagePositionStatus() & 2) == 0 )
                                    ||
                                    ( scrollDirection == 2 && (imageView.getImagePositionStatus() & 1) == 0 ) )
                                postEvent(new BaseEvent(1, EVENT_DISABLE_SCROLL));

                            break;
                    }
                    // Returning false leaves the event unconsumed, so the image view still runs
                    // its own touch handling for panning and zooming.
                    return false;
                }
            });

        }

        /**
         * 抬起
         */
        final void onTouchUp(){
            LogUtils.debug( "action up" );
            // Paging is enabled when either low bit of the status is set, as with status 1, 2 or
            // 3; status 0 disables it.
            if( ( iv_image_view.getImagePositionStatus() & 1) > 0 || ( iv_image_view.getImagePositionStatus() & 2) > 0 )
                postEvent(new BaseEvent(1, EVENT_ENABLE_SCROLL));
            else
                postEvent(new BaseEvent(1, EVENT_DISABLE_SCROLL));

            // The click is posted after the paging event, so onEvent updates paging before it sees
            // the tap.
            if( ! dragged )
                postEvent(new BaseEvent(1, EVENT_CLICK ) );
        }
    }


    /**
     * 图片适配器
     */
    class ImageViewAdapter extends FragmentStatePagerAdapter {

        /**
         * Kept so getCount can read the activity's current imageUrls.
         */
        final ImagesViewerActivity activity;
        public ImageViewAdapter(ImagesViewerActivity activity, android.support.v4.app.FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment getItem( int position ) {
            return createFragment( position );
        }

        @Override
        public int getCount() {
            // A null array gives zero pages instead of a NullPointerException.
            return activity.imageUrls == null ? 0 : activity.imageUrls.length;
        }

        /**
         * 创建fragment
         */
        public ImageViewFragment createFragment(int position){
            // The path goes into the fragment's arguments rather than a field, so a fragment that
            // FragmentStatePagerAdapter recreates from saved state still has its path.
            return (ImageViewFragment) Fragment.instantiate( activity.getActivity(), ImageViewFragment.class.getName(), new ParamsBuilder().put("path",    imageUrls[ position ]).buildBundle());
        }
    }





}
