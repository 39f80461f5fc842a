package com.peldetec.shop.Bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

/**
 * A product with its images, attributes and skus. Product and SkuListBean are Parcelable so the
 * checkout screen can receive them as extras; each travels as its JSON text, so every nested
 * bean (and the customNumber chosen on the detail screen) is carried along.
 */
public class Product implements Parcelable {
    private ProductBean product;
    private List<ProductImgsBean> productImgs;
    private List<AttrListBean> attrList;
    private List<SkuListBean> skuList;
    private ProductVideoUrlByProductIdBean productVideoUrlByProductId;

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Product.class);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public List<ProductImgsBean> getProductImgs() {
        return productImgs;
    }

    public void setProductImgs(List<ProductImgsBean> productImgs) {
        this.productImgs = productImgs;
    }

    public List<AttrListBean> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<AttrListBean> attrList) {
        this.attrList = attrList;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public ProductVideoUrlByProductIdBean getProductVideoUrlByProductId() {
        return productVideoUrlByProductId;
    }

    public void setProductVideoUrlByProductId(ProductVideoUrlByProductIdBean productVideoUrlByProductId) {
        this.productVideoUrlByProductId = productVideoUrlByProductId;
    }

    public static class ProductBean {
        private int productId;
        private String productName;
        private String productImg;
        private String productPrice;
        private String productActivityPrice;
        private String atoshiGiftRatio;
        private String givenCalculatePower;
        private int customNumber;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductActivityPrice() {
            return productActivityPrice;
        }

        public void setProductActivityPrice(String productActivityPrice) {
            this.productActivityPrice = productActivityPrice;
        }

        public String getAtoshiGiftRatio() {
            return atoshiGiftRatio;
        }

        public void setAtoshiGiftRatio(String atoshiGiftRatio) {
            this.atoshiGiftRatio = atoshiGiftRatio;
        }

        public String getGivenCalculatePower() {
            return givenCalculatePower;
        }

        public void setGivenCalculatePower(String givenCalculatePower) {
            this.givenCalculatePower = givenCalculatePower;
        }

        public int getCustomNumber() {
            return customNumber;
        }

        public void setCustomNumber(int customNumber) {
            this.customNumber = customNumber;
        }
    }

    public static class ProductImgsBean {
        private String productImgUrl;

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }
    }

    public static class ProductVideoUrlByProductIdBean {
        private String productVideoUrl;
        private String productVideoImgUrl;

        public String getProductVideoUrl() {
            return productVideoUrl;
        }

        public void setProductVideoUrl(String productVideoUrl) {
            this.productVideoUrl = productVideoUrl;
        }

        public String getProductVideoImgUrl() {
            return productVideoImgUrl;
        }

        public void setProductVideoImgUrl(String productVideoImgUrl) {
            this.productVideoImgUrl = productVideoImgUrl;
        }
    }

    public static class AttrListBean {
        private AttrBean attr;
        private List<AttrValueListBean> attrValueList;

        public AttrBean getAttr() {
            return attr;
        }

        public void setAttr(AttrBean attr) {
            this.attr = attr;
        }

        public List<AttrValueListBean> getAttrValueList() {
            return attrValueList;
        }

        public void setAttrValueList(List<AttrValueListBean> attrValueList) {
            this.attrValueList = attrValueList;
        }

        public static class AttrBean {
            private String attrName;

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }
        }

        public static class AttrValueListBean {
            private String attrValueName;
            private boolean select;

            public String getAttrValueName() {
                return attrValueName;
            }

            public void setAttrValueName(String attrValueName) {
                this.attrValueName = attrValueName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class SkuListBean implements Parcelable {
        private SkuBean sku;
        private List<AttrValueMapListBean> attr_valueMapList;

        public static final Creator<SkuListBean> CREATOR = new Creator<SkuListBean>() {
            @Override
            public SkuListBean createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), SkuListBean.class);
            }

            @Override
            public SkuListBean[] newArray(int size) {
                return new SkuListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        public SkuBean getSku() {
            return sku;
        }

        public void setSku(SkuBean sku) {
            this.sku = sku;
        }

        public List<AttrValueMapListBean> getAttr_valueMapList() {
            return attr_valueMapList;
        }

        public void setAttr_valueMapList(List<AttrValueMapListBean> attr_valueMapList) {
            this.attr_valueMapList = attr_valueMapList;
        }

        public static class SkuBean {
            private int skuId;
            private int productId;
            private String skuPrice;
            private int skuStock;
            private String skuType;
            private String skuImg;
            private String givenAtoshi;
            private String givenCalculatePower;

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public int getSkuStock() {
                return skuStock;
            }

            public void setSkuStock(int skuStock) {
                this.skuStock = skuStock;
            }

            public String getSkuType() {
                return skuType;
            }

            public void setSkuType(String skuType) {
                this.skuType = skuType;
            }

            public String getSkuImg() {
                return skuImg;
            }

            public void setSkuImg(String skuImg) {
                this.skuImg = skuImg;
            }

            public String getGivenAtoshi() {
                return givenAtoshi;
            }

            public void setGivenAtoshi(String givenAtoshi) {
                this.givenAtoshi = givenAtoshi;
            }

            public String getGivenCalculatePower() {
                return givenCalculatePower;
            }

            public void setGivenCalculatePower(String givenCalculatePower) {
                this.givenCalculatePower = givenCalculatePower;
            }
        }

        public static class AttrValueMapListBean {
            private AttrBean attr;
            private ValueBean value;

            public AttrBean getAttr() {
                return attr;
            }

            public void setAttr(AttrBean attr) {
                this.attr = attr;
            }

            public ValueBean getValue() {
                return value;
            }

            public void setValue(ValueBean value) {
                this.value = value;
            }

            public static class AttrBean {
                private String attrName;

                public String getAttrName() {
                    return attrName;
                }

                public void setAttrName(String attrName) {
                    this.attrName = attrName;
                }
            }

            public static class ValueBean {
                private String attrValueName;

                public String getAttrValueName() {
                    return attrValueName;
                }

                public void setAttrValueName(String attrValueName) {
                    this.attrValueName = attrValueName;
                }
            }
        }
    }
}
