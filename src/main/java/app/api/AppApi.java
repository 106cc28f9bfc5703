/*
 * Declares the app's client-side HTTP contract as a Retrofit service interface. Each method maps
 * to one POST endpoint and returns an unexecuted Call whose payload is wrapped in ResultBase, with
 * list endpoints yielding either a PageInfoBase page or a plain List. Request data travels in four
 * ways: a params object serialized by the Retrofit converter as the @Body, @Path values spliced
 * into the URL (userNum, city, shopNum, commonNum, loginName), @Query pairs appended to the URL,
 * and form or multipart bodies built from @Field, @FieldMap or @PartMap. The interface holds no
 * state. Callers execute or enqueue each returned Call themselves, and a Call object can be run
 * only once (clone it to retry).
 */
package app.api;

import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AccountBalanceInfo;
import com.mimedex.commonlib.model.AccountRecordListInfo;
import com.mimedex.commonlib.model.AdverListInfo;
import com.mimedex.commonlib.model.AppVersionInfo;
import com.mimedex.commonlib.model.AreasInfo;
import com.mimedex.commonlib.model.BindBankInfo;
import com.mimedex.commonlib.model.CityInfo;
import com.mimedex.commonlib.model.CommntInfo;
import com.mimedex.commonlib.model.ComplaintInfo;
import com.mimedex.commonlib.model.CouponInfo;
import com.mimedex.commonlib.model.ErrandInfo;
import com.mimedex.commonlib.model.ExchangeInfo;
import com.mimedex.commonlib.model.FlowInfo;
import com.mimedex.commonlib.model.ForumPostsInfo;
import com.mimedex.commonlib.model.ForumPostsReplyInfo;
import com.mimedex.commonlib.model.GoodsAttributeInfo;
import com.mimedex.commonlib.model.GoodsInfo;
import com.mimedex.commonlib.model.HouseInfo;
import com.mimedex.commonlib.model.LocalNewsInfo;
import com.mimedex.commonlib.model.LogisticsMsgInfo;
import com.mimedex.commonlib.model.MiniatureInfo;
import com.mimedex.commonlib.model.NoticeInfo;
import com.mimedex.commonlib.model.OrderCountInfo;
import com.mimedex.commonlib.model.OrderExpress;
import com.mimedex.commonlib.model.OrderInfo;
import com.mimedex.commonlib.model.ParentCodeInfo;
import com.mimedex.commonlib.model.PartRecordInfo;
import com.mimedex.commonlib.model.PartakeInfo;
import com.mimedex.commonlib.model.PostsAndReplyCountInfo;
import com.mimedex.commonlib.model.PurchaseInfo;
import com.mimedex.commonlib.model.RechangeInfo;
import com.mimedex.commonlib.model.RechargeMealInfo;
import com.mimedex.commonlib.model.RecommendInfo;
import com.mimedex.commonlib.model.RecordInfo;
import com.mimedex.commonlib.model.RecuitInfo;
import com.mimedex.commonlib.model.SecondHandInfo;
import com.mimedex.commonlib.model.ShopGoodsTypeInfo;
import com.mimedex.commonlib.model.ShopListInfo;
import com.mimedex.commonlib.model.ShopTypeInfo;
import com.mimedex.commonlib.model.ShoppingCartInfo;
import com.mimedex.commonlib.model.StaticdataVersionInfo;
import com.mimedex.commonlib.model.ThirdInfo;
import com.mimedex.commonlib.model.TrainOrderNum;
import com.mimedex.commonlib.model.User;
import com.mimedex.commonlib.model.UserAccountInfo;
import com.mimedex.commonlib.model.UserAddressInfo;
import com.mimedex.commonlib.model.UserRefundApplication;
import com.mimedex.commonlib.model.WeiXinOrderInfo;
import com.mimedex.commonlib.model.YellowPagesInfo;
import com.mimedex.commonlib.model.params.AccountParams;
import com.mimedex.commonlib.model.params.AccountRecordListParams;
import com.mimedex.commonlib.model.params.AddAddressParams;
import com.mimedex.commonlib.model.params.AddCouponParams;
import com.mimedex.commonlib.model.params.AddExpressParams;
import com.mimedex.commonlib.model.params.AddMiniatureParams;
import com.mimedex.commonlib.model.params.AddOrderParams;
import com.mimedex.commonlib.model.params.AddShoppingCartParams;
import com.mimedex.commonlib.model.params.AdverListParams;
import com.mimedex.commonlib.model.params.AppraiseListParams;
import com.mimedex.commonlib.model.params.CancelPraiseCollectionParams;
import com.mimedex.commonlib.model.params.ChangePhoneParams;
import com.mimedex.commonlib.model.params.ComplaintListParams;
import com.mimedex.commonlib.model.params.CompleteErrandInfoParams;
import com.mimedex.commonlib.model.params.CouponParams;
import com.mimedex.commonlib.model.params.DiscountListParams;
import com.mimedex.commonlib.model.params.FlowInfoParams;
import com.mimedex.commonlib.model.params.ForumPasteListParams;
import com.mimedex.commonlib.model.params.GoodsDetailsParams;
import com.mimedex.commonlib.model.params.GoodsInfoParams;
import com.mimedex.commonlib.model.params.HouseListParams;
import com.mimedex.commonlib.model.params.InquireIsPraiseParams;
import com.mimedex.commonlib.model.params.LocalNewsListParams;
import com.mimedex.commonlib.model.params.LoginParams;
import com.mimedex.commonlib.model.params.LogisticsMessageParams;
import com.mimedex.commonlib.model.params.MiniatureCommentParams;
import com.mimedex.commonlib.model.params.MiniatureListParams;
import com.mimedex.commonlib.model.params.ModifyPasswordParams;
import com.mimedex.commonlib.model.params.ModifyPriceParams;
import com.mimedex.commonlib.model.params.MyPostsReplyParams;
import com.mimedex.commonlib.model.params.NoticeListParams;
import com.mimedex.commonlib.model.params.OrderListParams;
import com.mimedex.commonlib.model.params.PageParamsBase;
import com.mimedex.commonlib.model.params.PartakeParams;
import com.mimedex.commonlib.model.params.PraiseCollectionParams;
import com.mimedex.commonlib.model.params.QueryLogiticsNearbyParams;
import com.mimedex.commonlib.model.params.RecommendListParams;
import com.mimedex.commonlib.model.params.RecordParams;
import com.mimedex.commonlib.model.params.RecuitInfoListParams;
import com.mimedex.commonlib.model.params.RefundApplicationParams;
import com.mimedex.commonlib.model.params.RefundParams;
import com.mimedex.commonlib.model.params.RegisterParams;
import com.mimedex.commonlib.model.params.ReplyCommentParams;
import com.mimedex.commonlib.model.params.ReplyParams;
import com.mimedex.commonlib.model.params.SecondHandInfoListParams;
import com.mimedex.commonlib.model.params.ShopListParams;
import com.mimedex.commonlib.model.params.ShopsInfoParams;
import com.mimedex.commonlib.model.params.UnderwayPurchaseParams;
import com.mimedex.commonlib.model.params.UpDataCartCountParams;
import com.mimedex.commonlib.model.params.UpDataOrderStateParams;
import com.mimedex.commonlib.model.params.UpMoneyParams;
import com.mimedex.commonlib.model.params.UpdareExpressStatusParams;
import com.mimedex.commonlib.model.params.VerifyCodyParams;
import com.mimedex.commonlib.model.params.WaybillMangerParams;
import com.mimedex.commonlib.model.params.YellowPagesParams;
import com.mimedex.commonlib.model.uimodel.UiDiscountModel;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create builds the implementation at runtime. No method has a default body, so every
 * call here becomes a network request routed by its annotations.
 */
