/*
 * Bundles a product with its images, attributes, skus and video as nested beans. Parceling goes
 * through Gson: writeToParcel turns the whole object into one JSON string, and the matching
 * CREATOR parses that string back. The write side and the read side must therefore stay a single
 * writeString paired with a single readString. Only customNumber and an attribute value's select
 * flag have setters, and both survive the trip because they are plain fields that Gson writes.
 */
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
    /**
     * These fields are matched to JSON keys by name, both when the response is parsed and when the
     * object is parceled. Renaming a field breaks both.
     */
    private ProductBean product;
    private List<ProductImgsBean> productImgs;
    private List<AttrListBean> attrList;
    private List<SkuListBean> skuList;
    private ProductVideoUrlByProductIdBean productVideoUrlByProductId;

    /**
     * Rebuilds a product by parsing the one string that writeToParcel wrote. Any field missing
     * from that JSON comes back as its Java default.
     */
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

    /**
     * Returns 0 because the parcel carries only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes this whole object, every nested list included, with a fresh Gson. flags is not
     * used, because the content is one string either way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<ProductImgsBean> getProductImgs() {
        return productImgs;
    }

    public List<AttrListBean> getAttrList() {
        return attrList;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public ProductVideoUrlByProductIdBean getProductVideoUrlByProductId() {
        return productVideoUrlByProductId;
    }

    /**
     * The core product fields. The prices and the gift ratio are strings. customNumber is an int
     * with a setter, so it can change after parsing and is still carried by the JSON parcel.
     */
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

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductActivityPrice() {
            return productActivityPrice;
        }

        public String getAtoshiGiftRatio() {
            return atoshiGiftRatio;
        }

        public String getGivenCalculatePower() {
            return givenCalculatePower;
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
    }

    /**
     * The video URL and its image URL. The whole bean is null when the response has no video.
     */
    public static class ProductVideoUrlByProductIdBean {
        private String productVideoUrl;
        private String productVideoImgUrl;

        public String getProductVideoUrl() {
            return productVideoUrl;
        }

        public String getProductVideoImgUrl() {
            return productVideoImgUrl;
        }
    }

    /**
     * One attribute with its values. Each value has a select flag with a setter, so a screen can
     * mark the chosen value, and the mark travels with the product.
     */
    public static class AttrListBean {
        private AttrBean attr;
        private List<AttrValueListBean> attrValueList;

        public AttrBean getAttr() {
            return attr;
        }

        public List<AttrValueListBean> getAttrValueList() {
            return attrValueList;
        }

        public static class AttrBean {
            private String attrName;

            public String getAttrName() {
                return attrName;
            }
        }

        public static class AttrValueListBean {
            private String attrValueName;
            /**
             * This defaults to false, so no value is selected until setSelect(true) is called.
             */
            private boolean select;

            public String getAttrValueName() {
                return attrValueName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    /**
     * A sku with the attribute values it stands for. It is parcelable the same way as Product, as
     * one JSON string, so it can be passed on its own without the rest of the product.
     */
    public static class SkuListBean implements Parcelable {
        private SkuBean sku;
        private List<AttrValueMapListBean> attr_valueMapList;

        /**
         * Parses the sku from the one string written by writeToParcel. attr_valueMapList keeps its
         * underscore because Gson maps fields by name.
         */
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

        /**
         * Writes this sku and its nested beans as a single JSON string, the only value the CREATOR
         * reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        public SkuBean getSku() {
            return sku;
        }

        public List<AttrValueMapListBean> getAttr_valueMapList() {
            return attr_valueMapList;
        }

        /**
         * The sku fields. skuId, productId and skuStock are ints. The price, type, image and given
         * rewards are strings.
         */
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

            public int getProductId() {
                return productId;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public int getSkuStock() {
                return skuStock;
            }

            public String getSkuType() {
                return skuType;
            }

            public String getSkuImg() {
                return skuImg;
            }

            public String getGivenAtoshi() {
                return givenAtoshi;
            }

            public String getGivenCalculatePower() {
                return givenCalculatePower;
            }
        }

        /**
         * Pairs one attribute name with the value name that this sku uses. Its AttrBean is a
         * separate class from AttrListBean.AttrBean, though both hold only attrName.
         */
        public static class AttrValueMapListBean {
            private AttrBean attr;
            private ValueBean value;

            public AttrBean getAttr() {
                return attr;
            }

            public ValueBean getValue() {
                return value;
            }

            public static class AttrBean {
                private String attrName;

                public String getAttrName() {
                    return attrName;
                }
            }

            public static class ValueBean {
                private String attrValueName;

                public String getAttrValueName() {
                    return attrValueName;
                }
            }
        }
    }
}
