/*
 * Builds hard-coded sample beans and lists for the user screens, so each call returns fixed
 * display content rather than loaded data. Each list method makes a new ArrayList and fills it
 * with six or eight beans that carry identical text, or leaves it empty. Some methods return a
 * bare bean with no fields set. No state is shared between methods, so they can be called in any
 * order and every call returns fresh objects.
 */
package com.bm.ybk.user.model;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.CommentBean;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.FinishOrderDetailBean;
import com.bm.ybk.user.model.bean.InfomationBean;
import com.bm.ybk.user.model.bean.InfomationDetailBean;
import com.bm.ybk.user.model.bean.LocationBean;
import com.bm.ybk.user.model.bean.OrderDetailBean;
import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.ServerProjuctBean;
import com.bm.ybk.user.model.bean.SystemNoticeBean;
import com.bm.ybk.user.model.bean.TechnicianBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserArchivesBean;
import com.bm.ybk.user.model.bean.UserCommentBean;
import com.bm.ybk.user.model.bean.UserContantBean;

import java.util.ArrayList;
import java.util.List;

public class DataEmulator {
    /**
     * Uses the raw BaseData type, so the result is an unchecked conversion and T is whatever the
     * caller infers. Only status is set, to 0; every other field keeps the bean's own default.
     */
    public static <T> BaseData<T> createEmptyBaseData() {
        BaseData mData = new BaseData();
        mData.status = 0;
        return mData;
    }

    /**
     * Returns a new user each call with id 1, zero coupons and points, sex 0 and age 18.
     */
    public static User createDefaultUser() {
        User user = new User();
        user.id = 1;
        user.headImg = "http://news.mynavi.jp/news/2013/12/27/267/images/003.jpg";
        user.nickName = "呵呵";
        user.cellphone = "13222222222";
        user.sex = 0;
        user.age = 18;
        user.couponCount = 0;
        user.point = 0;
        return user;
    }

    /**
     * Makes six beans with ids 0 to 5 that differ only by id; position picks the single image all
     * six share.
     */
    public static List<InfomationBean> createInfoListData( int position) {
        int s = 6;
        List<InfomationBean> listData = new ArrayList<>();
        for (int i = 0; i < s; i++) {
            InfomationBean bean = new InfomationBean();
            bean.id=i;
            // There is no default branch, so a position outside 0 to 3 (for example 4 or -1)
            // leaves img at the bean's default, while the text fields are still filled.
            switch (position){
                case 0:
                    bean.img= "http://difang.kaiwind.com/hubei/hhzs/201510/20/W020151020339265440698.jpg";
                    break;
                case 1:
                    bean.img= "http://www.wfnews.com.cn/epaper/wfrb/res/1/20101127/85731290821208390.jpg";
                    break;
                case 2:
                    bean.img= "http://lizhi1314.net/upFiles/infoImg/2015031551275753.jpg";
                    break;
                case 3:
                    bean.img= "http://pic12.nipic.com/20110115/6386308_141828392123_2.jpg";
                    break;
            }
            bean.title="关于关注青少年，保持良好教育的最佳方法是什么？";
            bean.content="教育孩子最简单的方法就是让自己和孩子处于彼此尊重的一个平台上面，然后让孩子养成好的性格习惯和学习方法。家长要给孩子空间，尊重孩子隐私，和孩子一起进步，交流沟通";
            bean.createTime="2016-03-06 18:23:20";
            bean.counts="40";
            listData.add(bean);
        }
        return listData;
    }

    /**
     * Returns a new bean with nothing assigned.
     */
    public   static InfomationDetailBean createInfomationDetail() {
       InfomationDetailBean infomationDetailBean=new InfomationDetailBean();
        return infomationDetailBean;
    }

    /**
     * Eight comments with ids 0 to 7 and otherwise identical author, avatar, time and text.
     */
    public static List<CommentBean> createInfomationCommentList() {
        int s =8;
        List<CommentBean> listData = new ArrayList<>();
        for (int i = 0; i < s; i++){
            CommentBean bean=new CommentBean();
            bean.id=i;
            bean.headerUrl= "http://depot.nipic.com/file/20150605/13378630_23102978350.jpg";
            bean.name="张晓明";
            bean.time="2016-05-18 19:30";
            bean.content="指在网络上不守礼节、不守秩序、不会自我规范的人，其具体表现是以自我为中心";
            listData.add(bean);
        }
        return listData;
    }

    /**
     * Fills eight identical entries; position does not change the content, and each entry carries
     * the same default-address label in isFirst.
     */
    public static List<UserContantBean> createUserContantsList(int position) {
        int s =8;
        List<UserContantBean> listData = new ArrayList<>();
        for (int i = 0; i < s; i++){
            UserContantBean bean=new UserContantBean();
            bean.name="张晓明";
            bean.phone="13000000000";
            bean.area="陕西省西安全市高新区";
            bean.address="3号楼1单元1101室";
            bean.isFirst="默认地址";
            listData.add(bean);
        }
        return listData;
    }

    /**
     * Eight identical archive entries; unlike the information and comment lists, no id is
     * assigned.
     */
    public static List<UserArchivesBean> createUserArchivesList() {
        int s =8;
        List<UserArchivesBean> listData = new ArrayList<>();
        for (int i = 0; i < s; i++){
            UserArchivesBean bean=new UserArchivesBean();
            bean.name="李明";
            bean.number="2016052313580906";
            bean.doctorName="张小";
            bean.createTime="2010-05-25 12:0";
            listData.add(bean);
        }
        return listData;
    }

