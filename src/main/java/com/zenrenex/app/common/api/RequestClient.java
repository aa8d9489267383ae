/*
 * Wraps one Retrofit-generated ServerAPI proxy behind a lazily created shared instance and offers
 * one method per backend call. The constructor builds a single OkHttpClient with a connect
 * timeout, no automatic retry on connection failure, a shared-parameter interceptor and a logging
 * network interceptor. It then binds Retrofit to URLs.ServerUrl with Gson conversion and RxJava 1
 * call adapters. Each public method passes its arguments unchanged to the matching ServerAPI
 * method and returns the resulting Observable: typed calls go through HttpResultFuc first, and raw
 * calls return a ResponseBody. Every chain subscribes on the io scheduler and delivers on the
 * Android main thread, so callers subscribe from UI code and handle results there.
 */
package com.zenrenex.app.common.api;

import com.zenrenex.app.common.model.User;
import com.zenrenex.app.home.model.JobSelectBean;
import com.zenrenex.app.home.model.OtherSelectBean;
import com.zenrenex.app.home.model.ZpWebDeatil;
import com.zenrenex.app.message.model.CSDetailBean;
import com.zenrenex.app.message.model.ComplainListBean;
import com.zenrenex.app.message.model.MessageHomeBean;
import com.zenrenex.app.message.model.MyjobApplyListBean;
import com.zenrenex.app.message.model.SuggestHomeBean;
import com.zenrenex.app.message.model.SystemMsgListBean;
import com.zenrenex.app.message.model.WorkNoticeBean;
import com.zenrenex.app.mine.model.MyWalletDetailBean;
import com.zenrenex.app.mine.model.MyWorkBean;
import com.zenrenex.app.mine.model.MybalanceBean;
import com.zenrenex.app.mine.model.RecommendBean;
import com.zenrenex.app.mine.model.UserInfo;
import com.zenrenex.app.mine.model.VersionInfo;
import com.zenrenex.app.mine.view.onjobdetail.model.GjjHomeBean;
import com.zenrenex.app.mine.view.onjobdetail.model.GztDetailBean;
import com.zenrenex.app.mine.view.onjobdetail.model.GztHomeBean;
import com.zenrenex.app.mine.view.onjobdetail.model.SbkHomeBean;
import com.zenrenex.app.other.model.CommonProtocolBean;
import com.zenrenex.app.other.model.TypeBean;
import com.zenrenex.app.shuoshuo.model.ShuoshuoDetailBean;
import com.zenrenex.app.shuoshuo.model.ShuoshuoHomeListBean;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 该类将处理所有的后台的请求信息 包括错误信息的的处理和参数返回
 */
public class RequestClient {

    //超时时间
    public static final int DEFAULT_TIMEOUT = 10;

    /**
     * Set only inside getInstance, and only while it is still null. Once set it is never replaced,
     * so all callers share the same OkHttpClient, interceptors and ServerAPI proxy for the life of
     * the process.
     */
    private static RequestClient requestClient;

    /**
     * Proxy created once in the constructor. Every public method delegates to it, so ServerAPI's
     * declarations decide paths, HTTP verbs and how each argument is encoded.
     */
    private ServerAPI mServerApi;
    /**
     * Kept after building, but in the shown code it is used only to create mServerApi.
     */
    private Retrofit mRetrofit;