public interface AppApi {

    /**
     * Takes no arguments, so the POST carries no body. It shares the app/external/staticdata
     * prefix with getAppVersion, getDictionary and getShopTypes.
     */
    @POST("app/external/staticdata/version")
    Call<ResultBase<StaticdataVersionInfo>> getStaticdataVersion();

    /**
     * Latest released version; given the installed versionCode the answer says whether it is
     * older (needUpdate).
     */
    @FormUrlEncoded
    @POST("app/external/staticdata/appVersion")
    Call<ResultBase<AppVersionInfo>> getAppVersion(@Field("versionCode") int versionCode);
    /**
     * The raw ResultBase return leaves any payload untyped, so callers of methods declared this
     * way can rely only on the wrapper itself, not on typed data.
     */
    @POST("app/express/add")
    Call<ResultBase> addExpress(@Body AddExpressParams params);
    /**
     * Unlike addExpress, the wrapper is typed, so the server's answer is read back as the saved
     * MiniatureInfo.
     */
    @POST("app/microAmoy/save")
    Call<ResultBase<MiniatureInfo>> addMiniature(@Body AddMiniatureParams params);

    /**
     * Returns a List rather than one OrderInfo, so a single AddOrderParams submission can come
     * back as several order entries.
     */
    @POST("app/order/add")
    Call<ResultBase<List<OrderInfo>>> addOrder(@Body AddOrderParams params);
    /**
     * Paged endpoints share this shape. The params object goes out as the body, and the answer is
     * a PageInfoBase of the element type, parsed inside ResultBase.
     */
    @POST("app/comment/list")
    Call<ResultBase<PageInfoBase<CommntInfo>>> listAppraises(@Body AppraiseListParams params);

    /**
     * Part of the app/collection group with addPraiseCollection, inquirePraise and collect. This
     * one removes an entry described by the params body.
     */
    @POST("app/collection/delete")
    Call<ResultBase> cancelPraiseCollection(@Body CancelPraiseCollectionParams params);

