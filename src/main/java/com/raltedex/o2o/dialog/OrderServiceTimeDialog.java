/*
 * A two-column time picker: the left list holds days and the right list holds the time slots of
 * the selected day. Tapping a day runs clickLeft, which moves the day's selected flag and swaps
 * the slot list shown by the right adapter. Tapping a slot clears the slot flags, marks the tapped
 * slot and builds a text label. It then posts an ECommonEvent carrying year, date and slot id, and
 * closes the dialog. The constructor body uses left_list and right_list, so they must already be
 * bound when super(activity) returns. Half a second after construction the first day is clicked
 * automatically if there is one.
 */
package com.raltedex.o2o.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltedex.library.adapter.SDAdapter;
import com.raltedex.library.adapter.SDSimpleAdapter;
import com.raltedex.library.common.SDHandlerManager;
import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.o2o.R;
import com.raltedex.o2o.adapter.OrderServiceTimeLeftAdapter;
import com.raltedex.o2o.adapter.OrderServiceTimeRightAdapter;
import com.raltedex.o2o.event.common_event.ECommonEvent;
import com.raltedex.o2o.model.D2DServiceDetailModel;
import com.sunday.eventbus.SDEventManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.x;

public class OrderServiceTimeDialog extends SDDialogCustom {

    @BindView(R.id.left_list)
    ListView left_list;
    @BindView(R.id.right_list)
    ListView right_list;
    @BindView(R.id.btn_done)
    Button btn_done;

    private OrderServiceTimeLeftAdapter leftAdapter;
    private OrderServiceTimeRightAdapter rightAdapter;

    /**
     * Indexes into leftList. lastLeftPos is the day whose selected flag is cleared on the next day
     * click.
     */
    private int lastLeftPos = 0;
    private int curLeftPos = 0;
    /**
     * Index within curRightList of the most recently tapped slot.
     */
    private int curRightPos = 0;

    // 上次点击的右侧列表
    private List<D2DServiceDetailModel.TimeChooseBean.ListBean> lastRightList;
    // 当前点击的右侧列表
    private List<D2DServiceDetailModel.TimeChooseBean.ListBean> curRightList;
    //当前是否有点击右侧列表
    private boolean hasCurRightSelected = false;

    /**
     * The same list that is handed to the left adapter, so selection flags set on its items show
     * in the left column.
     */
    private List<D2DServiceDetailModel.TimeChooseBean> leftList;

