/*
 * Hosts the app's five-tab main screen and routes incoming work to it. initView registers the
 * coupon and login receivers, claims the share-category coupon, checks for updates, builds the tab
 * widget and replays any launch extras through onNewIntent; onDestroy unregisters the receivers.
 * Tabs switch through TabSelectListener, which fills the lazily created fragments array, and
 * through event code 0; event code 9 runs the push-channel bind. onResume fetches the account when
 * logged in with no user cached.
 */
package com.brimerex.mymall.context;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.cart.ShoppingCartFragment;
import com.brimerex.mymall.context.category.CategoryMainFragment;
import com.brimerex.mymall.context.category.CategorySearchActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.home.HomeBlockDetailActivity;
import com.brimerex.mymall.context.home.HomeFragment;
import com.brimerex.mymall.context.me.MeFragment;
import com.brimerex.mymall.context.message.MeMessageDetailActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.context.zrt.ZrtFragment;
import com.brimerex.mymall.entities.User;
import com.brimerex.mymall.utils.UserUtils;
import com.umeng.update.UmengUpdateAgent;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYTabWidget;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpObjectRequester;
import com.dradera.api.storage.StorageApi;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.SysUtils;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseActivity
{
	@Bind(R.id.mainTabBar)
	public LinearLayout tabBar;

	@SuppressWarnings("unchecked")
	Class<?>[] tabClasses = new Class<?>[]{HomeFragment.class, CategoryMainFragment.class, ZrtFragment.class, ShoppingCartFragment.class, MeFragment.class};
	/**
	 * Same length as tabClasses; each slot stays null until TabSelectListener first selects that
	 * position, after which the same fragment is reused.
	 */
	Fragment[] fragments = new Fragment[tabClasses.length];

	private MYTabWidget tabWidget = null;
	/**
	 * Written only by TabSelectListener and read by onBackPressed.
	 */
	int currentTab = 0;

	@Override
	public int getResID()
	{
		return R.layout.activity_main;
	}

	@Override
	public void initView(View view)
	{
		super.initView(view);

		// Calls the handler directly with code 9, so the push-channel bind check runs once at
		// startup.
		onEvent(new BaseEvent(9, null));
		setEnableEvent(true);

		IntentFilter couponFilter = new IntentFilter();
		couponFilter.addAction(GlobalConfig.couponAction);
		// Both receivers are registered here and unregistered in onDestroy; they are field
		// initialisers, so they already exist when initView runs.
		registerReceiver(couponReceiver, couponFilter);

		IntentFilter loginAction = new IntentFilter();
		loginAction.addAction(GlobalConfig.loginRequestAction);
		registerReceiver(loginReceiver, loginAction);

		//按分享事件类别自动领取优惠券
		ShareActivity.COUPON_EVENT_CATEGORY = 5;
		// The intent goes straight to the receiver instead of being broadcast, and it carries only
		// the success key, so it takes the share-category branch with the category set above.
		Intent intent = new Intent();
		intent.putExtra(KeyConstant.couponSuccess, true);
		couponReceiver.onReceive(this, intent);

		UmengUpdateAgent.setUpdateCheckConfig(false);
		//版本名以F开头时强制更新
		if(SysUtils.getVersionName().startsWith("F")) {
			// The dialog listener finishes this activity whichever button is pressed, so a forced
			// update either proceeds or closes the screen.
			UmengUpdateAgent.setDialogListener(new UpdateDialogListener(MainActivity.this));
			UmengUpdateAgent.forceUpdate(getActivity());
		}
		else {
			UmengUpdateAgent.update(this);
		}

		// The widget must exist before onNewIntent below and before any code-0 event, since both
		// end in tabWidget.select.
		tabWidget = new MYTabWidget(tabBar);
		tabWidget.setSelectListener(new TabSelectListener(this));

		// A launch that carries extras is routed the same way as an intent later delivered to a
		// running instance, once events are on and the tabs can be switched.
		if(getIntent().getExtras()!=null){
			onNewIntent(getIntent());
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back from any other tab returns to the home tab at index 0; only on that tab does back
		// leave the activity.
		if(currentTab!=0){
			tabWidget.select(0);
		}
		else{
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(couponReceiver);
		unregisterReceiver(loginReceiver);
		super.onDestroy();
	}

	@Override
	public void onEvent(BaseEvent baseEvent)
	{
		switch(baseEvent.code){
			case 9:
				String pushId = StorageApi.getString("push_channel_id");
				//如果本地没有绑定push，则上传push通道id绑定
				if(!StorageApi.getBoolean(KeyConstant.pushBind)) {
					if(!TextUtils.isEmpty(pushId)) {
						HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.deviceBindUrl+ UserUtils.getToken(), new ParamsBuilder()
								.putParam("channel_id", StorageApi.getString("push_channel_id"))
								.putParam("os_name", "android")
								.putParam("os_version", Build.VERSION.RELEASE)
								.putParam("device", Build.MANUFACTURER + " " + Build.MODEL)
								.buildParams(), new PushBindListener(MainActivity.this)), this, null);
					}
				}
				break;
			case 0:
				// Event 0 carries the tab index as an Integer, and any other data is ignored; the
				// index must be 0 to 4 to fit the tab arrays.
				if(baseEvent.data!=null && baseEvent.data instanceof Integer) {
					tabWidget.select((Integer) baseEvent.data);
				}
				break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		try{
			// The extras hold a JSON string under homeParams with a "category" string and a
			// "relation" value. A missing bundle or key, or a non-numeric field, throws into the
			// catch below, which still reports category 0 and relation 0.
			JSONObject params = JSON.parseObject(intent.getExtras().getString(KeyConstant.homeParams));
			int category = Integer.parseInt(params.getString("category"));
			// Example: {"category":"3","relation":"42"} opens goods detail for goods id 42 and
			// then reports category 3 with relation "42". Category 2 uses relation as a page URL,
			// and unknown categories open nothing but are still reported.
			switch(category){
				case 2:
					ActivityUtils.startActivity(getActivity(), WebPageActivity.class, new ParamsBuilder()
							.putExtra(KeyConstant.webPageUrl, params.getString("relation"))
							.buildExtras());
					break;
				case 3:/** 商品详情 */
					ActivityUtils.startActivity(getActivity(), GoodsDetailActivity.class, new ParamsBuilder()
							.putExtra(KeyConstant.goodsId, Integer.parseInt(params.getString("relation")))
							.buildExtras());
					break;
				case 4:/** 商户详情的 */
					ActivityUtils.startActivity(getActivity(), ShopDetailActivity.class, new ParamsBuilder()
							.putExtra(KeyConstant.shopId, Integer.parseInt(params.getString("relation")))
							.buildExtras());
					break;
				case 5:/** 分类下的商品列表 */
					// An empty or "0" relation gives no category code, so the category tab is
					// shown instead and the method returns before the callback request is sent.
					if(!TextUtils.isEmpty(params.getString("relation")) && !"0".equals(params.getString("relation"))) {
						ActivityUtils.startActivity(getActivity(), CategorySearchActivity.class, new ParamsBuilder()
								.putExtra(KeyConstant.goodsCategoryCode, params.getString("relation"))
								.putExtra(KeyConstant.goodsSearchName, "推荐")
								.buildExtras());
					}
					else {
						EventBus.getDefault().post(new BaseEvent(0, 1));   //切换到分类标签页
						return;
					}
					break;
				case 6:/** (首页)广场内容详情页 */
					ActivityUtils.startActivity(getActivity(), HomeBlockDetailActivity.class, new ParamsBuilder()
							.putExtra(KeyConstant.homeBlockId, Integer.parseInt(params.getString("relation")))
							.buildExtras());
					break;
				case 8:/** 消息详情页 */
					ActivityUtils.startActivity(getActivity(), MeMessageDetailActivity.class, new ParamsBuilder()
							.putExtra(KeyConstant.shopId, Integer.parseInt(params.getString("relation")))
							.buildExtras());
					break;
				default:
					break;
			}
			// Reports the handled push with device 2 and no listener, so the reply is not
			// examined.
			HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.pushCallbackUrl + UserUtils.getToken(),
							new ParamsBuilder()
									.putParam("category", category)
									.putParam("relation", params.get("relation"))
									.putParam("device", 2)
									.buildParams(),
							null),
					MainActivity.this);
		}
		catch(Exception ignored){
			HttpEngine.getInstance().send(new HttpJsonRequester(UrlConstant.pushCallbackUrl + UserUtils.getToken(),
							new ParamsBuilder()
									.putParam("category", 0)
									.putParam("relation", 0)
									.putParam("device", 2)
									.buildParams(),
							null),
					MainActivity.this);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// UserInfoListener saves the fetched user and resumes the visible fragments again once the
		// reply arrives.
		if(UserUtils.isLoggedIn()
				&& UserUtils.getUser()==null){
			HttpObjectRequester<User> requester = new HttpObjectRequester<User>(UrlConstant.accountInfoUrl+ UserUtils.getToken(), null, new UserInfoListener(this), User.class);
			HttpEngine.getInstance().send(requester, this);
		}
	}

	/**
	 * Created together with the activity, so initView can register them and call couponReceiver
	 * directly.
	 */
	private BroadcastReceiver couponReceiver = new CouponReceiver(this);
	private BroadcastReceiver loginReceiver = new LoginReceiver(this);
}
