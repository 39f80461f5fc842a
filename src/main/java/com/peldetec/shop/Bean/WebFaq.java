/*
 * Holds question-and-answer pairs as a list of DataBean, both parts as text; getters only, and the
 * list reads null until set.
 */
package com.peldetec.shop.Bean;

import java.util.List;

public class WebFaq {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
