/*
 * Models a category tree three typed levels deep: the root holds a list of CategoryBean, each
 * CategoryBean holds a list of NextBeanX in next, and each NextBeanX holds a list of NextBean. At
 * the third level next is typed Object, so anything deeper is kept untyped and must be cast by the
 * caller. Every level repeats the same id, name, parent id, sort, image and types fields, accessed
 * through plain getters and setters that store and return references without copying or checking.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class MallClassifyBean {


    /**
     * Top-level categories; null until setCategory is called, and getCategory returns this same
     * list, so changes through either side show in the other.
     */
    private List<CategoryBean> category;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    /**
     * First tree level; its next list holds the second-level NextBeanX entries.
     */
    public static class CategoryBean {

        private int productClassId;
        private String className;
        private String editTime;
        /**
         * parentClassId is stored as given; nothing in this class checks it against the enclosing
         * entry's productClassId.
         */
        private int parentClassId;
        private int productClassSort;
        /**
         * size is a primitive int here and in NextBeanX, so an unset value reads 0; in NextBean
         * the same field is an Object and reads null when unset.
         */
        private int size;
        private String productClassImg;
        /**
         * types is typed Object at all three levels, so its content arrives untyped and any use
         * needs an instanceof check or cast.
         */
        private Object types;
        /**
         * Second-level entries under this category, held by reference and null until setNext is
         * called.
         */
        private List<NextBeanX> next;

        public int getProductClassId() {
            return productClassId;
        }

        public void setProductClassId(int productClassId) {
            this.productClassId = productClassId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getEditTime() {
            return editTime;
        }

        public void setEditTime(String editTime) {
            this.editTime = editTime;
        }

        public int getParentClassId() {
            return parentClassId;
        }

        public void setParentClassId(int parentClassId) {
            this.parentClassId = parentClassId;
        }

        public int getProductClassSort() {
            return productClassSort;
        }

        public void setProductClassSort(int productClassSort) {
            this.productClassSort = productClassSort;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getProductClassImg() {
            return productClassImg;
        }

        public void setProductClassImg(String productClassImg) {
            this.productClassImg = productClassImg;
        }

        public Object getTypes() {
            return types;
        }

        public void setTypes(Object types) {
            this.types = types;
        }

        public List<NextBeanX> getNext() {
            return next;
        }

        public void setNext(List<NextBeanX> next) {
            this.next = next;
        }

        /**
         * Second tree level; same fields as CategoryBean, with next narrowed to a list of the
         * third-level NextBean type.
         */
        public static class NextBeanX {

            private int productClassId;
            private String className;
            private String editTime;
            private int parentClassId;
            private int productClassSort;
            private int size;
            private String productClassImg;
            private Object types;
            /**
             * Third-level entries under this entry; null until set, and the getter returns the
             * stored list itself.
             */
            private List<NextBean> next;

            public int getProductClassId() {
                return productClassId;
            }

            public void setProductClassId(int productClassId) {
                this.productClassId = productClassId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getEditTime() {
                return editTime;
            }

            public void setEditTime(String editTime) {
                this.editTime = editTime;
            }

            public int getParentClassId() {
                return parentClassId;
            }

            public void setParentClassId(int parentClassId) {
                this.parentClassId = parentClassId;
            }

            public int getProductClassSort() {
                return productClassSort;
            }

            public void setProductClassSort(int productClassSort) {
                this.productClassSort = productClassSort;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public String getProductClassImg() {
                return productClassImg;
            }

            public void setProductClassImg(String productClassImg) {
                this.productClassImg = productClassImg;
            }

            public Object getTypes() {
                return types;
            }

            public void setTypes(Object types) {
                this.types = types;
            }

            public List<NextBean> getNext() {
                return next;
            }

            public void setNext(List<NextBean> next) {
                this.next = next;
            }

            /**
             * Third and last typed level; unlike the two levels above it, size and next are typed
             * Object, so both default to null and need casting on use.
             */
            public static class NextBean {

                private int productClassId;
                private String className;
                private String editTime;
                private int parentClassId;
                private int productClassSort;
                /**
                 * Because size is an Object here, a caller reading it as a number must check its
                 * runtime type first; an unset value is null, whereas the same field on
                 * CategoryBean reads 0.
                 */
                private Object size;
                /**
                 * next ends the typed tree: whatever is stored here is an untyped Object, so
                 * walking below this level requires a cast chosen by the caller.
                 */
                private Object next;
                private String productClassImg;
                private Object types;

                public int getProductClassId() {
                    return productClassId;
                }

                public void setProductClassId(int productClassId) {
                    this.productClassId = productClassId;
                }

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public String getEditTime() {
                    return editTime;
                }

                public void setEditTime(String editTime) {
                    this.editTime = editTime;
                }

                public int getParentClassId() {
                    return parentClassId;
                }

                public void setParentClassId(int parentClassId) {
                    this.parentClassId = parentClassId;
                }

                public int getProductClassSort() {
                    return productClassSort;
                }

                public void setProductClassSort(int productClassSort) {
                    this.productClassSort = productClassSort;
                }

                public Object getSize() {
                    return size;
                }

                public void setSize(Object size) {
                    this.size = size;
                }

                public Object getNext() {
                    return next;
                }

                public void setNext(Object next) {
                    this.next = next;
                }

                public String getProductClassImg() {
                    return productClassImg;
                }

                public void setProductClassImg(String productClassImg) {
                    this.productClassImg = productClassImg;
                }

                public Object getTypes() {
                    return types;
                }

                public void setTypes(Object types) {
                    this.types = types;
                }
            }
        }
    }
}
