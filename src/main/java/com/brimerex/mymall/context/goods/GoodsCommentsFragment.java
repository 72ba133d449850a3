/*
 * Shows the comments for one goods item, identified by the goodsId fragment argument, on top of
 * CommentListBaseFragment. The base class calls back into initCommentView to fill each row and
 * into onDeleteComment when a row is deleted. Rows show up to four images, and tapping one opens
 * ImagesViewerActivity on all of that comment's images, starting at the tapped one. Only a
 * logged-in user viewing their own comment gets the delete option. Deleting posts the comment id
 * with the user's token, and a failure refreshes the list through DeleteCommentListener.
 */
package com.brimerex.mymall.context.goods;

import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.emptyview.MYGoodsCommentEmptyView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.comment.CommentListBaseFragment;
import com.brimerex.mymall.context.image.ImagesViewerActivity;
import com.brimerex.mymall.entities.GoodsComment;
import com.brimerex.mymall.holder.DefaultCommentViewHolder;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultAdapter;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYRightDeleteListView;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.listener.ScrollableCheckListener;
import com.dradera.api.utils.LogUtils;

public class GoodsCommentsFragment extends CommentListBaseFragment<GoodsComment>
		implements View.OnClickListener, ScrollableCheckListener{

	@Bind(R.id.lv_list)
	MYRightDeleteListView lv_list;

	@Override
	public boolean canScroll() {
		// Returns false while lv_list is null. Otherwise it returns true only when the list's
		// vertical scroll offset is nonzero.
		return lv_list != null && lv_list.getScrollY() != 0;
	}

	@Override
	public Class<GoodsComment[]> getItemsClass() {
		return GoodsComment[].class;
	}

	@Override
	public MYListView getListView() {
		return lv_list;
	}

	@Override
	public JSONObject getParams() {
		JSONObject params = null;
		// Without the goodsId argument the method logs a message and returns null params.
		if (getArguments() != null && getArguments().containsKey(KeyConstant.goodsId)) {
			int goodsId = getArguments().getInt(KeyConstant.goodsId);
			params = new ParamsBuilder().put("merchant_goods_id", goodsId).build();
		} else {
			LogUtils.log("goods id is null");
		}
		return params;
	}

	@Override
	public int getResID() {
		return R.layout.fragment_goods_comments;
	}

	@Override
	public String getUrl() {
		return UrlConstant.goodsCommentListUrl;
	}

	@Override
	public void initCommentView(DefaultCommentViewHolder commentViewHolder, GoodsComment comment) {
		commentViewHolder.iv_comments_face.setImage(comment.getUser_head_url());
		commentViewHolder.tv_comments_name.setText(comment.getUser_name());
		commentViewHolder.tv_comments_content.setText(comment.getComment());
		commentViewHolder.tv_comments_date.setText(DataUtils.formatRelativeTime(comment.getCreate_at()));
		// A null or empty image array hides the whole image strip.
		if (comment.getImages() != null && comment.getImages().length != 0) {
			commentViewHolder.ly_comments_images.setVisibility(View.VISIBLE);
			for (int i = 0; i < comment.getImages().length; i++) {
				MYImageView image = (MYImageView) commentViewHolder.ly_comments_images.getChildAt(i);
				image.setVisibility(View.VISIBLE);
				image.setImage(comment.getImages()[i].getImage_url());
				// Each image is tagged with the row holder, so onClick can find the comment and
				// tell which image was tapped.
				image.setTag(commentViewHolder);
				image.setOnClickListener(this);
			}
			// Hides the slots from the image count up to index 3. With 2 images, children 2 and 3
			// are set GONE, so a reused row does not keep showing images from an earlier comment.
			for (int i = comment.getImages().length; i < 4; i++) {
				commentViewHolder.ly_comments_images.getChildAt(i).setVisibility(View.GONE);
			}
		} else {
			commentViewHolder.ly_comments_images.setVisibility(View.GONE);
		}
		// The delete option is enabled only when a user is logged in and the comment's account id
		// equals that user's id.
		if (!UserUtils.isLoggedIn()) {
			commentViewHolder.ly_comments_item.setOptionDisable(true);
		} else {
			if (comment.getUser_account_id() == UserUtils.getUserId()) {
				commentViewHolder.ly_comments_item.setOptionDisable(false);
			} else {
				commentViewHolder.ly_comments_item.setOptionDisable(true);
			}
		}
	}

	@Override
	public void initView(View view) {
		// The adapter on lv_list must be a MYDefaultAdapter, because of the cast that attaches the
		// empty view.
		super.initView(view);
		((MYDefaultAdapter) lv_list.getAdapter()).setEmptyView(new MYGoodsCommentEmptyView(getContext()));
	}

	@Override
	public boolean isCache() {
		return false;
	}

	@Override
	public void onClick(View v) {
		// This tag is the row holder that initCommentView set on each image.
		DefaultCommentViewHolder commentViewHolder = (DefaultCommentViewHolder) v.getTag();
		// find which of the comment's images was tapped
		for (int i = 0; i < commentViewHolder.ly_comments_images.getChildCount(); i++) {
			View tempView = commentViewHolder.ly_comments_images.getChildAt(i);
			if (v.hashCode() == tempView.hashCode()) {
				// Collects every image URL of the comment so the viewer can page through them,
				// starting at index i. For example, tapping the second of three images passes
				// three URLs and index 1.
				String[] images = new String[((GoodsComment) listLoader.getItems().get(commentViewHolder.position)).getImages().length];
				for (int j = 0; j < images.length; j++) {
					images[j] = ((GoodsComment) listLoader.getItems().get(commentViewHolder.position)).getImages()[j].getImage_url();
				}
				ImagesViewerActivity.startViewImage(getActivity(), images, i);
				break;
			}
		}
	}

	@Override
	public void onDeleteComment(DefaultCommentViewHolder commentViewHolder, GoodsComment comment) {
		// The token goes in the URL and the comment id in the body. This method does not remove
		// the row locally; only a failure triggers a refresh, through DeleteCommentListener.
		HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.goodsCommentDelUrl + UserUtils.getToken(),
				new ParamsBuilder().put("comment_id", comment.getId()).build(), new GoodsCommentsFragment$DeleteCommentListener(this));
		HttpEngine.getInstance().send(requester, this);
	}

}
