/*
 * Shows the user's paged wallet transaction list in three tabs, and opens a red-packet or transfer
 * detail screen when an entry is tapped. Selecting a tab sets typeCode. Pull-to-refresh and tab
 * switches reset pageIndex and clear records, and load-more advances pageIndex. Every path ends in
 * loadRecords, which appends the server page to the records list that the RecyclerView adapter
 * also uses. The ViewPager holds only empty placeholder pages, so it acts as the tab strip while a
 * single list outside it shows the data.
 */
package com.nornenix.im.ui.me.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nornenix.im.R;
import com.nornenix.im.bean.Transfer;
import com.nornenix.im.bean.redpacket.ConsumeRecordItem;
import com.nornenix.im.bean.redpacket.OpenRedpacket;
import com.nornenix.im.helper.LoadingDialogHelper;
import com.nornenix.im.pay.TransferMoneyDetailActivity;
import com.nornenix.im.ui.base.BaseActivity;
import com.nornenix.im.ui.base.BaseUiHelper;
import com.nornenix.im.ui.mucfile.FormatUtil;
import com.nornenix.im.ui.smarttab.SmartTabLayout;
import com.nornenix.im.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuan.xuanhttplibrary.okhttp.HttpRequestBuilder;
import com.xuan.xuanhttplibrary.okhttp.callback.ObjectResultCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.yunhu.style.ViewStyleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyConsumeRecord extends BaseActivity implements OnRefreshLoadMoreListener {
    private static final String TAG = "MyConsumeRecord";

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecordAdapter adapter;
    /**
     * Backing list of the adapter, handed over by reference in initViews; every change to it is
     * followed by notifyDataSetChanged so the list view matches.
     */
    List<ConsumeRecordItem.PageDataEntity> records = new ArrayList<>();

    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    private List<View> pageViews;
    private List<String> pageTitles;

    /**
     * Zero-based page to request next: reset to 0 on refresh and tab change, raised by load-more
     * and stepped back when a request fails.
     */
    private int pageIndex = 0;

    private int typeCode = 1;//1为收入，2为支出，3为提现

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_consume_record_layout);
        initViews();
    }


    /**
     * 初始化view
     */
    public void initViews() {
        // Titles and pages are paired by index, so the three titles need three pages. Each page is
        // an empty FrameLayout because the records appear in the one RecyclerView outside the
        // pager.
        pageTitles = new ArrayList<>();
        pageViews = new ArrayList<>();
        pageTitles.add("收入");
        pageTitles.add("支出");
        pageTitles.add("提现");
        pageViews.add(new FrameLayout(this));
        pageViews.add(new FrameLayout(this));
        pageViews.add(new FrameLayout(this));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        viewPager = (ViewPager) findViewById(R.id.mViewPager);
        tabLayout = (SmartTabLayout) findViewById(R.id.mSmartTabLayout);
        // The adapter wraps records itself, not a copy, so the callbacks below can fill records
        // and then just notify.
        adapter = new RecordAdapter(R.layout.consumerecord_item, records);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes records directly because the adapter was built on the same
                // list.
                ConsumeRecordItem.PageDataEntity pageDataEntity = records.get(position);
                // Types 4 and 5 are red-packet entries and 7 and 8 are transfer entries; each pair
                // holds one type the adapter shows with a minus and one with a plus. Any other
                // type does nothing on tap.
                switch (pageDataEntity.getType()) {
                    case 4:
                    case 5: {
                        openRedPacket(pageDataEntity);
                    }
                    break;
                    case 7:
                    case 8: {
                        openTransferDetail(pageDataEntity);
                    }
                }
            }
        });


        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.tv_title_center)).setText("零钱明细");
        refreshLayout.setOnRefreshLoadMoreListener(this);

        viewPager.setAdapter(new RecordPagerAdapter());
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the tab index to the server's typeCode: the third tab (index 2) gives 3.
                // The list is then emptied and page 0 loaded for the new type.
                typeCode = position + 1;
                Log.e("typeCode", "typeCode=" + typeCode);
                pageIndex = 0;
                records.clear();
                adapter.notifyDataSetChanged();
                loadRecords();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts the first load: the refresh listener set above runs onRefresh, which loads page 0
        // of typeCode 1, the default before any tab is touched.
        refreshLayout.autoRefresh();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Serves the three placeholder pages. instantiateItem returns the page view itself, which is
     * why isViewFromObject can compare by identity.
     */
    private class RecordPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewGroup) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewGroup) container).removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps no pager state when the activity is recreated.
            return null;
        }
    }

    /**
     * 获取历史消费记录
     */
    public void loadRecords() {
        // Snapshot of the tab this request was made for. The response compares it with the live
        // typeCode and is dropped when the user switched tabs while the request was running.
        final int tempTypeCode = typeCode;
        // Requests page pageIndex, 30 entries long, for the current typeCode with the session
        // token.
        HashMap<String, String> param = new HashMap<>();
        param.put("access_token", coreManager.getSelfStatus().accessToken);
        param.put("pageIndex", pageIndex + "");
        param.put("pageSize", "30");
        param.put("typeCode", typeCode + "");
        HttpRequestBuilder.newBuilder().url(coreManager.getConfig().consumeRecordUrl).params(param).build().execute(new ObjectResultCallback<ConsumeRecordItem>(ConsumeRecordItem.class) {
            @Override
            public void onResponse(ObjectResult<ConsumeRecordItem> result) {
                // Closed before the tab check, so a stale reply still ends the refresh or
                // load-more it started.
                refreshLayout.closeHeaderOrFooter();
                Log.e("typeCode", "刷新完成typeCode=" + typeCode);
                // 请求期间切换了标签，丢弃旧标签的数据；当前标签的请求已由切换发出
                if (tempTypeCode != typeCode) {
                    return;
                }
                if (result.getData() != null) {
                    if (result.getData().getPageData() != null) {
                        for (ConsumeRecordItem.PageDataEntity item : result.getData().getPageData()) {
                            double amount = item.getMoney();
                            // Entries whose amount prints as "0.0" are left out: 0 is skipped,
                            // while 0.01 prints "0.01" and is kept. A page can therefore add fewer
                            // than 30 rows.
                            boolean isZero = Double.toString(amount).equals("0.0");
                            Log.d(TAG, "bool : " + isZero + " \t" + amount);
                            if (!isZero)
                                records.add(item);
                        }
                    }
                }
                // Also runs when data is missing, so the list redraws with whatever records
                // already holds.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e) {
                // Ends the refresh or load-more, and a failed load-more is asked for again next time.
                refreshLayout.closeHeaderOrFooter();
                // For example, if loading page 2 fails, pageIndex returns to 1 and the next
                // load-more raises it to 2 again. At 0 nothing changes, because refresh already
                // starts there.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                LoadingDialogHelper.dismissLoading();
                ToastUtil.showNetError( MyConsumeRecord.this);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载更多
     *
     * @param layout
     */
    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Raised before loadRecords reads it, so the request is for the next page.
        pageIndex++;
        loadRecords();
    }

    /**
     * 下拉刷新
     *
     * @param layout
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        // Clearing before the request leaves the list empty until page 0 returns.
        pageIndex = 0;
        records.clear();
        adapter.notifyDataSetChanged();
        loadRecords();
    }

    public class RecordAdapter extends BaseQuickAdapter<ConsumeRecordItem.PageDataEntity, BaseViewHolder> {

        public RecordAdapter(int layoutId, List<ConsumeRecordItem.PageDataEntity> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsumeRecordItem.PageDataEntity item) {
            ViewStyleHelper.applyStyle(helper.itemView, 6, 4, 0);
            TextView textview_name = helper.getView(R.id.textview_name);
            TextView textview_time = helper.getView(R.id.textview_time);
            TextView textview_money = helper.getView(R.id.textview_money);

            if (item != null) {
                // The stored time is multiplied by 1000 before formatting and shown as month-day
                // hour:minute.
                String timeStamp = FormatUtil.formatDate(item.getTime() * 1000, "MM-dd HH:mm");
                textview_name.setText(item.getDesc());
                textview_time.setText(timeStamp);
                // The type alone decides the sign, and both branches use the same colour. Types 1,
                // 3, 5, 6, 8, 9, 11, 13 and 15 show "+"; types 2, 4, 7, 10, 12, 14, 16 and 17 show
                // "-". A type 5 entry therefore reads "+", the formatted amount, then "元". Other
                // types set neither the text nor the colour of the amount.
                switch (item.getType()) {
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 11:
                    case 13:
                    case 15:
                    {
                        textview_money.setTextColor(getResources().getColor(R.color.records_of_consumption));
                        textview_money.setText("+" + FormatUtil.formatMoney(item.getMoney()) + "元");
                    }
                    break;
                    case 2:
                    case 4:
                    case 7:
                    case 10:
                    case 12:
                    case 14:
                    case 16:
                    case 17:
                    {
                        textview_money.setTextColor(getResources().getColor(R.color.records_of_consumption));
                        textview_money.setText("-" + FormatUtil.formatMoney(item.getMoney()) + "元");
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Fetches the transfer detail by the record id and opens TransferMoneyDetailActivity with the
     * detail as JSON, passing the same id as messageId.
     */
    private void openTransferDetail(ConsumeRecordItem.PageDataEntity pageDataEntity) {
        String access_token = coreManager.getSelfStatus().accessToken;
        String id = pageDataEntity.getId();
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("id", id);
        HttpRequestBuilder.newBuilder().url(coreManager.getConfig().transferDetailUrl).params(params).build()
                .execute(new ObjectResultCallback<Transfer>(Transfer.class) {
                    @Override
                    public void onResponse(ObjectResult<Transfer> result) {
                        // Result codes 1, 100301 and 100302 all open the detail if data is
                        // present. Any other code, or no data, leaves the screen as it is with no
                        // message.
                        if (result.getResultCode() == 1 || result.getResultCode() == 100301 || result.getResultCode() == 100302) {
                            if (result.getData() != null) {
                                Intent intent = new Intent(mContext, TransferMoneyDetailActivity.class);
                                intent.putExtra("messageId", pageDataEntity.getId());
                                intent.putExtra("transfer_detail", JSON.toJSONString(result.getData()));
                                mContext.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Toast.makeText(mContext, "服务器异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches red-packet details by the record's red-packet id, not its record id. A loading
     * dialog covers the request, and both callbacks dismiss it.
     */
    private void openRedPacket(ConsumeRecordItem.PageDataEntity messageRecord) {
        LoadingDialogHelper.showLoadingDialog(this);
        HashMap<String, String> param = new HashMap<>();
        param.put("access_token", coreManager.getSelfStatus().accessToken);
        param.put("id", messageRecord.getRedPacketId());
        HttpRequestBuilder.newBuilder().url(coreManager.getConfig().redPacketDetailUrl)
                .params(param)
                .build()
                .execute(new ObjectResultCallback<OpenRedpacket>(OpenRedpacket.class) {
                    @Override
                    public void onResponse(ObjectResult<OpenRedpacket> result) {
                        LoadingDialogHelper.dismissLoading();
                        if (result.getData() != null) {
                            OpenRedpacket openRedpacket = result.getData();
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(mContext, RedDetailsActivity.class);
                            bundle.putSerializable("openRedpacket", openRedpacket);
                            bundle.putInt("redAction", 1);
                            bundle.putInt("timeOut", 0);
                            bundle.putString("mToUserId", messageRecord.getUserId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            // With no data, the server's result message becomes the toast text.
                            Toast.makeText(MyConsumeRecord.this, result.getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        LoadingDialogHelper.dismissLoading();
                        Toast.makeText(MyConsumeRecord.this, "服务器异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
