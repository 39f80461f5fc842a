package com.peldetec.shop.Bean;

import java.util.List;

public class PostBean {
    private List<PostListBean> postList;

    public List<PostListBean> getPostList() {
        return postList;
    }

    public void setPostList(List<PostListBean> postList) {
        this.postList = postList;
    }

    public static class PostListBean {
        private String postName;
        private String postDescribe;

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getPostDescribe() {
            return postDescribe;
        }

        public void setPostDescribe(String postDescribe) {
            this.postDescribe = postDescribe;
        }
    }
}
