/*
 * Shows the pictures chosen for a post as square grid cells, followed by one trailing add-image
 * cell. Positions 0 to datas.size()-1 map to entries of datas, and the last position is the add
 * cell, so getItem is called only for the other positions. A remove mark deletes its entry from
 * datas and calls notifyDataSetChanged, so the grid redraws with one cell fewer. getImgList hands
 * out that same list.
 */
package com.zenrenex.app.shuoshuo.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.utils.DensityUtil;
import com.zenrenex.app.common.utils.ImageManager;

import java.util.List;

public class PublishImgAdapter extends MyBaseAdapter<String> {
    public PublishImgAdapter(Context context) {
        super(context);
    }

    // one extra cell for the "add image" button
    @Override
    public int getCount() {
        return datas == null ? 1 : datas.size() + 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_publish_img, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.showData(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.rl)
        RelativeLayout rl;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.ivRemove)
        ImageView ivRemove;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showData(final int position) {
            int screenWidth = DensityUtil.getScreenWidth(context);
            // Four cells share the screen width left after subtracting the x130 dimension. For
            // example, a 1080 px screen with x130 at 130 px gives (1080 - 130) / 4 = 237 px: the
            // cast truncates first, then the integer division drops the remainder. Width and
            // height are equal, so cells are square.
            int width = (int) (screenWidth - context.getResources().getDimension(R.dimen.x130)) / 4;
            int height = width;
            ViewGroup.LayoutParams params = rl.getLayoutParams();
            params.width = width;
            params.height = height;
            rl.setLayoutParams(params);

            ViewGroup.LayoutParams params1 = iv.getLayoutParams();
            // The picture is inset by the x10 dimension on both axes. With x10 at 10 px, it is 227
            // px square inside a 237 px cell.
            params1.width = width - (int) context.getResources().getDimension(R.dimen.x10);
            params1.height = height - (int) context.getResources().getDimension(R.dimen.x10);
            iv.setLayoutParams(params1);
            // The last position is the add cell in every case, including when datas is null or
            // empty and getCount returns 1.
            if (position == getCount() - 1) {
                Glide.with(context).load(R.mipmap.icon_add_img)
                        .into(iv);
                ivRemove.setVisibility(View.GONE);
            } else {
                String item = getItem(position);
                ImageManager.Load(item, iv);
                ivRemove.setVisibility(View.VISIBLE);
            }
            // The words on the add cell and on the remove mark show with their images.
            rl.findViewById(R.id.tvAdd).setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            rl.findViewById(R.id.tvRemove).setVisibility(ivRemove.getVisibility());
            // A new listener replaces the old one on every bind, so it uses this call's position.
            // It looks up the string at that index and removes it by value, so with duplicate
            // paths the first equal entry is the one removed.
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datas.remove(datas.get(position));
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Returns the same list object the adapter displays. Changes made through it appear in the
     * grid after the next notifyDataSetChanged.
     */
    public List<String> getImgList() {
        return datas;
    }
}