    public OrderServiceTimeDialog(Activity activity, List<D2DServiceDetailModel.TimeChooseBean> listModel) {
        super(activity);

        leftList = listModel;

        // Created even for a null or empty list, so the left ListView always has an adapter.
        leftAdapter = new OrderServiceTimeLeftAdapter(listModel, activity);
        left_list.setAdapter(leftAdapter);

        // The right adapter exists only when at least one day is present. It starts with day 0's
        // slots, and lastRightList starts as the same list.
        if (listModel != null && !listModel.isEmpty()) {
            curRightList = listModel.get(0).getList();
            lastRightList = curRightList;

            rightAdapter = new OrderServiceTimeRightAdapter(curRightList, activity);
            right_list.setAdapter(rightAdapter);
        }

        leftAdapter.setItemClickListener(new SDAdapter.ItemClickListener<D2DServiceDetailModel.TimeChooseBean>()
        {
            @Override
            public void onClick(int position, D2DServiceDetailModel.TimeChooseBean item, View view) {
                clickLeft(position);
            }
        });

        // 没有时间数据时不创建右侧适配器
        if (rightAdapter != null) {
            rightAdapter.setItemClickListener(new SDAdapter.ItemClickListener<D2DServiceDetailModel.TimeChooseBean.ListBean>() {
                @Override
                public void onClick(int position, D2DServiceDetailModel.TimeChooseBean.ListBean item, View view) {
                    hasCurRightSelected = true;

                    // Clearing both lists removes a slot selection made while a different day's
                    // list was shown, not only one in the current list.
                    for (int i = 0; i < lastRightList.size(); i++)//必须先恢复初始值
                    {
                        lastRightList.get(i).setSelected(false);
                    }
                    for (int i = 0; i < curRightList.size(); i++) {   //上下午 可能会导致 list size不同
                        curRightList.get(i).setSelected(false);
                    }

                    curRightPos = position;
                    // Marks curRightList[position] as selected and refreshes the right adapter.
                    changeItem(false);
                    // For example, day "03-15", weekday "Fri", begin "09:00" and end "10:00" give
                    // the label "03-15 Fri 09:00 - 10:00".
                    StringBuilder timeText = new StringBuilder();

                    if (leftList.get(curLeftPos) != null)//避免闪退
                    {
                        timeText.append(leftList.get(curLeftPos).getDay())
                                .append(" ")
                                .append(leftList.get(curLeftPos).getWeekday());

                        timeText.append(" ")
                                .append(item.getBegin_time())
                                .append(" - ")
                                .append(item.getEnd_time());
                    }

                    // The payload carries the selected day's year and day, and the tapped slot's
                    // id under the key "time".
                    Map<String, String> params = new HashMap<>();
                    params.put("year", leftList.get(curLeftPos).getYear());
                    params.put("date", leftList.get(curLeftPos).getDay());
                    params.put("time", item.getId());
                    // The label, the code 2 and the params go out on the event bus before the
                    // dialog closes.
                    SDEventManager.post(new ECommonEvent(timeText.toString(), 2, params));
                    dismiss();
                }
            });
        }

        //默认点击第一项
        SDHandlerManager.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!leftAdapter.isEmpty())
                {
                    clickLeft(0);
                }
            }
        },500);
    }

    @Override
    protected void init() {
        super.init();
        this.setDismissAfterClick(false);
        // Bottom gravity and full screen make the picker span the width at the bottom of the
        // screen.
        this.setContentView(R.layout.dialog_order_service_time);
        setGrativity(Gravity.BOTTOM);
        setFullScreen();
        x.view().inject(this, this.getContentView());
        this.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Left mode moves the selected flag from lastLeftPos to curLeftPos, gives the right adapter
     * the day's dateType and curRightList, and refreshes it. Right mode only sets the flag,
     * because the caller has already cleared the others. Left mode needs rightAdapter to exist.
     */
    private void changeItem(boolean isLeft) {
        SDSimpleAdapter adapter = isLeft ? leftAdapter : rightAdapter;

        int curPos = isLeft ? curLeftPos : curRightPos;

        if (isLeft) {
            leftList.get(lastLeftPos).setSelected(false);
            // The flag is set after the clear, so clicking the same day again (lastLeftPos ==
            // curPos, e.g. both 0) leaves it selected.
            leftList.get(curPos).setSelected(true);

            rightAdapter.setDateType(leftList.get(curPos).getDateType());
            rightAdapter.setData(curRightList);
            rightAdapter.notifyDataSetChanged();
        } else {
            curRightList.get(curPos).setSelected(true);
        }
        // Refreshes the adapter for the mode chosen above; in left mode this is the left column,
        // the right one having been refreshed already.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shifts the current day to last before reading the new day's slots, so changeItem can clear
     * the previous day's flag.
     */
    private void clickLeft(int position) {
        lastLeftPos = curLeftPos;
        curLeftPos = position;

        if(hasCurRightSelected)
        {
            // Only after a slot tap does lastRightList follow the list the right adapter is
            // currently showing, so the next slot tap clears that list's flags.
            lastRightList = rightAdapter.getListModel();
        }

        curRightList = leftList.get(curLeftPos).getList();

        changeItem(true);

        // Resets, so that a later day change without a slot tap keeps lastRightList unchanged.
        hasCurRightSelected = false;
    }

}