    /**
     * Private, so getInstance is the only way to obtain a client. The OkHttpClient must be fully
     * built before Retrofit receives it, which fixes the order of the steps below.
     */
    private RequestClient() {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect phase is bounded by DEFAULT_TIMEOUT seconds. Read and write timeouts
        // are left at OkHttp's own settings, so a slow response after connecting is not cut off by
        // this value.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // With retries off, a failed connection goes straight to the subscriber's onError instead
        // of OkHttp trying again quietly. For calls that change state, such as withdrawals, this
        // also avoids a second send on a stale pooled connection.
        builder.retryOnConnectionFailure(false);
        //公共参数
        builder.addInterceptor(new CommonInterceptor());
        //日志拦截器，显示发送和接收的数据
        builder.addNetworkInterceptor(new LoggingInterceptor());

        // Application interceptors run once per call, before network interceptors. So whatever
        // CommonInterceptor adds is already in the request when LoggingInterceptor sees it, and
        // the logging interceptor also sees the headers OkHttp adds itself.
        OkHttpClient okHttpClient = builder.build();

        // Retrofit resolves each relative path in ServerAPI against URLs.ServerUrl, which Retrofit
        // requires to end with a slash. Gson builds the typed beans, while methods returning
        // ResponseBody bypass Gson. The RxJava factory makes each call a cold Observable: nothing
        // is sent until someone subscribes, and each new subscription sends the request again.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(URLs.ServerUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // create() returns a dynamic proxy implementing ServerAPI. Its methods only build
        // Observables, so creating it here does no network work.
        mServerApi = mRetrofit.create(ServerAPI.class);
    }

    public static RequestClient getInstance() {
        // The first call builds the client, and every later call returns the stored one.
        if (null == requestClient) {
            requestClient = new RequestClient();
        }
        return requestClient;
    }

