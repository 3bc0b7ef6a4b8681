package com.nornelix.commonlib.http;

import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.model.AbilityList;
import com.nornelix.model.AccountDetail;
import com.nornelix.model.AccountList;
import com.nornelix.model.AgoraToken;
import com.nornelix.model.AssessComplete;
import com.nornelix.model.Blood;
import com.nornelix.model.BloodListmode;
import com.nornelix.model.BodyMoveListModel;
import com.nornelix.model.CallsRecord;
import com.nornelix.model.ChannelID;
import com.nornelix.model.ChannelKey;
import com.nornelix.model.CheckCode;
import com.nornelix.model.CommunityList;
import com.nornelix.model.ConsulationModel;
import com.nornelix.model.ConsultationDetail;
import com.nornelix.model.ConsultationList;
import com.nornelix.model.ConsultationDoctorList;
import com.nornelix.model.Department;
import com.nornelix.model.DiagonseShow;
import com.nornelix.model.DoctorStatus;
import com.nornelix.model.DrugDetail;
import com.nornelix.model.DrugList;
import com.nornelix.model.DrugListModel;
import com.nornelix.model.ElectronicDetail;
import com.nornelix.model.ElecttonicCasemodel;
import com.nornelix.model.FollowByMonthStatistics;
import com.nornelix.model.FollowByYearStatistics;
import com.nornelix.model.HomeBean;
import com.nornelix.model.HospitalList;
import com.nornelix.model.InquiryRecord;
import com.nornelix.model.IsUpdateInfoBean;
import com.nornelix.model.LoginBean;
import com.nornelix.model.MedicalRecord;
import com.nornelix.model.MonitorByMonthStatistics;
import com.nornelix.model.MonitorByYearStatistics;
import com.nornelix.model.MultiConsultDoctor;
import com.nornelix.model.OldManAgeStatistics;
import com.nornelix.model.OldManInfo;
import com.nornelix.model.OldManQualityStatistics;
import com.nornelix.model.OrderStatus;
import com.nornelix.model.Patient;
import com.nornelix.model.PersonAccount;
import com.nornelix.model.PersonInfo;
import com.nornelix.model.Prescriptions;
import com.nornelix.model.Role;
import com.nornelix.model.Schedule;
import com.nornelix.model.SearchOldmanByIdNum;
import com.nornelix.model.SicknessHistory;
import com.nornelix.model.SignOldman;
import com.nornelix.model.UnusualBlood;
import com.nornelix.model.UnusualBreath;
import com.nornelix.model.UnusualMonth;
import com.nornelix.model.UnusualSleepMove;
import com.nornelix.model.UnusualSleepQuality;
import com.nornelix.model.UnusualStatistics;
import com.nornelix.model.UseDrugRecord;
import com.nornelix.model.UserIdByServerUrl;
import com.nornelix.model.VideoElectronicCase;
import com.nornelix.model.WorkByMonthStatistics;
import com.nornelix.model.WorkByYearStatistics;
import com.nornelix.model.checkphone;
import com.nornelix.model.huxi;
import com.nornelix.model.sleep;
import com.nornelix.model.xinlv;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @describe retrofit访问入口类
 */
public interface HttpRetrofit {

