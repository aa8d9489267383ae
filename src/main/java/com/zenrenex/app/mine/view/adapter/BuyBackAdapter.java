/*
 * Lists bank cards, one BuyBackInfo per row, where each row sits in a swipe layout that offers a
 * delete action. BaseSwipeAdapter calls generateView to inflate item_card and tag it with a
 * BuyBackViewHolder. It then calls fillValues to show the item at a position through that tag, and
 * getSwipeLayoutResourceId tells it which child is the swipe layout. appendData and refreshData
 * change dataList and notify the list. onDeleteClick goes through deleteMyRecord, and only a
 * successful server response reaches removeProduct.
 */
package com.zenrenex.app.mine.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.api.RequestClient;
import com.zenrenex.app.common.swipe.BaseSwipeAdapter;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.mine.model.BuyBackInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 已买回信息
 */
public class BuyBackAdapter extends BaseSwipeAdapter {

    private Context context;
    /**
     * This field is public and refreshData replaces it with the caller's list, so code outside the
     * adapter may hold and change the same list the rows read.
     */
    public List<BuyBackInfo> dataList;
    private CallBackListener listener;

    public BuyBackAdapter(Context context) {
        this(context, false);
    }

    /**
     * @param context
     * @param swipeEnable show delete controller
     */
    public BuyBackAdapter(Context context, boolean swipeEnable) {
        this.context = context;
        this.dataList = new ArrayList<>();
        // swipeEnable is stored in the base class's mSwipeEnabled; the one-argument constructor
        // passes false.
        this.mSwipeEnabled = swipeEnable;
    }


    /**
     * Null or empty input returns without a notify. Otherwise the items are added at the end and
     * the list redraws.
     */
    public void appendData(List<BuyBackInfo> tempData) {
        if ((null == tempData) || tempData.size() == 0) {
            return;
        }
        if (null == dataList) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(tempData);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, not a copy. Null input is ignored; an empty list clears the
     * rows.
     */
    public void refreshData(List<BuyBackInfo> tempData) {
        if (null == tempData) {
            return;
        }
        dataList = tempData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside 0 to getCount()-1 throws IndexOutOfBoundsException from List.get.
        return dataList.get(position);
    }

    public BuyBackInfo getProduct(int position) {
        return (BuyBackInfo) getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the items carry no distinct ids.
        return 0;
    }

    public void removeProduct(BuyBackInfo buyBackInfo) {
        // List.remove drops the first element equal to buyBackInfo by equals, and notifies even
        // when nothing matched.
        dataList.remove(buyBackInfo);
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        // Inflates item_card with a null parent and tags the new holder, so fillValues can recover
        // it from this view.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_card, null);
        BuyBackViewHolder viewHolder = new BuyBackViewHolder(convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    @Override
    public void fillValues(int position, View convertView) {
        BuyBackViewHolder viewHolder = (BuyBackViewHolder) convertView.getTag();
        // Reads the holder from the tag set in generateView; a view that generateView did not
        // produce would fail this cast.
        viewHolder.show((BuyBackInfo) getItem(position), position);
    }


    @Override
    protected void onDeleteClick(final int position) {
        // position is the row index at the time of the click.
        deleteMyRecord(position);
    }

    /**
     * The item is captured when the request starts, and that item is removed when the response
     * arrives, wherever it then stands.
     */
    private void deleteMyRecord(final int position) {
        // dataList.get runs at click time, before the request, and info.id is what the server is
        // asked to delete.
        final BuyBackInfo info = dataList.get(position);
        RequestClient.getInstance().appDelUserCard(info.id).subscribe(new ProgressSubscriber<ResponseBody>(context) {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject response = new JSONObject(json);
                    // Only a response that JSONParseUtils judges successful removes the row. If
                    // reading or parsing the body throws, the exception is printed and the row
                    // stays.
                    if (JSONParseUtils.isSuccessRequest(BuyBackAdapter.this.context, response)) {
                        removeProduct(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    ///////////////////////////////////////ViewHolder、CallBack////////////////////////////////////////////
    public class BuyBackViewHolder {
        public ImageView image;
        public TextView card_name;
        public TextView card_acount;

        public BuyBackViewHolder(View convertView) {
            image = (ImageView) convertView.findViewById(R.id.image);
            card_name = (TextView) convertView.findViewById(R.id.card_name);
            card_acount = (TextView) convertView.findViewById(R.id.card_acount);
        }

        void show(BuyBackInfo buyBackInfo, int position) {
            // ImageManager loads the bankIcon value into the row's image view, and the two texts
            // come straight from bankName and bankCard.
            ImageManager.Load(buyBackInfo.bankIcon, image);
            card_name.setText(buyBackInfo.bankName);
            card_acount.setText(buyBackInfo.bankCard);
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setCallBackListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener {
        void reload();
    }
}