    /**
     * Returns a new empty list for every position, so a screen using it shows zero orders.
     */
    public static List<ProductOrderBean> createProductOrderListData( int position) {
        List<ProductOrderBean> listData = new ArrayList<>();
        return listData;
    }
    /**
     * Also returns a new empty list whatever position is passed.
     */
    public static List<ProductOrderBean> createInfoOrderListData( int position) {
        List<ProductOrderBean> listData = new ArrayList<>();
        return listData;
    }

    /**
     * Returns a new empty list each call.
     */
    public static  List<ProductOrderBean> createMoneyOrderData() {
        List<ProductOrderBean> listData = new ArrayList<>();

        return listData;
    }

    /**
     * Returns a new bean with no fields set.
     */
    public static OrderDetailBean createOrderDetail() {
        OrderDetailBean orderDetailBean=new OrderDetailBean();
        return orderDetailBean;
    }
    /**
     * Returns a new bean with no fields set.
     */
    public static FinishOrderDetailBean createFinishOrderDetail() {
        FinishOrderDetailBean orderDetailBean=new FinishOrderDetailBean();
        return orderDetailBean;
    }

    /**
     * The strings already include their display labels, such as the name and phone prefixes, so
     * they are meant to be shown as-is without extra formatting.
     */
    public static List<ContantsBean> createSelectedAddressListData() {
        int s =8;
        List<ContantsBean> listData = new ArrayList<>();
        for (int i = 0; i < s; i++){
            ContantsBean bean=new ContantsBean();
            bean.name="姓名：李四";
            bean.telephone="电话：13100000000";
            bean.fullAddress="详细地址：陕西省西安市高新区";
            bean.doorplate="门        牌：3号楼2单元1101室";
            listData.add(bean);
        }

        return  listData;
    }

    /**
     * Returns a new empty list each call.
     */
    public static  List<LocationBean> getLocation() {
        List<LocationBean> listData = new ArrayList<>();

        return listData;
    }

    /**
     * Builds six stores; type 0 gives the rehabilitation name and picture, and any other value,
     * including negatives, gives the massage name and picture.
     */
    public static List<Outlet> createStoreListData(int type) {
        int s =6;
        List<Outlet> listData = new ArrayList<>();
        for (int i = 0; i < s; i++){
            Outlet t=new Outlet();
            if (type == 0) {
                t.shopName="康复门店";
                t.picture="http://t2.s2.dpfile.com/pc/mc/ea4d72c24f1b59a5c15fc60eaf9a3273%28640x1024%29/thumb.jpg";
            } else {
                t.shopName="推拿门店";
                t.picture="http://i3.s2.dpfile.com/pc/9de70023db933ddb58ab496e5b369b05%28700x700%29/thumb.jpg";
            }
            // Distance is stored as the text "1.5", not a number, so it cannot be compared or
            // sorted numerically without parsing.
            t.distance="1.5";
            t.telephone="13555555555";
            t.shopAddress="示例省示例市示例区示例路1号";
            listData.add(t);
        }

        return listData;
    }

    public static  ServerDetailBean createServerDetailData() {
        ServerDetailBean  bean=new ServerDetailBean();
        return bean;
    }

    /**
     * Six projects share price and description; only type 0 or 1 sets the title, so type 2 leaves
     * title at the bean's default.
     */
    public static List<ServerProjuctBean> createServerProjuctListData(int  type) {
        int s =6;
        List<ServerProjuctBean> listData = new ArrayList<>();
        for (int i = 0; i < s; i++){
            ServerProjuctBean bean=new ServerProjuctBean();
            if (type == 0) {
                bean.title="小儿康复";
            } else if (type == 1) {
                bean.title="小儿推拿";
            }

            bean.money="200";
            bean.discript="简介：康复治疗以功能训练、水疗、推拿按摩为主，3岁的孩子仍不能行走评估后看是否需要配合手术治疗。具体的方法需看过孩子再评定";
            listData.add(bean);
        }
        return listData;
    }

    /**
     * Returns a new empty list for every type.
     */
    public static List<UserCommentBean> createUserCommentData(int  type) {
        List<UserCommentBean> listData = new ArrayList<>();
        return listData;
    }
    /**
     * Six identical technician entries with the price "150" kept as text.
     */
    public static List<TechnicianBean> createRehabilitationInfoData() {
        int s =6;
        List<TechnicianBean> listData = new ArrayList<>();
        for (int i = 0; i < s; i++){
            TechnicianBean bean=new TechnicianBean();
            bean.icon="http://p.3761.com/pic/25991417567978.jpg";
            bean.name="佟丽娅";
            bean.money="150";
            bean.content="佟丽娅，锡伯族，中国内地女演员。1984年8月8日出生于新疆伊犁，毕业于中央戏剧学院表演系04级本科班";

            listData.add(bean);
        }
        return listData;
    }
    /**
     * Six identical system notices sharing one date and message.
     */
    public static  List<SystemNoticeBean> createSystemNotcieData() {
        int s =6;
        List<SystemNoticeBean> listData = new ArrayList<>();
        for (int i = 0; i < s; i++){
            SystemNoticeBean bean=new SystemNoticeBean();

            bean.noticeName="系统消息";
            bean.operateDate="2016-03-28 12:00";
            bean.content="您的14543131313131(订单号)退款已处理完毕，您可以在订单列表中查看具体详情";
            listData.add(bean);
        }
        return listData;
    }
}
