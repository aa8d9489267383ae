/*
 * Feeds a list of posts, binding each row's author avatar, name, post age, text, image grid, and
 * like, comment and share counts from a ShuoshuoHomeListBean.ListBean. Row views are recycled
 * through a ViewHolder kept in each row's tag. showData re-attaches every click listener on each
 * bind, so the handlers act on the post the row now shows. Liking, unliking and sharing go to the
 * server through RequestClient; only a successful response changes the bean, after which
 * notifyDataSetChanged redraws the rows from their beans. A like tap without a logged-in user is
 * passed to the host through the OnClickListener set on the adapter.
 */
package com.zenrenex.app.shuoshuo.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.api.RequestClient;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.model.PhotoInfo;
import com.zenrenex.app.common.model.ShareBean;
import com.zenrenex.app.common.utils.DateUtil;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.common.utils.ToastUtil;
import com.zenrenex.app.common.widget.MultiImageView;
import com.zenrenex.app.common.widget.SharePopWindow;
import com.zenrenex.app.shuoshuo.model.ShuoshuoHomeListBean;
import com.zenrenex.app.shuoshuo.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ShuoshuoHomeAdapter extends MyBaseAdapter<ShuoshuoHomeListBean.ListBean> {
    private ListView mListView;

    public ShuoshuoHomeAdapter(Context context, ListView listView) {
        super(context);
        mListView = listView;
    }

    /**
     * Inflates a row only when there is nothing to recycle; otherwise the holder stored in the
     * recycled row's tag is reused and rebound to the new position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_shuoshuo_home,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.showData(position);
        return convertView;
    }

    /**
     * 点赞数据刷新单个item
     *
     * @param listView
     * @param position
     */
    public void updateSingleRow(ListView listView, int position, ShuoshuoHomeListBean.ListBean bean) {
        if (listView != null) {
            // Position minus the first visible position gives the child index, and rows that are
            // off screen are skipped.
            int visiblePos = listView.getFirstVisiblePosition();
            int offset = position - visiblePos;
            int lenth = listView.getChildCount();
            if ((offset < 0) || (offset >= lenth)) {
                return;
            }
            View convertView = listView.getChildAt(offset);
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            //点赞状态 1.已点赞 2.未点赞
            switch (bean.states) {
                // Only the row's views change here, not the bean, and the count shown is
                // bean.fabulous shifted by one. With fabulous 10, states 1 shows 11 with the blue
                // icon and states 2 shows 9 with the plain icon. Any other state leaves the row as
                // it was.
                case 2:
                    viewHolder.tvThumbNum.setText((bean.fabulous - 1) + "");
                    viewHolder.ivThumb.setImageResource(R.mipmap.icon_thumb);
                    Log.i("TAG", "取消点赞刷新");
                    break;
                case 1:
                    viewHolder.tvThumbNum.setText((bean.fabulous + 1) + "");
                    viewHolder.ivThumb.setImageResource(R.mipmap.icon_thumb_blue);
                    Log.i("TAG", "点赞刷新");
                    break;
                default:
            }
        }
    }

    /**
     * Holds one row's views, bound by ButterKnife from the inflated layout; showData fills them
     * for a position and replaces all of their listeners.
     */
    class ViewHolder {
        @Bind(R.id.ivHead)
        ImageView ivHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvDes)
        TextView tvDes;
        @Bind(R.id.multiImagView)
        MultiImageView multiImagView;
        @Bind(R.id.tvThumbNum)
        TextView tvThumbNum;
        @Bind(R.id.tvDiscussNum)
        TextView tvDiscussNum;
        @Bind(R.id.tvShareNum)
        TextView tvShareNum;
        @Bind(R.id.llThumb)
        LinearLayout llThumb;
        @Bind(R.id.llDiscuss)
        LinearLayout llDiscuss;
        @Bind(R.id.llShare)
        LinearLayout llShare;
        @Bind(R.id.ivThumb)
        ImageView ivThumb;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showData(int position) {
            final ShuoshuoHomeListBean.ListBean data = getItem(position);
            // A null item returns without touching the views, which then keep what they were last
            // bound to.
            if (data != null) {
                //头像
                ImageManager.Load(data.headImage, ivHead, true);
                //姓名
                tvName.setText(data.userName);
                //时间
                long currTime = System.currentTimeMillis();
                // createTimeStamp is subtracted from the current epoch milliseconds, so the text
                // shows the elapsed time, formatted by DateUtil, followed by a fixed suffix.
                long time = currTime - data.createTimeStamp;
                final String timeStr = DateUtil.getStringTimeFormY(time);
                tvTime.setText(timeStr + "前");
                //描述
                tvDes.setText(data.sayContent);

                // pictureUrl holds comma-separated URLs, and each becomes one PhotoInfo in order:
                // "a.jpg,b.jpg" gives two entries, and a null or empty value gives an empty list.
                final List<PhotoInfo> photoList = new ArrayList<>();
                if (!TextUtils.isEmpty(data.pictureUrl)) {
                    String photo_arr[] = data.pictureUrl.split(",");
                    List<String> photoes = Arrays.asList(photo_arr);
                    for (int i = 0; i < photoes.size(); i++) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.url = photoes.get(i);
                        photoList.add(photoInfo);
                    }
                }

                //图片
                if (photoList == null || photoList.size() == 0) {
                    // The grid is hidden for a post without images, so a recycled row does not
                    // keep the previous post's pictures.
                    multiImagView.setVisibility(View.GONE);
                } else {
                    multiImagView.setVisibility(View.VISIBLE);
                    multiImagView.setList(photoList);
                }
                //点赞状态 1.已点赞 2.未点赞
                if (data.states == 1) {
                    ivThumb.setImageResource(R.mipmap.icon_thumb_blue);
                } else {
                    ivThumb.setImageResource(R.mipmap.icon_thumb);
                }
                //点赞数
                tvThumbNum.setText(data.fabulous + "");
                //评论数
                tvDiscussNum.setText(data.comment + "");
                //分享数
                tvShareNum.setText(data.share + "");

                // The listener captures this bind's photoList, and its position parameter is the
                // tapped image's index, not the row's; the pager opens on that image with the
                // tapped view's measured size.
                multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                        List<String> photoes = new ArrayList<>();
                        for (PhotoInfo photo : photoList) {
                            photoes.add(photo.url);
                        }
                        ImagePagerActivity.startImagePagerActivity(context,
                                photoes, position, imageSize);
                    }
                });
                llThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty or missing user id counts as logged out.
                        String userId = AppData.getInstance().getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            //点赞状态 1.已点赞 2.未点赞
                            if (data.states == 2) {
                                // states 2 means not yet liked, so the tap sends a like; every
                                // other value sends a cancel.
                                RequestClient.getInstance().fabulous(data.id + "", userId).subscribe(new ProgressSubscriber<ResponseBody>(context) {
                                    @Override
                                    public void onNext(ResponseBody body) {
                                        try {
                                            String json = body.string();
                                            JSONObject object = new JSONObject(json);
                                            boolean isSuccess = JSONParseUtils.isSuccessRequest(context, object);
                                            if (isSuccess) {
                                                // Local state and count change only after the server
                                                // reports success. Updating data keeps later rebinds
                                                // consistent, and a failed request leaves the row
                                                // unchanged. The rows are redrawn from data, as this
                                                // row's views may show another post by now.
                                                data.states = 1;
                                                data.fabulous++;
                                                notifyDataSetChanged();
                                            }
                                        } catch (Exception e) {
                                            // A body that cannot be read or parsed is only logged,
                                            // so the bean and the row stay as they were.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                RequestClient.getInstance().fabulousCancel(data.id + "", userId).subscribe(new ProgressSubscriber<ResponseBody>(context) {
                                    @Override
                                    public void onNext(ResponseBody body) {
                                        try {
                                            String json = body.string();
                                            JSONObject object = new JSONObject(json);
                                            boolean isSuccess = JSONParseUtils.isSuccessRequest(context, object);
                                            if (isSuccess) {
                                                // This mirrors the like branch: the bean becomes
                                                // unliked with one fewer like, so the next tap sends
                                                // a like again.
                                                data.states = 2;
                                                data.fabulous--;
                                                notifyDataSetChanged();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } else {
                            // The login request reaches the host only if setOnClickListener was
                            // called; the toast is shown either way.
                            if (onClickListener != null) {
                                onClickListener.onStartToLogin();
                            }
                            ToastUtil.show("请先登陆!");
                        }

                    }
                });
                llShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Title and description are fixed texts; only the link comes from the
                        // post.
                        ShareBean shareData = new ShareBean();
                        shareData.title = "示例平台说说分享";
                        shareData.desc = "链接";
                        shareData.link = data.url;
                        SharePopWindow pop = new SharePopWindow(context, shareData);
                        // The popup is anchored at the bottom of the window's decor view, which
                        // needs the adapter's context to be an Activity; the cast throws
                        // otherwise.
                        pop.showAtLocation(((Activity) context).getWindow().getDecorView(),
                                Gravity.BOTTOM, 0, 0);
                        // The server is told about a share only after the popup reports success,
                        // and the share count rises only when that request succeeds.
                        pop.setOnShareListener(new SharePopWindow.OnShareListener() {
                            @Override
                            public void onShareSuccess(ShareBean shareData) {
                                RequestClient.getInstance().shareSayReleaseSuccess(data.id + "").subscribe(new ProgressSubscriber<ResponseBody>(context) {
                                    @Override
                                    public void onNext(ResponseBody body) {
                                        try {
                                            String json = body.string();
                                            JSONObject object = new JSONObject(json);
                                            boolean isSuccess = JSONParseUtils.isSuccessRequest(context, object);
                                            if (isSuccess) {
                                                // The count rises by one for each successful report,
                                                // and then all rows are redrawn from their beans.
                                                data.share += 1;
                                                notifyDataSetChanged();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * 点击事件接口
     */
    public interface OnClickListener {
        //点击后登录
        void onStartToLogin();

    }

    /**
     * Stays null until the host calls setOnClickListener; it is read only when a logged-out user
     * taps like.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
