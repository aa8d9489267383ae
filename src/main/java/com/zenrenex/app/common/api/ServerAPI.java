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

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit API
 */
public interface ServerAPI {
    /**
     *  注册，第三方登录绑定
     */
    @FormUrlEncoded
    @POST("user/registerBind.do")
    Observable<ResponseBody> userRegister(
            @Field("sex") String sex,
            @Field("phoneIp") String phoneIp,
            @Field("client") String client,
            @Field("image") String image,
            @Field("username") String username,
            @Field("phone") String phone,
            @Field("token") String token,
            @Field("type") String type,
            @Field("password") String password);

    /**
     * 手机或快速登录
     */
    @FormUrlEncoded
    @POST("user/phoneLoing.do")
    Observable<HttpResult<User>> phoneLoing(
            @Field("phone") String phone
    );

    /**
     *  帐号或第三方登录绑定
     */
    @FormUrlEncoded
    @POST("user/accountBind.do")
    Observable<HttpResult<User>> accountBind(
            @Field("userId") String userId,
            @Field("phone") String  phone,
            @Field("type") String type,
            @Field("token") String   token
    );

    /**
     * 分类信息
     */
    @FormUrlEncoded
    @POST("user/queryType.do")
    Observable<HttpResult<TypeBean>> queryType(
           @Field("type") String type
    );

    /**
     * 获取最新版本信息
     */
    @FormUrlEncoded
    @POST("user/queryAppUpdateVersion.do")
    Observable<HttpResult<VersionInfo>> queryAppUpdateVersion(
            @Field("versionNum") String versionNum,
            @Field("client") String client
    );

    /**
     * 投诉建议详情
     */
    @FormUrlEncoded
    @POST("user/complaintsSuggestionsInfo.do")
    Observable<HttpResult<CSDetailBean>> complaintsSuggestionsInfo(
            @Field("csId") String csId
    );

    /**
     * 页面加载投诉，建议类型
     */
    @POST("user/complaintsSuggestions.do")
    Observable<ResponseBody> complaintsSuggestions();

    /**
     * 投诉、建议、帮助
     */
    @FormUrlEncoded
    @POST("user/PublishedCS.do")
    Observable<ResponseBody> publishedCS(
            @Field("csType") String csType,
            @Field("userId") String userId,
            @Field("csProblemId") String csProblemId,
            @Field("csProblem") String csProblem,
            @Field("userName") String userName,
            @Field("linkmanPhone") String linkmanPhone,
            @Field("idCard") String idCard,
            @Field("unit") String unit,
            @Field("jobNumber") String jobNumber

    );

    /**
     *  HOUSE投诉、建议、帮助主页
     */
    @FormUrlEncoded
    @POST("user/complaintsSuggestionsList.do")
    Observable<HttpResult<ComplainListBean>> complaintsSuggestionsList(
            @Field("type") String type,
            @Field("userId") String userId,
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize
    );


    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/modifyPassword.do")
    Observable<ResponseBody> modifyPassword(@Field("userId") String userId,
                                            @Field("oldPassword") String oldPassword,
                                            @Field("newPassword") String newPassword,
                                            @Field("determinePassword") String determinePassword);

    /**
     * 忘记密码，重设密码
     */
    @FormUrlEncoded
    @POST("user/forgetPassword.do")
    Observable<ResponseBody> forgetPassword(@Field("telephone") String telephone,
                                            @Field("newPassword") String newPassword,
                                            @Field("determinePassword") String determinePassword);

    /**
     * 系统通知列表
     */
    @FormUrlEncoded
    @POST("user/sysNoticeList.do")
    Observable<HttpResult<SystemMsgListBean>> sysNoticeList(@Field("pageNum") String pageNum,
                                                          @Field("pageSize") String pageSize,
                                                          @Field("userId") String userId);

    /**
     * 我的工作列表
     */
    @FormUrlEncoded
    @POST("user/myWorks.do")
    Observable<HttpResult<MyWorkBean>> queryMyWorks(@Field("pageNum") String pageNum,
                                                    @Field("pageSize") String pageSize,
                                                    @Field("type") String type,
                                                    @Field("userId") String userId);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("user/queryAppReceiveValidateCode.do")
    Observable<ResponseBody> queryAppReceiveValidateCode(@Field("phone") String phone,
                                                         @Field("type") String type);
    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("user/queryAppMobileValidate.do")
    Observable<ResponseBody> queryAppMobileValidate(
                                                @Field("phone") String phone,
                                                @Field("type") String type,
                                                @Field("validateKey") String validateKey);