    @POST("app/complaint/list")
    Call<ResultBase<PageInfoBase<ComplaintInfo>>> listComplaints(@Body ComplaintListParams params);

    @POST("app/infoBbs/list")
    Call<ResultBase<PageInfoBase<ForumPostsInfo>>> listForumPosts(@Body ForumPasteListParams params);

    /**
     * The answer is a bare String in the wrapper rather than a boolean, so callers must interpret
     * its text themselves.
     */
    @POST("app/collection/get")
    Call<ResultBase<String>> inquirePraise(@Body InquireIsPraiseParams params);
    @POST("app/sms/list")
    Call<ResultBase<PageInfoBase<LogisticsMsgInfo>>> listLogisticsMessages(@Body LogisticsMessageParams params);

    /**
     * Uses the same MiniatureListParams as listMiniatureShops but hits app/microAmoy/list instead
     * of app/microAmoy/shopList.
     */
    @POST("app/microAmoy/list")
    Call<ResultBase<PageInfoBase<MiniatureInfo>>> listMiniatures(@Body MiniatureListParams params);

    /**
     * Carries only the params body. Which order is repriced, and to what, is decided by the
     * ModifyPriceParams fields.
     */
    @POST("app/order/updatePrice")
    Call<ResultBase> modifyPrice(@Body ModifyPriceParams params);


    /**
     * Replies are paged separately from the posts returned by listForumPosts, each with its own
     * params type.
     */
    @POST("app/infoBbs/replyList")
    Call<ResultBase<PageInfoBase<ForumPostsReplyInfo>>> listMyPostsReplies(@Body MyPostsReplyParams params);

    @POST("app/notice/list")
    Call<ResultBase<PageInfoBase<NoticeInfo>>> listNotices(@Body NoticeListParams params);

    /**
     * Same paged pattern. Filtering and paging are both driven entirely by OrderListParams.
     */
    @POST("app/order/list")
    Call<ResultBase<PageInfoBase<OrderInfo>>> listOrders(@Body OrderListParams params);
    /**
     * Posts to the yiyuangou/record path. The created PartakeInfo comes back typed, while
     * listPartRecords reads the same records in pages.
     */
    @POST("app/yiyuangou/record/add")
    Call<ResultBase<PartakeInfo>> addPartake(@Body PartakeParams params);

    @POST("app/collection/add")
    Call<ResultBase> addPraiseCollection(@Body PraiseCollectionParams params);

    /**
     * Returns the stored UserRefundApplication. getRefund later fetches one by its
     * userRefundApplicationNum.
     */
    @POST("app/refund/add")
    Call<ResultBase<UserRefundApplication>> addRefundApplication(@Body RefundApplicationParams params);

    @POST("app/refund/list")
    Call<ResultBase<PageInfoBase<UserRefundApplication>>> listRefunds(@Body RefundParams params);

    /**
     * Sends a ReplyCommentParams body and receives the updated CommntInfo, so the caller can
     * refresh its view without calling getComment.
     */
    @POST("app/comment/updateShopComment")
    Call<ResultBase<CommntInfo>> updateShopComment(@Body ReplyCommentParams params);

    /**
     * Takes ReplyParams even though the path concerns refund status, so the status change travels
     * in that params type.
     */
    @POST("app/refund/updateStatus")
    Call<ResultBase> updateRefundStatus(@Body ReplyParams params);
    @POST("app/order/updateOrderStatus")
    Call<ResultBase> updateOrderStatus(@Body UpDataOrderStateParams params);

    /**
     * Only the status wrapper comes back. To see the new express state the caller must fetch
     * again, for example through listExpresses or getExpress.
     */
    @POST("app/express/updateStatus")
    Call<ResultBase> updateExpressStatus(@Body UpdareExpressStatusParams params);
    @POST("app/express/list")
    Call<ResultBase<PageInfoBase<OrderExpress>>> listExpresses(@Body WaybillMangerParams params);

    @POST("app/{userNum}/user/info")
    Call<ResultBase<User>> getUserInfo(@Path("userNum") String userNum);

    /**
     * thirdType is a primitive int, so it is always sent as a query pair. deleteThirdLogin instead
     * takes an Integer, and a null there drops the pair from the URL.
     */
    @POST("app/external/{loginName}/user/login_third")
    Call<ResultBase<User>> loginThird(@Path("loginName") String loginName, @Query("thirdType") int thirdType);

    /**
     * Combines a path segment with a params body. The user is fixed by the URL, while the payment
     * details travel in AccountParams.
     */
    @POST("app/{userNum}/account/pay")
    Call<ResultBase> payAccount(@Path("userNum") String userNum, @Body AccountParams params);

