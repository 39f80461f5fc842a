package com.peldetec.shop.Bean;

public class PostBean {
    public static class PostListBean {
        private String postName;
        private String postDescribe;

        public String getPostName() {
            return postName;
        }

        public String getPostDescribe() {
            return postDescribe;
        }
    }
}