    /**
     * 首页公告列表
     */
    @FormUrlEncoded
    @POST("user/selectHomeNoticeList.do")
    Observable<ResponseBody> selectHomeNoticeList(@Field("type") String type);
    /**
     * 按条件查询职位
     */
    @FormUrlEncoded
    @POST("user/queryPositionByExample.do")
    Observable<ResponseBody> queryPositionByExample(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("name") String name,
            @Field("dictionaryIdRecruit") String dictionaryIdRecruit,
            @Field("dictionaryIdAge") String dictionaryIdAge,
            @Field("dictionaryIdWelfare") String dictionaryIdWelfare,
            @Field("sex") String sex,
            @Field("dictionaryIdWork") String dictionaryIdWork,
            @Field("dictionaryIdEducation") String dictionaryIdEducation,
            @Field("dictionartIdNum") String dictionartIdNum,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("beginTime") String beginTime,
            @Field("rise") String rise,
            @Field("fall") String fall,
            @Field("type") String type);
    /**
     * 按条件分页查询公司
     */
    @FormUrlEncoded
    @POST("user/queryCompanyPageListByExample.do")
    Observable<ResponseBody> queryCompanyPageListByExample(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("type") String type
           );

    /**
     * 注销，清除推送的标签
     */
    @FormUrlEncoded
    @POST("user/terkDetails.do")
    Observable<ResponseBody> terkDetails(@Field("userId") String userId);
    /**
     * 首页电话
     */
    @POST("user/homeTelephone.do")
    Observable<ResponseBody> homeTelephone();

    /**
     * 最低工资
     */
    @POST("user/selectMinMoney.do")
    Observable<ResponseBody> selectMinMoney();

    /**
     * 发布说说
     */
    @FormUrlEncoded
    @POST("user/addSayRelease.do")
    Observable<ResponseBody> addSayRelease(@Field("userId") String userId,
                                                     @Field("sayContent") String sayContent,
                                                     @Field("pictureUrl") String pictureUrl);

    /**
     *移动端单图片上传
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> mobileImageUpload(@Url String url,
            @Field("filetype") String filetype ,
            @Field("data") String data
    );
    /**
     * 查看是否有消息没查看
     */
    @FormUrlEncoded
    @POST("user/saySayNoRead.do")
    Observable<ResponseBody> saySayNoRead(@Field("userId") String  userId,
                                          @Field("pageNum") String  pageNum,
                                          @Field("pageSize") String pageSize);

    /**
     * 查询最新未读工作公告消息，平台公告消息数
     */
    @FormUrlEncoded
    @POST("user/selelcCount.do")
    Observable<HttpResult<WorkNoticeBean>> selelcCount(@Field("userId") String  userId);
    /**
     *或取微圈的未读消息 saysay 回复的未读和 后置区 点赞数未读
     */
    @FormUrlEncoded
    @POST("user/saySayNoticeCount.do")
    Observable<ResponseBody> saySayNoticeCount(@Field("userId") String userId);


