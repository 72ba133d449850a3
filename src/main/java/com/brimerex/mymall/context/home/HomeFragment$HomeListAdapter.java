/*
 * Drives the sectioned home-page card list: one section for each entry of fragment.homeData's
 * block array, then one final section that lays out the goods from fragment.goodsLoader two per
 * row. getItemViewType turns a block's category code into the view type. onCreateViewHolder
 * inflates the style holder for that code, and onBindViewHolder fills it from the block's items.
 * Bound clickable views are tagged with either a GoodsListItem or a HomeBlockItem and routed back
 * through onClick. refresh and onLoadMore reload only the goods loader, while block data is read
 * from the fragment as it stands.
 */
package com.brimerex.mymall.context.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.GoodsListItem;
import com.brimerex.mymall.entities.HomeBlock;
import com.brimerex.mymall.entities.HomeBlockItem;
import com.brimerex.mymall.utils.DataUtils;
import com.dradera.api.appwidget.MYNavigationImage;
import com.dradera.api.appwidget.list.MYCardListViewAdapter;
import com.dradera.api.appwidget.list.MYCardViewHolder;
import com.dradera.api.utils.ActivityUtils;

/**
 * The adapter is itself the click listener for the views it binds, so onClick must recognise every
 * tag type set during binding.
 */
class HomeFragment$HomeListAdapter extends MYCardListViewAdapter {
	/**
	 * Owning fragment; its homeData, goodsLoader and sectionHelper are read afresh on every call,
	 * so the counts follow whatever the fragment currently holds.
	 */
	final HomeFragment fragment;

