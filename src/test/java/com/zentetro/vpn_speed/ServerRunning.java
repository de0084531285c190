package com.zentetro.vpn_speed;

import com.zentetro.stubs.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Runs the stand-in config and user server from before the application is created. */
public abstract class ServerRunning {
    protected static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