    /**
     * 登录
     */
    public Observable<User> queryAppLogin(String loginName, String password, String phoneIp, String client) {
        // Pattern used throughout: map runs before subscribeOn, so the HttpResultFuc step runs on
        // the io thread together with the network call, and only the finished User reaches the
        // main thread. Any exception thrown inside the map step ends the stream through onError,
        // which the subscriber also receives on the main thread.
        return mServerApi.queryAppLogin(loginName, password, phoneIp, client)
                .map(new HttpResultFuc<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 协议获取
     */
    public Observable<CommonProtocolBean> querySystemContent(String contentType) {
        // CommonProtocolBean is also the result type of selectNoticeById, queryAppBannerTextJson
        // and selectNoticeByIdJson, so a change to that bean affects all four calls.
        return mServerApi.querySystemContent(contentType)
                .map(new HttpResultFuc<CommonProtocolBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 公告详情
     */
    public Observable<CommonProtocolBean> selectNoticeById(String type, String id) {
        // Sends type and id together, while selectNoticeByIdJson further down sends only an id and
        // reaches a different ServerAPI method.
        return mServerApi.selectNoticeById(type, id)
                .map(new HttpResultFuc<CommonProtocolBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查询
     */
    public Observable<UserInfo> queryPersonalInfo(String userId, String client) {
        // Yields UserInfo, a different type from the User that the login calls return.
        return mServerApi.queryPersonalInfo(userId, client)
                .map(new HttpResultFuc<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 填写个人隐私信息
     */
    public Observable<ResponseBody> addUserDetails(String name, String userId, String birthTime, String card, String minority, String education, String cityIdProvince, String cityIdCity, String cityIdArea, String cityWorkProvice, String cityWorkCity, String cityWorkArea, String email) {
        // Thirteen String arguments are forwarded by position. Since every parameter is a String,
        // a swapped pair still compiles, so the order must match ServerAPI.addUserDetails exactly.
        // There is no HttpResultFuc step, so the subscriber parses the raw body itself.
        return mServerApi.addUserDetails(name, userId, birthTime, card, minority, education, cityIdProvince, cityIdCity, cityIdArea, cityWorkProvice, cityWorkCity, cityWorkArea, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 填写投诉留言
     */
    public Observable<ResponseBody> complaintsSuggestions() {
        // Passes nothing from the caller, so the ServerAPI declaration alone decides what this
        // request carries.
        return mServerApi.complaintsSuggestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 建议反馈
     */
    public Observable<ResponseBody> publishedCS(String csType, String userId, String csProblemId, String csProblem, String userName, String linkmanPhone, String idCard, String unit, String jobNumber) {
        // Nine Strings are passed in declaration order, with csType and csProblemId sent as text.
        // The raw body goes back to the caller to interpret.
        return mServerApi.publishedCS(csType, userId, csProblemId, csProblem, userName, linkmanPhone, idCard, unit, jobNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通知公告列表
     */
    public Observable<ResponseBody> queryNoticeServiceList() {
        // Raw list response. Unlike the typed calls, any success check is left to the subscriber.
        return mServerApi.queryNoticeServiceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 举报原因选择类表
     */
    public Observable<ResponseBody> saySayReportList() {
        // Takes no arguments and returns the raw body for the caller to decode.
        return mServerApi.saySayReportList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 嗖嗖举报
     */
    public Observable<ResponseBody> saySayReportMore(String usreId, String sayId, String beReporteder, String reportIds) {
        // reportIds is one String, so any combining of several ids has to happen before this call.
        return mServerApi.saySayReportMore(usreId, sayId, beReporteder, reportIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 类型选择类表
     */
    public Observable<TypeBean> queryType(String type) {
        // type is forwarded unchanged to choose the list, and the TypeBean arrives on the main
        // thread after the HttpResultFuc step.
        return mServerApi.queryType(type)
                .map(new HttpResultFuc<TypeBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 图片提交
     */
    public Observable<ResponseBody> mobileImageUpload(String filetype, String data) {
        // The only method that builds an address itself: URLs.IMAGE_URL is joined to the upload
        // path by plain concatenation and passed as the first argument. IMAGE_URL therefore has to
        // end with a slash. If it does not, the path is glued onto its last segment with no
        // separator. The image data travels as a String.
        return mServerApi.mobileImageUpload(URLs.IMAGE_URL + "file_upload/mobileImageUpload.do", filetype, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 推荐
     */
    public Observable<ResponseBody> rerommend(String userId, String positionId, String beName, String telephone, String birth, String card, String minority) {
        // The recommended person's seven details are passed as Strings in order, and the server's
        // answer comes back as a raw body.
        return mServerApi.rerommend(userId, positionId, beName, telephone, birth, card, minority)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 消息首页提交
     */
    public Observable<MessageHomeBean> queryAppUserInfo(String userId, String client) {
        // Needs both userId and client, both forwarded as given. The result is mapped to
        // MessageHomeBean.
        return mServerApi.queryAppUserInfo(userId, client)
                .map(new HttpResultFuc<MessageHomeBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的项目
     */
    public Observable<MyWorkBean> queryMyWorks(String pageNum, String pageSize, String type, String userId) {
        // pageNum and pageSize travel as Strings, so the caller formats them. Nothing here adjusts
        // the starting page or validates the size.
        return mServerApi.queryMyWorks(pageNum, pageSize, type, userId)
                .map(new HttpResultFuc<MyWorkBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的钱包
     */
    public Observable<MybalanceBean> queryUserWallet(String userId) {
        // One-argument lookup, mapped to MybalanceBean.
        return mServerApi.queryUserWallet(userId)
                .map(new HttpResultFuc<MybalanceBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的钱包明细
     */
    public Observable<MyWalletDetailBean> queryUserWalletDetails(String userId, String transferType, String pageNum, String pageSize) {
        // transferType is passed along with the paging values, straight through to ServerAPI in
        // this order.
        return mServerApi.queryUserWalletDetails(userId, transferType, pageNum, pageSize)
                .map(new HttpResultFuc<MyWalletDetailBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 版本升级
     */
    public Observable<VersionInfo> queryAppUpdateVersion(String versionNum, String client) {
        // versionNum and client go through unchanged. Deciding what to do with the returned
        // VersionInfo is left to the subscriber.
        return mServerApi.queryAppUpdateVersion(versionNum, client)
                .map(new HttpResultFuc<VersionInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 个人信息修改
     */
    public Observable<Object> updatePersonalInfo(String name, String userId, String image, String userName, String birthTime, String card, String minority, String education, String cityIdProvince, String cityIdCity, String cityIdArea, String cityWorkProvice, String cityWorkCity, String cityWorkArea, String email) {
        // Fifteen Strings are forwarded in order: the fields of addUserDetails plus image and
        // userName. The result is mapped to Object, so subscribers learn only whether onNext or
        // onError arrives.
        return mServerApi.updatePersonalInfo(name, userId, image, userName, birthTime, card, minority, education, cityIdProvince, cityIdCity, cityIdArea, cityWorkProvice, cityWorkCity, cityWorkArea, email)
                .map(new HttpResultFuc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 银行卡管理
     */
    public Observable<ResponseBody> queryUserCardList(String userId) {
        // Raw body for the given userId, parsed by the caller.
        return mServerApi.queryUserCardList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 添加银行卡
     */
    public Observable<Object> appAddUserCard(String userId, String bankId, String bankCard, String userName) {
        // Mapped to Object, so only whether the stream completes or errors matters to the caller.
        return mServerApi.appAddUserCard(userId, bankId, bankCard, userName)
                .map(new HttpResultFuc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 银行卡列表
     */
    public Observable<ResponseBody> queryAllBankList() {
        // Takes no arguments and returns the raw body.
        return mServerApi.queryAllBankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 银行卡删除
     */
    public Observable<ResponseBody> appDelUserCard(String bkId) {
        // Identifies the card by bkId alone; no userId is sent from this method.
        return mServerApi.appDelUserCard(bkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 注册
     */
    public Observable<ResponseBody> userRegister(String sex, String phoneIp, String client, String image, String username, String phone, String token, String type, String password) {
        // Nine registration fields are forwarded in order. phoneIp and client are the same kinds
        // of values the login calls pass.
        return mServerApi.userRegister(sex, phoneIp, client, image, username, phone, token, type, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 注册验证码获取
     */
    public Observable<ResponseBody> queryAppReceiveValidateCode(String phone, String type) {
        // Only requests the code. Checking what the user typed is the separate
        // queryAppMobileValidate call below.
        return mServerApi.queryAppReceiveValidateCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 验证码验证
     */
    public Observable<ResponseBody> queryAppMobileValidate(String phone, String type, String validateKey) {
        // Sends the phone and type, as used with queryAppReceiveValidateCode, together with
        // validateKey.
        return mServerApi.queryAppMobileValidate(phone, type, validateKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发布
     */
    public Observable<ResponseBody> addSayRelease(String userId, String sayContent, String pictureUrl) {
        // pictureUrl is a single String, so the text and the pictures are posted together in one
        // request.
        return mServerApi.addSayRelease(userId, sayContent, pictureUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 点赞
     */
    public Observable<ResponseBody> fabulous(String sayId, String userId) {
        // The argument order here is sayId then userId, while opinionFabulous takes userId then
        // sayId. Mixing the two up still compiles and sends swapped values.
        return mServerApi.fabulous(sayId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消点赞
     */
    public Observable<ResponseBody> fabulousCancel(String sayId, String userId) {
        // Same sayId, userId order as fabulous, but it reaches a separate ServerAPI method.
        return mServerApi.fabulousCancel(sayId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 嗖嗖详情
     */
    public Observable<ShuoshuoDetailBean> selectSayReleaseById(String id) {
        // Typed lookup by id, mapped to ShuoshuoDetailBean.
        return mServerApi.selectSayReleaseById(id)
                .map(new HttpResultFuc<ShuoshuoDetailBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 推荐详情
     */
    public Observable<RecommendBean> recommendedDetail(String pageNum, String pageSize, String state, String userId) {
        // state is forwarded along with the paging values, which are Strings as elsewhere.
        return mServerApi.recommendedDetail(pageNum, pageSize, state, userId)
                .map(new HttpResultFuc<RecommendBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的轨迹首页
     */
    public Observable<GztHomeBean> selectWagesPageList(String pageNum, String pageSize, String beginTime, String endTime, String userId) {
        // beginTime and endTime are passed as text, so their format is whatever ServerAPI and the
        // server accept; nothing here validates them.
        return mServerApi.selectWagesPageList(pageNum, pageSize, beginTime, endTime, userId)
                .map(new HttpResultFuc<GztHomeBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的轨迹工资条详情
     */
    public Observable<GztDetailBean> selectWagesDetail(String id, String type) {
        // The wage, fund and social-security detail calls all map to GztDetailBean, so changing
        // that bean affects all three.
        return mServerApi.selectWagesDetail(id, type)
                .map(new HttpResultFuc<GztDetailBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的轨迹公积金首页
     */
    public Observable<GjjHomeBean> accumulationFundList(String userId, String pageNum, String pageSize, String startTime, String endTime) {
        // The parameter order differs from selectWagesPageList: userId comes first here, and the
        // dates are named startTime and endTime.
        return mServerApi.accumulationFundList(userId, pageNum, pageSize, startTime, endTime)
                .map(new HttpResultFuc<GjjHomeBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的轨迹公积金详情
     */
    public Observable<GztDetailBean> accumulationFundDetails(String accumulationFundId) {
        // Looks up one fund record by its id, sharing GztDetailBean with the wage detail.
        return mServerApi.accumulationFundDetails(accumulationFundId)
                .map(new HttpResultFuc<GztDetailBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的轨迹社保首页
     */
    public Observable<SbkHomeBean> socialSecurityDetailsList(String userId, String pageNum, String pageSize, String startTime, String endTime) {
        // Same parameter order as accumulationFundList, but returns SbkHomeBean.
        return mServerApi.socialSecurityDetailsList(userId, pageNum, pageSize, startTime, endTime)
                .map(new HttpResultFuc<SbkHomeBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的轨迹社详情
     */
    public Observable<GztDetailBean> socialSecurityDetails(String socialSecurityId) {
        // The third caller mapped to GztDetailBean, keyed by socialSecurityId.
        return mServerApi.socialSecurityDetails(socialSecurityId)
                .map(new HttpResultFuc<GztDetailBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的钱包输入页面请求
     */
    public Observable<ResponseBody> selectMinMoney() {
        // A request with no arguments, whose raw body the caller decodes.
        return mServerApi.selectMinMoney()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 当前金额的提交
     */
    public Observable<Object> withdrawals(String bankId, String money, String userId, String verifyCode) {
        // money is a String, so the amount's formatting and precision are settled before this
        // call. The result is mapped to Object, which leaves onError as the only failure path the
        // screen sees.
        return mServerApi.withdrawals(bankId, money, userId, verifyCode)
                .map(new HttpResultFuc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 咨询详情
     */
    public Observable<CSDetailBean> complaintsSuggestionsInfo(String csId) {
        // Detail lookup keyed by csId, mapped to CSDetailBean.
        return mServerApi.complaintsSuggestionsInfo(csId)
                .map(new HttpResultFuc<CSDetailBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 咨询列表
     */
    public Observable<ComplainListBean> complaintsSuggestionsList(String type, String userId, String pageNum, String pageSize) {
        // type comes first here, ahead of userId and the paging values.
        return mServerApi.complaintsSuggestionsList(type, userId, pageNum, pageSize)
                .map(new HttpResultFuc<ComplainListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 投递进度
     */
    public Observable<MyjobApplyListBean> entryProgress(String pageNum, String pageSize, String applyStatusId, String userId) {
        // applyStatusId is forwarded with the paging values and userId, and the result is the
        // typed MyjobApplyListBean.
        return mServerApi.entryProgress(pageNum, pageSize, applyStatusId, userId)
                .map(new HttpResultFuc<MyjobApplyListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 招工通知详情
     */
    public Observable<ResponseBody> invitationDetails(String id, String applyStatusId, String readUnread) {
        // readUnread is forwarded alongside the two ids as given, and the raw body is returned.
        return mServerApi.invitationDetails(id, applyStatusId, readUnread)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 系统消息列表
     */
    public Observable<SystemMsgListBean> sysNoticeList(String pageNum, String pageSize, String userId) {
        // Paging values come first and userId last; mapped to SystemMsgListBean.
        return mServerApi.sysNoticeList(pageNum, pageSize, userId)
                .map(new HttpResultFuc<SystemMsgListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 嗖嗖列表
     */
    public Observable<ShuoshuoHomeListBean> queryPageSayReleaseList(String pageNum, String pageSize, String userId) {
        // Same argument order as sysNoticeList, mapped to ShuoshuoHomeListBean.
        return mServerApi.queryPageSayReleaseList(pageNum, pageSize, userId)
                .map(new HttpResultFuc<ShuoshuoHomeListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 未读嗖嗖列表
     */
    public Observable<ResponseBody> saySayNoRead(String userId, String pageNum, String pageSize) {
        // Unlike queryPageSayReleaseList, userId comes first and the body is returned raw.
        return mServerApi.saySayNoRead(userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 评论发表
     */
    public Observable<ResponseBody> sayComments(String sayId, String userId, String userId2, String content) {
        // userId and userId2 are adjacent String parameters, so passing them the wrong way round
        // compiles and sends swapped values.
        return mServerApi.sayComments(sayId, userId, userId2, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 评论列表
     */
    public Observable<ResponseBody> sayCommentsList(String sayId) {
        // Requests the comments for sayId in one call; no paging values are sent from here.
        return mServerApi.sayCommentsList(sayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 嗖嗖消息
     */
    public Observable<ResponseBody> saySayNoticeCount(String userId) {
        // Single userId lookup whose raw body the caller parses.
        return mServerApi.saySayNoticeCount(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 企业列表
     */
    public Observable<ResponseBody> queryCompanyPageListByExample(String pageNum, String pageSize, String type) {
        // Paging values plus type, returning a raw body.
        return mServerApi.queryCompanyPageListByExample(pageNum, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 首页公告
     */
    public Observable<ResponseBody> selectHomeNoticeList(String type) {
        // type is forwarded unchanged, and the raw body is returned.
        return mServerApi.selectHomeNoticeList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 首页banner
     */
    public Observable<ResponseBody> queryAppBanner(String type) {
        // Same single-type, raw-body shape as selectHomeNoticeList.
        return mServerApi.queryAppBanner(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 岗位筛选
     */
    public Observable<ResponseBody> queryPositionByExample(String pageNum, String pageSize, String name, String dictionaryIdRecruit, String dictionaryIdAge, String dictionaryIdWelfare, String sex, String dictionaryIdWork, String dictionaryIdEducation, String dictionartIdNum, String province, String city, String area, String beginTime, String rise, String fall, String type) {
        // Seventeen Strings are forwarded by position, the longest list in this class. Because
        // they all share one type, keeping this order in step with
        // ServerAPI.queryPositionByExample is the only thing that stops a filter from landing in
        // the wrong field.
        return mServerApi.queryPositionByExample(pageNum, pageSize, name, dictionaryIdRecruit, dictionaryIdAge, dictionaryIdWelfare, sex, dictionaryIdWork, dictionaryIdEducation, dictionartIdNum, province, city, area, beginTime, rise, fall, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改密码
     */
    public Observable<ResponseBody> modifyPassword(String userId, String oldPassword, String newPassword, String determinePassword) {
        // All three password values are sent as given. This method does not compare newPassword
        // with determinePassword.
        return mServerApi.modifyPassword(userId, oldPassword, newPassword, determinePassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 岗位类型 首页
     */
    public Observable<JobSelectBean> queryPositionType() {
        // No arguments; the result is typed as JobSelectBean.
        return mServerApi.queryPositionType()
                .map(new HttpResultFuc<JobSelectBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 其他筛选
     */
    public Observable<OtherSelectBean> otherType() {
        // No arguments; the result is typed as OtherSelectBean.
        return mServerApi.otherType()
                .map(new HttpResultFuc<OtherSelectBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 手机登录
     */
    public Observable<User> phoneLoing(String phone) {
        // Only the phone is sent. Like queryAppLogin it yields a User, so both login paths give
        // the caller the same type.
        return mServerApi.phoneLoing(phone)
                .map(new HttpResultFuc<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 忘记
     */
    public Observable<ResponseBody> forgetPassword(String telephone, String newPassword, String determinePassword) {
        // Keyed by telephone, not userId, and both new password copies go to the server unchanged.
        return mServerApi.forgetPassword(telephone, newPassword, determinePassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 修改手机
     */
    public Observable<ResponseBody> changeTelephone(String userId, String newTelephone) {
        // Sends userId and the new number, and returns the raw body.
        return mServerApi.changeTelephone(userId, newTelephone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 申请投递，和取消投递
     */
    public Observable<ResponseBody> applyOrcancel(String userId, String positionId, String type) {
        // Applying and cancelling share this one call; type is forwarded unchanged alongside the
        // two ids.
        return mServerApi.applyOrcancel(userId, positionId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 职位是否可以申请
     */
    public Observable<ResponseBody> judgePosition(String userId, String positionId, String type) {
        // Takes the same three arguments as applyOrcancel but reaches a different ServerAPI
        // method.
        return mServerApi.judgePosition(userId, positionId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 投票的状况
     */
    public Observable<ResponseBody> terkDetails(String userId) {
        // Single userId lookup that returns the raw body.
        return mServerApi.terkDetails(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取文章资源连接
     */
    public Observable<CommonProtocolBean> queryAppBannerTextJson(String bannerId) {
        // Lookup by bannerId, mapped to CommonProtocolBean.
        return mServerApi.queryAppBannerTextJson(bannerId)
                .map(new HttpResultFuc<CommonProtocolBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取公告内容
     */
    public Observable<CommonProtocolBean> selectNoticeByIdJson(String id) {
        // Sends only the id, mapped to CommonProtocolBean like selectNoticeById.
        return mServerApi.selectNoticeByIdJson(id)
                .map(new HttpResultFuc<CommonProtocolBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除嗖嗖内容
     */
    public Observable<ResponseBody> deleteSaySay(String userId, String saySayId) {
        // Sends both userId and saySayId, and returns the raw body.
        return mServerApi.deleteSaySay(userId, saySayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除 评论
     */
    public Observable<ResponseBody> saySayCommonWithdrawn(String userId, String sayReplyId) {
        // Sends userId together with sayReplyId, and returns the raw body.
        return mServerApi.saySayCommonWithdrawn(userId, sayReplyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 点赞
     */
    public Observable<ResponseBody> opinionFabulous(String userId, String sayId) {
        // userId comes first and sayId second, the reverse of fabulous.
        return mServerApi.opinionFabulous(userId, sayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 岗位详情
     */
    public Observable<ZpWebDeatil> queryPositionDetails(String positionId) {
        // Lookup by positionId, mapped to ZpWebDeatil.
        return mServerApi.queryPositionDetails(positionId)
                .map(new HttpResultFuc<ZpWebDeatil>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * c材料补充
     */
    public Observable<ResponseBody> materialScience(String userId, String images) {
        // images is one String, so all the material travels in that single value.
        return mServerApi.materialScience(userId, images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 投递进度
     */
    public Observable<ResponseBody> workingState(String userId, String pageNum, String pageSize) {
        // Raw-body call with userId first. entryProgress above instead returns a typed bean and
        // takes applyStatusId.
        return mServerApi.workingState(userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 消息首页
     */
    public Observable<WorkNoticeBean> selelcCount(String userId) {
        // One-argument lookup, mapped to WorkNoticeBean.
        return mServerApi.selelcCount(userId)
                .map(new HttpResultFuc<WorkNoticeBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 首页信息
     */
    public Observable<ResponseBody> homeTelephone() {
        // No arguments; the raw body is returned.
        return mServerApi.homeTelephone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 当前第三方登录
     */
    public Observable<User> appOtherLogin(String token, String username, String image, String sex, String type, String client, String phoneIp) {
        // Seven values are forwarded in order and typed to User, like the other login calls.
        // token, type, client and phoneIp are also parameters of userRegister.
        return mServerApi.appOtherLogin(token, username, image, sex, type, client, phoneIp)
                .map(new HttpResultFuc<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 分享成功
     */
    public Observable<ResponseBody> shareSayReleaseSuccess(String sayRelesaeId) {
        // Sends only sayRelesaeId and returns the raw body.
        return mServerApi.shareSayReleaseSuccess(sayRelesaeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 咨询次数
     */
    public Observable<SuggestHomeBean> selelcCaPersonCount(String userId) {
        // One-argument lookup, mapped to SuggestHomeBean.
        return mServerApi.selelcCaPersonCount(userId)
                .map(new HttpResultFuc<SuggestHomeBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 第三方账号绑定手机号
     */
    public Observable<User> accountBind(String userId, String phone, String type, String token) {
        // Returns a User, so the caller receives account data from onNext after the binding call.
        return mServerApi.accountBind(userId, phone, type, token)
                .map(new HttpResultFuc<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