    /**
     * The path userNum chooses the account, and AccountRecordListParams carries the paging and
     * filters.
     */
    @POST("app/{userNum}/user/center_record")
    Call<ResultBase<PageInfoBase<AccountRecordListInfo>>> listAccountRecords(@Path("userNum") String userNum, @Body AccountRecordListParams params);


    /**
     * updateAddress sends the same AddAddressParams type to app/{userNum}/address/update, so one
     * params object serves both creating and editing.
     */
    @POST("app/{userNum}/address/add")
    Call<ResultBase> addAddress(@Path("userNum") String userNum, @Body AddAddressParams params);

    @POST("app/{userNum}/coupon/add")
    Call<ResultBase<CouponInfo>> addCoupon(@Path("userNum") String userNum, @Body AddCouponParams params);

    /**
     * Returns the resulting ShoppingCartInfo. updateCartCount and deleteCart then work on cart
     * entries under the same userNum.
     */
    @POST("app/{userNum}/cart/add")
    Call<ResultBase<ShoppingCartInfo>> addToCart(@Path("userNum") String userNum, @Body AddShoppingCartParams params);

    /**
     * City-scoped endpoints put the city value into the URL path. That value is URL-encoded, so
     * non-ASCII city names remain valid path segments.
     */
    @POST("app/{city}/adver/list")
    Call<ResultBase<PageInfoBase<AdverListInfo>>> listAdvers(@Path("city") String city, @Body AdverListParams params);

    /**
     * Sits under app/external like login and register, keyed by loginName rather than userNum.
     */
    @POST("app/external/{loginName}/user/updateUserPhone")
    Call<ResultBase> updateUserPhone(@Path("loginName") String loginName, @Body ChangePhoneParams params);

    /**
     * Returns an OrderInfo for the new errand, while getRunOrder returns the ErrandInfo view of an
     * order looked up by orderNum.
     */
    @POST("app/{city}/run/add")
    Call<ResultBase<OrderInfo>> addErrand(@Path("city") String city, @Body CompleteErrandInfoParams params);
    /**
     * Returns a plain List, not a page. listCoupons reaches a sibling path keyed by a shopNum
     * query instead of a params body.
     */
    @POST("app/{userNum}/coupon/user/list")
    Call<ResultBase<List<CouponInfo>>> listUserCoupons(@Path("userNum") String userNum, @Body CouponParams params);

    /**
     * Returns UiDiscountModel elements directly, so the page elements are already in the UI-side
     * type.
     */
    @POST("app/{city}/discount/city/list")
    Call<ResultBase<PageInfoBase<UiDiscountModel>>> listDiscounts(@Path("city") String city, @Body DiscountListParams params);

    /**
     * commonNum is a generic path key shared by the flow and upload endpoints. deleteFlow and
     * getFlow pass userNum as a query beside it.
     */
    @POST("app/{commonNum}/flow/add")
    Call<ResultBase<FlowInfo>> addFlow(@Path("commonNum") String commonNum, @Body FlowInfoParams params);

    /**
     * The shop is chosen by path, and the single goods item is chosen by GoodsDetailsParams.
     */
    @POST("app/{shopNum}/goods/get")
    Call<ResultBase<GoodsInfo>> getGoods(@Path("shopNum") String shopNum, @Body GoodsDetailsParams params);

    @POST("app/{shopNum}/goods/list")
    Call<ResultBase<PageInfoBase<GoodsInfo>>> listGoods(@Path("shopNum") String shopNum, @Body GoodsInfoParams params);

    @POST("app/{city}/house/list")
    Call<ResultBase<PageInfoBase<HouseInfo>>> listHouses(@Path("city") String city, @Body HouseListParams params);

    @POST("app/{city}/localNew/list")
    Call<ResultBase<PageInfoBase<LocalNewsInfo>>> listLocalNews(@Path("city") String city, @Body LocalNewsListParams params);

    /**
     * forgetPassword also sends a LoginParams body, to
     * app/external/{loginName}/user/forgetPassword, so the same params type feeds both requests.
     */
    @POST("app/external/{loginName}/user/login")
    Call<ResultBase<User>> login(@Path("loginName") String loginName, @Body LoginParams params);

    @POST("app/{userNum}/microComment/add")
    Call<ResultBase> addMiniatureComment(@Path("userNum") String userNum, @Body MiniatureCommentParams params);
    /**
     * Sends ModifyPasswordParams to the login_pay_status path, so one params type carries the
     * password change.
     */
    @POST("app/{userNum}/user/update/login_pay_status")
    Call<ResultBase> updateLoginPayStatus(@Path("userNum") String userNum, @Body ModifyPasswordParams params);

    /**
     * PageParamsBase is sent as is, carrying only generic paging fields. listExchanges,
     * listRecharges, listPartRecords and listWinRecords do the same.
     */
    @POST("app/{userNum}/address/list")
    Call<ResultBase<PageInfoBase<UserAddressInfo>>> listAddresses(@Path("userNum") String userNum, @Body PageParamsBase params);

