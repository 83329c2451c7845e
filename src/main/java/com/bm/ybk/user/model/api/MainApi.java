/*
 * Declares the server calls for searching projects, outlets and technicians, listing bookable
 * projects and technicians, reading project details and comments, collecting items, uploading
 * files and checking test status. Retrofit builds the implementation of this interface, and every
 * method is a POST whose arguments travel in the query string, except the two multipart bodies in
 * the report upload. Each result arrives as an RxJava 1 Observable of BaseData, with ListData
 * inside for list results. Paged calls take pageNo and pageSize together, and calls tied to a
 * signed-in user pass the token as a query parameter.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.CollectionBean;
import com.bm.ybk.user.model.bean.ImagePathBean;
import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.Technician;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The paths are relative, so the base URL given to the Retrofit builder decides the host. Retrofit
 * leaves out a String query parameter whose value is null, so callers can pass null for any unused
 * filter. Primitive int and long arguments are always sent, even when zero.
 */
public interface MainApi {
    /**
     * Unlike the outlet and technician searches, this project search sends no longitude, latitude
     * or city, so results are filtered only by keyWord and pType. For example,
     * searchProject("massage", null, 1, 10) sends keyWord=massage&pageNo=1&pageSize=10, and pType
     * is dropped.
     */
    @POST("search/searchProject")
    Observable<BaseData<ListData<Project>>> searchProject(@Query("keyWord") String keyWord, @Query("pType") String pType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 搜索门店
     *
     * @param keyWord 筛选的关键字
     * @param pType 筛选的类型
     * @param longitude 当前经度
     * @param latitude 当前纬度
     * @param pageNo 分页页数
     * @param pageSize 分页大小
     */
    @POST("search/searchShop")
    Observable<BaseData<ListData<Outlet>>> searchOutlet(@Query("keyWord") String keyWord, @Query("pType") String pType,
                                                        @Query("longitude") String longitude, @Query("latitude") String latitude,
                                                        @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("city") String city);


    /**
     * 获取分类预约列表数据
     *
     * @param startPrice 价格区间开始
     * @param endPrice 价格区间截止
     * @param majorId 项目大类id
     * @param projectId 项目小类id
     * @param groupType 排序类型
     * @param pageNo 分页页数
     * @param pageSize 分页大小
     */
    @POST("appoint/findKFProjectList")
    Observable<BaseData<ListData<Project>>> getProjectAppointments(@Query("startPrice") String startPrice, @Query("endPrice") String endPrice,
                                                                   @Query("majorId") String majorId, @Query("projectId") String projectId,
                                                                   @Query("groupType") String groupType, @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize, @Query("projectType") String
                                                                           projectType);

    /**
     * Returns a single Project rather than a ListData page. The long projectId is always sent, so
     * a default of 0 still reaches the server. The paged comments for a project come from
     * getUserCommentList, which returns the nested Project.ProdcutCommentBean type.
     */
    @POST("appoint/findKFProjectById")
    Observable<BaseData<Project>> getProjectDetail(@Query("projectId") long projectId);

    /**
     * 获取技师预约列表数据
     */
    @POST("appoint/findKFDoctorList")
    Observable<BaseData<ListData<Technician>>> getTechnicianAppointments(@Query("startPrice") String startPrice, @Query("endPrice") String endPrice,
                                                                         @Query("sex") String sex, @Query("date") String date,
                                                                         @Query("timeFrame") String timeFrame, @Query("majorId") String majorId,
                                                                         @Query("projectId") String projectId, @Query("groupType") String groupType,
                                                                         @Query("dType") String dType, @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize, @Query("longitude") String longitude,
                                                                         @Query("latitude") String latitude, @Query("city") String city);

    /**
     * 搜索技师
     *
     * @param keyWord   关键词
     * @param pType     筛选参数类型
     * @param longitude 当前经度
     * @param latitude  当前纬度
     * @param pageNo    页数
     * @param pageSize  分页大小
     */
    @POST("search/searchDoctor")
    Observable<BaseData<ListData<Technician>>> searchTechnician(@Query("keyWord") String keyWord, @Query("pType") String pType, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("city") String city);

    /**
     * 获取评论列表
     *
     * @param id id
     * @param pType 类型
     */
    @POST("comment/getCommentList")
    Observable<BaseData<ListData<Project.ProdcutCommentBean>>>
    getUserCommentList(@Query("type") String pType, @Query("id") long id, @Query("pageNo") int
            pageNo, @Query("pageSize") int pageSize);

    /**
     * Lists technicians who can serve a chosen slot. The slot is given as separate year, date and
     * time strings, together with the user's position, city, projectId and recoveryOrAssess. Every
     * argument is a String, so any null one is left out of the query. It takes no pageNo or
     * pageSize and returns one ListData.
     */
    @POST("timeManage/chooseServiceDoctor")
    Observable<BaseData<ListData<Technician>>> getServerT(@Query("token") String token,
                                                          @Query("longitude") String longitude,
                                                          @Query("latitude") String latitude,
                                                          @Query("year") String year,
                                                          @Query("date") String date,
                                                          @Query("time") String time,

                                                          @Query("projectId") String projectId,
                                                          @Query("recoveryOrAssess") String
                                                                  recoveryOrAssess,
                                                          @Query("city") String city
    );

    /**
     * 项目分类
     */
    @POST("common/findProjectName")
    Observable<BaseData<ListData<ProjectType>>> getProjectTypes(@Query("type") String type);

    /**
     * 收藏
     */
    @POST("collect/addCollect")
    Observable<BaseData>projectDetailCollection(@Query("token")String token,
                               @Query("collType")String collType,
                               @Query("collId")long collId,
                               @Query("type")String type);
    /**
     * Takes the same token, collType and collId as projectDetailCollection on collect/addCollect,
     * minus its extra type argument. The answer comes back as a CollectionBean, so a screen can
     * check the collected state before sending the add call with the same identifiers.
     */
    @POST("collect/isCollected")
    Observable<BaseData<CollectionBean>>projectDetailIsCollection(@Query("token")String token,
                               @Query("collType")String collType,
                               @Query("collId")long collId);

    /**
     * 文件上传
     */
    @Multipart
    @POST("upload/uploadImgList")
    Observable<BaseData>uploadReport(@Query("token")String token,
                                     @Query("dir")String dir,
                                     @Part("file") RequestBody reportFile,
                                     @Part("file") RequestBody extraFile);

    /**
     * 多文件上传公共接口
     */
    @POST("common/addCommonUpload")
    Observable<BaseData<ImagePathBean>>uploadImagesList(@Query("token")String token,
                                                        @Query("dir")String dir,
                                                        @Query("files")List<String> list);

    /**
     * 检查是否测试过信息
     */
    @POST("appoint/assessDetect")
    Observable<BaseData<ProjuctTestBean>> checkIfTested(@Query("token")String token);

    /**
     * Sends to the same collect/addCollect path as projectDetailCollection, but passes only collId
     * and type, and type here is a long. No token or collType is sent, so the request carries
     * nothing that names the user. Both long values are always included in the query.
     */
    @POST("collect/addCollect")
    Observable<BaseData>collect(@Query("collId")long itemId,
                                @Query("type")long type);
}
