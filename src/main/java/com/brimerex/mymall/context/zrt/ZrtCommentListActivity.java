/*
 * Shows the comments on one knowledge item, whose id arrives in the intent extras, using the
 * comment list base class. initCommentView fills each row with the avatar, name, text, relative
 * time and image thumbnails. Tapping a thumbnail opens an image viewer over all of that comment's
 * images. The delete path posts the comment id together with the user token and refreshes the list
 * when the server reports an error. Row options are enabled only for the logged-in author's own
 * comments.
 */
package com.brimerex.mymall.context.zrt;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.comment.CommentListBaseActivity;
import com.brimerex.mymall.context.comment.CommentZrtActivity;
import com.brimerex.mymall.context.image.ImagesViewerActivity;
import com.brimerex.mymall.entities.ZrtComment;
import com.brimerex.mymall.holder.DefaultCommentViewHolder;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYRightDeleteListView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.listener.ScrollableCheckListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;

public class ZrtCommentListActivity extends CommentListBaseActivity<ZrtComment> implements OnClickListener, ScrollableCheckListener {

    @Bind(R.id.lv_list)
    MYRightDeleteListView lv_list;

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.ry_zrt_comments_new)
    RelativeLayout ry_zrt_comments_new;

    @Override
    public boolean canScroll() {
        // Returns true only when the list is bound and its scroll offset is not zero, meaning it
        // has moved away from the top.
        return lv_list != null && lv_list.getScrollY() != 0;
    }

    @Override
    public Class<ZrtComment[]> getItemsClass() {
        return ZrtComment[].class;
    }

    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    public JSONObject getParams_2() {
        // With no zrt id, params stays null and the problem is only logged. The activity stays
        // open.
        JSONObject params = null;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KeyConstant.zrtId)) {
            params = new ParamsBuilder().
                    put("knowledge_id", bundle.getInt(KeyConstant.zrtId)).build();
        } else {
            LogUtils.log("zrt id is null");
        }
        return params;
    }

    @Override
    public int getResID() {
        return R.layout.activity_zrt_comment_list;
    }

    @Override
    public String getUrl() {
        return UrlConstant.knowledgeCommentListUrl;
    }

    @Override
    public void initCommentView(DefaultCommentViewHolder holder, ZrtComment dataItem) {

        holder.iv_comments_face.setImage(dataItem.getUser_head_url());
        holder.tv_comments_name.setText(dataItem.getUser_name());
        holder.tv_comments_content.setText(dataItem.getComment());
        holder.tv_comments_date.setText(DataUtils.formatRelativeTime(dataItem.getCreate_at()));
        // A null or empty image array hides the whole image strip.
        if (dataItem.getImages() != null && dataItem.getImages().length != 0) {
            holder.ly_comments_images.setVisibility(View.VISIBLE);
            MYImageView imageView;
            for (int i = 0; i < dataItem.getImages().length; i++) {
                // Child i is cast to MYImageView, so the comment's image count must not exceed the
                // number of children in the strip.
                imageView = (MYImageView) holder.ly_comments_images.getChildAt(i);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImage(dataItem.getImages()[i].getImage_url());
                // The holder is put in the tag so that onClick can find the row and its comment.
                imageView.setTag(holder);
                imageView.setOnClickListener(this);
            }
            // Hides the unused slots up to four. For example, with 2 images, children 2 and 3 are
            // set to GONE, so a reused row does not keep showing the images of an earlier comment.
            for (int i = dataItem.getImages().length; i < 4; i++) {
                holder.ly_comments_images.getChildAt(i).setVisibility(View.GONE);
            }
        } else {
            holder.ly_comments_images.setVisibility(View.GONE);
        }

        // Row options are disabled when logged out. When logged in, they are enabled only if the
        // comment's account id equals the current user's id.
        if (!UserUtils.isLoggedIn()) {
            holder.ly_comments_item.setOptionDisable(true);
        } else {
            if (dataItem.getUser_account_id() == UserUtils.getUserId()) {
                holder.ly_comments_item.setOptionDisable(false);
            } else {
                holder.ly_comments_item.setOptionDisable(true);
            }
        }
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
        this.dataLoaded = true;
        navigation_bar.setClickListeners(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ZrtCommentListActivity.this.finish();
            }
        }, null, null);
        ry_zrt_comments_new.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isLoggedIn()) {
                    // A logged-out user triggers a logout broadcast instead of opening the editor.
                    UserUtils.sendLogoutBroadcast(ZrtCommentListActivity.this.getActivity());
                } else {
                    // Forwards this screen's extras, including the zrt id, to the editor and uses
                    // request code 3.
                    ActivityUtils.startActivityForResult(ZrtCommentListActivity.this.getActivity(), CommentZrtActivity.class,
                            ZrtCommentListActivity.this.getIntent().getExtras(), 3);
                }
            }
        });

    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // The tag is the holder that initCommentView set on every thumbnail.
        DefaultCommentViewHolder holder = (DefaultCommentViewHolder) view.getTag();
        View imageView;
        for (int i = 0; i < holder.ly_comments_images.getChildCount(); i++) {
            imageView = holder.ly_comments_images.getChildAt(i);
            // Finds which thumbnail was tapped by comparing hash codes, so i becomes the viewer's
            // start index. For example, tapping the second of three images opens the viewer at
            // index 1 with three URLs.
            if (view.hashCode() == imageView.hashCode()) {
                String[] imagesUrl = new String[((ZrtComment) listLoader.getItems().get(holder.position)).getImages().length];
                for (int j = 0; j < imagesUrl.length; j++) {
                    imagesUrl[j] = ((ZrtComment) listLoader.getItems().get(holder.position)).getImages()[j].getImage_url();
                }
                ImagesViewerActivity.startViewImage(getActivity(), imagesUrl, i);
                break;
            }
        }
    }

    @Override
    public void onDeleteComment(DefaultCommentViewHolder holder, ZrtComment dataItem) {
        // The user token is appended to the delete URL, and the body carries only comment_id.
        HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.knowledgeCommentDelUrl + UserUtils.getToken(),
                new ParamsBuilder().put("comment_id", dataItem.getId()).build(), new HttpListener<JSONObject>() {

            @Override
            public void onError(boolean isSuccess, int code, String message, JSONObject result) {
                // Only onError is overridden. A nonzero code shows the server message and reloads
                // the list so the rows match the server again. Code 0 shows the delete-success
                // text.
                if (code != 0) {
                    MYToast.show(message);
                    listLoader.refresh();
                } else {
                    MYToast.show(getString(R.string.str_common_delete_success));
                }

            }

        });

        // The request goes through the shared HttpEngine, with this screen's activity cast to
        // BaseActivity.
        HttpEngine.getInstance().send(requester, (BaseActivity) this.getActivity());
    }
}