    /**
     * The answer is a List of User records for the city, selected by QueryLogiticsNearbyParams.
     */
    @POST("app/{city}/run/getLogistics")
    Call<ResultBase<List<User>>> listNearbyLogistics(@Path("city") String city, @Body QueryLogiticsNearbyParams params);

    @POST("app/{city}/recommend/list")
    Call<ResultBase<PageInfoBase<RecommendInfo>>> listRecommends(@Path("city") String city, @Body RecommendListParams params);

    @POST("app/{userNum}/record/list")
    Call<ResultBase<PageInfoBase<RecordInfo>>> listRecords(@Path("userNum") String userNum, @Body RecordParams params);

    @POST("app/{city}/recruit/list")
    Call<ResultBase<PageInfoBase<RecuitInfo>>> listRecruits(@Path("city") String city, @Body RecuitInfoListParams params);

    /**
     * Only the status wrapper comes back on success. Reading the new user requires a separate
     * login call.
     */
    @POST("app/external/{loginName}/user/add")
    Call<ResultBase> register(@Path("loginName") String loginName, @Body RegisterParams params);

    @POST("app/{city}/second/list")
    Call<ResultBase<PageInfoBase<SecondHandInfo>>> listSecondHand(@Path("city") String city, @Body SecondHandInfoListParams params);

    @POST("app/{city}/shop/list")
    Call<ResultBase<PageInfoBase<ShopListInfo>>> listShops(@Path("city") String city, @Body ShopListParams params);

    /**
     * Reuses ShopListInfo, the element type of listShops, for a single shop chosen by
     * ShopsInfoParams.
     */
    @POST("app/{city}/shop/get")
    Call<ResultBase<ShopListInfo>> getShop(@Path("city") String city, @Body ShopsInfoParams params);

    @POST("app/{city}/yiyuangou/list")
    Call<ResultBase<PageInfoBase<PurchaseInfo>>> listUnderwayPurchases(@Path("city") String city, @Body UnderwayPurchaseParams params);

    /**
     * Changes a cart quantity. listCartItems reads the cart back, grouped as ShopListInfo entries.
     */
    @POST("app/{userNum}/cart/update/count")
    Call<ResultBase> updateCartCount(@Path("userNum") String userNum, @Body UpDataCartCountParams params);

    /**
     * Returns a RechangeInfo built from the UpMoneyParams body, for the user in the path.
     */
    @POST("app/{userNum}/account/add")
    Call<ResultBase<RechangeInfo>> addAccountMoney(@Path("userNum") String userNum, @Body UpMoneyParams params);

    /**
     * The data is a bare String, so callers interpret the server's reply text themselves.
     */
    @POST("app/external/{loginName}/user/send_msg")
    Call<ResultBase<String>> sendVerifyCode(@Path("loginName") String loginName, @Body VerifyCodyParams params);
    @POST("app/{city}/yellow/list")
    Call<ResultBase<PageInfoBase<YellowPagesInfo>>> listYellowPages(@Path("city") String city, @Body YellowPagesParams params);

    /**
     * thirdType is a boxed Integer. Retrofit omits a null query value, so passing null sends the
     * request without a thirdType pair.
     */
    @POST("app/{userNum}/user/third_delete")
    Call<ResultBase> deleteThirdLogin(@Path("userNum") String userNum, @Query("thirdType") Integer thirdType);


    /**
     * Each flow endpoint uses both identifiers: commonNum in the path and userNum as a query.
     */
    @POST("app/{commonNum}/flow/delete")
    Call<ResultBase> deleteFlow(@Path("commonNum") String commonNum, @Query("userNum") String userNum);

    @Multipart
    @POST("app/external/{loginName}/user/add_third")
    Call<ResultBase<User>> addThirdLogin(@Path("loginName") String loginName, @PartMap HashMap<String, RequestBody> param);

    /**
     * Comments are created through this multipart form, while listAppraises, getComment and
     * deleteComment use a body or a query.
     */
    @Multipart
    @POST("app/comment/add")
    Call<ResultBase> addComment(@PartMap HashMap<String,RequestBody> param);
    /**
     * Returns the dictionary as a List of ParentCodeInfo, with no paging and no arguments.
     */
    @POST("app/external/staticdata/dictionary")
    Call<ResultBase<List<ParentCodeInfo>>> getDictionary();
    @POST("app/microAmoy/shopList")
    Call<ResultBase<PageInfoBase<MiniatureInfo>>> listMiniatureShops(@Body MiniatureListParams params);
    /**
     * Only the path is used. getAccountCenter reaches app/{userNum}/center/get and returns an
     * AccountBalanceInfo instead.
     */
    @POST("app/{userNum}/user/center")
    Call<ResultBase<UserAccountInfo>> getUserCenter(@Path("userNum") String userNum);

