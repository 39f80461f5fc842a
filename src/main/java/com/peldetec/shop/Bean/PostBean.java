/*
 * Wraps a list of posts, each with a name and a description, read only through getters. The list
 * is null when the response omits it.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class PostBean {
    private List<PostListBean> postList;

    public List<PostListBean> getPostList() {
        return postList;
    }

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
