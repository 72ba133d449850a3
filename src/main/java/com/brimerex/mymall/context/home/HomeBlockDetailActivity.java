/*
 * Loads the goods of one home-page block, chosen by the blockId extra, and shows them as a grid
 * with a single header row on top. getParams_2 builds the request body from the extra. After a
 * successful load, the done listener sets the title from the loaded detail and copies every item
 * whose bigger value is positive into biggerItems. The adapter draws those bigger items inside the
 * header and maps each grid position past them into the rest of the loader's list. Taps on header
 * cells or grid rows open the goods detail screen, and the share button uses the detail's name and
 * image.
 */
package com.brimerex.mymall.context.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.ShareActivity;
import com.brimerex.mymall.context.base.BaseListLoaderActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.HomeBlockDetailItem;
import com.brimerex.mymall.holder.DefaultGoodsGridHolder;
import com.brimerex.mymall.utils.DataUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultAdapter;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYGridView;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.listener.DoneListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * Items, detail and load status all come from the inherited listLoader; biggerItems is the only
 * item list this class keeps, and it holds items taken from the loader's list.
 */
public class HomeBlockDetailActivity extends BaseListLoaderActivity<HomeBlockDetailItem> {


	@Bind(R.id.gv_list)
	MYGridView gv_list;
	@Bind(R.id.navigation_bar)
	MYNavigationBar navigation_bar;

	/**
	 * Created in initView and null until then.
	 */
	BlockListAdapter adapter = null;
	/**
	 * Rebuilt from scratch after every successful load; its size is the offset between grid
	 * positions and indices in the loader's item list.
	 */
	ArrayList<HomeBlockDetailItem> biggerItems = new ArrayList<HomeBlockDetailItem>();

	/**
	 * Set by getParams_2 and later appended to the share URL, so sharing depends on the params
	 * having been built first.
	 */
	int blockId;

	@Override
	public JSONObject getParams_2() {
		Bundle bundle = getIntent().getExtras();
		// Without a blockId extra the screen shows a toast, finishes and returns null instead of a
		// request body.
		if(bundle == null || !bundle.containsKey(KeyConstant.blockId)){
			MYToast.show("params absent");
			finish();
			return null;
		}
		blockId = bundle.getInt(KeyConstant.blockId);
		ParamsBuilder params = new ParamsBuilder();
		// The body is a JSON object with the single key block_id, e.g. {"block_id": 12} for an
		// extra of 12.
		params.putJson("block_id", blockId);
		return params.buildJson();
	}

	@Override
	public Class<HomeBlockDetailItem[]> getItemsClass() {
		return HomeBlockDetailItem[].class;
	}

	@Override
	public int getResID() {
		return R.layout.activity_home_block_detail;
	}

	@Override
	public MYListView getListView() {
		return gv_list;
	}