    /**
     * 投诉、建议帮助消息显示个数接口(我的投诉)
     */
    @FormUrlEncoded
    @POST("user/selelcCaPersonCount.do")
    Observable<HttpResult<SuggestHomeBean>> selelcCaPersonCount(
            @Field("userId") String  userId
    );
    /**
     * 人员信息登录接口
     */
    @FormUrlEncoded
    @POST("user/queryAppLogin.do")
    Observable<HttpResult<User>> queryAppLogin(
            @Field("loginName") String loginName,
            @Field("password") String password,
            @Field("phoneIp") String phoneIp,
            @Field("client") String client
    );
    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("user/appOtherLogin.do")
    Observable<HttpResult<User>> appOtherLogin(
            @Field("token") String token,
            @Field("username") String username,
            @Field("image") String image,
            @Field("sex") String sex,
            @Field("type") String type,
            @Field("client") String client,
            @Field("phoneIp") String phoneIp
    );
    /**
     * 获取人员信息
     */
    @FormUrlEncoded
    @POST("user/queryAppUserInfo.do")
    Observable<HttpResult<MessageHomeBean>> queryAppUserInfo(
            @Field("userId") String userId,
            @Field("client") String client
    );
    /*上传完成个人信息*/
    @FormUrlEncoded
    @POST("user/updatePersonalInfo.do")
    Observable<HttpResult<Object>> updatePersonalInfo(
            @Field("name") String name,
            @Field("userId") String userId,
            @Field("image") String image,
            @Field("userName") String userName,
            @Field("birthTime") String birthTime,
            @Field("card") String card,
            @Field("minority") String minority,
            @Field("education") String education,
            @Field("cityIdProvince") String cityIdProvince,
            @Field("cityIdCity") String cityIdCity,
            @Field("cityIdArea") String cityIdArea,
            @Field("cityWorkProvice") String cityWorkProvice,
            @Field("cityWorkCity") String cityWorkCity,
            @Field("cityWorkArea") String cityWorkArea,
            @Field("email") String email
    );
    /*完成用户信息*/
    @FormUrlEncoded
    @POST("user/addUserDetails.do")
    Observable<ResponseBody> addUserDetails(
            @Field("name") String name,
            @Field("userId") String userId,
            @Field("birthTime") String birthTime,
            @Field("card") String card,
            @Field("minority") String minority,
            @Field("education") String education,
            @Field("cityIdProvince") String cityIdProvince,
            @Field("cityIdCity") String cityIdCity,
            @Field("cityIdArea") String cityIdArea,
            @Field("cityWorkProvice") String cityWorkProvice,
            @Field("cityWorkCity") String cityWorkCity,
            @Field("cityWorkArea") String cityWorkArea,
            @Field("email") String email
    );

    /**
     * 获取人员信息 new
     */
    @FormUrlEncoded
    @POST("user/queryPersonalInfo.do")
    Observable<HttpResult<UserInfo>> queryPersonalInfo(
            @Field("userId") String userId,
            @Field("client") String client
    );

    /**
     * 查询全部银行接口
     */
    @POST("user/queryAllBankList.do")
    Observable<ResponseBody> queryAllBankList();

    /**
     * 广告轮播图
     */
    @FormUrlEncoded
    @POST("user/queryAppBanner.do")
    Observable<ResponseBody> queryAppBanner(@Field("type")String type);

    /**
     * 社保列表
     */
    @FormUrlEncoded
    @POST("user/socialSecurityDetailsList.do")
    Observable<HttpResult<SbkHomeBean>> socialSecurityDetailsList(@Field("userId")String userId,
                                                                  @Field("pageNum")String pageNum,
                                                                  @Field("pageSize")String pageSize,
                                                                  @Field("startTime")String startTime,
                                                                  @Field("endTime")String endTime);

    /**
     * 公积金列表
     */
    @FormUrlEncoded
    @POST("user/accumulationFundList.do")
    Observable<HttpResult<GjjHomeBean>> accumulationFundList(@Field("userId")String userId,
                                                             @Field("pageNum")String pageNum,
                                                             @Field("pageSize")String pageSize,
                                                             @Field("startTime")String startTime,
                                                             @Field("endTime")String endTime);
    /**
     * 公积金列表详情
     */
    @FormUrlEncoded
    @POST("user/accumulationFundDetails.do")
    Observable<HttpResult<GztDetailBean>> accumulationFundDetails(
            @Field("accumulationFundId")String accumulationFundId
            );

    /**
     *公积金和社保是否有消息通知
     */
    @POST("user/queryNoticeServiceList.do")
    Observable<ResponseBody> queryNoticeServiceList();
    /**
     * 工资条列表
     */
    @FormUrlEncoded
    @POST("user/selectWagesPageList.do")
    Observable<HttpResult<GztHomeBean>> selectWagesPageList(@Field("pageNum")String pageNum,
                                                            @Field("pageSize")String pageSize,
                                                            @Field("beginTime")String beginTime,
                                                            @Field("endTime")String endTime,
                                                            @Field("userId")String userId);
    /**
     * 工资条列表详情
     */
    @FormUrlEncoded
    @POST("user/selectWagesDetail.do")
    Observable<HttpResult<GztDetailBean>> selectWagesDetail(@Field("id")String id,@Field("type") String type);

    /**
     * 社保详情
     */

    @FormUrlEncoded
    @POST("user/socialSecurityDetails.do")
    Observable<HttpResult<GztDetailBean>> socialSecurityDetails(@Field("socialSecurityId")String socialSecurityId);