    @POST("app/{userNum}/address/update")
    Call<ResultBase> updateAddress(@Path("userNum") String userNum, @Body AddAddressParams params);

    @POST("app/external/{loginName}/user/forgetPassword")
    Call<ResultBase> forgetPassword(@Path("loginName") String loginName, @Body LoginParams params);

    /**
     * Paged by a bare PageParamsBase body for the user in the path.
     */
    @POST("app/{userNum}/exchange/list")
    Call<ResultBase<PageInfoBase<ExchangeInfo>>> listExchanges(@Path("userNum") String userNum,  @Body PageParamsBase params);
    /**
     * A delete takes its target as a query value. A null userAddressNum would be left out of the
     * URL rather than sent empty.
     */
    @POST("app/{userNum}/address/delete")
    Call<ResultBase> deleteAddress(@Path("userNum") String userNum, @Query("userAddressNum") String userAddressNum);
    /**
     * Returns the updated User parsed from the multipart response, so callers can replace their
     * cached copy.
     */
    @Multipart
    @POST("app/{userNum}/user/update")
    Call<ResultBase<User>> updateUser(@Path("userNum") String userNum, @PartMap HashMap<String,RequestBody> param);
    @Multipart
    @POST("app/complaint/add")
    Call<ResultBase<ComplaintInfo>> addComplaint(@PartMap HashMap<String,RequestBody> param);

    @POST("app/external/staticdata/shoptype")
    Call<ResultBase<List<ShopTypeInfo>>> getShopTypes();
    /**
     * Fetches one UserAddressInfo with no body. The isDeafult path segment is sent exactly as
     * written.
     */
    @POST("app/{userNum}/address/get/isDeafult")
    Call<ResultBase<UserAddressInfo>> getDefaultAddress(@Path("userNum") String userNum);

    @POST("app/{userNum}/recharge/list")
    Call<ResultBase<PageInfoBase<RechargeMealInfo>>> listRecharges(@Path("userNum") String userNum, @Body PageParamsBase params);
    /**
     * The coupons are filtered by the shopNum query. If shopNum is null, the request goes out with
     * no shop filter in the URL.
     */
    @POST("app/{userNum}/coupon/list")
    Call<ResultBase<List<CouponInfo>>> listCoupons(@Path("userNum") String userNum, @Query("shopNum") String shopNum);

    @FormUrlEncoded
    @POST("app/{userNum}/track/update")
    Call<ResultBase> updateTrack(@Path("userNum") String userNum,@FieldMap HashMap<String,Object> param);

    @Multipart
    @POST("app/infoBbs/add")
    Call<ResultBase> addInfoBbs(@PartMap HashMap<String,RequestBody> param);
    /**
     * Returns payment configuration as an opaque String for the caller to hand on. This interface
     * does no parsing of it.
     */
    @POST("app/payinfo/alipayConfig")
    Call<ResultBase<String>> getAlipayConfig();
    @POST("app/{shopNum}/goods/goodtype/list")
    Call<ResultBase<List<ShopGoodsTypeInfo>>> listGoodsTypes(@Path("shopNum") String shopNum);

    /**
     * Unlike most user-scoped endpoints, userNum goes in the query string rather than the path,
     * with a PageParamsBase body beside it.
     */
    @POST("app/yiyuangou/record/list")
    Call<ResultBase<PageInfoBase<PartRecordInfo>>> listPartRecords(@Query("userNum") String userNum, @Body PageParamsBase params);
    @POST("app/{userNum}/cart/delete")
    Call<ResultBase> deleteCart(@Path("userNum") String userNum, @Query("shopCartNum") String shopCartNum);

    /**
     * Returns the created ShopListInfo. updateShop posts the same kind of multipart map to the
     * update path.
     */
    @Multipart
    @POST("app/{city}/shop/add")
    Call<ResultBase<ShopListInfo>> addShop(@Path("city") String city, @PartMap HashMap<String,RequestBody> param);

    @Multipart
    @POST("app/reply/add")
    Call<ResultBase> addReply(@PartMap HashMap<String,RequestBody> param);
    @POST("app/city/list")
    Call<ResultBase<List<CityInfo>>> listCities();
    @POST("app/microAmoy/delete")
    Call<ResultBase> deleteMiniature(@Query("microAmoyNum") String microAmoyNum);

    /**
     * Same shape as listPartRecords, with userNum as a query, but reads the winRecord list.
     */
    @POST("app/yiyuangou/winRecord/list")
    Call<ResultBase<PageInfoBase<PartRecordInfo>>> listWinRecords(@Query("userNum") String userNum, @Body PageParamsBase params);
    /**
     * Both keys are needed. shopNum selects the shop by path, and goodsNum selects the goods item
     * by query.
     */
    @POST("app/{shopNum}/goods/attribute/list")
    Call<ResultBase<List<GoodsAttributeInfo>>> listGoodsAttributes(@Path("shopNum") String shopNum, @Query("goodsNum") String goodsNum);