	@Override
	public void initView(View rootview) {
		super.initView(rootview);

		// The first listener finishes the screen, the middle slot gets no listener, and the third
		// starts sharing.
		navigation_bar.setClickListeners(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		} , null , new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Sharing does nothing until the detail has loaded; the link is blockPageUrl
				// followed by the numeric blockId, e.g. blockPageUrl + "12" for block 12.
				if(listLoader.getDetail() != null){
					ShareActivity.startShare(getActivity(), listLoader.getDetail().getString("name"), UrlConstant.blockPageUrl + blockId, listLoader.getDetail().getString("detail_image_url"), 0);
				}
			}
		});

		adapter = new BlockListAdapter(this);
		gv_list.setAdapter(adapter);
		listLoader.setDoneListener(new DoneListener()
		{
			@Override
			public void onDone()
			{
				// A status of 0 is treated as success; any other status closes the screen.
				if(listLoader.status == 0){
					if(listLoader.getDetail() != null){
						navigation_bar.getCenterText().setText(listLoader.getDetail().getString("name"));
					}
					// Clearing first stops a reload from adding duplicates to the previous load's
					// bigger items; the copies keep the loader's order.
					biggerItems.clear();
					for(int i=0;i<listLoader.getItems().size();i++){
						HomeBlockDetailItem item = listLoader.getItems().get(i);
						if(item.getBigger() > 0){
							biggerItems.add(item);
						}
					}

				}else{
					finish();
				}
			}
		});
	}

	@Override
	public boolean isCache() {
		return false;
	}

	/**
	 * Adapter for one header row plus the grid; the item positions it receives count only content
	 * rows, and bindGoods and onClick shift them by the number of bigger items.
	 */
	class BlockListAdapter extends MYDefaultAdapter {

		final HomeBlockDetailActivity activity;

		BlockListAdapter(HomeBlockDetailActivity activity){
			this.activity = activity;
		}

		@Override
		public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
			return createHeaderHolder(parent);
		}

		@Override
		public void onBindHeaderViewHolder(MYDefaultViewHolder header) {
			bindHeader((BlockHeaderHolder) header);
		}

		@Override
		public int getLeadingCount() {
			// Exactly one leading row, built by createHeaderHolder and filled by bindHeader.
			return 1;
		}

		// the bigger items are shown in the header, not in the grid
		@Override
		public int getContentCount() {
			// Example: 10 loaded items, 3 of them with bigger > 0, give 7 grid cells.
			return activity.listLoader.getItems().size() - activity.biggerItems.size();
		}

		@Override
		public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup parent) {
			return createGoodsHolder(parent);
		}

		@Override
		public void onBindItemViewHolder(MYDefaultViewHolder goods) {
			bindGoods((DefaultGoodsGridHolder) goods);
		}

		public void bindGoods(DefaultGoodsGridHolder gridHolder) {
			// The grid reads the list past the first biggerItems.size() entries, e.g. position 0
			// with 3 bigger items reads index 3, so the cells match the non-bigger items only when
			// the loaded list puts every bigger item first.
			HomeBlockDetailItem item = activity.listLoader.getItems().get(gridHolder.position + activity.biggerItems.size());
			// An empty goods image URL falls back to the thumbnail URL.
			gridHolder.iv_goods_grid_icon.setImage(TextUtils.isEmpty(item.getGoods_image_url()) ? item.getPicture_thumb_url() : item.getGoods_image_url());
			gridHolder.tv_goods_grid_name.setText(item.getName_cn());
			// Prices get the ￥ sign and two decimals from DataUtils.formatDecimal.
			gridHolder.tv_goods_grid_price.setText("￥" + DataUtils.formatDecimal(item.getPrice(), 2));
			gridHolder.tv_goods_grid_price_ref.setText("￥" + DataUtils.formatDecimal(item.getPrice_market_ref(), 2));
			bindClick(gridHolder.itemView, gridHolder);
		}

		public void onRefresh() {
			activity.listLoader.refresh();
		}

		public DefaultGoodsGridHolder createGoodsHolder(ViewGroup parent) {
			return new DefaultGoodsGridHolder(activity.getActivity());
		}

		/**
		 * The header image is set only once the detail exists; otherwise the view keeps the image
		 * it already had.
		 */
		public void bindHeader(final BlockHeaderHolder headerHolder){
			if(activity.listLoader.getDetail() != null){
				headerHolder.iv_block_header_image.setImage(activity.listLoader.getDetail().getString("detail_image_url"));
			}

			// 加入BlockItem
			headerHolder.ly_block_header_bigger.removeAllViews();
			// Each bigger item gets its own inflated grid cell; even indices use the cell's left
			// half and odd indices its right half, so items 0, 1, 2 show left, right, left.
			if(activity.biggerItems.size() > 0){
				for(int i=0;i<activity.biggerItems.size();i++){
					HomeBlockDetailItem item = activity.biggerItems.get(i);
					View blockItemView = View.inflate(activity.getActivity(), R.layout.item_goods_grid, null);
					headerHolder.ly_block_header_bigger.addView(blockItemView);
					// Storing the item as the tag lets onClick tell header cells from grid rows by
					// the tag's type.
					blockItemView.setTag(item);
					blockItemView.setOnClickListener(this);
					MYImageView iv_goods_grid_icon = null;
					TextView tv_goods_grid_name = null;
					TextView tv_goods_grid_desc = null;
					TextView tv_goods_grid_price = null;
					TextView tv_goods_grid_price_ref = null;
					TextView tv_goods_grid_tag = null;
					if(i % 2 == 0){
						blockItemView.findViewById(R.id.ly_goods_grid_left).setVisibility(View.VISIBLE);
						blockItemView.findViewById(R.id.ly_goods_grid_right).setVisibility(View.GONE);
						iv_goods_grid_icon = (MYImageView) blockItemView.findViewById(R.id.iv_goods_grid_icon_left);
						tv_goods_grid_name = (TextView) blockItemView.findViewById(R.id.tv_goods_grid_name_left);
						tv_goods_grid_desc = (TextView) blockItemView.findViewById(R.id.tv_goods_grid_desc_left);
						tv_goods_grid_price = (TextView) blockItemView.findViewById(R.id.tv_goods_grid_price_left);
						tv_goods_grid_price_ref = (TextView) blockItemView.findViewById(R.id.tv_goods_grid_price_ref_left);
						tv_goods_grid_tag = (TextView) blockItemView.findViewById(R.id.tv_goods_grid_tag_left);
					}else{
						blockItemView.findViewById(R.id.ly_goods_grid_left).setVisibility(View.GONE);
						blockItemView.findViewById(R.id.ly_goods_grid_right).setVisibility(View.VISIBLE);
						iv_goods_grid_icon = (MYImageView) blockItemView.findViewById(R.id.iv_goods_grid_icon_right);
						tv_goods_grid_name = (TextView) blockItemView.findViewById(R.id.tv_goods_grid_name_right);
						tv_goods_grid_desc = (TextView) blockItemView.findViewById(R.id.tv_goods_grid_desc_right);
						tv_goods_grid_price = (TextView) blockItemView.findViewById(R.id.tv_goods_grid_price_right);
						tv_goods_grid_price_ref = (TextView) blockItemView.findViewById(R.id.tv_goods_grid_price_ref_right);
						tv_goods_grid_tag = (TextView) blockItemView.findViewById(R.id.tv_goods_grid_tag_right);
					}

					iv_goods_grid_icon.setImage(TextUtils.isEmpty(item.getGoods_image_url()) ? item.getPicture_thumb_url() : item.getGoods_image_url());
					// Header cells prefer a non-empty title over getName_cn(), while grid rows
					// always show getName_cn().
					tv_goods_grid_name.setText(TextUtils.isEmpty(item.getTitle()) ? item.getName_cn() : item.getTitle());
					tv_goods_grid_desc.setText(item.getSubtitle());
					tv_goods_grid_price.setText("￥" + DataUtils.formatDecimal(item.getPrice(), 2));
					tv_goods_grid_price_ref.setText("￥" + DataUtils.formatDecimal(item.getPrice_market_ref(), 2));
					TextView finalTv_goods_grid_tag = tv_goods_grid_tag;
					// Warehouse categories 1 and 3 share one label and icon, 2 gets another, and
					// any other value leaves the tag view as it was inflated.
					switch (item.getWarehouse_category()){
						case 1: case 3:
							finalTv_goods_grid_tag.setText(activity.getString(R.string.super_baoshui));
							finalTv_goods_grid_tag.setCompoundDrawables(ResourceUtils.getDrawable(R.drawable.tag_spot), null, null, null);
							break;
						case 2:
							finalTv_goods_grid_tag.setText(activity.getString(R.string.fast_pinyou));
							finalTv_goods_grid_tag.setCompoundDrawables(ResourceUtils.getDrawable(R.drawable.tag_postalorder), null, null, null);
							break;
						default:
							break;
					}
				}
			}
		}

		/**
		 * The header layout is inflated against the parent for its layout params but is not
		 * attached to it.
		 */
		public BlockHeaderHolder createHeaderHolder(ViewGroup parent) {
			View headerView = LayoutInflater.from(activity.getActivity()).inflate(R.layout.item_block_header, parent, false);
			BlockHeaderHolder headerHolder = new BlockHeaderHolder(activity, headerView);
			return headerHolder;
		}

		/**
		 * super.onClick runs before the tag check; a HomeBlockDetailItem tag marks a header cell,
		 * and any other view is handled as a grid row whose tag is cast to DefaultGoodsGridHolder.
		 */
		@Override
		public void onClick(View v)
		{
			super.onClick(v);
			if(v.getTag() instanceof HomeBlockDetailItem){
				HomeBlockDetailItem item = (HomeBlockDetailItem)v.getTag();
				ActivityUtils.startActivity(activity.getActivity(), GoodsDetailActivity.class, new ParamsBuilder().putBundle(KeyConstant.goodsId, item.getId()).buildBundle());
			}else{
				// Maps the holder's position through the same bigger-item offset as bindGoods, so
				// the opened goods matches the tapped cell.
				DefaultGoodsGridHolder gridHolder = (DefaultGoodsGridHolder)v.getTag();
				HomeBlockDetailItem item = activity.listLoader.getItems().get(gridHolder.position + activity.biggerItems.size());
				ActivityUtils.startActivity(activity.getActivity(), GoodsDetailActivity.class, new ParamsBuilder().putBundle(KeyConstant.goodsId, item.getId()).buildBundle());
			}
		}
	}

	/**
	 * Holder for the single header row; its two view fields are assigned by
	 * HomeBlockDetailActivity$BlockHeaderHolder$$ViewBinder.
	 */
	class BlockHeaderHolder extends MYDefaultViewHolder {
		@Bind(R.id.iv_block_header_image)
		MYImageView iv_block_header_image;
		@Bind(R.id.ly_block_header_bigger)
		LinearLayout ly_block_header_bigger;

		final HomeBlockDetailActivity activity;
		public BlockHeaderHolder(HomeBlockDetailActivity activity, View headerView){
			super(headerView);
			this.activity = activity;
		}
	}


	@Override
	public String getUrl() {
		return UrlConstant.blockItemDetailUrl;
	}
}
