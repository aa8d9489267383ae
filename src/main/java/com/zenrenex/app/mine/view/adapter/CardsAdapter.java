/*
 * Adapter for the bank picker that shows each CardsData's icon and name as one row, reusing
 * recycled row views.
 */
package com.zenrenex.app.mine.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.mine.model.CardsData;

/**
 * 选择银行列表：银行图标和名称
 */
public class CardsAdapter extends MyBaseAdapter<CardsData> {

    public CardsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_cards, parent, false);
        }
        CardsData itemData = getItem(position);
        // Both the icon and the name are set on every bind, so a recycled row never shows the
        // previous bank; the icon is loaded from bankIcon through ImageManager.
        ImageManager.Load(itemData.getBankIcon(), (ImageView) convertView.findViewById(R.id.ivIcon));
        ((TextView) convertView.findViewById(R.id.tvBankName)).setText(itemData.getBankName());
        return convertView;
    }
}