    @Multipart
    @POST("app/{city}/shop/update")
    Call<ResultBase<ShopListInfo>> updateShop(@Path("city") String city, @PartMap HashMap<String,RequestBody> param);

    /**
     * listCities and listAreas take no parameters and return unpaged lists, so the whole set
     * arrives in one response.
     */
    @POST("app/areas/list")
    Call<ResultBase<List<AreasInfo>>> listAreas();

    /**
     * The cart comes back as ShopListInfo entries, not as ShoppingCartInfo rows.
     */
    @POST("app/{userNum}/cart/list")
    Call<ResultBase<List<ShopListInfo>>> listCartItems(@Path("userNum") String userNum);
    /**
     * The flow answer is a bare String in the wrapper, read for the commonNum and userNum pair.
     */
    @POST("app/{commonNum}/flow/get")
    Call<ResultBase<String>> getFlow(@Path("commonNum") String commonNum,  @Query("userNum") String userNum);

    @Multipart
    @POST("app/{city}/house/add")
    Call<ResultBase> addHouse(@Path("city") String city, @PartMap HashMap<String,RequestBody> param);
    @POST("app/order/delete")
    Call<ResultBase> deleteOrder(@Query("orderNum") String orderNum);
    /**
     * The order is looked up by orderNum together with userNum, both as query pairs. A null one is
     * dropped from the URL.
     */
    @POST("app/order/get")
    Call<ResultBase<OrderInfo>> getOrder(@Query("orderNum") String orderNum, @Query("userNum") String userNum);

    @Multipart
    @POST("app/{city}/house/update")
    Call<ResultBase> updateHouse(@Path("city") String city, @PartMap HashMap<String,RequestBody> param);

    @POST("app/{userNum}/center/get")
    Call<ResultBase<AccountBalanceInfo>> getAccountCenter(@Path("userNum") String userNum);
    /**
     * totalPrice is a String query, so the caller decides its formatting. For example, passing
     * "12.50" sends totalPrice=12.50 unchanged.
     */
    @POST("app/orderTrain/add")
    Call<ResultBase<TrainOrderNum>> addTrainOrder(@Query("orderNum") String orderNum,@Query("totalPrice") String totalPrice);

    @Multipart
    @POST("app/{city}/second/add")
    Call<ResultBase> addSecondHand(@Path("city") String city, @PartMap HashMap<String,RequestBody> param);

    @POST("app/complaint/delete")
    Call<ResultBase> deleteComplaint(@Query("complaintInfoNum") String complaintInfoNum);
    /**
     * Both shopNum and userNum go as queries. Either may be null, in which case that pair is left
     * out.
     */
    @POST("app/order/getOrderCount")
    Call<ResultBase<OrderCountInfo>> getOrderCount(@Query("userNum") String userNum,@Query("shopNum") String shopNum);

    @Multipart
    @POST("app/{city}/second/update")
    Call<ResultBase> updateSecondHand(@Path("city") String city, @PartMap HashMap<String,RequestBody> param);


    @POST("app/{userNum}/user/third_list")
    Call<ResultBase<List<ThirdInfo>>> listThirdLogins(@Path("userNum") String userNum);
    @FormUrlEncoded
    @POST("app/{userNum}/user/add/payPassword")
    Call<ResultBase> addPayPassword(@Path("userNum") String userNum,@Field("payPassword" ) String payPassword);

    @Multipart
    @POST("app/{city}/recruit/add")
    Call<ResultBase<RecuitInfo>> addRecruit(@Path("city") String city, @PartMap HashMap<String,RequestBody> param);
    /**
     * Returns a WeiXinOrderInfo for the given orderNum, sent as a query pair.
     */
    @POST("app/payinfo/weixinDoOrder")
    Call<ResultBase<WeiXinOrderInfo>> getWeixinOrder(@Query("orderNum") String orderNum);

    @POST("app/refund/get")
    Call<ResultBase<UserRefundApplication>> getRefund(@Query("userRefundApplicationNum") String userRefundApplicationNum,@Query("userNum") String userNum);

    @Multipart
    @POST("app/{city}/recruit/update")
    Call<ResultBase<RecuitInfo>> updateRecruit(@Path("city") String city, @PartMap HashMap<String,RequestBody> param);

    /**
     * This and addAnewExpress both act on a refund application identified only by
     * userRefundApplicationNum.
     */
    @POST("app/express/exchangeAPurchase")
    Call<ResultBase> exchangeAPurchase(@Query("userRefundApplicationNum") String userRefundApplicationNum);
    /**
     * Shares the app/{city}/shop/update path with updateShop but is not multipart. It sends only
     * shopNum as a query and no body.
     */
    @POST("app/{city}/shop/update")
    Call<ResultBase<ShopListInfo>> updateShopNum(@Path("city") String city, @Query("shopNum") String shopNum);
    @POST("app/express/anewAdd")
    Call<ResultBase> addAnewExpress(@Query("userRefundApplicationNum") String userRefundApplicationNum );