   //BaseResponse是将访问网络后得到的json解析，将data数据进行解析使用，详情介绍参考BaseResponse内部
    /**********************************账户模块*************************************/
    /**
     * 检查手机号是否注册
     *
     * @return
     */
    @MethodSign(method = "/schedudoctor/exist", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<checkphone>> check(
            @FieldMap Map<String, Object> fields);

    /**
     * 注册
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/schedudoctor/register", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> register(
            @FieldMap Map<String, Object> fields);

    /**
     * 提交注册信息
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/schedudoctor/register", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> registerPerson(
            @FieldMap Map<String, Object> fields);

    /**
     * 修改密码请求
     *
     * @return
     */

    @MethodSign(method = "/schedudoctor/forget", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> modifyPassword(
            @FieldMap Map<String, Object> fields);


    /**
     * 登录
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/schedudoctor/login", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<LoginBean>> login(
            @FieldMap Map<String, Object> fields);


    /**
     * 切换身份
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/doctor/updateRole", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<Role>> switchRole(
            @FieldMap Map<String, Object> fields);


    /**
     * app是否需要更新个人信息
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/doctor/existDoctor", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<IsUpdateInfoBean>> isUpdateInfo(
            @FieldMap Map<String, Object> fields);


    /**
     * 更新工作状态
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/doctor/updateStatus", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> updateStatus(
            @FieldMap Map<String, Object> fields);


    /**
     * 工作状态
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/doctor/status", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<DoctorStatus>> getDoctorWorkStatus(
            @FieldMap Map<String, Object> fields);


    /**
     * 个人信息
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/doctor/single", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<PersonInfo>> getPersonInfo(
            @FieldMap Map<String, Object> fields);


    /**
     * 个人账户
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/doctor/account", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<PersonAccount>> getPersonAccount(
            @FieldMap Map<String, Object> fields);


    /**
     * 提现申请
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/order/submitOrder", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> withDrawal(
            @FieldMap Map<String, Object> fields);


    /**
     * 更新个人信息
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/doctor/update", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> updatePersonInfo(
            @FieldMap Map<String, Object> fields);

    /**
     * 会诊医生列表获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/consultation/doctorList", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ConsultationDoctorList>> getConsultationDoctor(
            @FieldMap Map<String, Object> fields);

    /**
     * 更新友盟推送token
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/umeng/update_at", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> updateUMToken(
            @FieldMap Map<String, Object> fields);




    /******************************老人管理模块************************************/

    /**
     * 我的病历－获取就诊人列表
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/member/memberList", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<Patient>> getPatientList(
            @FieldMap Map<String, Object> fields);


    /**
     * 既往病史获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/historyIllness/find", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<SicknessHistory>> getSicknessHistory(
            @FieldMap Map<String, Object> fields);


    /**
     * 根据身份证号查询老人
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/user/single", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<SearchOldmanByIdNum>> searchOldmanByIdNum(
            @FieldMap Map<String, Object> fields);


    /**
     * 绑定用户
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/user/bind", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> bindOldman(
            @FieldMap Map<String, Object> fields);

    /**
     * 获取app签约用户
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/user/list", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<SignOldman>> getAppSignOldman(
            @FieldMap Map<String, Object> fields);


    /**
     * 获取大盒子用户
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/user/pensionlist", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<SignOldman>> getBoxSignOldman(
            @FieldMap Map<String, Object> fields);


    /**
     * 解除绑定用户
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/user/unBind", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> uniteOldman(
            @FieldMap Map<String, Object> fields);


    /**
     * 更新APNs推送信息
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/apns/update_at", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> updateApns(
            @FieldMap Map<String, Object> fields);


    /**
     * 获取老人信息
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/user/basicInfo", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<OldManInfo>> getOldManInfo(
        @FieldMap Map<String, Object> fields);



    /**********************日程管理模块****************************/
    /**
     * 获取日程列表
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/schedual/list", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<Schedule>>> getSchedule(
        @FieldMap Map<String, Object> fields);


    /*****************诊断接口***************************************/

    /**
     * 获取处方药单
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/prescriptions/find", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<Prescriptions>> getPrescriptions(
            @FieldMap Map<String, Object> fields);

    /**
     * 搜索药品列表
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/prescriptions/drugList", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<DrugListModel>> getSearchDrugList(
            @FieldMap Map<String, Object> fields);


    /**
     * 医护端修改药单
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/prescriptions/update", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> update(@FieldMap Map<String, Object> fields);




    /*****************------------------------------ 用药接口 ------------------------------***************************************/
    /**
     * 根据服务地址同步获取用户id
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/scheduserver/synchronousData", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<UserIdByServerUrl>> getUserIdByServerUrl(@FieldMap Map<String, Object> fields);


    /**
     * 获取药品列表
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/drugRecord/drugNameList", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<DrugList>> getDrugList(
            @FieldMap Map<String, Object> fields);


    /**
     * 获取药品详情
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/drugRecord/single", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<DrugDetail>> getDrugDetail(
            @FieldMap Map<String, Object> fields);


    /**
     * 获取用药记录列表
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/drugRecord/list", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<UseDrugRecord>> getUseDrugRecord(
            @FieldMap Map<String, Object> fields);

    /**
     * 添加用药记录
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/drugRecord/add", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> addUseDrugRecord(
        @FieldMap Map<String, Object> fields);



    /*******************************************健康数据接口*************************************************************/
    /**
     * 血压曲线数据获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/health/getBloodForLine", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<Blood>>> getBloodForLine(
            @FieldMap Map<String, Object> fields);




    /**
     * 血压数据列表获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/health/getBloodList", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<BloodListmode>>  getBloodForList(
            @FieldMap Map<String, Object> fields);




    /**
     * 血压录入
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/health/addBlood", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse> recordPressure(
            @FieldMap Map<String, Object> fields);

    /**
     * 心率曲线数据获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/health/getHeartForLine", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<xinlv>>> getxinlv(
            @FieldMap Map<String, Object> fields);


    /**
     * 心率数据列表获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/health/getHeartList", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<xinlv>>> getxinlvList(
            @FieldMap Map<String, Object> fields);


    /**
     * 呼吸曲线数据获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/yihui/getBreathing_form", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<huxi>>> gethuxi(
            @FieldMap Map<String, Object> fields);




    /**
     * 呼吸数据列表获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/yihui/getBreathing_list", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<huxi>>> gethuxiList(
            @FieldMap Map<String, Object> fields);


    /**
     * 睡眠曲线数据获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/yihui/getSleepQuality_form", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<sleep>>> getshuimian(
            @FieldMap Map<String, Object> fields);




    /**
     * 睡眠数据列表获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/yihui/getSleepQuality_list", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<sleep>>> getshuimianlist(
            @FieldMap Map<String, Object> fields);



    /**
     * 体动柱状图数据获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/yihui/getSignData_form", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<Blood>>> getMove(
            @FieldMap Map<String, Object> fields);


    /**
     * 体动列表数据获取
     *
     * @param fields
     * @return
     */
    @MethodSign(method = "/yihui/getSignData_list", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<BodyMoveListModel>>> getMoveList(
            @FieldMap Map<String, Object> fields);

    /*******************************************问诊团接口*************************************************************/
   /**
    * 获取处方状态
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/prescriptions/status", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<OrderStatus>> getorderStatus(
           @FieldMap Map<String, Object> fields);


   /**
    * 获取处方详情
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/diagnose/recipeDetail", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ElectronicDetail>> getOrder(
           @FieldMap Map<String, Object> fields);

   /**
    * 处方单提交
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/prescriptions/confirmPrescriptions", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse> upOrder(
           @FieldMap Map<String, Object> fields);

   /**
    * 处方状态修改
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/diagnose/update", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<BaseResponse>> orderUptate(
           @FieldMap Map<String, Object> fields);


   /**
    * 获取问诊任务列表
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/prescriptions/interrogationList", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<VideoElectronicCase>> getVideoElec(
           @FieldMap Map<String, Object> fields);

   /**
    * 问诊结束标志
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/prescriptions/finishInterrogation", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse> finish(
           @FieldMap Map<String, Object> fields);


   /**
    * 获取声网Token值
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/videoCall/login", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<AgoraToken>> getAgoraToken(
           @FieldMap Map<String, Object> fields);


   /*******************数据统计服务***********************************/
   /**
    *  数据统计信息获取(医护端月度)
    * @param fields
    * @return
    */
   @MethodSign(method = "/statistical/month", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<WorkByMonthStatistics>> getWorkMonthStatistics(
           @FieldMap Map<String, Object> fields);

   /**
    * 数据统计信息获取(医护端年度)
    * @param fields
    * @return
    */
   @MethodSign(method = "/statistical/year", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<WorkByYearStatistics>> getWorkYearStatistics(
           @FieldMap Map<String, Object> fields);

   /**
    * 随访(访问)数据统计信息获取(医护端月度)
    * @param fields
    * @return
    */
   @MethodSign(method = "/statistical/doctorMonth", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<FollowByMonthStatistics>> getFollowMonthStatistics(
           @FieldMap Map<String, Object> fields);

   /**
    * 随访(访问)数据统计信息获取(医护端年度)
    * @param fields
    * @return
    */
   @MethodSign(method = "/statistical/doctorYear", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<FollowByYearStatistics>> getFollowYearStatistics(
           @FieldMap Map<String, Object> fields);

   /**
    * 关怀数据统计信息获取(医护端月度)
    * @param fields
    * @return
    */
   @MethodSign(method = "/statistical/countUserAbnormal", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<MonitorByMonthStatistics>> getMonitorMonthStatistics(
           @FieldMap Map<String, Object> fields);

   /**
    * 关怀数据统计信息获取(医护端年度)
    * @param fields
    * @return
    */
   @MethodSign(method = "/statistical/countUserAbnormal", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<MonitorByYearStatistics>> getMonitorYearStatistics(
           @FieldMap Map<String, Object> fields);


   /**
    * 老人年龄大数据统计数据
    * @param fields
    * @return
    */
   @MethodSign(method = "/statistical/countUserAge", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<OldManAgeStatistics>> getOldManAgeStatistics(
           @FieldMap Map<String, Object> fields);


   /**
    * 老人健康指标大数据统计数据
    * @param fields
    * @return
    */
   @MethodSign(method = "/statistical/countUserScore", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<OldManQualityStatistics>> getOldManQualityStatistics(
           @FieldMap Map<String, Object> fields);







   /**
    * 检测码请求
    *
    * @return
    */

   @MethodSign(method = "/schedudoctor/request_ver_code", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<CheckCode>> getCheckCode(
           @FieldMap Map<String, Object> fields);



   /********************************* 图文咨询服务***********************************************/
   /**
    * 医生申请图文咨询
    *
    * @return
    */

   @MethodSign(method = "/consultation/apply", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse> applyConsult (
           @FieldMap Map<String, Object> fields);


   /**
    * 获取多学科可邀请的医生列表
    *
    * @return
    */

   @MethodSign(method = "/consultation/doctorAllList", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<MultiConsultDoctor>>  getMultiConsultDoctor(
           @FieldMap Map<String, Object> fields);


   /**
    * 录入会诊建议
    *
    * @return
    */

   @MethodSign(method = "/consultation/update", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse> inputConsultSugg (
           @FieldMap Map<String, Object> fields);


   /**
    * 获取图文咨询列表
    *
    * @return
    */

   @MethodSign(method = "/diagnose/interrogationList", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ConsulationModel>>  getConsultationList(
           @FieldMap Map<String, Object> fields);


   /**
    * 接受或拒绝远程会诊
    *
    * @return
    */

   @MethodSign(method = "/consultation/updateState", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse> updateConsultState(
           @FieldMap Map<String, Object> fields);


   /**
    * 获取图文咨询详情
    *
    * @return
    */

   @MethodSign(method = "/consultation/single", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ConsultationDetail>> getConsultationDetail(
           @FieldMap Map<String, Object> fields);

   /**
    * 会诊列表 (ConsultationManageActivity)
    */
   @MethodSign(method = "/consultation/list", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ConsultationList>> getConsultationManageList(
           @FieldMap Map<String, Object> fields);

   /**
    * 请求声网key以及channelKey
    *
    * @return
    */

   @MethodSign(method = "/videoCall/get_channel_key", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ChannelKey>>  getChannelKey(
           @FieldMap Map<String, Object> fields);

   /**
    * 取消呼叫通知
    *
    * @return
    */

   @MethodSign(method = "/videoCall/consoleNotify", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse> cancelNotify(
           @FieldMap Map<String, Object> fields);


   /**
    * 呼叫通知接口
    *
    * @return
    */

   @MethodSign(method = "/videoCall/notify", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse>  callNotify(
           @FieldMap Map<String, Object> fields);

   /**
    * 保存通话记录接口
    *
    * @return
    */

   @MethodSign(method = "/vCallRecord/add", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse>  addCallRecord(
           @FieldMap Map<String, Object> fields);




   /**
    * 通话记录
    *
    * @return
    */

   @MethodSign(method = "/vCallRecord/vCallRecordList", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<CallsRecord>>  getCallsRecord(
           @FieldMap Map<String, Object> fields);

   /**
    * 问诊记录
    *
    * @return
    */

   @MethodSign(method = "/vCallRecord/diagnosisList", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<InquiryRecord>>  getInquiryRecord(
           @FieldMap Map<String, Object> fields);



   /**
    * 能力评估列表
    *
    * @return
    */


   @MethodSign(method = "/capacityAssess/capacityAssessList", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<AbilityList>>  getAbilityList(
           @FieldMap Map<String, Object> fields);

   /**
    * 能力评估综合结果
    *
    * @return
    */


   @MethodSign(method = "/capacityAssess/single", version = "1.0")
   @POST("./")
   @FormUrlEncoded
   Observable<BaseResponse<AssessComplete>> getAssessCompleteData(
           @FieldMap Map<String, Object> fields);


   /**
    * 能力评估添加或更新
    *
    * @return
    */


   @MethodSign(method = "/capacityAssess/addOrUpdate", version = "1.0")
   @POST("./")
   @FormUrlEncoded
   Observable<BaseResponse> abilityAssess(
           @FieldMap Map<String, Object> fields);

   /**
    * 老人能力评分总览
    *
    * @return
    */


   @MethodSign(method = "/user/elderScore", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<MedicalRecord>>  getAblilityScore(
           @FieldMap Map<String, Object> fields);


   /**
    * 过去一个月和一年不正常指标检测
    *
    * @return
    */


   @MethodSign(method = "/healthMonitoring/OutlierDataCount", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<UnusualStatistics>>  getUnusualStatistics(
           @FieldMap Map<String, Object> fields);

   /**
    * 某月里每天异常检测数据
    *
    * @return
    */


   @MethodSign(method = "/healthMonitoring/calendarDataCount", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ArrayList<UnusualMonth>>>  getUnusualOfMonth(
           @FieldMap Map<String, Object> fields);

   /**
    * 血压异常数据
    *
    * @return
    */


   @MethodSign(method = "/healthMonitoring/bloodOutlierData", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ArrayList<UnusualBlood>>>  getUnusualBlood(
           @FieldMap Map<String, Object> fields);

   /**
    * 睡眠质量异常数据
    *
    * @return
    */


   @MethodSign(method = "/healthMonitoring/bloodOutlierData", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ArrayList<UnusualSleepQuality>>>  getUnusualSleepQuality(
           @FieldMap Map<String, Object> fields);


   /**
    * 呼吸异常数据
    *
    * @return
    */


   @MethodSign(method = "/healthMonitoring/breathOutlierData", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ArrayList<UnusualBreath>>>  getUnusualBreath(
           @FieldMap Map<String, Object> fields);


   /**
    * 睡眠体动异常
    *
    * @return
    */


   @MethodSign(method = "/healthMonitoring/bloodOutlierData", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ArrayList<UnusualSleepMove>>>  getUnusualSleepMove(
           @FieldMap Map<String, Object> fields);

   /**
    * 我的账户查看
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/order/list", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<AccountList>> getAccountList(
           @FieldMap Map<String, Object> fields);
   /**
    * 我的账户查看单个详情
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/order/single", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<AccountDetail>> getAccountDetail(
           @FieldMap Map<String, Object> fields);


   /**
    * 医护首页接口
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/doctor/single", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<HomeBean>> getHomeData(
           @FieldMap Map<String, Object> fields);


   /**
    * 获取通话Channel以及用户的id
    *
    * @param fields
    * @return
    */
   @MethodSign(method = "/videoCall/getChannel", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ChannelID>> getChannelID(
           @FieldMap Map<String, Object> fields);

   /**
    * 电子病例列表
    * @param fields
    * @return
    */
   @MethodSign(method = "/member/medicalRecordList", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<ElecttonicCasemodel>> getElectroCase(
           @FieldMap Map<String, Object> fields);


   /**
    * 保存诊断建议
    * @param fields
    * @return
    */
   @MethodSign(method = "/vCallRecord/update", version = "1.0")
   @POST("./")
   @FormUrlEncoded
   Observable<BaseResponse> saveSugg(
           @FieldMap Map<String, Object> fields);



   /**
    * 诊断信息查看
    * @param fields
    * @return
    */
   @MethodSign(method = "/diagnose/show", version = "1.0")
   @POST("./")
   @FormUrlEncoded
    Observable<BaseResponse<DiagonseShow>> diagnoseShow(
           @FieldMap Map<String, Object> fields);

    /**
     * 获取科室列表
     *
     * @return
     */

    @MethodSign(method = "/department/search", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<ArrayList<Department>>> getDepartment (
            @FieldMap Map<String, Object> fields);


    /**
     * 获取社区列表
     *
     * @return
     */

    @MethodSign(method = "/community/list", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<HospitalList>> getHospitalList(
            @FieldMap Map<String, Object> fields);

    /**
     * 获取绑定社区列表
     *
     * @return
     */

    @MethodSign(method = "/scheduserver/list", version = "1.0")
    @POST("./")
    @FormUrlEncoded
    Observable<BaseResponse<CommunityList>> getCommunityList(
            @FieldMap Map<String, Object> fields);
}
