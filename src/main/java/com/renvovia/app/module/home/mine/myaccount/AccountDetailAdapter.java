/*
 * Feeds a ListView of coin records. getView inflates a row once and caches its three TextViews in
 * a ViewHolder kept as the row's tag. On every call it fills those views from the record at the
 * given position. The list passed to the constructor is the one MyAccountDetailActivity refills
 * before it calls notifyDataSetChanged.
 */
package com.renvovia.app.module.home.mine.myaccount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.model.entity.AccountDetailBean;
import com.renvovia.app.utils.AdapterUtils;
import com.renvovia.app.utils.means.TimeUtils;

import java.util.List;

/**
 * Rows of the coin account: what the record is, its time and the coins it moved.
 */
public class AccountDetailAdapter extends AdapterUtils<AccountDetailBean.DataBean> {

    public AccountDetailAdapter(List<AccountDetailBean.DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        AccountDetailBean.DataBean dataBean = mDatas.get(position);
        // A null convertView means there is no recycled row; otherwise the holder stored by setTag
        // is reused, which skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // attachToRoot is false because the ListView adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_detail, parent, false);
            holder.item = convertView.findViewById(R.id.account_detail_item);
            holder.time = convertView.findViewById(R.id.account_detail_time);
            holder.coin = convertView.findViewById(R.id.account_detail_coin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item.setText(dataBean.getItem());
        holder.coin.setText(dataBean.getCoin() == null ? "" : dataBean.getCoin());
        // The time is epoch milliseconds; a missing one leaves the cell empty.
        String time = String.valueOf(dataBean.getTime());
        // isDigitsOnly accepts the empty string, so the isEmpty check keeps Long.valueOf from
        // throwing. For example, "1500" passes and is formatted, while "-5" or "abc" leaves the
        // cell blank.
        holder.time.setText(!time.isEmpty() && TextUtils.isDigitsOnly(time) ? TimeUtils.getDateFromMillisecond2Str(Long.valueOf(time)) : "");
        return convertView;
    }

    private class ViewHolder {
        private TextView item;
        private TextView time;
        private TextView coin;
    }
}
