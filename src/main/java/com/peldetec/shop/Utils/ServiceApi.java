/*
 * Declares the app's HTTP contract for Retrofit. Each abstract method ties one server path to a
 * request shape and a typed result, and the proxy that Retrofit builds from this interface returns
 * a lazy Call that sends nothing until execute or enqueue runs. Most endpoints are POSTs whose
 * answer is a BaseBean envelope. The envelope is typed with a payload class when the screen reads
 * data back, and left raw when only the outcome matters. Authenticated calls take the session
 * token as an accessToken header argument on every invocation, so callers must keep the token
 * themselves; the interface holds no state. The WeChat OAuth methods are GETs with query
 * parameters that return the provider's objects unwrapped, and getRedirectUrl returns a plain
 * String, which needs a converter able to produce String on the Retrofit instance.
 */
package com.peldetec.shop.Utils;

import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.AtoshiPayResult;
import com.peldetec.shop.Bean.AwardInfo;
import com.peldetec.shop.Bean.AwardRatio;
import com.peldetec.shop.Bean.AwardRecord;
import com.peldetec.shop.Bean.BannerList;
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.Bean.CheckWechatBind;
import com.peldetec.shop.Bean.CoinMarket;
import com.peldetec.shop.Bean.CoinRed;
import com.peldetec.shop.Bean.CommodityNew;
import com.peldetec.shop.Bean.CustomerServiceUser;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.Exchange;
import com.peldetec.shop.Bean.ExchangeOrderList;
import com.peldetec.shop.Bean.ExchangeToken;
import com.peldetec.shop.Bean.Express;
import com.peldetec.shop.Bean.Fav;
import com.peldetec.shop.Bean.FindTradePsd;
import com.peldetec.shop.Bean.Freight;
import com.peldetec.shop.Bean.GameCoin;
import com.peldetec.shop.Bean.GetRedRecord;
import com.peldetec.shop.Bean.HeadImage;
import com.peldetec.shop.Bean.HideInfo;
import com.peldetec.shop.Bean.IMMobileUser;
import com.peldetec.shop.Bean.IMUserInfo;
import com.peldetec.shop.Bean.InviteData;
import com.peldetec.shop.Bean.InviteMe;
import com.peldetec.shop.Bean.IsBindWechat;
import com.peldetec.shop.Bean.IsExistInFav;
import com.peldetec.shop.Bean.MallClassifyBean;
import com.peldetec.shop.Bean.MallHistory;
import com.peldetec.shop.Bean.MallOrderCount;
import com.peldetec.shop.Bean.Member;
import com.peldetec.shop.Bean.MemberById;
import com.peldetec.shop.Bean.NewMessage;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.Bean.OrderNew;
import com.peldetec.shop.Bean.PayStatus;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.Bean.PersonalMessage;
import com.peldetec.shop.Bean.PostBean;
import com.peldetec.shop.Bean.PowerRecord;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.ProductDetailResource;
import com.peldetec.shop.Bean.ProductSearch;
import com.peldetec.shop.Bean.Property;
import com.peldetec.shop.Bean.PublicVow;
import com.peldetec.shop.Bean.RMBRed;
import com.peldetec.shop.Bean.RealNameBean;
import com.peldetec.shop.Bean.RealNameInfo;
import com.peldetec.shop.Bean.RealNameLast;
import com.peldetec.shop.Bean.RealNameResult;
import com.peldetec.shop.Bean.RedPacketUrl;
import com.peldetec.shop.Bean.Remark;
import com.peldetec.shop.Bean.RemarkProduct;
import com.peldetec.shop.Bean.Rmb2Atos;
import com.peldetec.shop.Bean.RmbRedInfo;
import com.peldetec.shop.Bean.SendRedRecord;
import com.peldetec.shop.Bean.ServiceCharge;
import com.peldetec.shop.Bean.SysMsg;
import com.peldetec.shop.Bean.TeamNumber;
import com.peldetec.shop.Bean.TokenExchangeOrder;
import com.peldetec.shop.Bean.TradePsdCheck;
import com.peldetec.shop.Bean.TradePsdStatus;
import com.peldetec.shop.Bean.Transaction;
import com.peldetec.shop.Bean.UrlBean;
import com.peldetec.shop.Bean.UserAward;
import com.peldetec.shop.Bean.UserInfo;
import com.peldetec.shop.Bean.VersionInfo;
import com.peldetec.shop.Bean.WaterCoin;
import com.peldetec.shop.Bean.WeChatBindMobile;
import com.peldetec.shop.Bean.WebFaq;
import com.peldetec.shop.Bean.WebMaterialAudio;
import com.peldetec.shop.Bean.WebMaterialNews;
import com.peldetec.shop.Bean.WebMaterialVideo;
import com.peldetec.shop.Bean.WebPdfUrl;
import com.peldetec.shop.Bean.WebPicByFolder;
import com.peldetec.shop.Bean.WebPicMaterial;
import com.peldetec.shop.Bean.WebPrice;
import com.peldetec.shop.Bean.WebTeam;
import com.peldetec.shop.Bean.WechatPay;
import com.peldetec.shop.Bean.WechatToken;
import com.peldetec.shop.Bean.WechatUserInfo;
import com.peldetec.shop.Bean.Wish;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ServiceApi {


    //----------------------------- begin -----------------------------
    //---------------------------个人中心-----------------------------//
    //----------------------------- content -----------------------------
    //登录
    @POST("api/admin/userLogin")
    Call<BaseBean<UserInfo>> login(@Body RequestBody body);
    //验证码登录
    @POST("api/admin/fastLogin")
    Call<BaseBean<UserInfo>> smsLogin(@Body RequestBody body);
    //根据token返回用户信息
    @POST("api/user/echoUserInfo")
    Call<BaseBean<UserInfo>> getInfo(@Header("accessToken") String token);
    //注册
    @POST("api/admin/userRegister")
    Call<BaseBean> register(@Body RequestBody body);
    //校验是否为新用户
    @POST("api/inviteRecord/checkUserNewUser")
    Call<BaseBean> verifyRegister(@Body RequestBody body);
    //修改用户信息
    @POST("api/user/changeUserInfo")
    Call<BaseBean> changeInfo(@Header("accessToken") String token, @Body RequestBody body);
    //获取手机短信验证码
    @POST("api/admin/smsPhoneValidate")
    Call<BaseBean> getSMSCode(@Body RequestBody body);
    //绑定或更换手机
    @POST("api/admin/changeMobile")
    Call<BaseBean> changePhone(@Header("accessToken") String token, @Body RequestBody body);
    //查看校验码对不对
    @POST("api/admin/SMS_verification")
    Call<BaseBean> checkSMSCode(@Body RequestBody body);
    //获取邮箱验证码
    @POST("api/email/smsEmailValidate")
    Call<BaseBean> getEmailCode(@Body RequestBody body);
    //找回密码
    @POST("api/admin/forgetPasswordNew")
    Call<BaseBean> amend(@Body RequestBody body);
    //修改密码
    @POST("api/admin/changePassword")
    Call<BaseBean> amendPassword(@Header("accessToken") String token,@Body RequestBody body);
    //校验邀请码
    @POST("api/admin/checkInviteCode")
    Call<BaseBean> checkInviteCode(@Body RequestBody body);
    //邀请海报数据
    @POST("api/inviteRecord/getInvitePosterDataForAndroid")
    Call<BaseBean<InviteData>> inviteData(@Header("accessToken") String token, @Body Empty body);
    //邀请我的人
    @POST("api/team/findInviterByUserId")
    Call<BaseBean<InviteMe>> whoInviteMe(@Header("accessToken") String token, @Body Empty body);
    //上传头像
    @Multipart
    @POST("api/admin/uploadImg")
    Call<BaseBean<HeadImage>> upHead(@Part("file\";filename=\"head.png") RequestBody url);
    //上传评价图片
    @Multipart
    @POST("api/productEvaluate/uploadEvaluateImg")
    Call<BaseBean<HeadImage>> uploaEdvaluateImg(@Part("file\";filename=\"head.png") RequestBody url);
    //获取版本信息
    @POST("api/version/query")
    Call<BaseBean<VersionInfo>> getVersion();
    //获取版本code
    @POST("api/version/code")
    Call<ResponseBody> getImCode(@Body Empty body);
    //查询用户资产
    @POST("api/user/queryUserAsset")
    Call<BaseBean<Property>> getProperty(@Header("accessToken") String token);
    //查询用户团队
    @POST("api/user/iosQueryUserTeam")
    Call<BaseBean<Member>> getMember(@Header("accessToken") String token, @Body Empty body);
    //从系统通知中获取区块链动态信息
    @POST("api/systemNotice/listAtoshiNews")
    Call<BaseBean<NewMessage>> getAtoshiNews();
    //查询帖子列表
    @Headers("Domain-Name: atoshi")
    @POST("api/post/listPost")
    Call<BaseBean<PostBean>> getListPost(@Body Empty body);
    //查询用户当时的奖励
    @POST("api/user/queryUserAwardRecord")
    Call<BaseBean<UserAward>> userAward(@Header("accessToken") String token,@Body RequestBody body);
    //查询用户的详细的奖励
    @POST("api/awardRecord/queryUserAwardRecord")
    Call<BaseBean<AwardInfo>> awardInfo(@Header("accessToken") String token, @Body Empty body);
    //查询用户的的奖励
    @POST("api/awardRecord/listAwardRecord")
    Call<BaseBean<AwardRecord>> awardRecord(@Header("accessToken") String token, @Body RequestBody body);
    //监测用户实名认证是否支付
    @POST("api/realName/checkRealNameStatus")
    Call<BaseBean<RealNameBean>> checkRealNameNeedPay(@Header("accessToken") String token, @Body Empty body);
    //完成实名认证
    @POST("api/realName/finishRealName")
    Call<BaseBean> upRealName(@Header("accessToken") String token, @Body RequestBody body);
    //查询收益比例
    @POST("api/user/queryUserRewardRatio")
    Call<BaseBean<AwardRatio>> awardRatio(@Header("accessToken") String token);
    //获取实名认证状态
    @POST("api/realName/shiFouShiMing")
    Call<BaseBean<RealNameBean>> getRealNameStatus(@Header("accessToken") String token,@Body Empty body);
    //获取实名认证信息
    @POST("api/realName/getCertInfo")
    Call<BaseBean<RealNameInfo>> getRealNameInfo(@Header("accessToken") String token,@Body Empty body);
    //查询用户信息
    @POST("api/user/queryUserInfo")
    Call<BaseBean<UserInfo>> getUserInfo(@Body RequestBody body);
    //创蓝银行卡实名认证
    @POST("api/realName/chuangLanYinHangKa")
    Call<BaseBean<RealNameResult>> realName(@Header("accessToken") String token,@Body RequestBody body);
    //个人 设置可见与隐藏
    @POST("api/user/changeHide")
    Call<BaseBean> setHideInfo(@Header("accessToken") String token, @Body RequestBody body);
    //个人 查询可见与隐藏
    @POST("api/user/queryChangeHide")
    Call<BaseBean<HideInfo>> getHideInfo(@Header("accessToken") String token, @Body Empty body);
    //确认兑换订单
    @POST("api/coinToCoinRecord/userConfirmCoinToCoin")
    Call<BaseBean> transfered(@Header("accessToken") String token, @Body RequestBody body);
    //查询提现的手续费
    @POST("api/atoshiWithdraw/listBlockChainCharge")
    Call<BaseBean<ServiceCharge>> serviceCharge(@Header("accessToken") String token, @Body Empty body);
    //团队人数查询
    @POST("api/team/queryTeamNumberById")
    Call<BaseBean<TeamNumber>> getTeamNumberById(@Body RequestBody body);
    //通过用户Id 查询用户所有的下级
    @POST("api/team/findAllInviteeByUserId")
    Call<BaseBean<MemberById>> getMemberById(@Body RequestBody body);
    //查询价格
    @POST("api/price/findPrice")
    @Headers("Domain-Name: atoshi")
    Call<BaseBean<WebPrice>> getWebPrice(@Body Empty body);
    //查询白皮书地址
    @POST("api/whitePaper/getUrl")
    @Headers("Domain-Name: atoshi")
    Call<BaseBean<WebPdfUrl>> getWebPdfUrl(@Body Empty body);
    //查询新闻稿
    @POST("api/news/listNews")
    @Headers("Domain-Name: atoshi")
    Call<BaseBean<WebMaterialNews>> getWebMaterialNews(@Body Empty body);
    //查询音频（播报）
    @POST("api/audio/listAudio")
    @Headers("Domain-Name: atoshi")
    Call<BaseBean<WebMaterialAudio>> getWebMaterialAudio(@Body Empty body);
    //查询视频
    @POST("api/video/listVideo")
    @Headers("Domain-Name: atoshi")
    Call<BaseBean<WebMaterialVideo>> getWebMaterialVideo(@Body Empty body);
    //查询图片库
    @POST("api/cultureFolder/listCultureFolder")
    @Headers("Domain-Name: atoshi")
    Call<BaseBean<WebPicMaterial>> getWebPicMaterial(@Body Empty body);
    //根据图片库ID 查询相册
    @POST("api/cultureFolder/listByCultureFolderId")
    @Headers("Domain-Name: atoshi")
    Call<BaseBean<WebPicByFolder>> getAlbumByFolder(@Body RequestBody body);
    //查询常见问题
    @POST("api/commonProblem/listCommonProblem")
    @Headers("Domain-Name: atoshi")
    Call<BaseBean<WebFaq>> getWebFaq(@Body Empty body);
    //查询团队成员
    @POST("api/teamMembers/listTeamMembers")
    @Headers("Domain-Name: atoshi")
    Call<BaseBean<WebTeam>> getWebTeam(@Body Empty body);
    //获取商城轮播图
    @POST("api/banner/getNewShopBannerList")
    Call<BaseBean<BannerList>> bannerList();
    //获取兑换比例
    @POST("api/atoshiPrice/getAtoshiPrice")
    Call<BaseBean<Exchange>> getRate();
    //提取atoshi
    @POST("api/atoshiWithdraw/withdrawAtoshi")
    Call<BaseBean> extractAtos(@Header("accessToken") String token, @Body RequestBody body);

    //获取人民币兑换atoshi的信息
    @POST("api/withdrawalRecord/getRmbToAtoshiData")
    Call<BaseBean<Rmb2Atos>> exchangeData(@Header("accessToken") String token, @Body Empty body);
    //查询提取的记录
    @POST("api/transactionFlow/listTransactionFlow")
    Call<BaseBean<Transaction>> extractRecord(@Header("accessToken") String token, @Body RequestBody body);
    //提交人民币转换成atoshi
    @POST("api/withdrawalRecord/rmbToAtoshi")
    Call<BaseBean> rmb2Atos(@Header("accessToken") String token, @Body RequestBody body);

    //校验身份证
    @POST("api/realName/checkIdCard")
    Call<BaseBean<FindTradePsd>> getMobileById(@Header("accessToken") String token, @Body RequestBody body);
    //设置交易密码
    @POST("api/realName/setTraderPassword")
    Call<BaseBean> setTradePsd(@Header("accessToken") String token, @Body RequestBody body);
    //修改或找回交易密码
    @POST("api/realName/changeTraderPassword")
    Call<BaseBean<Empty>> changeTradePsd(@Body RequestBody body);
    //查询是否设置交易密码
    @POST("api/realName/shiFouSheZhiTraderPassword")
    Call<BaseBean<TradePsdStatus>> isSetTradePsd(@Header("accessToken") String token,@Body Empty body);
    //校验交易密码
    @POST("api/realName/checkTraderPassword")
    Call<BaseBean<TradePsdCheck>> checkTradePsd(@Header("accessToken") String token, @Body RequestBody body);
    //更新查询 最新的实名信息
    @POST("api/realName/getRealInfo")
    Call<BaseBean<RealNameLast>> getLastRealName(@Header("accessToken") String token, @Body Empty body);
    //----------------------------- end -----------------------------
    //---------------------------个人中心-----------------------------//
    //----------------------------- end -----------------------------


    //----------------------------- begin -----------------------------
    //---------------------------消息中心-----------------------------//
    //----------------------------- content -----------------------------
    //获取系统信息
    @POST("api/systemNotice/listUserNotice")
    Call<BaseBean<SysMsg>> getSysMsg(@Header("accessToken") String token, @Body Empty body);
    //获取个人信息
    @POST("api/userNotice/listUserNotice")
    Call<BaseBean<PersonalMessage>> getPsnMsg(@Header("accessToken") String token, @Body Empty body);
    //阅读消息或者删除消息
    @POST("api/userNotice/readOrDeleteNotice")
    Call<BaseBean> readMsg(@Header("accessToken") String token, @Body RequestBody body);
    //----------------------------- end -----------------------------
    //---------------------------消息中心-----------------------------//
    //----------------------------- end -----------------------------




    //----------------------------- begin -----------------------------
    //---------------------------投资部分-----------------------------//
    //----------------------------- content -----------------------------
    //币种行情排行
    @POST("api/coinMarketData/rankCoinMarketData")
    Call<BaseBean<CoinMarket>> getMarket(@Header("accessToken") String token, @Body RequestBody body);
    //获取游戏币
    @POST("api/gameCoinRecord/getGameCoin")
    Call<BaseBean<WaterCoin>> getGameCoin(@Header("accessToken") String token, @Body RequestBody body);
    //提取区块链币
    @POST("api/atoshiWithdraw/withdrawBlockChainCoin")
    Call<BaseBean> extractCoin(@Header("accessToken") String token, @Body RequestBody body);
    //人民币提现
    @POST("api/withdrawalRecord/withdrawRMB")
    Call<BaseBean> extractRmb(@Header("accessToken") String token, @Body RequestBody body);

    //查询微信 是否绑定
    @POST("api/wechatLogin/getWechatInfo")
    Call<BaseBean<IsBindWechat>> isBindWechat(@Header("accessToken") String token, @Body Empty body);
    //绑定微信
    @POST("api/wechatLogin/bindWechat")
    Call<BaseBean> bindWechat(@Header("accessToken") String token, @Body RequestBody body);
    //微信信息解绑
    @POST("api/wechatLogin/unBind")
    Call<BaseBean> unBindWechat(@Header("accessToken") String token);

    //绑定微信收款
    @POST("api/user/bindingWechat")
    Call<BaseBean> bundleWechat(@Header("accessToken") String token, @Body RequestBody body);

    /**
     * Binds a bank card, next to the WeChat and Alipay binding calls around it. All three post a
     * caller-built body with the token header and return a raw BaseBean. The caller therefore
     * learns only from the envelope whether the server accepted the binding, and no payload class
     * is parsed for it.
     */
    @POST("api/user/bindBankCard")
    Call<BaseBean> bundleCard(@Header("accessToken") String token, @Body RequestBody body);

    /**
     * Same shape as bundleCard, posting to the Alipay binding path. Retrofit validates the path
     * string and annotations only when it first parses this method. Whether the server actually
     * serves the path shows up at call time as an HTTP error response delivered through the Call,
     * not as an exception thrown from this interface.
     */
    @POST("api/user/bindingAlipay")
    Call<BaseBean> bundleAli(@Header("accessToken") String token, @Body RequestBody body);
    //查询游戏币
    @POST("api/gameCoinRecord/listGameCoin")
    Call<BaseBean<GameCoin>> getGameCoinList(@Header("accessToken") String token);
    //----------------------------- end -----------------------------
    //---------------------------投资部分-----------------------------//
    //----------------------------- end -----------------------------



    //----------------------------- begin -----------------------------
    //---------------------------兑换部分-----------------------------//
    //----------------------------- content -----------------------------
    //查询兑换订单
    @POST("api/coinToCoinRecord/userQueryCoinToCoin")
    Call<BaseBean<ExchangeOrderList>> getExchangeList(@Header("accessToken") String token, @Body RequestBody body);
    //填写其他币种数量
    @POST("api/coinToCoinRecord/userDoCoinToCoin")
    Call<BaseBean<TokenExchangeOrder>> submitTokenExchange(@Header("accessToken") String token, @Body RequestBody body);
    //查询兑换的币种
    @POST("api/coinToCoinRecord/listCoinType")
    Call<BaseBean<ExchangeToken>> getTokenRate();

    //----------------------------- end -----------------------------
    //---------------------------兑换部分-----------------------------//
    //----------------------------- end -----------------------------


    //----------------------------- begin -----------------------------
    //---------------------------微信特殊部分-------------------------//
    //----------------------------- content -----------------------------
    //用户信息，openid用户的唯一ID
    @Headers("Domain-Name: wechat")
    @GET("sns/userinfo")
    Call<WechatUserInfo> getWechatInfo(@Query("access_token") String token, @Query("openid") String openid);
    //获取微信的Token
    @Headers("Domain-Name: wechat")
    @GET("sns/oauth2/access_token")
    Call<WechatToken> getWechatToken(@Query("appid") String wxApp_id,@Query("secret") String wxSecret,@Query("code") String code,@Query("grant_type") String type);
    //获取跳转地址
    @Headers("Domain-Name: api1034")
    @GET("api/jihui666")
    Call<String> getRedirectUrl(@Query("url")String leaveUrl);
    /**
     * Posts the WeChat login data with no accessToken header, so the server can identify the user
     * only from what the caller puts in the body. The payload type WeChatBindMobile is shared with
     * checkAccountInfo, so both endpoints must answer in a form that parses into that one class.
     */
    @POST("api/wechatLogin/getWechatLogin")
    Call<BaseBean<WeChatBindMobile>> getWechatLogin(@Body  RequestBody body);
    /**
     * Also unauthenticated and also parsed into WeChatBindMobile. The two calls differ only by
     * path. A caller that handles both responses can reuse the same code to read the payload, but
     * must know which endpoint produced it.
     */
    @POST("api/wechatLogin/checkAccountInfo")
    Call<BaseBean<WeChatBindMobile>> checkAccountInfo(@Body  RequestBody body);
    /**
     * Checks WeChat binding from the body alone. This is unlike isBindWechat, which identifies the
     * user through the accessToken header and parses into IsBindWechat. The two binding checks
     * therefore answer in different payload classes.
     */
    @POST("api/wechatLogin/checkWechatBind")
    Call<BaseBean<CheckWechatBind>> checkWechatBind(@Body  RequestBody body);
    //----------------------------- end -----------------------------
    //---------------------------微信特殊部分-------------------------//
    //----------------------------- end -----------------------------

    //----------------------------- begin -----------------------------
    //---------------------------商城部分-------------------------//
    //----------------------------- content -----------------------------
    //获取商品
    @POST("api/product/newShoplistProductByClass")
    Call<BaseBean<CommodityNew>> getProductListByClass(@Body RequestBody body);
    /**
     * Shares the CommodityNew payload with getProductListByClass just above, so either listing can
     * feed the same parsing and display path. Neither sends a token, so any filtering, paging or
     * class selection has to travel inside the caller's RequestBody.
     */
    @POST("api/product/newShopListProductNew")
    Call<BaseBean<CommodityNew>> getProductList(@Body RequestBody body);
    //获取商品分类
    @POST("api/productClass/listProductClass")
    Call<BaseBean<MallClassifyBean>> requestProductClassList(@Body RequestBody body);
    //搜索商品search
    @POST("api/esProduct/newShopMatchQuery")
    Call<BaseBean<ProductSearch>> searchProduct(@Body RequestBody body);
    //添加个人收藏
    @POST("api/collectShop/addProductToCollect")
    Call<BaseBean> addFav(@Header("accessToken") String token,@Body RequestBody body);
    //删除收藏
    @POST("api/collectShop/delProductFromCollect")
    Call<BaseBean> deleteFav(@Header("accessToken") String token,@Body RequestBody body);
    //获取收藏列表
    @POST("api/collectShop/listCollectShop")
    Call<BaseBean<Fav>> getFav(@Header("accessToken") String token,@Body RequestBody body);
    //查询是否已收藏
    @POST("api/collectShop/isExist")
    Call<BaseBean<IsExistInFav>> isExistInFav(@Header("accessToken") String token,@Body RequestBody body);
    //购物车下单
    @POST("api/shoppingCart/placeOrderByCartNew")
    Call<BaseBean<OrderNew>> submitCartOrderNew(@Header("accessToken") String token,@Body RequestBody body);
    //获取商品详情
    @POST("api/product/queryProductForAndroid")
    Call<BaseBean<ProductDetailResource>> getProductDetailResource(@Body RequestBody body);
    //获取商品属性
    @POST("api/product/queryProductNew")
    Call<BaseBean<Product>> getProductSku(@Body RequestBody body);
    //添加历史记录
    @POST("api/browsingHistory/addBrowsingHistory")
    Call<BaseBean> addHistory(@Header("accessToken") String token,@Body RequestBody body);
    //删除历史记录
    @POST("api/browsingHistory/removeBrowsingHistory")
    Call<BaseBean> deleteHistory(@Header("accessToken") String token,@Body RequestBody body);
    //下单
    @POST("api/transactionOrder/placeOrderNew")
    Call<BaseBean<OrderNew>> submitOrder(@Header("accessToken") String token,@Body RequestBody body);
    /**
     * Carries no accessToken header, so the server computes the freight from the request body
     * alone. Everything the calculation depends on must therefore be in the RequestBody the caller
     * builds. The Freight payload comes back inside the usual BaseBean envelope.
     */
    @POST("api/transactionOrder/calculateFreight")
    Call<BaseBean<Freight>> getFreight(@Body RequestBody body);//计算运费
    //列出地址
    @POST("api/consignee/listConsignee")
    Call<BaseBean<AddressList>> getAddress(@Header("accessToken") String token);
    //添加地址
    @POST("api/consignee/addConsignee")
    Call<BaseBean> addAddress(@Header("accessToken") String token,@Body RequestBody body);
    //编辑地址
    @POST("api/consignee/editConsignee")
    Call<BaseBean> amendAddress(@Header("accessToken") String token,@Body RequestBody body);
    //删除地址
    @POST("api/consignee/deleteConsignee")
    Call<BaseBean> deleteAddress(@Header("accessToken") String token,@Body RequestBody body);
    //设置默认地址
    @POST("api/consignee/defaultConsignee")
    Call<BaseBean> setDefaultAddress(@Header("accessToken") String token,@Body RequestBody body);
    //查询cart
    @POST("api/shoppingCart/listProductInCart")
    Call<BaseBean<Cart>> getCart(@Header("accessToken") String token,@Body RequestBody body);
    //cart 添加商品
    @POST("api/shoppingCart/addProductToCart")
    Call<BaseBean> add2Cart(@Header("accessToken") String token,@Body RequestBody body);
    //购物车 删除商品
    @POST("api/shoppingCart/deleteProductListInCart")
    Call<BaseBean> deleteCommodity(@Header("accessToken") String token,@Body RequestBody body);
    //取消订单
    @POST("api/transactionOrder/cancerOrder")
    Call<BaseBean> cancelOrder(@Header("accessToken") String token,@Body RequestBody body);
    //删除收藏商品
    @POST("api/collectShop/delProductListFromCollect")
    Call<BaseBean> deleteFavs(@Header("accessToken") String token,@Body RequestBody body);
    //----------------------------- end -----------------------------
    //---------------------------商城部分-------------------------//
    //----------------------------- end -----------------------------


    //----------------------------- begin -----------------------------
    //---------------------------订单部分-------------------------//
    //----------------------------- content -----------------------------
    //获取我的用户的历史记录
    @POST("api/browsingHistory/getBHAndroid")
    Call<BaseBean<MallHistory>> getHistory(@Header("accessToken") String token, @Body RequestBody body);
    //获取历史记录的商品数量
    @POST("api/browsingHistory/count")
    Call<BaseBean<MallOrderCount>> getBrowsingHistoryCount(@Header("accessToken") String token, @Body RequestBody body);
    /**
     * The static Domain-Name header, used here and on the chat and site-content endpoints, goes
     * out as an ordinary request header. Retrofit does not switch hosts because of it. Whether
     * this call reaches a different server from the plain endpoints therefore depends on how the
     * client that creates this interface handles that header. The Empty body is serialized by the
     * converter, unlike a missing body.
     */
    @Headers("Domain-Name: im")
    @POST("api/tencentIM/getCustomerServiceUserId")
    Call<BaseBean<CustomerServiceUser>> getCustomerServiceUserId(@Header("accessToken") String token,@Body Empty body);
    //添加商品评论
    @POST("api/product/addProductEvaluate")
    Call<BaseBean> addProdutRemark(@Header("accessToken") String token, @Body RequestBody body);
    /**
     * Lists the user's orders under the transactionOrder prefix, which submitOrder, cancelOrder,
     * payStatus and deleteOrder also use. The token header picks the user. Any paging or status
     * filter has to be in the RequestBody, since the method takes no query parameters.
     */
    @POST("api/transactionOrder/listOrder")
    Call<BaseBean<OrderListNew>> getOrderNew(@Header("accessToken") String token, @Body RequestBody body);
    @POST("api/pay/getPayTypeNew")
    Call<BaseBean<PayTypeOrder>> getPayTypeOrder(@Header("accessToken") String token, @Body Empty body);
    /**
     * Asks the server whether an order has been paid and parses the answer into PayStatus. It
     * needs the token header and a body naming the order. Callers read the payload instead of a
     * raw envelope, because the paid state is data and not just success or failure.
     */
    @POST("api/transactionOrder/checkIfOrderPay")
    Call<BaseBean<PayStatus>> payStatus(@Header("accessToken") String token, @Body RequestBody body);
    /**
     * Posts to the path for deleting overdue orders and returns a raw envelope. The method name
     * says delete, but the server path limits the call to overdue orders, so the envelope is the
     * only signal of whether that order qualified.
     */
    @POST("api/transactionOrder/deleteOverdueOrder")
    Call<BaseBean> deleteOrder(@Header("accessToken") String token, @Body RequestBody body);
    //申请退货
    @POST("api/applicant/addApplicant")
    @Headers("Domain-Name: atoshi")
    Call<BaseBean>  addApplicant(@Body RequestBody body);
    //获取订单内的商品
    @POST("/api/transactionOrder/getOrderItemByOrderId")
    Call<BaseBean<OrderItem>>  getOrderItem(@Header("accessToken") String token, @Body RequestBody body);
    //获取订单内的物流
    @POST("api/transactionOrder/getOrderExpressByOrderItemId")
    Call<BaseBean<Express>>  getOrderExpress(@Header("accessToken") String token, @Body RequestBody body);
    //获取订单详情
    @POST("/api/transactionOrder/getOrderById")
    Call<BaseBean<OrderDetail>>  getOrderDetail(@Header("accessToken") String token, @Body RequestBody body);
    //用户确认收货
    @POST("api/transactionOrder/receive")
    Call<BaseBean> receiveOrder(@Header("accessToken") String token, @Body RequestBody body);
    //追加评价
    @POST("api/productEvaluate/addEvaluate")
    Call<BaseBean> writeAddRemark(@Header("accessToken") String token, @Body RequestBody body);
    //获取下级备注
    @POST("api/remark/echoMyInviteeRemarkInfo")
    Call<BaseBean<Remark>> getMyInviteeRemark(@Header("accessToken") String token, @Body RequestBody body);
    //设置下级备注
    @POST("api/remark/writeMyInviteeRemarkInfo")
    Call<BaseBean> setMyInviteeRemark(@Header("accessToken") String token, @Body RequestBody body);
    //获取邀请人备注
    @POST("api/remark/echoMyInviterRemarkInfo")
    Call<BaseBean<Remark>> getMyInviterRemark(@Header("accessToken") String token, @Body RequestBody body);
    //设置邀请人备注
    @POST("api/remark/writeMyInviterRemarkInfo")
    Call<BaseBean> setMyInviterRemark(@Header("accessToken") String token, @Body RequestBody body);
    //----------------------------- end -----------------------------
    //---------------------------订单部分-------------------------//
    //----------------------------- end -----------------------------


    //----------------------------- begin -----------------------------
    //---------------------------支付部分-------------------------//
    //----------------------------- content -----------------------------
    @POST("api/alipay/alipayPrePayForIosShop")
    Call<BaseBean<AliPay>>  aliPay(@Header("accessToken") String token, @Body RequestBody body);
    /**
     * The WeChat counterpart of aliPay just above. It takes the same token plus body arguments but
     * posts to a path under transactionOrder instead of the alipay prefix. Each provider's prepay
     * answer is parsed into its own class, AliPay or WechatPay, which the matching payment SDK
     * step then reads.
     */
    @POST("api/transactionOrder/wechatPrePay")
    Call<BaseBean<WechatPay>>  wechatPay(@Header("accessToken") String token, @Body RequestBody body);
    //atoshi 支付
    @POST("api/atoshiPay/shopPay")
    Call<BaseBean<AtoshiPayResult>>  payAtoshi(@Header("accessToken") String token, @Body RequestBody body);
    //atoshi 支付
    @POST("api/atoshiPay/wishPay")
    Call<BaseBean>  payAtoshiWish(@Header("accessToken") String token, @Body RequestBody body);

    //提现支付
    @POST("api/alipayForCharge/alipayPrePayForIosWithdraw")
    Call<BaseBean<AliPay>>  aliPayExtract(@Header("accessToken") String token, @Body RequestBody body);
    /**
     * The WeChat counterpart of aliPayExtract, parsed into WechatPay. After either prepay,
     * checkPayExtract below posts to confirm the charge and returns only a raw envelope. The
     * payment result is therefore known from that envelope and not from any payload class.
     */
    @POST("api/chargePay/chargePay")
    Call<BaseBean<WechatPay>>  wechatPayExtract(@Header("accessToken") String token, @Body RequestBody body);
    //提现支付 确认
    @POST("api/chargePay/checkChargePay")
    Call<BaseBean>  checkPayExtract(@Header("accessToken") String token, @Body RequestBody body);
    //----------------------------- end -----------------------------
    //---------------------------支付部分-------------------------//
    //----------------------------- end -----------------------------




    //----------------------------- begin -----------------------------
    //---------------------------聊天部分--------------------------//
    //----------------------------- content -----------------------------
    @Headers("Domain-Name: im")
    @POST("api/tencentIM/getUserInfo")
    Call<BaseBean<IMUserInfo>> getIMUserInfo(@Body RequestBody body);
    /**
     * Fetches the chat signature for the user named by the token, using an Empty body. It parses
     * into IMUserInfo, the same class as getIMUserInfo above, so both answers must fit one payload
     * shape although one call is authenticated and the other is not.
     */
    @Headers("Domain-Name: im")
    @POST("api/tencentIM/getUserSig")
    Call<BaseBean<IMUserInfo>> getUserSig(@Header("accessToken") String token, @Body Empty body);
    /**
     * Despite its method name, this posts to the importFriendShip path. It carries the token
     * header plus a caller-built body and returns a raw envelope, so the caller sees only whether
     * the server accepted the request.
     */
    @Headers("Domain-Name: im")
    @POST("api/tencentIM/importFriendShip")
    Call<BaseBean> removeBlackList(@Header("accessToken") String token,@Body RequestBody body);
    /**
     * Unauthenticated contact check. Only the body tells the server whose contacts to compare. The
     * result parses into IMMobileUser, which is distinct from IMUserInfo.
     */
    @Headers("Domain-Name: im")
    @POST("api/tencentIM/checkContact")
    Call<BaseBean<IMMobileUser>> checkContact(@Body RequestBody body);
    /**
     * Posts image URL data for chat without a token and reads back only the envelope. It is
     * separate from uploadIMImage below, which sends the file bytes themselves as a multipart
     * part.
     */
    @Headers("Domain-Name: im")
    @POST("api/tencentIM/handleImageUrl")
    Call<BaseBean> uploadIMImageInfo(@Body RequestBody body);
    /**
     * Retrofit writes the part name into the header as form-data; name="<value>". The embedded
     * quotes therefore produce name="file";filename="head.png", so the server sees a file part
     * with a filename. The RequestBody's media type becomes the part's Content-Type. The same form
     * appears on upHead, uploaEdvaluateImg and uploadCrashLog.
     */
    @Headers("Domain-Name: im")
    @Multipart
    @POST("api/tencentIM/uploadImg")
    Call<BaseBean<HeadImage>> uploadIMImage(@Part("file\";filename=\"head.png") RequestBody file);
    /**
     * Adds group members with no token header. The server can only tell who is acting, and which
     * group and members are meant, from the caller-built body. Success comes back as a raw
     * envelope.
     */
    @Headers("Domain-Name: im")
    @POST("api/tencentIM/addGroupMember")
    Call<BaseBean> addGroupMember(@Body RequestBody body);

    //----------------------------- end -----------------------------
    //---------------------------聊天部分--------------------------//
    //----------------------------- end -----------------------------
    //----------------------------- begin -----------------------------
    //---------------------------红包与充值部分--------------------------//
    //----------------------------- content -----------------------------
    //红包 支付宝支付
    @POST("api/rmbRedPacketPay/alipayPrePayForIos")
    Call<BaseBean<AliPay>> aliPayRed(@Header("accessToken") String token, @Body RequestBody body);
    /**
     * The WeChat half of red-packet prepay, with the same argument shape as aliPayRed above. After
     * payment, checkRedPay posts to verify the order and returns RmbRedInfo, so the packet details
     * come from that later call, not from this one.
     */
    @POST("api/rmbRedPacketPay/wechatPrePay")
    Call<BaseBean<WechatPay>> wechatPayRed(@Header("accessToken") String token, @Body RequestBody body);
    //预发人民币红包
    @POST("api/rmbRedPacket/preHandOutRmbRedPacket")
    Call<BaseBean<RMBRed>> sendRMB(@Header("accessToken") String token, @Body RequestBody body);
    //校验支付款项的情况并提交
    @POST("api/rmbRedPacket/checkRmbRedPacketOrder")
    Call<BaseBean<RmbRedInfo>> checkRedPay(@Header("accessToken") String token, @Body RequestBody body);
    //查询 常量
    @POST("api/totalRedPacket/listRedPacketConstant")
    Call<BaseBean<RedPacketUrl>> getRedUrl(@Header("accessToken") String token);
    /**
     * Lists red packets the user received, parsed into GetRedRecord. It pairs with sendRedRecord
     * below, which lists sent packets. Both use the token header with an Empty body, so neither
     * takes paging or filter parameters.
     */
    @POST("api/totalRedPacket/listGotRedPacket")
    Call<BaseBean<GetRedRecord>> receiveRedRecord(@Header("accessToken") String token,@Body Empty body);
    /**
     * Lists red packets the user sent, parsed into SendRedRecord. It mirrors receiveRedRecord
     * above and differs only in path and payload class.
     */
    @POST("api/totalRedPacket/listSendRedPacket")
    Call<BaseBean<SendRedRecord>> sendRedRecord(@Header("accessToken") String token, @Body Empty body);
    //发红包
    @POST("api/totalRedPacket/handOutRedPacket")
    Call<BaseBean<CoinRed>> sendCoin(@Header("accessToken") String token, @Body RequestBody body);
    //实名认证 支付宝支付
    @POST("api/realName/alipayPrePay")
    Call<BaseBean<AliPay>> aliPayRealName(@Header("accessToken") String token,@Body Empty body);
    //实名认证 微信支付
    @POST("api/realName/wechatPrePay")
    Call<BaseBean<WechatPay>> wechatPayRealName(@Header("accessToken") String token,@Body Empty body);
    //许情愿 支付宝充值
    @POST("api/wishPay/alipayPrePayForIos")
    Call<BaseBean<AliPay>> aliPayWish(@Header("accessToken") String token, @Body RequestBody body);
    //许情愿 微信充值
    @POST("api/wishPay/wechatPrePay")
    Call<BaseBean<WechatPay>> wechatPayWish(@Header("accessToken") String token, @Body RequestBody body);
    //检查许情愿支付状况
    @POST("api/wishPay/checkWishOrder")
    Call<BaseBean> checkPay(@Header("accessToken") String token, @Body RequestBody body);

    //----------------------------- end -----------------------------
    //---------------------------红包与充值部分--------------------------//
    //----------------------------- end -----------------------------
    //----------------------------- begin -----------------------------
    //---------------------------活动部分--------------------------//
    //----------------------------- content -----------------------------
    //提交wish
    @POST("api/wish/userWish")
    Call<BaseBean<Wish>> submitWish(@Header("accessToken") String token,@Body RequestBody body);
    //列出用户的wish
    @POST("api/wish/listUserWish")
    Call<BaseBean<PublicVow>> myVow(@Header("accessToken") String token, @Body RequestBody body);
    //列出公开的wish
    @POST("api/wish/listPublicWish")
    Call<BaseBean<PublicVow>> publicVow(@Header("accessToken") String token,@Body RequestBody body);
    //发布商品评价
    @POST("api/productEvaluate/addProductEvaluate")
    Call<BaseBean> writeProductRemark(@Header("accessToken") String token,@Body RequestBody body);
    //获取商品评价
    @POST("api/productEvaluate/getEvaluateByProId")
    Call<BaseBean<RemarkProduct>> getProductRemark(@Header("accessToken") String token, @Body RequestBody body);
    //计算算力 记录
    @POST("api/calculatePowerRecord/listCalculatePowerRecord")
    Call<BaseBean<PowerRecord>> powerRecord(@Header("accessToken") String token,@Body Empty body);
    //获取商品分享链接
    @POST("api/inviteRecord/getProductShareUrl")
    Call<BaseBean<UrlBean>> getProductShareUrl(@Header("accessToken") String token, @Body RequestBody body);
    @POST("api/gameCoinRecord/refreshUser")
    Call<BaseBean<Empty>> refreshData(@Header("accessToken") String token);

    //----------------------------- end -----------------------------
    //---------------------------活动部分--------------------------//
    //----------------------------- end -----------------------------

    //----------------------------- begin -----------------------------
    //---------------------------日志部分--------------------------//
    //----------------------------- begin -----------------------------
    //把报错的文件传给服务器
    @Multipart
    @POST("api/log/uploadAndroidLog")
    Call<BaseBean> uploadCrashLog(@Header("accessToken")String token, @Part("file\";filename=\"CrashLog.log") RequestBody log);
    //----------------------------- end -----------------------------
    //---------------------------日志部分--------------------------//
    //----------------------------- end -----------------------------
}
