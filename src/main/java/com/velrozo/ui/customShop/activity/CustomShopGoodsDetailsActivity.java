/*
 * Shows a custom-shop product's detail page: intent extras give a quick preview, then a network
 * request fills in the full details, store info, banner and description pictures, and the SKU
 * data. The SKU list becomes spec names, per-spec value sets and a map from joined values to SKU.
 * buildSpecViews renders one tag row per spec, and each tag tap updates selectedSpecs and
 * refreshes price, stock and the selection text. The buy, add-to-cart and spec buttons open a
 * bottom spec panel; its confirm button resolves the chosen SKU's spec id and either adds to the
 * cart or opens order confirmation. An event-bus subscription, registered in initView and removed
 * in onDestroy, puts a chosen address into the address field.
 */
package com.velrozo.ui.customShop.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.entity.VideoInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.ShareMedia;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipVideoImageViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.entity.liveOrder.AddressListEntity;
import com.velrozo.entity.liveOrder.AliGoodsDetailsEntity;
import com.velrozo.entity.liveOrder.AliGoodsInfoBean;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.MeiqiaManager;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.adapter.CommodityDetailsPicAdapter;
import com.velrozo.ui.liveOrder.Utils.ShoppingCartUtils;
import com.velrozo.util.ShareVideoUtils;
import com.velrozo.util.String2SpannableStringUtil;
import com.velrozo.widget.NumAddViw;
import com.velrozo.widget.ShopScoreTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定制购 商品详情
 */

public class CustomShopGoodsDetailsActivity extends BaseActivity {

    /**
     * Normal buy button; setSoldOutState swaps it with the sold-out button.
     */
    @BindView(R.id.bt_goto_buy)
    RoundGradientTextView2 bt_goto_buy;
    @BindView(R.id.bt_goto_buy_sold_out)
    View bt_goto_buy_sold_out;
    /**
     * Sold-out overlay, made visible only when the loaded status is 0.
     */
    @BindView(R.id.live_goods_has_out)
    View live_goods_has_out;

    /**
     * Preview data passed in the intent; may be null, in which case the page waits for the server
     * response.
     */
    LiveGoodsTypeListEntity.GoodsInfoBean goodsInfo;
    /**
     * Order payload filled in two steps: picture and title after loading, then anchor, goods id,
     * quantity and spec id on confirm.
     */
    AliGoodsInfoBean buyGoodsInfo;
    /**
     * Source page code from the intent (default 0), passed on unchanged to the cart and order
     * pages.
     */
    int fromType;
    private String goodsId;
    private String anchorId;
    /**
     * Unit text set by setGoodsInfo and appended to sold and stock counts, so setGoodsInfo has to
     * run before any stock text is built.
     */
    private String unit;
    /**
     * Store id from the details response; the store button is hidden while it is empty.
     */
    private String shopId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_goods_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setStatusBar(3);
        setInterceptQuickClick(false);
        // Extras are read before loadGoodsDetails below, which sends goodsId with the request.
        goodsInfo = (LiveGoodsTypeListEntity.GoodsInfoBean) getIntent().getSerializableExtra("goods_info");
        fromType = getIntent().getIntExtra("from_type", 0);
        anchorId = getIntent().getStringExtra("anchor_id");
        goodsId = getIntent().getStringExtra("goods_id");
        //注册eventBus;
        EventBusManager.getInstance().register(this);

        // Shows the intent preview at once; the server response later overwrites the same fields.
        // No recommendation text is passed, so the introduce block stays hidden.
        if (goodsInfo != null) {
            setGoodsInfo(goodsInfo.getSubject(), goodsInfo.getReference_price(),
                    goodsInfo.getSalePrice(), goodsInfo.getSales_num() + "", "",
                    goodsInfo.getOffer_tags(), goodsInfo.getUnit());

            // The preview has a single image; the full banner list replaces it after loading if
            // the response has one.
            ArrayList<String> images = new ArrayList<>();
            images.add(goodsInfo.getImage());
            setBannerImages(images);

            setBrokerage(goodsInfo.getUserCommission());
        }