    /**
     * The second argument goes under the query key money. For example, calling it with "S1" and
     * "100" produces shopNum=S1&money=100.
     */
    @POST("app/application/add")
    Call<ResultBase> addApplication(@Query("shopNum") String shopNum, @Query("money") String name);


    /**
     * Form-encoded, so orderExpressNum is a body field. A null value is skipped rather than sent.
     */
    @FormUrlEncoded
    @POST("app/express/get")
    Call<ResultBase<OrderExpress>> getExpress(@Field("orderExpressNum") String orderExpressNum);
    @POST("app/{city}/house/delete")
    Call<ResultBase> deleteHouse(@Path("city") String city, @Query("infoHouseNum") String infoHouseNum);
    /**
     * Returns a single OrderExpress, not a list, even though the path ends in list.
     */
    @POST("app/express/expressLog/list")
    Call<ResultBase<OrderExpress>> listExpressLogs(@Query("orderNum") String orderNum);

    @POST("app/{city}/second/delete")
    Call<ResultBase> deleteSecondHand(@Path("city") String city, @Query("secondHandNum") String secondHandNum);

    /**
     * Returns an unpaged List of GoodsInfo for the shop in the path, with no request body.
     */
    @POST("app/{shopNum}/goods/newList")
    Call<ResultBase<List<GoodsInfo>>> listNewGoods(@Path("shopNum") String shopNum);
    @POST("app/{city}/recruit/delete")
    Call<ResultBase> deleteRecruit(@Path("city") String city, @Query("recruitInfoNum") String recruitInfoNum);

    @POST("app/comment/get")
    Call<ResultBase<CommntInfo>> getComment(@Query("commentNum") String commentNum);
    /**
     * Counts are scoped by both shopTypeNum and city as query pairs, returning a
     * PostsAndReplyCountInfo.
     */
    @POST("app/infoBbs/getCount")
    Call<ResultBase<PostsAndReplyCountInfo>> getInfoBbsCount(@Query("shopTypeNum") String shopTypeNum,@Query("city") String city);
    @POST("app/bankBind/get")
    Call<ResultBase<BindBankInfo>> getBankBind(@Query("shopNum") String shopNum);
    /**
     * Combines a path city with an orderNum query and returns the ErrandInfo view of that order.
     */
    @POST("app/{city}/run/getOrder")
    Call<ResultBase<ErrandInfo>> getRunOrder(@Path("city") String city,@Query("orderNum") String orderNum);

    /**
     * Takes only smsInfoNum, the identifier of one logistics message from listLogisticsMessages.
     */
    @POST("app/sms/updateSmsStatus")
    Call<ResultBase> updateSmsStatus(@Query("smsInfoNum") String smsInfoNum);
    @POST("app/infoBbs/delete")
    Call<ResultBase> deleteInfoBbs(@Query("infoBbsNum") String infoBbsNum);
    @POST("app/comment/delete")
    Call<ResultBase> deleteComment(@Query("commentNum") String commentNum);
    @POST("app/reply/delete")
    Call<ResultBase> deleteReply(@Query("replyNum") String replyNum);
    /**
     * Both values go in the URL query string. getBankBind reads the binding back by shopNum.
     */
    @POST("app/bankBind/add")
    Call<ResultBase> bindBankCard(@Query("shopNum") String shopNum, @Query("bankNo") String bankNo);
    /**
     * Sends no body or query, and the untyped wrapper leaves any payload unread.
     */
    @POST("app/{city}/action/get")
    Call<ResultBase> requestAction(@Path("city") String city);
    /**
     * Returns an order number as a String, with no arguments.
     */
    @POST("app/order/getOrderNum")
    Call<ResultBase<String>> getOrderNum();
    /**
     * Takes only relationNum as a query. addPraiseCollection instead sends a params body.
     */
    @POST("app/collection/collect")
    Call<ResultBase> collect(@Query("relationNum") String relationNum);
    /**
     * The three upload endpoints share this shape: a commonNum path key plus a multipart map. They
     * differ only in the final path segment (images, attachments, files).
     */
    @Multipart
    @POST("app/{commonNum}/upload/images")
    Call<ResultBase> uploadImages(@Path("commonNum") String commonNum, @PartMap HashMap<String,RequestBody> param);
    @Multipart
    @POST("app/{commonNum}/upload/attachments")
    Call<ResultBase> uploadAttachments(@Path("commonNum") String commonNum, @PartMap HashMap<String,RequestBody> param);
    @Multipart
    @POST("app/{commonNum}/upload/files")
    Call<ResultBase> uploadFiles(@Path("commonNum") String commonNum, @PartMap HashMap<String,RequestBody> param);


}
