// Stand-in for RetrofitUrlManager (not served): named domains; the interceptor added by with() sends
// a request that carries the header "Domain-Name: <name>" to that domain's scheme, host and port, and
// drops the header.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {

    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(rewrite(chain.request())));
    }

    private Request rewrite(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) return request;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain != null) {
            builder.url(request.url().newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port()).build());
        }
        return builder.build();
    }
}