    //app公告详情总接口
    @FormUrlEncoded
    @POST("userhome/selectNoticeById.do")
    Observable<HttpResult<CommonProtocolBean>> selectNoticeById(@Field("type") String type,
                                                    @Field("id") String id);
    /**
     * 接受入职邀请
     */
    @FormUrlEncoded
    @POST("user/invitationDetails.do")
    Observable<ResponseBody> invitationDetails(@Field("id") String id,
                                               @Field("applyStatusId") String  applyStatusId,
                                               @Field("readUnread") String   readUnread
    );
    /**
     * 入职进度列表
     */
    @FormUrlEncoded
    @POST("user/entryProgress.do")
    Observable<HttpResult<MyjobApplyListBean>> entryProgress(@Field("pageNum") String pageNum,
                                                    @Field("pageSize") String pageSize,
                                                    @Field("applyStatusId") String  applyStatusId,
                                                     @Field("userId") String   userId
    );

    /**
     *银行卡绑定
     */
    @FormUrlEncoded
    @POST("user/appAddUserCard.do")
    Observable<HttpResult<Object>> appAddUserCard(
                                       @Field("userId") String userId,
                                       @Field("bankId") String  bankId,
                                       @Field("bankCard") String bankCard,
                                       @Field("userName") String userName
                                        );
    /**
     *查询用户所绑定的银行卡
     */
    @FormUrlEncoded
    @POST("user/queryUserCardList.do")
    Observable<ResponseBody> queryUserCardList(
            @Field("userId") String userId
    );

    /**
     *解除银行卡绑定
     */
    @FormUrlEncoded
    @POST("user/appDelUserCard.do")
    Observable<ResponseBody> appDelUserCard(
            @Field("bkId") String bkId
    );
    /**
     * 更新手机号
     */
    @FormUrlEncoded
    @POST("user/changeTelephone.do")
    Observable<ResponseBody> changeTelephone(
            @Field("userId") String userId,
            @Field("newTelephone") String newTelephone
    );

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("user/withdrawals.do")
    Observable<HttpResult<Object>> withdrawals(
            @Field("bankId") String bankId,
            @Field("money") String money,
            @Field("userId") String userId,
            @Field("verifyCode") String verifyCode
    );
    /**
     * 判断是否可以申请职位
     */
    @FormUrlEncoded
    @POST("user/judgePosition.do")
    Observable<ResponseBody> judgePosition(
            @Field("userId") String userId,
            @Field("positionId") String positionId,
            @Field("type") String type);

    /**
     * 应聘
     */
    @FormUrlEncoded
    @POST("user/applyOrcancel.do")
    Observable<ResponseBody> applyOrcancel(
            @Field("userId") String userId,
            @Field("positionId") String positionId,
            @Field("type") String type

    );

    /**
     * 职位详情
     */
    @FormUrlEncoded
    @POST("user/queryPositionDetails.do")
    Observable<HttpResult<ZpWebDeatil>> queryPositionDetails(
            @Field("positionId") String positionId
    );


    /**
     *选择职位类型
     */
    @POST("user/queryPositionType.do")
    Observable<HttpResult<JobSelectBean>> queryPositionType();

    /**
     * 其他类型
     */
    @POST("user/otherType.do")
    Observable<HttpResult<OtherSelectBean>> otherType(
    );

    /**
     * 工作状态
     */
    @FormUrlEncoded
    @POST("user/workingState.do")
    Observable<ResponseBody> workingState(
            @Field("userId") String userId,
                                          @Field("pageNum") String pageNum,
                                          @Field("pageSize") String pageSize);

    /**
     * 推荐
     */
    @FormUrlEncoded
    @POST("user/rerommend.do")
    Observable<ResponseBody> rerommend(
            @Field("userId") String userId,
            @Field("positionId") String positionId,
            @Field("beName") String beName,
            @Field("telephone") String telephone,
            @Field("birth") String birth,
            @Field("card") String card,
            @Field("minority") String minority
    );

    /**
     * 钱包
     */
    @FormUrlEncoded
    @POST("user/userWallet.do")
    Observable<HttpResult<MybalanceBean>> queryUserWallet(@Field("userId") String userId);

