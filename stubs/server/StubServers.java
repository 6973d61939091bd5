package com.dalronix.piiics.stubs.server;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Starts the replacements of the servers the app talks to (for tests and the start command), on
 * localhost: the backend on 8089 (BuildConfig.API_URL), Freshdesk on 8090 (FRESHDESK_URL) and S3 with
 * Cognito Identity on 8091 (S3_ENDPOINT). {@link #start()} is idempotent and hands back the running
 * set, whose fields give tests the servers' state; {@code main} runs them until the process is killed.
 */
public final class StubServers {

    private static StubServers running;

    public final BackendServer backend;
    public final FreshdeskServer freshdesk;
    public final S3Server s3;

    private StubServers() {
        s3 = new S3Server();
        backend = new BackendServer(s3::hasKeyEndingWith);
        freshdesk = new FreshdeskServer();
    }

    public static synchronized StubServers start() {
        if (running == null) {
            StubServers servers = new StubServers();
            try {
                servers.backend.start();
                servers.freshdesk.start();
                servers.s3.start();
            } catch (IOException e) {
                servers.stopAll();
                throw new UncheckedIOException("stub servers: a port of 8089-8091 is taken", e);
            }
            running = servers;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.stopAll();
        running = null;
    }

    /** Puts every server back to its seed data. */
    public void reset() {
        backend.reset();
        freshdesk.reset();
        s3.reset();
    }

    private void stopAll() {
        backend.stop();
        freshdesk.stop();
        s3.stop();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stub servers on http://localhost:" + BackendServer.PORT + "/ (backend), :" + FreshdeskServer.PORT
                + "/api/v2/ (Freshdesk), :" + S3Server.PORT + " (S3, Cognito); data from " + Http.dir("").getAbsolutePath());
        Thread.currentThread().join();
    }
}