	HomeFragment$HomeListAdapter(HomeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * A section index equal to the block count is the goods grid, and any lower index is a block.
	 * The casts rely on onCreateViewHolder having built the holder for the same category code, so
	 * the case labels in both methods must agree.
	 */
	@Override
	public void onBindViewHolder(MYCardViewHolder holder) {
		//如果是商品Grid
		if(holder.section == fragment.homeData.getBlocks().length){
			// For the grid, itemPosition is a row number: row r shows goods r*2 on the left and
			// r*2+1 on the right. The top divider appears only on row 0 and the bottom divider
			// only on the last row.
			HomeFragment$GoodsGridHolder holder1 = (HomeFragment$GoodsGridHolder) holder;
			if(((HomeFragment$GoodsGridHolder)holder).itemPosition == 0){
				holder1.v_home_goods_top_divider.setVisibility(View.VISIBLE);
			}else{
				holder1.v_home_goods_top_divider.setVisibility(View.GONE);
			}
			if(((HomeFragment$GoodsGridHolder)holder).itemPosition == getSectionItemCount(holder.section) -1){
				holder1.v_home_goods_bottom_divider.setVisibility(View.VISIBLE);
			}else{
				holder1.v_home_goods_bottom_divider.setVisibility(View.GONE);
			}
			// Example with 5 goods: getSectionItemCount gives 3 rows, so rows 0, 1 and 2 take left
			// items 0, 2 and 4.
			GoodsListItem goodsListItem = (GoodsListItem) fragment.goodsLoader.getItems().get(((HomeFragment$GoodsGridHolder)holder).itemPosition*2);
			holder1.iv_home_goods_icon1.setImage(goodsListItem.getPicture_thumb_url());
			holder1.tv_home_goods_title1.setText(goodsListItem.getName_cn());
			holder1.tv_home_goods_price1.setText("￥"+DataUtils.formatDecimal(goodsListItem.getPrice(),2));
			holder1.tv_home_goods_market_price1.setText("￥"+DataUtils.formatDecimal(goodsListItem.getPrice_market_ref(),2));
			holder1.ly_home_goods_part1.setTag(goodsListItem);
			holder1.ly_home_goods_part1.setOnClickListener(this);

			// With 5 goods, row 2 tests 5 < 5, which fails, so the right half is made INVISIBLE
			// rather than GONE and still occupies its space in the row.
			if(((HomeFragment$GoodsGridHolder)holder).itemPosition*2 + 1 < fragment.goodsLoader.getItems().size()){
				holder1.ly_home_goods_part2.setVisibility(View.VISIBLE);
				goodsListItem = (GoodsListItem) fragment.goodsLoader.getItems().get(((HomeFragment$GoodsGridHolder)holder).itemPosition*2 + 1);
				holder1.iv_home_goods_icon2.setImage(goodsListItem.getPicture_thumb_url());
				holder1.tv_home_goods_title2.setText(goodsListItem.getName_cn());
				holder1.tv_home_goods_price2.setText("￥"+DataUtils.formatDecimal(goodsListItem.getPrice(),2));
				holder1.tv_home_goods_market_price2.setText("￥"+DataUtils.formatDecimal(goodsListItem.getPrice_market_ref(),2));
				holder1.ly_home_goods_part2.setTag(goodsListItem);
				holder1.ly_home_goods_part2.setOnClickListener(this);
			}else{
				holder1.ly_home_goods_part2.setVisibility(View.INVISIBLE);
				// The listener is cleared so that a recycled holder drops the listener from its
				// previous binding.
				holder1.ly_home_goods_part2.setOnClickListener(null);
			}
		}
		//否则，是首页区块
		else{
			// Declared final so the anonymous navigation listener below can capture it.
			final HomeBlock homeBlock = fragment.homeData.getBlocks()[holder.section];
			// Blocks with no items are hidden and skipped, which is why the cases below can read
			// items[0] without their own length check. The next step restores visibility because a
			// recycled holder may have been hidden by an earlier binding.
			if(homeBlock.getItems() == null || homeBlock.getItems().length == 0){
				holder.itemView.setVisibility(View.GONE);
				return ;
			}
			holder.itemView.setVisibility(View.VISIBLE);
			// The case labels are block category codes; every case shows its divider only when
			// getSeperator() is positive.
			switch (homeBlock.getCategory()){
				//1.导航图 CategoryNavigation
				case 10:
					// The layout rate is set only for a positive scale, so a scale of zero or less
					// keeps the layout's previous rate. Image URLs are passed in item order, so
					// the index reported by the click listener maps straight back to
					// homeBlock.getItems()[index].
					HomeFragment$Style1Holder style1Holder = (HomeFragment$Style1Holder) holder;
					//设置宽高比
					if(homeBlock.getScale() > 0)
					style1Holder.ly_home_header_style1.setRate(homeBlock.getScale(),1.0f);
					String[] imageUrls = new String[homeBlock.getItems().length];
					for(int i=0;i<imageUrls.length;i++){
						imageUrls[i] = homeBlock.getItems()[i].getImage_url();
					}
					style1Holder.iv_navigation_image.setImageUrls(imageUrls);
					style1Holder.iv_navigation_image.setItemClickListener(new MYNavigationImage.OnItemClickListener() {
						@Override
						public void onItemClick(int index) {
							fragment.blockClickHandle(homeBlock.getItems()[index]);
						}
					});
					if(homeBlock.getSeperator()>0){
						style1Holder.v_divider.setVisibility(View.VISIBLE);
					}else{
						style1Holder.v_divider.setVisibility(View.GONE);
					}
					break;
				//2.最多8个类别 CategoryMultiRows
				case 48:
					// Fills at most eight slots from the holder's image and text lists: items past
					// the eighth are ignored, and slots past the item count are hidden. Both lists
					// need at least eight views, because one of the two loops always reaches
					// get(7).
					HomeFragment$Style2Holder style2Holder = (HomeFragment$Style2Holder) holder;

					for(int i=0;i<homeBlock.getItems().length;i++){
						if(i < 8){
							//对于每一个ImageItem，都有一个ImageHolder和一个文字
							style2Holder.imageViews.get(i).setVisibility(View.VISIBLE);
							style2Holder.imageViews.get(i).setImage(homeBlock.getItems()[i].getImage_url());
							style2Holder.textViews.get(i).setVisibility(View.VISIBLE);
							style2Holder.textViews.get(i).setText(homeBlock.getItems()[i].getTitle());
							style2Holder.imageViews.get(i).setTag(homeBlock.getItems()[i]);
							style2Holder.imageViews.get(i).setOnClickListener(this);
							style2Holder.textViews.get(i).setTag(homeBlock.getItems()[i]);
							style2Holder.textViews.get(i).setOnClickListener(this);

						}
					}
					// Example: 5 items leave slots 5, 6 and 7 GONE; with 8 or more items this loop
					// does not run.
					for(int i=homeBlock.getItems().length;i<8;i++){
						style2Holder.imageViews.get(i).setVisibility(View.GONE);
						style2Holder.textViews.get(i).setVisibility(View.GONE);
					}
					if(homeBlock.getSeperator()>0){
						style2Holder.v_divider.setVisibility(View.VISIBLE);
					}else{
						style2Holder.v_divider.setVisibility(View.GONE);
					}
					break;
				//3.1行1格SingleRow
				case 11:
					// Only the first item is used; its image fills the icon, the block scale sets
					// the icon's ratio, and the item becomes the click tag.
					HomeFragment$Style3Holder style3Holder = (HomeFragment$Style3Holder) holder;
					//设置图片
					style3Holder.iv_icon.setImage(homeBlock.getItems()[0].getImage_url());
					style3Holder.iv_icon.setRatio(homeBlock.getScale(),1.0f);
					//设置点击标签和点击事件
					if(homeBlock.getItems() != null && homeBlock.getItems().length > 0){
						style3Holder.iv_icon.setTag(homeBlock.getItems()[0]);
						style3Holder.iv_icon.setOnClickListener(this);
					}
					//设置分割条
					if(homeBlock.getSeperator()>0){
						style3Holder.v_divider.setVisibility(View.VISIBLE);
					}else{
						style3Holder.v_divider.setVisibility(View.GONE);
					}
					break;
				//4.1行2格 DoubleRows
				case 12:
					// Slot 0 always takes item 0, since an empty block returned earlier. Slot 1
					// gets a null image and no listener when the block has a single item.
					HomeFragment$Style4Holder style4Holder = (HomeFragment$Style4Holder) holder;
					if(homeBlock.getScale() > 0)
					style4Holder.ly_home_header_style4.setRate(homeBlock.getScale(),1.0f);
					//设置两个图片
					style4Holder.imageViews.get(0).setImage(homeBlock.getItems()[0].getImage_url());
					style4Holder.imageViews.get(0).setTag(homeBlock.getItems()[0]);
					style4Holder.imageViews.get(0).setOnClickListener(this);

					if(homeBlock.getItems().length < 2){
						style4Holder.imageViews.get(1).setImage(null);
						style4Holder.imageViews.get(1).setOnClickListener(null);
					}else{
						style4Holder.imageViews.get(1).setImage(homeBlock.getItems()[1].getImage_url());
						style4Holder.imageViews.get(1).setTag(homeBlock.getItems()[1]);
						style4Holder.imageViews.get(1).setOnClickListener(this);
					}
					if(homeBlock.getSeperator()>0){
						style4Holder.v_divider.setVisibility(View.VISIBLE);
					}else{
						style4Holder.v_divider.setVisibility(View.GONE);
					}
					break;
				//5.1行3格 TripleRows
				case 13:
					// Same pattern as the two-cell style over three slots; for example, with 2
					// items, slot 2 gets a null image and no listener.
					HomeFragment$Style5Holder style5Holder = (HomeFragment$Style5Holder) holder;
					if(homeBlock.getScale() > 0)
					style5Holder.ly_home_header_style5.setRate(homeBlock.getScale(),1.0f);
					style5Holder.imageViews.get(0).setImage(homeBlock.getItems()[0].getImage_url());
					style5Holder.imageViews.get(0).setTag(homeBlock.getItems()[0]);
					style5Holder.imageViews.get(0).setOnClickListener(this);

					//设置第二张图片
					if(homeBlock.getItems().length < 2){
						style5Holder.imageViews.get(1).setImage(null);
						style5Holder.imageViews.get(1).setOnClickListener(null);
					}else{
						style5Holder.imageViews.get(1).setImage(homeBlock.getItems()[1].getImage_url());
						style5Holder.imageViews.get(1).setTag(homeBlock.getItems()[1]);
						style5Holder.imageViews.get(1).setOnClickListener(this);
					}

					//设置第三张图片
					if(homeBlock.getItems().length < 3){
						style5Holder.imageViews.get(2).setImage(null);
						style5Holder.imageViews.get(2).setOnClickListener(null);
					}else{
						style5Holder.imageViews.get(2).setImage(homeBlock.getItems()[2].getImage_url());
						style5Holder.imageViews.get(2).setTag(homeBlock.getItems()[2]);
						style5Holder.imageViews.get(2).setOnClickListener(this);
					}
					if(homeBlock.getSeperator()>0){
						style5Holder.v_divider.setVisibility(View.VISIBLE);
					}else{
						style5Holder.v_divider.setVisibility(View.GONE);
					}
					break;
				//6.限时抢购 SpikePager
				case 50:
					// The whole item array goes to the spike layout; no click wiring is set up
					// here.
					HomeFragment$Style6Holder style6Holder = (HomeFragment$Style6Holder) holder;
					style6Holder.ly_home_spike.setData(homeBlock.getItems());
					if(homeBlock.getSeperator()>0){
						style6Holder.v_divider.setVisibility(View.VISIBLE);
					}else{
						style6Holder.v_divider.setVisibility(View.GONE);
					}
					break;
				//7.商品展示 Goods
				case 33:
					// Binds at most three goods cards; an item whose goods is null is skipped, and
					// its slot is left as it was. The image and title fall back to the goods'
					// thumbnail and name_cn when the item's own value is empty.
					HomeFragment$Style7Holder style7Holder = (HomeFragment$Style7Holder) holder;
					for(int i=0;i<homeBlock.getItems().length && i<3;i++){
						if(homeBlock.getItems()[i].getGoods() == null)continue;
						style7Holder.imageViews[i].setImage(TextUtils.isEmpty(homeBlock.getItems()[i].getImage_url())?homeBlock.getItems()[i].getGoods().getPicture_thumb_url()
								:homeBlock.getItems()[i].getImage_url());
						style7Holder.titles[i].setText(TextUtils.isEmpty(homeBlock.getItems()[i].getTitle())?homeBlock.getItems()[i].getGoods().getName_cn()
								:homeBlock.getItems()[i].getTitle());
						style7Holder.prices[i].setText("￥"+DataUtils.formatDecimal(homeBlock.getItems()[i].getGoods().getPrice(),2));
						style7Holder.marketPrices[i].setText("￥"+DataUtils.formatDecimal(homeBlock.getItems()[i].getGoods().getPrice_market_ref(),2));
						style7Holder.parts[i].setTag(homeBlock.getItems()[i]);
						style7Holder.parts[i].setOnClickListener(this);
					}
					// Slots from the item count up to index 2 are blanked and made unclickable;
					// for example, one item clears slots 1 and 2.
					for(int i=homeBlock.getItems().length;i<3;i++){
						style7Holder.imageViews[i].setImage(null);
						style7Holder.titles[i].setText("");
						style7Holder.prices[i].setText("");
						style7Holder.marketPrices[i].setText("");
						style7Holder.parts[i].setOnClickListener(null);
					}
					if(homeBlock.getSeperator()>0){
						style7Holder.v_divider.setVisibility(View.VISIBLE);
					}else{
						style7Holder.v_divider.setVisibility(View.GONE);
					}
					break;
			}
		}
	}

	/**
	 * Each block section has exactly one row, and so does any index when there is no block data.
	 * The goods section has ceil(n/2) rows for n goods, or 0 without a loader: 6 goods give 3
	 * rows, 7 give 4, and 0 give 0.
	 */
	@Override
	public int getSectionItemCount(int i) {
		if(fragment.homeData == null || fragment.homeData.getBlocks() == null || i != fragment.homeData.getBlocks().length)
			return 1;
		//由于商品是两列（注：只是grid是两列，其他区块是一列）
		if(fragment.goodsLoader == null)
			return 0;
		int itemCount = fragment.goodsLoader.getItems().size();
		return itemCount%2 == 0?itemCount/2:itemCount/2 + 1;
	}

	/**
	 * Inflates the layout matching the category code used as view type, without attaching it to
	 * viewGroup. View type 0, and any code not listed, falls through to the goods-grid row.
	 */
	@Override
	public MYCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		MYCardViewHolder holder;
		switch (viewType){
			case 10:
				holder = new HomeFragment$Style1Holder(fragment, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_style1,viewGroup,false));
				break;
			case 48:
				holder = new HomeFragment$Style2Holder(fragment, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_style2,viewGroup,false));
				break;
			case 11:
				holder = new HomeFragment$Style3Holder(fragment, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_style3,viewGroup,false));
				break;
			case 12:
				holder = new HomeFragment$Style4Holder(fragment, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_style4,viewGroup,false));
				break;
			case 13:
				holder = new HomeFragment$Style5Holder(fragment, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_style5,viewGroup,false));
				break;
			case 50:
				holder = new HomeFragment$Style6Holder(fragment, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_style6,viewGroup,false));
				break;
			case 33:
				holder = new HomeFragment$Style7Holder(fragment, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_style7,viewGroup,false));
				break;
			default:
				holder = new HomeFragment$GoodsGridHolder(fragment, LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_goods_item,viewGroup,false));
		}
		return holder;
	}

	/**
	 * One section per block plus the trailing goods section, which is counted even when the goods
	 * list is empty. Returns 0 when homeData or its blocks are null.
	 */
	@Override
	public int getSectionCount() {
		if(fragment.homeData == null || fragment.homeData.getBlocks() == null)
			return 0;
		return fragment.homeData.getBlocks().length +1;
	}

	/**
	 * fragment.sectionHelper maps the flat position to its section; block rows return a span of 2
	 * and goods-grid rows return 1.
	 */
	@Override
	public int getSpanSize(int i) {
		if(fragment.homeData == null || fragment.homeData.getBlocks() == null)
			return 1;
		if(fragment.sectionHelper.getSectionIndex(i) < fragment.homeData.getBlocks().length)
			return 2;
		return 1;
	}

	/**
	 * The value from super is treated as a section index. A block section yields that block's
	 * category, while the goods section and missing or empty data yield 0, which
	 * onCreateViewHolder turns into a goods-grid holder.
	 */
	@Override
	public int getItemViewType(int position) {
		if(fragment.homeData == null || fragment.homeData.getBlocks() == null || fragment.homeData.getBlocks().length == 0)
			return 0;
		int viewType = 0;
		int index = super.getItemViewType(position);
		if(index < fragment.homeData.getBlocks().length)
			viewType = fragment.homeData.getBlocks()[index].getCategory();
		return viewType;
	}
	@Override
	public void refresh() {
		fragment.goodsLoader.refresh();
	}

	@Override
	public void onLoadMore() {
		fragment.goodsLoader.loadMore();
	}

	//点击事件
	@Override
	public void onClick(View v) {
		//如果点击的是grid商品
		if(v.getTag() instanceof GoodsListItem){
			// A grid goods tag opens GoodsDetailActivity with the goods id stored under
			// KeyConstant.goodsId.
			GoodsListItem t = (GoodsListItem) v.getTag();
			Bundle bundle = new Bundle();
			bundle.putInt(KeyConstant.goodsId,t.getId());
			ActivityUtils.startActivity(fragment.getActivity(), GoodsDetailActivity.class, bundle);
		}else if(v.getTag() instanceof HomeBlockItem){
				fragment.blockClickHandle((HomeBlockItem) v.getTag());
		}
	}
}
