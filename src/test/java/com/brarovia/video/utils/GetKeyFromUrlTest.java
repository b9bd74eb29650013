/*
 * Tests GetKeyFromUrl.getKey on files the test writes into a temporary folder that StubServer
 * serves under files/. The handler's message code is the outcome, and each returned config's text
 * is added to one builder. The codes expected are 2016 for a readable config block, 2017 for an
 * empty url, 2018 for a file without a block, 1100 for a missing file, 3001 for struct version 5,
 * and 0 for a JSON address.
 */
package com.brarovia.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.brarovia.newyunketang.ServerTest;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

public class GetKeyFromUrlTest extends ServerTest {
    private static final String URL = "http://127.0.0.1:18080/files/";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final StringBuilder config = new StringBuilder();

    /**
     * A video that ends with a config block of the given struct version, or a plain one for 0.
     */
    private String video(String name, int version) throws Exception {
        // Points the server at the temporary folder so the written files can be downloaded;
        // ServerTest's start sets it back to stubs/files before the next test.
        StubServer.files = folder.getRoot();
        File file = new File(folder.getRoot(), name);
        // After the 10 bytes of video data, the block is 4 + 5 + 4 = 13 bytes: the version int,
        // the index text and a final int equal to that total, which the expected bytes=13 matches.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("video data");
            if (version > 0) {
                out.writeInt(version);
                out.writeBytes("index");
                out.writeInt(13);
            }
        }
        return file.getPath();
    }

    private int getKey(String url, boolean remote) {
        int[] what = new int[1];
        // The Handler posts to the main looper, so idle must run before what[0] is read. If no
        // message arrives, what[0] stays 0.
        config.append(new GetKeyFromUrl().getKey(RuntimeEnvironment.getApplication(), url, remote, true,
                new Handler(Looper.getMainLooper(), msg -> (what[0] = msg.what) > 0), "标题", "1", "key"));
        shadowOf(Looper.getMainLooper()).idle();
        return what[0];
    }

    @Test
    public void remoteEncryptedVideo() throws Exception {
        video("a.vep", 1);
        // Version 1 over HTTP gives 2016, a config whose text lists the 13 block bytes, and the
        // index text written to Constants.getIndexDir().
        assertEquals(2016, getKey(URL + "a.vep", true));
        assertTrue(config.toString(), config.toString().contains("bytes=13, structVersion=1, location=" + URL
                + "a.vep, url=true, index=" + Constants.getIndexDir() + ", videoKey=key, title=标题"));
        assertEquals("index", new String(Files.readAllBytes(new File(Constants.getIndexDir()).toPath())));
    }

    @Test
    public void remoteOutcomes() throws Exception {
        video("plain.mp4", 0);
        video("new.vep", 5);
        assertEquals(2017, getKey("", true));
        assertEquals(2018, getKey(URL + "plain.mp4", true));
        // StubServer answers 404 for a file that does not exist.
        assertEquals(1100, getKey(URL + "missing.vep", true));
        assertEquals(3001, getKey(URL + "new.vep", true));
        // school/auth answers with JSON rather than a video, and the expected result is 0.
        assertEquals(0, getKey("http://127.0.0.1:18080/school/auth", true));
    }

    @Test
    public void localVideos() throws Exception {
        // Local paths go through the same checks without HTTP: version 4 gives 2016, and a file
        // without a block gives 2018.
        assertEquals(2016, getKey(video("b.vep", 4), false));
        assertEquals(2018, getKey(video("plain.mp4", 0), false));
    }
}
