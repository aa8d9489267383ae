/*
 * Shows one post with its images, author, counts and comments, and lets the user like it, comment
 * or reply, share it, delete it or report it. initView reads the post id and an optional reply
 * target from the intent, then asks the presenter for the post and its comment list. The presenter
 * answers through the IShuoshuoDetailView callbacks, which fill the views and keep local copies of
 * the post, the comments, the comment count and the like state. All clicks go through
 * onViewClicked. Liking first asks for the current like state, then likes or unlikes according to
 * thumbIsClick. Leaving by back hands the updated counts, the like state and the caller's list
 * position back as the result.
 */
package com.zenrenex.app.shuoshuo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.filter.EmojiFilter;
import com.zenrenex.app.common.model.PhotoInfo;
import com.zenrenex.app.common.model.ShareBean;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.common.utils.DateUtil;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.common.utils.SoftInputUtils;
import com.zenrenex.app.common.widget.CustomDialog;
import com.zenrenex.app.common.widget.MultiImageView;
import com.zenrenex.app.common.widget.SharePopWindow;
import com.zenrenex.app.shuoshuo.callback.IShuoshuoDetailView;
import com.zenrenex.app.shuoshuo.model.CommentBean;
import com.zenrenex.app.shuoshuo.model.CommentListBean;
import com.zenrenex.app.shuoshuo.model.ShuoshuoDetailBean;
import com.zenrenex.app.shuoshuo.presenter.ShuoshuoDetailPresenter;
import com.zenrenex.app.shuoshuo.view.widget.CommentListView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class ShuoshuoDetailActivity extends BaseActivity implements IShuoshuoDetailView{
    public static final int REQUEST_CODE = 1;
    @Bind(R.id.multiImagView)
    MultiImageView multiImagView;
    @Bind(R.id.tvThumbNum)
    TextView tvThumbNum;
    @Bind(R.id.llThumb)
    LinearLayout llThumb;
    @Bind(R.id.tvDiscussNum)
    TextView tvDiscussNum;
    @Bind(R.id.llDiscuss)
    LinearLayout llDiscuss;
    @Bind(R.id.tvShareNum)
    TextView tvShareNum;
    @Bind(R.id.llShare)
    LinearLayout llShare;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.commentListView)
    CommentListView commentListView;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.ivThumb)
    ImageView ivThumb;

    private ShuoshuoDetailPresenter presenter;
    private String sayId;
    /**
     * 1 means a new comment and 2 means a reply; at publish it decides whether data is reused and
     * whether a replyUserId is sent.
     */
    private int type = 1;
    /**
     * Indexes match the positions commentListView reports, because list clicks and withdrawal read
     * from this list by position.
     */
    private List<CommentBean> commentBeanList = new ArrayList<>();
    private boolean isSelf;
    /**
     * Null until onQueryDetailSuccess. Sharing, reporting, the like-count updates and the activity
     * result all check it first.
     */
    private ShuoshuoDetailBean shuoshuoDetailBean;
    /**
     * The comment being composed. A comment tap or initReplyComment sets it for a reply, and
     * publish creates it for a new comment. The presenter receives it and hands it back to
     * onSayCommentsSuccess.
     */
    private CommentBean data;
    /**
     * 1 means liked and 2 means not liked. It starts at 2 unless the intent carries "states", and
     * it is returned in the result.
     */
    public int states = 2;
    /**
     * The caller's list index, returned unchanged in the result so the caller knows which row to
     * update; -1 when none was given.
     */
    private int position = -1;
    /**
     * Starts from the post's count. It takes the server's total after a publish and drops by one
     * on each deleted comment, e.g. 5 becomes 4.
     */
    private int commentsNum;
    /**
     * True only while a like toggle that the user asked for is pending. It makes
     * opinionFabulousSuccess toggle the like instead of just showing the state.
     */
    private boolean thumbIsClick;


    public static void go(Context context, String sayId) {
        go(context, sayId, null);
    }

    /**
     * Neither go variant sets "states" or "position", so initView falls back to 2 and -1. The
     * bundle is always attached, even when commentBean is null.
     */
    public static void go(Context context, String sayId, CommentBean commentBean) {
        Intent starter = new Intent(context, ShuoshuoDetailActivity.class);
        starter.putExtra("sayId", sayId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("commentBean", commentBean);
        starter.putExtra("bundle", bundle);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuoshuo_detail);
        // Binding must follow setContentView so the views exist before initView and addListener
        // use them.
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void initView() {
        setTitle("说说详情");
        //表情符号过滤
        InputFilter emojiFilter = new EmojiFilter(mContext);
        // setFilters replaces the whole filter array, so the emoji filter is the only filter on
        // the comment box.
        etComment.setFilters(new InputFilter[]{emojiFilter});
        // Hidden until the post loads, because judgeIsSelf needs the post's owner to choose
        // between delete and report.
        tvRight.setVisibility(View.GONE);
        sayId = getIntent().getStringExtra("sayId");
        states = getIntent().getIntExtra("states", 2);//默认2没点赞
        position = getIntent().getIntExtra("position", -1);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        CommentBean commentBean = null;
        if (bundle != null) {
            commentBean = (CommentBean) bundle.get("commentBean");
        }
        if (commentBean != null) {
            // Runs before the presenter exists; it only touches etComment and fields.
            initReplyComment(commentBean);
        }

        presenter = new ShuoshuoDetailPresenter(mContext, this);
        // The detail and the comment list are requested separately. commentBeanList stays empty
        // until the list arrives.
        presenter.selectSayReleaseById(sayId);
        presenter.queryCommentList(sayId);
    }

    private void addListener() {
        multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped thumbnail's measured size goes to the pager along with the URLs of
                // every image and the tapped index.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                List<PhotoInfo> photoList = multiImagView.getImagesList();
                List<String> photoUrls = new ArrayList<>();
                for (PhotoInfo photoInfo : photoList) {
                    photoUrls.add(photoInfo.url);
                }
                ImagePagerActivity.startImagePagerActivity(mContext, photoUrls, position, imageSize);
            }
        });
        commentListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, CommentBean data) {
                // Reads from commentBeanList by position rather than using the passed data, so
                // that list must stay in the view's order.
                final CommentBean itemData = commentBeanList.get(position);
                if (userIsLogin(true)) {
                    // Another user's comment switches to reply mode with a new bean whose author
                    // is the current user and whose replyUser is the tapped author. Tapping one's
                    // own comment offers to delete it instead.
                    if (!getLoginUserId().equals(itemData.commentUser.id)) {
                        etComment.setHint("回复 " + itemData.commentUser.username + ":");
                        CommentBean commentBean = new CommentBean();
                        commentBean.commentUser = AppData.getInstance().getUser();
                        commentBean.replyUser = itemData.commentUser;
                        commentBean.type = 2;
                        type = 2;
                        ShuoshuoDetailActivity.this.data = commentBean;
                    } else {
                        //删除我的评论
                        //弹窗询问是否确定删除
                        showDeteCommentDialog(position);
                    }
                }
            }
        });
    }

    private void showDeteCommentDialog(final int position) {
        // The first (cancel) listener does nothing; only the confirm listener sends the
        // withdrawal.
        CustomDialog dialog = new CustomDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saySayCommonWithdrawn(position);
            }
        }, "是否确定删除我的评论/回复", "", "取消", "确定", true);
        dialog.show();
    }

    /**
     * A comment without a sayReplyId sends no request. The row is removed only later, in
     * onDeleteCommentSuccess.
     */
    private void saySayCommonWithdrawn(int position) {
        //position删除的评论/回复的位置
        final CommentBean commentBean = commentBeanList.get(position);
        String sayReplyId = commentBean.sayReplyId;
        if(!TextUtils.isEmpty(sayReplyId)){
            presenter.saySayCommonWithdrawn(getLoginUserId(),sayReplyId);
        }
    }

    @OnClick({R.id.llThumb, R.id.llDiscuss, R.id.llShare, R.id.tvRight, R.id.tvPublish, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llThumb:
                // 点赞（未登录时去登录）
                thumbIsClick = userIsLogin(true);
                opinionFabulous(sayId);
                break;
            case R.id.llDiscuss: // 评论
                if (userIsLogin(true)) {
                    SoftInputUtils.showSoftInput(mContext, mContext.getWindow().getDecorView());
                    // Leaving reply mode clears the hint and the text. When already in comment
                    // mode, the typed text is kept.
                    if (type != 1) {
                        type = 1;
                        etComment.setHint("发表评论");
                        etComment.setText("");
                    }
                }
                break;
            case R.id.llShare: // 分享
                if (shuoshuoDetailBean == null) {
                    // The link comes with the post, so there is nothing to share until it loads.
                    break;
                }
                ShareBean shareBean = new ShareBean();
                shareBean.title = "示例平台说说分享";
                shareBean.desc = "链接";
                // The share link comes from the loaded post, while the title and description are
                // fixed strings.
                shareBean.link = shuoshuoDetailBean.url;
                SharePopWindow pop = new SharePopWindow(mContext, shareBean);
                pop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                pop.setOnShareListener(new SharePopWindow.OnShareListener() {
                    @Override
                    public void onShareSuccess(ShareBean data) {
                        // The presenter is told only after SharePopWindow reports success; the
                        // count rises later in onShareSuccess.
                        presenter.shareSayReleaseSuccess("" + sayId);
                    }
                });

                break;
            case R.id.tvPublish: // 发布评论
                if (userIsLogin(true)) {
                    // The text is trimmed first, so whitespace-only input counts as empty and is
                    // rejected.
                    String content = etComment.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        showToast("评论内容不能为空");
                        return;
                    }
                    String replyUserId = "";
                    // Reply mode reuses the bean prepared on the comment tap and takes the reply
                    // target from its replyUser. A new comment sends an empty replyUserId with a
                    // fresh bean.
                    if (type == 2) {
                        replyUserId = data.replyUser.id;
                    } else {
                        CommentBean commentBean = new CommentBean();
                        commentBean.commentUser = AppData.getInstance().getUser();
                        ShuoshuoDetailActivity.this.data = commentBean;
                    }
                    ShuoshuoDetailActivity.this.data.content = content;
                    presenter.sayComments(sayId, getLoginUserId(), replyUserId, content, ShuoshuoDetailActivity.this.data);
                }
                break;
            case R.id.tvRight: // 删除或举报说说
                if (userIsLogin(true)) {
                    if (isSelf) {
                        //弹窗询问是否确定删除
                        showDeleteDialog();
                    } else {
                        if (shuoshuoDetailBean != null) {
                            // The ids are turned into strings by concatenating with "".
                            ReportDetailActivity.go(mContext, shuoshuoDetailBean.id + "", shuoshuoDetailBean.sayUserId + "");
                        }
                    }
                }
                break;
            case R.id.ivBack:
                // The on-screen back button takes the same path as the hardware back key, so the
                // result is set either way.
                finishActivity();
                break;
        }
    }

    /**
     * Called from the delete dialog's confirm button. On success onDeleteSaySaySuccess finishes
     * without setting a result.
     */
    public void deleteSaySay(){
        //删除说说
        presenter.deleteSaySay(getLoginUserId(),sayId);
    }
    private void showDeleteDialog() {
        CustomDialog dialog = new CustomDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSaySay();
            }
        }, "是否确定删除说说", "", "取消", "确定", true);
        dialog.show();
    }

    /**
     * Asks for the current user's like state on this post, which is answered in
     * opinionFabulousSuccess. It sends nothing when userIsLogin() is false.
     */
    private void opinionFabulous(String sayId) {
        if (userIsLogin()) {
            presenter.opinionFabulous(getLoginUserId(), sayId);
        }
    }

    /**
     * Sends the like; the answer arrives in onFabulousSuccess.
     */
    private void fabulous(String sayId, String userId) {
        if (userIsLogin(true)) {
            presenter.fabulous(sayId, userId);
        }
    }

    /**
     * Sends the unlike; the answer arrives in onFabulousCancelSuccess.
     */
    private void fabulousCancel(String sayId, String userId) {
        if (userIsLogin(true)) {
            presenter.fabulousCancel(sayId, userId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onQueryCommentListSuccess(List<CommentListBean> dataList) {
        // Maps each server item to a CommentBean. userName1 is the author and userName2 the one
        // replied to. The item id becomes commentUser.id, which taps compare with the login id to
        // choose between reply and delete. replyUser gets only a name.
        List<CommentBean> commentBeanList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CommentListBean data = dataList.get(i);
            CommentBean commentBean = new CommentBean();
            commentBean.replyUser = new User();
            commentBean.replyUser.username = data.userName2;
            commentBean.commentUser = new User();
            commentBean.commentUser.username = data.userName1;
            commentBean.commentUser.id = data.id;
            commentBean.content = data.replyComment;
            commentBean.type = data.commentBack;//回复:2；评论:1
            commentBean.sayReplyId = data.sayReplyId;
            commentBeanList.add(commentBean);
        }
        // Any list held before is replaced by the new one.
        this.commentBeanList = commentBeanList;
        commentListView.setDatas(commentBeanList);
        refreshCommentListView();
    }

    @Override
    public void onQueryDetailSuccess(ShuoshuoDetailBean data) {
        // 是否点赞
        opinionFabulous(data.id+"");

        shuoshuoDetailBean = data;
        ImageManager.Load(data.headImage, ivHead, true);
        tvName.setText(data.userName);
        // Elapsed milliseconds since creation, formatted by DateUtil with "前" appended.
        long createTime = System.currentTimeMillis() - data.createTimeStamp;
        String timeStr = DateUtil.getStringTimeFormY(createTime) + "前";
        tvTime.setText(timeStr);
        tvDes.setText(data.sayContent);
        List<PhotoInfo> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(data.pictureUrl)) {
            // pictureUrl holds comma-separated URLs, e.g. "a.jpg,b.jpg" gives two PhotoInfo. A
            // trailing comma adds nothing because split drops trailing empty strings. An empty
            // value leaves the list empty and the image view hidden.
            String[] imgs = data.pictureUrl.split(",");
            for (int i = 0; i < imgs.length; i++) {
                String imgUrl = imgs[i];
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.url = imgUrl;
                imgList.add(photoInfo);
            }
        }
        if (imgList.size() == 0) {
            multiImagView.setVisibility(View.GONE);
        } else {
            multiImagView.setVisibility(View.VISIBLE);
            multiImagView.setList(imgList);
        }

        tvThumbNum.setText(data.fabulous + "");
        tvDiscussNum.setText(data.comment + "");
        tvShareNum.setText(data.share + "");
        judgeIsSelf(data);
        // Shown only after judgeIsSelf has set the right title.
        tvRight.setVisibility(View.VISIBLE);
        commentsNum = data.comment;
    }

    private void judgeIsSelf(ShuoshuoDetailBean data) {
        // Not logged in, or logged in as someone else, means report; only the post's owner gets
        // delete.
        if (getLoginUserId() == null || !getLoginUserId().equals(data.sayUserId)) {
            isSelf = false;
            setRightTitle("举报");
        } else {
            isSelf = true;
            setRightTitle("删除");
        }
    }

    @Override
    public void onSayCommentsSuccess(String userId, String replyUserId, String content, CommentBean data, int commentsNum, String sayReplyId) {
        data.content = content;
        data.sayReplyId = sayReplyId;
        commentBeanList.add(data);
        commentListView.setDatas(commentBeanList);
        type = 1;
        etComment.setHint("发表评论");
        etComment.setText("");
        tvDiscussNum.setText(commentsNum + "");
        this.commentsNum = commentsNum;
        refreshCommentListView();
    }

    @Override
    public void onDeleteSaySaySuccess() {
        //删除说说成功
        finish();
    }

    @Override
    public void onDeleteCommentSuccess(String sayReplyId) {
        // Removes only the first comment with a matching sayReplyId, then stops; the break matters
        // because removal shifts later indices.
        for (int i = 0; i < commentBeanList.size(); i++) {
            CommentBean itemData = commentBeanList.get(i);
            if(itemData.sayReplyId.equals(sayReplyId)){
                commentBeanList.remove(itemData);
                commentListView.setDatas(commentBeanList);
                commentsNum--;
                tvDiscussNum.setText(commentsNum+"");
                refreshCommentListView();
                break;
            }
        }
    }

    @Override
    public void opinionFabulousSuccess(int state) {
        if (state == 1) {//已点赞
            //取消点赞
            if (thumbIsClick) {
                fabulousCancel(sayId, getLoginUserId());
            } else {
                ivThumb.setImageResource(R.mipmap.icon_thumb_blue);
                states = 1;
            }
        } else {//未点赞
            if (thumbIsClick) {
                fabulous(sayId, getLoginUserId());//点赞
            } else {
                ivThumb.setImageResource(R.mipmap.icon_thumb);
                states = 2;
            }
        }
    }

    @Override
    public void onFabulousSuccess() {
        //点赞成功
        thumbIsClick = false;
        // thumbIsClick is cleared first, so later state queries only display the state.
        ivThumb.setImageResource(R.mipmap.icon_thumb_blue);
        // The count is adjusted locally by one instead of being reloaded. Before the post has
        // loaded there is no count yet; the loaded post brings it.
        if (shuoshuoDetailBean != null) {
            shuoshuoDetailBean.fabulous++;
            tvThumbNum.setText(shuoshuoDetailBean.fabulous +"");
        }
        states = 1;

    }

    @Override
    public void onFabulousCancelSuccess() {
        //取消点赞
        thumbIsClick = false;
        // Mirrors onFabulousSuccess: the count drops by one locally and states goes back to 2.
        ivThumb.setImageResource(R.mipmap.icon_thumb);
        if (shuoshuoDetailBean != null) {
            shuoshuoDetailBean.fabulous--;
            tvThumbNum.setText(shuoshuoDetailBean.fabulous +"");
        }
        states = 2;


    }

    @Override
    public void onShareSuccess() {
        // shuoshuoDetailBean is set here, because sharing is offered only after the post has
        // loaded and it is never cleared.
        shuoshuoDetailBean.share++;
        tvShareNum.setText(shuoshuoDetailBean.share+"");
    }

    @Override
    public void reloginToRefreshData() {
        super.reloginToRefreshData();
        // Re-evaluated after login because the user id decides delete versus report. A post still
        // loading is judged when it arrives.
        if (shuoshuoDetailBean != null) {
            judgeIsSelf(shuoshuoDetailBean);
        }
    }

    //回复评论
    private void initReplyComment(CommentBean itemData) {
        // Uses the same rules as tapping a comment. When the target is the user's own comment, or
        // no one is logged in, the box stays in comment mode.
        if (userIsLogin(true) && !getLoginUserId().equals(itemData.commentUser.id)) {
            etComment.setHint("回复 " + itemData.commentUser.username + ":");
            CommentBean commentBean = new CommentBean();
            commentBean.commentUser = AppData.getInstance().getUser();
            commentBean.replyUser = itemData.commentUser;
            commentBean.type = 2;
            type = 2;
            ShuoshuoDetailActivity.this.data = commentBean;
        }
    }


    /**
     * Hides the list when there are no comments, e.g. after the last one is deleted.
     */
    private void refreshCommentListView() {
        if (commentBeanList.size() > 0) {
            commentListView.setVisibility(View.VISIBLE);
        } else {
            commentListView.setVisibility(View.GONE);
        }
    }

    private void finishActivity() {
        // A result is set only when the post has loaded; otherwise the activity finishes without
        // any result data.
        if (shuoshuoDetailBean != null) {
            Intent intent = new Intent();
            intent.putExtra("states", states);
            intent.putExtra("fabulous", shuoshuoDetailBean.fabulous);
            intent.putExtra("commentsNum", commentsNum);
            intent.putExtra("share", shuoshuoDetailBean.share);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
        }
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dealed = false;
        // Only the first back event finishes through finishActivity; repeats from a held key and
        // all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishActivity();
            dealed = true;
        } else {
            dealed = super.onKeyDown(keyCode, event);
        }

        return dealed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every activity result on to the Umeng share SDK so that share flows started from
        // SharePopWindow can complete.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }
}