        // Created before the request so the success callback can set picture and title on it.
        buyGoodsInfo = new AliGoodsInfoBean();
        loadGoodsDetails();

        // Height equals screen width, so the top picture area is square.
        int mTopPicHeight = ScreenUtils.getScreenWidth(mContext);//宽高比1:1
        CollapsingToolbarLayout.LayoutParams lp = new CollapsingToolbarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mTopPicHeight);
        flTopPic.setLayoutParams(lp);

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Keeps the expanded toolbar until the bar has collapsed past half its range; e.g.
                // range 600 and offset -250 gives 250 ≤ 300, so the open toolbar shows, while
                // offset -400 switches to the collapsed one.
                if (Math.abs(verticalOffset) <= (appBarLayout.getTotalScrollRange() / 2)) {
                    toolbar_open.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.GONE);
                } else {
                    toolbar_open.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_open_back, R.id.toolbar_close_back,
            R.id.goods_select_address, R.id.goods_select_spec, R.id.goto_kefu_service,
            R.id.iv_mine_buy, R.id.iv_mine_shop, R.id.commodity_details_goto_store,
            R.id.bt_goto_buy, R.id.layout_goods_model_part, R.id.bt_goods_model_sure, R.id.bt_model_part_close, R.id.goto_goods_add_to_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_open_back:
            case R.id.toolbar_close_back:
                finish();
                break;
            // All three open the same spec panel; only the add-to-cart button sets the flag that
            // sends the confirm to the cart instead of the order page.
            case R.id.bt_goto_buy:
            case R.id.goto_goods_add_to_cart:
            case R.id.goods_select_spec:
                showGoodsModel(view.getId() == R.id.goto_goods_add_to_cart);
                break;
            case R.id.goods_select_address:
                PageManager.openAddressList(mContext, true);
                break;
            // An empty spec id is accepted only for goods without specs; otherwise the panel stays
            // open and a toast asks for a choice.
            case R.id.bt_goods_model_sure:
                String specId = getSelectedSpecId();
                if (TextUtils.isEmpty(specId) && !noSpec) {
                    ToastUtils.show(mContext, "请选择商品属性");
                    return;
                }
                layout_goods_model_part.setVisibility(View.GONE);
                buyGoodsInfo.setAnchor_id(anchorId);//来自哪个主播
                buyGoodsInfo.setGoods_id(goodsId);//商品ID
                buyGoodsInfo.setQuantity(quantity);//数量
                buyGoodsInfo.setSpecId(specId);//规格ID

                // Adding to cart keeps this page open, while a direct purchase finishes it after
                // opening the order page.
                if (addToCart) {//加入到购物车
                    ShoppingCartUtils.addToCart(mContext, 3, goodsId, specId, quantity, fromType, anchorId);
                } else {//直接下单
                    PageManager.openConfirmOrder(mContext, buyGoodsInfo, fromType);
                    finish();
                }
                break;
            // Close resets the quantity to 1 and then falls through to the next case to hide the
            // panel; tapping the panel background hides it but keeps the quantity.
            case R.id.bt_model_part_close:
                quantity = 1;
                num_add_view.setNumberValue(quantity);
            case R.id.layout_goods_model_part:
                layout_goods_model_part.setVisibility(View.GONE);
                break;
            case R.id.goto_kefu_service:
                MeiqiaManager.getInstance(mContext).openChat();
                break;
            case R.id.iv_mine_buy:
                PageManager.openShoppingCart(mContext);
                break;
            case R.id.iv_mine_shop:
                PageManager.openCustomShopMine(mContext);
                break;
            // shopId is only set after loading, and the button stays hidden while it is empty.
            case R.id.commodity_details_goto_store:
                PageManager.openShopDetails(mContext, shopId);
                break;
        }
    }

    /**
     * Set true by buildSpecViews when the response has no spec names; lets confirm go on with an
     * empty spec id.
     */
    private boolean noSpec = false;
    /**
     * Kept in step with num_add_view by the listener set in showGoodsModel; reset to 1 when the
     * panel's close button is used.
     */
    private int quantity = 1;//购买数量
    /**
     * Chosen when the panel opens and read on confirm to pick cart or order.
     */
    boolean addToCart;

    /**
     * Records which action opened the panel, shows it, and binds the quantity listener again so
     * counter changes land in quantity.
     */
    private void showGoodsModel(boolean addToCart) {
        this.addToCart = addToCart;
        layout_goods_model_part.setVisibility(View.VISIBLE);
        num_add_view.setOnValueListener(new NumAddViw.OnValueListener() {
            @Override
            public void onValueChanged(int value) {
                quantity = value;
            }
        });

    }

    /**
     * Runs on the main thread because it writes to a view; only the address-chosen event is
     * handled, and any other type or object is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof EventBusBean) {
            EventBusBean eventBusBean = (EventBusBean) event;
            switch (eventBusBean.getType()) {
                case "address_choose_success": //成功选择了新的地址
                    AddressListEntity.AddressInfoBean addressInfoBean = (AddressListEntity.AddressInfoBean) eventBusBean.getBean();
                    if (addressInfoBean != null) {
                        // Province and city are joined with no separator.
                        goods_select_address.setText(addressInfoBean.getProvince() + addressInfoBean.getCity());
                    }
                    break;
            }
        }
    }

    /**
     * Shows a progress dialog and loads the details; both the success and error callbacks dismiss
     * it.
     */
    private void loadGoodsDetails() {
        showProgressDialog();
        RequestManager.customShopGoodsDetails(goodsId, new SimpleHttpCallback<AliGoodsDetailsEntity>(mContext) {

            @Override
            public void success(AliGoodsDetailsEntity aliGoodsDetailsEntity) {
                super.success(aliGoodsDetailsEntity);
                dismissProgressDialog();
                // Description pictures; a null or empty list hides that section.
                setDetailPics(aliGoodsDetailsEntity.getDescriptionArray());

                String title = StringUtils.safeString(aliGoodsDetailsEntity.getSubject());
                // Overwrites the preview fields, passing the sold-out count as the sales figure;
                // this also sets unit, which the stock text below needs.
                setGoodsInfo(title, aliGoodsDetailsEntity.getReferencePrice(),
                        aliGoodsDetailsEntity.getSalePrice(), aliGoodsDetailsEntity.getSoldOut(),
                        "", aliGoodsDetailsEntity.getOffer_tags(), aliGoodsDetailsEntity.getUnit());

                showStoreInfo(aliGoodsDetailsEntity);

                setBrokerage(aliGoodsDetailsEntity.getCommission());

                String mainPic = aliGoodsDetailsEntity.getGoods_img();
                ArrayList<String> bannerImages = (ArrayList<String>) aliGoodsDetailsEntity.getImages();
                // Keeps the intent preview image when the response has no banner list.
                if (bannerImages != null && bannerImages.size() > 0) {
                    setBannerImages(bannerImages);
                }

                setSoldOutState(aliGoodsDetailsEntity.getStatus());

                ImageLoader.loadImage(mContext, goods_pic, mainPic);
                goods_price.setText(StringUtils.safeString("￥" + aliGoodsDetailsEntity.getSalePrice()));
                // Stock count followed by the unit, e.g. 120 and unit 件 gives 库存120件.
                goods_stock.setText(String.format("库存%s%s", aliGoodsDetailsEntity.getAmountOnSale(), unit));

                // Spec containers are rebuilt from scratch from this response.
                specNames = new ArrayList<>();
                specValueSets = new ArrayList<>();
                skuMap = new TreeMap<>();


                // A missing SKU list is treated as empty, which leaves specNames empty and marks
                // the goods as having no specs.
                List<AliGoodsDetailsEntity.SkuInfosBean> skuInfos = aliGoodsDetailsEntity.getSkuInfos();
                if (skuInfos == null) {
                    skuInfos = new ArrayList<>();
                }

                for (int i = 0; i < skuInfos.size(); i++) {
                    AliGoodsDetailsEntity.SkuInfosBean skuInfosBean = skuInfos.get(i);
                    List<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean> attributes = skuInfosBean.getAttributes();
                    // The first SKU's attribute names fix the spec list and its order. Each spec
                    // gets its own TreeSet of values, so value order and merging of equal values
                    // follow the attribute type's ordering.
                    if (i == 0 && attributes.size() > 0) {
                        //同一规格的所有规格值
                        for (int j = 0; j < attributes.size(); j++) {
                            specNames.add(attributes.get(j).getAttributeName());
                            specValueSets.add(new TreeSet<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean>());
                        }
                    }
                    // Key for skuMap: this SKU's attribute values joined in the SKU's own
                    // attribute order, e.g. values red then M give "redM".
                    StringBuilder skuSpecBuilder = new StringBuilder();
                    for (int j = 0; j < attributes.size(); j++) {
                        AliGoodsDetailsEntity.SkuInfosBean.AttributesBean attributesBean = attributes.get(j);
                        String name = attributesBean.getAttributeName();
                        String value = attributesBean.getAttributeValue();
                        skuSpecBuilder.append(value);
                        // Adds the attribute to the value set of each spec with the same name; a
                        // name not found in the first SKU still goes into the key but gets no tag.
                        for (int k = 0; k < specNames.size(); k++) {
                            if (TextUtils.equals(name, specNames.get(k))) {
                                specValueSets.get(k).add(attributesBean);
                            }
                        }
                    }
                    // A later SKU with the same joined key replaces an earlier one.
                    skuMap.put(skuSpecBuilder.toString(), skuInfosBean);
                }
                buyGoodsInfo.setGoode_pic(mainPic);
                buyGoodsInfo.setGoods_title(title);
                // Runs after specNames, specValueSets and skuMap are filled, since the tag rows
                // read them.
                buildSpecViews();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // On failure only the dialog is dismissed; the preview fields from the intent
                // remain on screen.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Status 0 means sold out: the overlay and the sold-out button show, the buy button hides, and
     * the spec and address rows stop taking clicks. Any other value restores them.
     */
    private void setSoldOutState(int status) {
        if (status == 0) {
            live_goods_has_out.setVisibility(View.VISIBLE);
            bt_goto_buy_sold_out.setVisibility(View.VISIBLE);
            bt_goto_buy.setVisibility(View.GONE);
            goods_select_spec.setClickable(false);
            goods_select_address.setClickable(false);
        } else {
            live_goods_has_out.setVisibility(View.GONE);
            bt_goto_buy_sold_out.setVisibility(View.GONE);
            bt_goto_buy.setVisibility(View.VISIBLE);

            goods_select_spec.setClickable(true);
            goods_select_address.setClickable(true);
        }
    }

    @BindView(R.id.commodity_details_price_des)
    TextView commodity_details_price_des;//优惠卷文案

    @BindView(R.id.commodity_details_goto_store)
    TextView commodity_details_goto_store;

    /**
     * Shows the store block with the logo (default picture as placeholder) and name; the shop
     * rating row is hidden here.
     */
    private void showStoreInfo(AliGoodsDetailsEntity aliGoodsDetailsEntity) {
        layout_store_view.setVisibility(View.VISIBLE);

        ImageLoader.loadImage(mContext, store_photo, aliGoodsDetailsEntity.getShop_logo(), R.drawable.ic_pic_default);
        store_name.setText(StringUtils.safeString(aliGoodsDetailsEntity.getShop_name()));

        shopId = aliGoodsDetailsEntity.getShop_id();
        commodity_details_goto_store.setVisibility(TextUtils.isEmpty(shopId) ? View.GONE : View.VISIBLE);

        ll_shop_evaluate.setVisibility(View.GONE);

    }

    /**
     * Optional video; while null, setBannerImages passes a null video URL along with the images.
     */
    VideoInfoBean videoInfo;

    @BindView(R.id.my_ads_vp)
    ShipVideoImageViewPager myAdsVp;
    @BindView(R.id.iv_controller_pic)
    TextView tvControllerPic;
    @BindView(R.id.iv_controller_video)
    TextView tvControllerVideo;
    @BindView(R.id.ll_controller)
    LinearLayout llController;

    /**
     * Hands images and the optional video to the pager and wires its callbacks: choosing the video
     * or a picture toggles the selected state of the two controller tabs, and saving a video goes
     * through the share helper with the local-save target.
     */
    private void setBannerImages(ArrayList<String> images) {
        String videoUrl = null;
        if (videoInfo != null) {
            videoUrl = videoInfo.getVideo_url();
        }
        myAdsVp.setData(images, videoUrl, 1, videoInfo);
        myAdsVp.setVideoImageViewPagerListener(new ShipVideoImageViewPager.VideoImageViewPagerListener() {
            @Override
            public void onVideoSelected() {
                // The controller row is made visible once a video page is selected.
                llController.setVisibility(View.VISIBLE);
                tvControllerVideo.setSelected(true);
                tvControllerPic.setSelected(false);
            }

            @Override
            public void onSaveVideo(String url) {
                ShareVideoUtils.getInstance().shareVideo(ShareMedia.SAVE_LOCAL, CustomShopGoodsDetailsActivity.this, url);
            }

            @Override
            public void onImageSelected() {
                tvControllerVideo.setSelected(false);
                tvControllerPic.setSelected(true);
            }
        });
    }



    @BindView(R.id.tv_share_brokerage)
    TextView tv_share_brokerage;//分享赚 + 佣金
    @BindView(R.id.tv_buy_brokerage)
    TextView tv_buy_brokerage;//购买省 + 佣金

    /**
     * Writes the same commission into both the share and buy labels; an empty or null value leaves
     * their previous text.
     */
    private void setBrokerage(String brokerage) {
        if (!TextUtils.isEmpty(brokerage)) {
            tv_share_brokerage.setText("￥" + brokerage);
            tv_buy_brokerage.setText("￥" + brokerage);
        }
    }

    @BindView(R.id.ll_introduce_layout)
    LinearLayout ll_introduce_layout;//分享卖商品简介
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    @BindView(R.id.commodity_details_name)
    TextView commodityDetailsName;//商品名字
    @BindView(R.id.commodity_details_quanhou_price)
    TextView commodityDetailsQuanhouPrice;//券后价
    @BindView(R.id.commodity_details_original_price)
    TextView commodityDetailsOriginalPrice;//划线价
    @BindView(R.id.commodity_details_sell_num)
    TextView commodityDetailsSellNum;//销量

    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar_open)
    View toolbar_open;
    @BindView(R.id.toolbar_close)
    View toolbar_close;
    @BindView(R.id.fl_top_pic)
    FrameLayout flTopPic;

    /**
     * Fills in the title, prices, offer tags, sales line and optional recommendation; called once
     * for the preview and again with server data.
     */
    private void setGoodsInfo(String title, String original_price, String
            quanhou_price, String sales, String recommend, List<String> offer_tags, String unitStr) {
        // Stored here for later use; refreshSpecSelection and getSelectedSpecId append it to stock
        // counts.
        unit = StringUtils.safeString(unitStr);
        commodityDetailsName.setText(String2SpannableStringUtil.getTitleSpannable(mContext, title, String2SpannableStringUtil.TYPE_CUSTOM_SHOP));
        commodityDetailsQuanhouPrice.setText(StringUtils.safeString(quanhou_price));
        String tags = "";
        // Only the first two tags are shown, each followed by two spaces; e.g. [a, b, c] gives "a
        // b  ".
        if (offer_tags != null) {
            for (int i = 0; i < offer_tags.size(); i++) {
                if (i < 2) {
                    tags += offer_tags.get(i) + "  ";
                }
            }
        }
        commodity_details_price_des.setText(tags);

        commodityDetailsOriginalPrice.setText("￥" + StringUtils.safeString(original_price));
        commodityDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        commodityDetailsSellNum.setText(StringUtils.safeString(String.format("已售%s%s", sales, unit)));

        // Long-pressing the title copies it; returning true consumes the event so no click
        // follows.
        commodityDetailsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                copyToClipboard(StringUtils.safeString(title));
                return true;
            }
        });

        // With a recommendation, the prefixed text gets link spans that can be clicked, and a tap
        // copies the whole text.
        if (!TextUtils.isEmpty(recommend)) {
            ll_introduce_layout.setVisibility(View.VISIBLE);
            final String ct = StringUtils.safeString("推荐理由：" + recommend);
            tvIntroduce.setMovementMethod(LinkMovementMethod.getInstance());
            tvIntroduce.setText(String2SpannableStringUtil.getLinkSpannable(ct));
            tvIntroduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyToClipboard(ct);
                }
            });
        } else {
            ll_introduce_layout.setVisibility(View.GONE);
        }
    }

    //规格相关
    Map<String, String> selectedSpecs;//当前选择的每个规格的规格值，如：颜色分类：{玫红}  // 服务尺寸：{均码}
    List<String> specNames;//所有规格名字，如：颜色分类、服务尺寸
    List<Set<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean>> specValueSets;//所有规格的所有规格值，如：["粉色","玫红" ， "均码"]
    /**
     * One tag row per spec, at the same index as specNames and specValueSets; getSelectedSpecId
     * reads selections from it.
     */
    List<TagFlowLayout> flowLayouts;
    Map<String, AliGoodsDetailsEntity.SkuInfosBean> skuMap;//规格值依次拼接 -> 对应的SKU

    @BindView(R.id.tv_goods_model_part_has_choose_des)
    TextView goods_model_has_choose_des;
    @BindView(R.id.layout_goods_select_spec)
    View layout_goods_select_spec;
    @BindView(R.id.goods_select_address)
    TextView goods_select_address;
    @BindView(R.id.goods_select_spec)
    TextView goods_select_spec;
    @BindView(R.id.layout_empty_spec)
    LinearLayout layout_empty_spec;
    @BindView(R.id.layout_store_view)
    LinearLayout layout_store_view;
    @BindView(R.id.commodity_details_store_name)
    TextView store_name;
    @BindView(R.id.commodity_details_store_photo)
    ImageView store_photo;
    @BindView(R.id.store_type)
    TextView store_type;
    @BindView(R.id.shop_evaluate_1)
    ShopScoreTextView shop_evaluate_1;
    @BindView(R.id.shop_evaluate_des1)
    TextView shop_evaluate_des1;
    @BindView(R.id.shop_evaluate_2)
    ShopScoreTextView shop_evaluate_2;
    @BindView(R.id.shop_evaluate_des2)
    TextView shop_evaluate_des2;
    @BindView(R.id.shop_evaluate_3)
    ShopScoreTextView shop_evaluate_3;
    @BindView(R.id.shop_evaluate_des3)
    TextView shop_evaluate_des3;
    @BindView(R.id.tv_shop_evaluate_1)
    ShopScoreTextView tv_shop_evaluate_1;
    @BindView(R.id.tv_shop_evaluate_2)
    ShopScoreTextView tv_shop_evaluate_2;
    @BindView(R.id.tv_shop_evaluate_3)
    ShopScoreTextView tv_shop_evaluate_3;
    @BindView(R.id.ll_shop_evaluate)
    LinearLayout ll_shop_evaluate;

    /**
     * Builds the selection text in specNames order: chosen values joined with no separator, or the
     * names of the specs still unchosen. E.g. specs color and size with only color=red gives
     * "请选择：size".
     */
    private void refreshSpecSelection() {
        String unchosenSpecNames = "";
        String allSpecValue = "";
        for (int i = 0; i < specNames.size(); i++) {
            String title = specNames.get(i);
            String specChoose = "";
            if (selectedSpecs.containsKey(title) && !TextUtils.isEmpty(selectedSpecs.get(title))) {
                specChoose = selectedSpecs.get(title);
                allSpecValue = allSpecValue + specChoose;
            } else {
                unchosenSpecNames += title;
            }
        }

        if (TextUtils.isEmpty(unchosenSpecNames)) {//所有规格都已经选择了
            goods_model_has_choose_des.setText("已选择：" + allSpecValue);
            goods_select_spec.setText("已选择：" + allSpecValue);
        } else {//还有规格没有选择
            goods_model_has_choose_des.setText("请选择：" + unchosenSpecNames);
            goods_select_spec.setText("请选择：" + unchosenSpecNames);
        }

        // The lookup uses values in specNames order, while keys were built in each SKU's attribute
        // order. While some specs are unchosen, the partial string misses unless a SKU key equals
        // it, and price and stock then stay as they were.
        AliGoodsDetailsEntity.SkuInfosBean skuInfosBean = skuMap.get(allSpecValue);
        if (skuInfosBean != null) {
            if (!TextUtils.isEmpty(skuInfosBean.getSalePrice())) {
                goods_price.setText("￥" + skuInfosBean.getSalePrice());
            }
            goods_stock.setText(String.format("库存%s%s", skuInfosBean.getAmountOnSale(), unit));
            // Zero stock only shows a warning; it blocks neither the selection nor the confirm.
            if (skuInfosBean.getAmountOnSale() == 0) {
                ToastUtils.show(mContext, "这个规格没有库存哦");
            }
        }
    }

    /**
     * 从选择的规格中获取SPECID
     */
    private String getSelectedSpecId() {
        // Takes the first selected index of each row and maps it back through a list copy of that
        // spec's value set. The copy iterates the set in the same order as the list given to the
        // row's adapter, so index and value line up.
        String allSpecValue = "";
        for (int i = 0; i < flowLayouts.size(); i++) {
            TagFlowLayout flowLayout = flowLayouts.get(i);
            Iterator<Integer> iterator = flowLayout.getSelectedList().iterator();//每个选中的value
            if (iterator.hasNext()) {
                Integer index = iterator.next();
                List<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean> specValues = new ArrayList<>(specValueSets.get(i));
                String value = specValues.get(index).getAttributeValue();
                allSpecValue = allSpecValue + value;
            }
        }
        // Besides returning the spec id, this refreshes price and stock for the matched SKU;
        // returns an empty string when no SKU matches the joined values.
        AliGoodsDetailsEntity.SkuInfosBean skuInfosBean = skuMap.get(allSpecValue);
        if (skuInfosBean != null) {
            if (!TextUtils.isEmpty(skuInfosBean.getSalePrice())) {
                goods_price.setText("￥" + skuInfosBean.getSalePrice());
            }
            goods_stock.setText(String.format("库存%s%s", skuInfosBean.getAmountOnSale(), unit));
            return skuInfosBean.getSpecId();
        }
        return "";
    }

    @BindView(R.id.ll_commodity_details_pics_view)
    LinearLayout ll_commodity_details_pics_view;//商品详情视图

    //商品详情图
    @BindView(R.id.commodity_details_pics_recyclerView)
    RecyclerView pics_recyclerView;
    CommodityDetailsPicAdapter picAdapter;

    /**
     * Null counts as empty and hides the section; otherwise a vertical list shows the pictures,
     * and the adapter gets the list plus a copy of it.
     */
    private void setDetailPics(List<String> picsData) {
        if (picsData == null) {
            picsData = new ArrayList<>();
        }
        if (picsData.size() > 0) {
            ll_commodity_details_pics_view.setVisibility(View.VISIBLE);
            List<String> allPics = new ArrayList<>();
            if (picsData.size() > 0) {
                allPics.addAll(picsData);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            pics_recyclerView.setLayoutManager(layoutManager);
            picAdapter = new CommodityDetailsPicAdapter(mContext, picsData, allPics);
            pics_recyclerView.setAdapter(picAdapter);
        } else {
            ll_commodity_details_pics_view.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the spec panel: clears old rows, resets selections, and inflates one titled tag row
     * per spec. Goods with no specs hide the spec row on the page and set noSpec.
     */
    private void buildSpecViews() {
        layout_empty_spec.removeAllViews();
        flowLayouts = new ArrayList<>();
        if (specNames == null) {
            specNames = new ArrayList<>();
        }
        if (specValueSets == null) {
            specValueSets = new ArrayList<>();
        }
        selectedSpecs = new TreeMap<>();
        //没规格
        if (specNames.size() == 0) {
            noSpec = true;
            layout_goods_select_spec.setVisibility(View.GONE);
        }
        //有规格
        for (int i = 0; i < specNames.size(); i++) {
            final String title = StringUtils.safeString(specNames.get(i));
            // Copied to a list so adapter positions map to values; getSelectedSpecId makes the
            // same copy.
            final List<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean> values = new ArrayList<>(specValueSets.get(i));
            View specPartView = View.inflate(mContext, R.layout.layout_goods_model_spec_part, null);
            TextView tvSpecTitle = specPartView.findViewById(R.id.spec_title);
            final TagFlowLayout flowLayout = specPartView.findViewById(R.id.spec_flowLayout);
            tvSpecTitle.setText(title);

            flowLayout.setAdapter(new TagAdapter<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean>(values) {
                @Override
                public View getView(FlowLayout parent, int position, AliGoodsDetailsEntity.SkuInfosBean.AttributesBean value) {
                    View tagView = getLayoutInflater().inflate(R.layout.flowlayout_goods_model,
                            flowLayout, false);
                    TextView valueText = tagView.findViewById(R.id.fl_item_tv);
                    valueText.setText(value.getAttributeValue());
                    return tagView;
                }

                // Selection highlights the tag, swaps the panel picture for the value's SKU image
                // when it has one, records the value under the spec name, then refreshes the text
                // and SKU data.
                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    TextView valueText = view.findViewById(R.id.fl_item_tv);
                    View bg = view.findViewById(R.id.fl_item_bg);
                    valueText.setTextColor(getResources().getColor(R.color.text_red));
                    bg.setBackgroundResource(R.drawable.round_shape_goods_model_bg_selected);
                    String skuImageUrl = values.get(position).getSkuImageUrl();
                    if (!TextUtils.isEmpty(skuImageUrl)) {
                        ImageLoader.loadImage(mContext, goods_pic, skuImageUrl);
                    }
                    selectedSpecs.put(title, values.get(position).getAttributeValue());
                    refreshSpecSelection();
                }

                // Deselection stores an empty string rather than removing the key;
                // refreshSpecSelection treats empty as unchosen.
                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    TextView valueText = view.findViewById(R.id.fl_item_tv);
                    View bg = view.findViewById(R.id.fl_item_bg);
                    valueText.setTextColor(getResources().getColor(R.color.text_black));
                    bg.setBackgroundResource(R.drawable.round_shape_goods_model_bg);
                    selectedSpecs.put(title, "");
                    refreshSpecSelection();
                }
            });
            layout_empty_spec.addView(specPartView);
            flowLayouts.add(flowLayout);
        }
        // Runs once with nothing selected, so the text starts as a prompt listing all spec names;
        // goods with no specs get the chosen label with an empty value.
        refreshSpecSelection();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open spec panel first and only leaves the page when no panel is showing.
        if (layout_goods_model_part.getVisibility() == View.VISIBLE) {
            layout_goods_model_part.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @BindView(R.id.layout_goods_model_part)
    View layout_goods_model_part;
    @BindView(R.id.bt_goods_model_sure)
    View bt_goods_model_sure;
    @BindView(R.id.num_add_view)
    NumAddViw num_add_view;
    @BindView(R.id.goods_pic)
    ImageView goods_pic;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.goods_stock)
    TextView goods_stock;

    @Override
    protected void onDestroy() {
        // Pairs the registration in initView so the bus stops delivering events to a destroyed
        // page.
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Copies the text and confirms with a toast; used by the title long-press and the
     * recommendation tap.
     */
    private void copyToClipboard(String data) {
        ClipBoardUtil.copyText(mContext, data);
        ToastUtils.show(mContext, "复制成功");
    }
}
