package com.peldetec.shop.server;

/** Lets tests change the stand-in server's state the way its back office would. */
public class ServerState {
    public static void setVersion(ShopServer server, String version) {
        server.shop.seed.getAsJsonObject("version").addProperty("version", version);
    }
}