    /**
     * 钱包详情
     */
    @FormUrlEncoded
    @POST("user/userWalletDetails.do")
    Observable<HttpResult<MyWalletDetailBean>> queryUserWalletDetails(@Field("userId") String userId,
                                                                  @Field("transferType") String transferType,
                                                                  @Field("pageNum") String pageNum,
                                                                  @Field("pageSize") String pageSize);
    /**
     * 推荐详情
     */
    @FormUrlEncoded
    @POST("user/recommendedDetail.do")
    Observable<HttpResult<RecommendBean>> recommendedDetail(@Field("pageNum") String pageNum,
                                          @Field("pageSize") String pageSize,
                                          @Field("state") String state,
                                          @Field("userId") String userId);
    /**
     *点赞
     */
    @FormUrlEncoded
    @POST("user/fabulous.do")
    Observable<ResponseBody> fabulous(@Field("sayId") String sayId,
                                                     @Field("userId") String userId);

    /**
     *取消点赞
     */
    @FormUrlEncoded
    @POST("user/fabulousCancel.do")
    Observable<ResponseBody> fabulousCancel(@Field("sayId") String sayId,
                                                     @Field("userId") String userId);

    /**
     *舆情建议点赞
     */
    @FormUrlEncoded
    @POST("user/opinionFabulous.do")
    Observable<ResponseBody> opinionFabulous(@Field("userId") String userId,
                                           @Field("sayId") String sayId);

    /**
     * 上传材料图片
     */
    @FormUrlEncoded
    @POST("user/materialScience.do")
    Observable<ResponseBody> materialScience(@Field("userId") String userId,
                                           @Field("images") String images);

    /**
     * 说说详情
     */
    @FormUrlEncoded
    @POST("user/selectSayReleaseById.do")
    Observable<HttpResult<ShuoshuoDetailBean>> selectSayReleaseById(@Field("id") String sayId);

    /*软删除说说*/
    @FormUrlEncoded
    @POST("user/deleteSaySay.do")
    Observable<ResponseBody> deleteSaySay(@Field("userId") String  userId,@Field("saySayId") String  saySayId );

    /*微圈举报类型列表*/
    @POST("user/saySayReportList.do")
    Observable<ResponseBody> saySayReportList();


    /*微圈举报*/
    @FormUrlEncoded
    @POST("user/saySayReportMore.do")
    Observable<ResponseBody> saySayReportMore(
            @Field("userId") String  userId,
            @Field("sayId") String  saySayId,
            @Field("beReporteder") String  beReporteder  ,
            @Field("reportIds") String reportIds
            );


    /*判断分享链接是否展示用户信息和分享成功*/
    @FormUrlEncoded
    @POST("user/shareSayReleaseSuccess.do")
    Observable<ResponseBody> shareSayReleaseSuccess(@Field("sayRelesaeId") String  sayRelesaeId   );


    /*动态展示已登陆用户数据的接口*/
    @FormUrlEncoded
    @POST("user/queryPageSayReleaseList.do")
    Observable<HttpResult<ShuoshuoHomeListBean>> queryPageSayReleaseList(   @Field("pageNum") String  pageNum,
                                                                            @Field("pageSize") String  pageSize,

                                                                            @Field("userId") String  userId);
    /*动态评论*/
    @FormUrlEncoded
    @POST("user/sayComments.do")
    Observable<ResponseBody> sayComments(   @Field("sayId") String  sayId,
                                            @Field("userId") String  userId,
                                            @Field("userId2") String  beuserid,
                                            @Field("content") String  content);
    /*动态获取评论*/
    @FormUrlEncoded
    @POST("user/sayCommentsList.do")
    Observable<ResponseBody> sayCommentsList( @Field("sayId") String  sayId);

    /**
     * 公告接口
     */
    @FormUrlEncoded
    @POST("user/selectNoticeByIdJson.do")
    Observable<HttpResult<CommonProtocolBean>> selectNoticeByIdJson(
            @Field("id") String id
    );

    /*删除自己的评论*/
    @FormUrlEncoded
    @POST("user/saySayCommonWithdrawn.do")
    Observable<ResponseBody> saySayCommonWithdrawn( @Field("userId") String  userId ,@Field("sayReplyId") String  sayReplyId
    );


    /*.查询协议，求助，建议等公共*/
    @FormUrlEncoded
    @POST("user/queryAppBannerTextJson.do")
    Observable<HttpResult<CommonProtocolBean>> queryAppBannerTextJson(
            @Field("bannerId") String bannerId
    );
    /*.查询协议，求助，建议等公共*/
    @FormUrlEncoded
    @POST("user/querySystemContent.do")
    Observable<HttpResult<CommonProtocolBean>> querySystemContent(
            @Field("contentType") String contentType
    );

}
