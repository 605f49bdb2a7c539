/*
 * Loads an event's registration form by the id passed in the starting intent, shows one row per
 * field, and submits the chosen values. requestData stores the response in eventInfo and builds
 * the adapter from it. Tapping a row opens a wheel picker, and the choice is written both to that
 * row's tv_count text and to the adapter's resultMap under the field id. The button checks the
 * adapter's input flags, then sends the comma-joined field ids together with resultMap; on success
 * it posts a "Refresh" event and closes. refresh reloads the form through the same request.
 */
package com.raltedex.o2o.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.raltedex.library.adapter.SDAdapter;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.customview.SDGridLinearLayout;
import com.raltedex.library.utils.SDToast;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.o2o.R;
import com.raltedex.o2o.activity.base.BaseMoreTitleActivity;
import com.raltedex.o2o.adapter.StoreEventModifyAdapter;
import com.raltedex.o2o.common.CommonInterface;
import com.raltedex.o2o.http.AppRequestCallback;
import com.raltedex.o2o.model.EventSignupResultModel;
import com.raltedex.o2o.model.StoreEventRegistrationModel;
import com.sunday.eventbus.SDEventManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ModifyEventRegistrationActivity extends BaseMoreTitleActivity
{
    /**
     * Set in init by ButterKnife.bind and released in onDestroy, which clears the bound view
     * fields.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.grid_ll_info)
    SDGridLinearLayout mGridLinearLayout;
    /**
     * Stays null until a response with at least one field arrives; the submit code checks for that
     * null.
     */
    private StoreEventModifyAdapter mAdapter;
    public static final String EXTRA_DATA_ID = "extra_data_id";

    /**
     * Event id read from EXTRA_DATA_ID, used both to load the form and to submit it.
     */
    private String data_id;
    @BindView(R.id.btn_modify)
    Button mBtnModify;
    /**
     * Last ok response; createFieldIdList builds the id string from its field list.
     */
    private StoreEventRegistrationModel eventInfo;

    @Override
    protected int onCreateContentView()
    {
        return R.layout.act_modify_event_registration;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        // Binding comes first so mBtnModify and mGridLinearLayout are set before the response
        // callbacks touch them.
        mUnbinder = ButterKnife.bind(this);
        getIntentData();
        initView();
        requestData();
    }

    private void requestData()
    {
        // The dialog is dismissed in onFinish rather than onSuccess, so closing it does not depend
        // on isOk.
        showProgressDialog("");
        CommonInterface.requestEventInfo(data_id, new AppRequestCallback<StoreEventRegistrationModel>()
        {
            @Override
            protected void onSuccess(SDResponse sdResponse)
            {
                if (actModel.isOk())
                {
                    eventInfo = actModel;
                    // A submit_status of 0 labels the button for a first signup; any other value
                    // labels it for changing an existing one.
                    if (actModel.getSubmit_status() == 0)
                    {
                        mBtnModify.setText("报名");
                    }else
                        {
                            mBtnModify.setText("修改报名");
                        }
                    // The button is shown only once an ok response has filled eventInfo.
                    SDViewUtil.show(mBtnModify);
                    setSDGridLinearLayoutAdapter(actModel);

                }
            }

            @Override
            protected void onFinish(SDResponse resp)
            {
                super.onFinish(resp);
                dismissProgressDialog();
            }
        });
    }

    private void setSDGridLinearLayoutAdapter(StoreEventRegistrationModel actModel)
    {
        // With a null or empty field list no adapter is built, so mAdapter keeps whatever it held
        // before.
        if (actModel.getField() != null && actModel.getField().size() > 0)
        {
            mAdapter = new StoreEventModifyAdapter(actModel.getField(),this);
            // One column, so each field takes a full-width row.
            mGridLinearLayout.setColNumber(1);
            mGridLinearLayout.setAdapter(mAdapter);
            mGridLinearLayout.postInvalidateDelayed(200);
            mAdapter.setItemClickListener(new SDAdapter.ItemClickListener<StoreEventRegistrationModel.FieldModel>()
            {
                @Override
                public void onClick(int position, StoreEventRegistrationModel.FieldModel item, View view)
                {
                    // tv_count is looked up inside the tapped row view, so the picker writes into
                    // that row only.
                    TextView tv_count = mAdapter.get(R.id.tv_count, view);
                     Map<String,String> resultMap = mAdapter.resultMap;
                    String id = item.getId();
                    // The field's allowed values are copied into an ArrayList for setPicker.
                    ArrayList<String> app_value_scope = new ArrayList<>();
                    for (String value : item.getApp_value_scope())
                    {
                        app_value_scope.add(value);
                    }
                    setPvOptions(resultMap,id,app_value_scope,tv_count);
                }
            });
        }
    }

    /**
     * Builds a single-level picker over app_value_scope and uses only options1, as an index into
     * that list. For example, with values A, B, C, choosing the second position gives options1 =
     * 1, so tv_count shows B and resultMap maps id to B. Picking again for the same id replaces
     * the earlier value.
     */
    private void setPvOptions(Map<String,String> resultMap, final String id, final ArrayList<String> app_value_scope, final TextView tv_count)
    {
            OptionsPickerView pvOptions = new OptionsPickerView(this);
            //选项1
            pvOptions.setPicker(app_value_scope); //添加数据源
            // The wheel stops at the first and last values instead of wrapping around.
            pvOptions.setCyclic(false);
            //滚轮回调方法
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener()
            {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3)
                {
                    //返回的分别是三个级别的选中位置
                    SDViewBinder.setTextView(tv_count, app_value_scope.get(options1));
                    resultMap.put(id,app_value_scope.get(options1));
                }
            });
            //弹出
            pvOptions.show();
    }

    private void getIntentData()
    {
        data_id = getIntent().getStringExtra(EXTRA_DATA_ID);
    }

    /**
     * The event id passed here is read back by getIntentData when the new screen starts.
     */
    public static void start(Activity oldActivity,String data_id){
        Intent intent = new Intent(oldActivity,ModifyEventRegistrationActivity.class);
        intent.putExtra(EXTRA_DATA_ID,data_id);
        oldActivity.startActivity(intent);
    }

    private void initView(){
        title.setMiddleTextTop("活动提交");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @OnClick(R.id.btn_modify)
    public void onClick(){
        motifyEventInfo();
    }

    private void motifyEventInfo()
    {
        // Every entry in isInput must be true. The first false one shows a toast and returns
        // before any request is sent. An event without fields has no adapter and sends no values.
        for (int i = 0; mAdapter != null && i < mAdapter.isInput.size(); i++)
        {
            int key = mAdapter.isInput.keyAt(i);
            // get the row's input flag by the key.
            Boolean input = mAdapter.isInput.get(key);
            if (!input)
            {
                SDToast.showToast("请输入信息!");
                return;
            }
        }
        showProgressDialog("");
        // Without an adapter, an empty map is sent along with the field id string.
        CommonInterface.requestEventSignupResult(data_id, createFieldIdList(), mAdapter == null ? new HashMap<String, String>() : mAdapter.resultMap, new AppRequestCallback<EventSignupResultModel>()
        {
            @Override
            protected void onSuccess(SDResponse sdResponse)
            {

                if (actModel.isOk())
                {
                    SDToast.showToast(actModel.getInfo());
                    // Screens listening for "Refresh" reload their data before this one finishes.
                    SDEventManager.post("Refresh");
                    finish();
                }
            }

            @Override
            protected void onFinish(SDResponse resp)
            {
                super.onFinish(resp);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Joins the ids of eventInfo's fields with commas and no trailing comma: ids 3, 7, 9 give
     * "3,7,9". A null or empty list gives "". It reads eventInfo, so it relies on an ok response
     * having been stored.
     */
    private String createFieldIdList()
    {
        StringBuilder stringBuilder = new StringBuilder();
        if (eventInfo.getField() != null && eventInfo.getField().size() > 0)
        {
            for (int i = 0 ; i < eventInfo.getField().size() ; i ++)
            {
                // Every id except the last gets a trailing comma.
                if (i < eventInfo.getField().size() - 1)
                {
                    stringBuilder.append(eventInfo.getField().get(i).getId()).append(",");
                }else
                    {
                        stringBuilder.append(eventInfo.getField().get(i).getId());
                    }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * When the new response has fields, the adapter is replaced, and with it the resultMap that
     * submit sends.
     */
    @Override
    public void refresh()
    {
        super.refresh();
        requestData();
    }
}
