/*
 * Finds the configuration block at the end of a remote or local file, passes it to NativeFile, and
 * returns the result in a VideoConfig while posting outcome codes to a Handler. For a URL, getKey
 * may first send a HEAD request for the length. getData then reads the last 4 bytes as the block
 * size, and getConfigData range-fetches that many bytes from the end and extracts them into an
 * index file. For a local path, BooleanEncrypt hands the path to NativeFile.getFileByte. Each
 * getKey call replaces the handler, key and result fields the private methods read, and the HTTP
 * calls block the calling thread.
 */
package com.brarovia.video.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.VideoConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class GetKeyFromUrl {
    private String videoKey;
    private boolean fromDetailVideo;
    private Handler mHandler;
    /**
     * Reused by getKey and by the 1100 failure paths, which put a new instance here before
     * sending; the other paths send a local Message instead.
     */
    private Message message;
    private Context mContext;
    /**
     * Filled only on a successful parse, so after a failure getKey returns an empty VideoConfig
     * rather than null.
     */
    private VideoConfig videoConfig;
    private String courseId;

    /**
     * Passes fileSize 0, which on the remote path means the length is unknown and must be asked
     * for with a HEAD request.
     */
    public VideoConfig getKey(Context context, String url, boolean urlOrDir, boolean
            fromDetailVideo, Handler handler, String title, String courseId, String
                                      videoKey) {
        return getKey(context, url, urlOrDir, fromDetailVideo, handler, title, courseId,
                videoKey, 0);
    }

    /**
     * urlOrDir true treats url as a remote address, false as a local path. Returns null only for
     * an empty remote URL, and all handler messages are posted before it returns.
     */
    public VideoConfig getKey(Context context, String url, boolean urlOrDir, boolean
            fromDetailVideo, Handler handler, String title, String courseId, String
                                      videoKey, long fileSize) {
        message = new Message();
        this.videoKey = videoKey;
        this.fromDetailVideo = fromDetailVideo;
        this.mContext = context;
        this.mHandler = handler;
        this.courseId = courseId;
        videoConfig = new VideoConfig();
        sendLogMsg("输入的序列信息url = " + url + ", title = " + title + ", course_id" + courseId + ", " +
                "fileSize = " + fileSize);
        if (urlOrDir) {
            // 远程视频
            if (TextUtils.isEmpty(url)) {
                // Covers both null and empty, posting 2017 without any network request.
                message.what = 2017;
                mHandler.sendMessage(message);
                return null;
            }
            if (fileSize == 0) {
                getFileSize(url, title);
            } else {
                getData(url, fileSize, title);
            }
        } else {
            //本地视频
            BooleanEncrypt(context, url, urlOrDir, fromDetailVideo, title);
        }
        return videoConfig;
    }

    /**
     * Reads the total length with a HEAD request, then continues to getData. A length of 0,
     * including one from a missing or non-digit header, stops here with no handler message.
     */
    private void getFileSize(String url, final String title) {
        long start1 = System.currentTimeMillis();
        LogUtils.d("head开始：");
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();//日志拦截器
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient();
        // Only the last path segment, taken before the query and with .vep removed, is
        // percent-encoded; the rest of the URL is left as given.
        String[] urlSplit = url.split("\\?");
        String[] split = urlSplit[0].split("/");
        String name = split[split.length - 1];
        name = name.replace(".vep", "");
        String encodedName = "";
        try {
            encodedName = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // For a URL ending in /a/My Lesson.vep?t=1 the name is My Lesson, the encoder gives
        // My+Lesson, and the URL ends in /a/My%20Lesson.vep?t=1. The + swap is needed because
        // URLEncoder writes spaces as +, and it also hits any + elsewhere in the URL.
        url = url.replace(name, encodedName).replace("+", "%20");
        LogUtils.d("name=" + name, "url=" + url);
        sendLogMsgRequest("head开始：" + "name= " + name + "， url = " + url);
        Request request = new
                Request.Builder()
                .url(url)
                .head()
                .build();
        try {
            Response response = client.newCall(request).execute();
            sendLogMsgRequest("Get File Size response: " + response);
            // Only 404 is singled out; any other status goes on to the Content-Length read.
            if (response.code() == 404) {
                message = new Message();
                message.what = 1100;
                mHandler.sendMessage(message);
                return;
            }
            String contentLength = response.header("Content-Length");
            response.close();
            long fileSize = 0;
            if (contentLength != null && TextUtils.isDigitsOnly(contentLength)) {
                fileSize = Long.parseLong(contentLength);
            }
            long end1 = System.currentTimeMillis();
            LogUtils.d("head请求完成：" + "fileSize：" + fileSize, "time:" + (end1 - start1));
            sendLogMsgRequest("Get File Size 结果: " + fileSize);
            if (fileSize != 0) {
                // Hands on the encoded URL, so the later range requests and the stored location
                // all use it.
                getData(url, fileSize, title);
            }
        } catch (IOException e1) {
            sendLogMsgRequest("Get File Size 失败:： " + e1 + "   ////////// " +
                    "request = " + request + "   //////////  url = " + url);
            e1.printStackTrace();
            message = new Message();
            message.what = 1100;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Reads the 4-byte trailer as the config block length. For fileSize 1,000,000 the Range is
     * bytes=999996-, exactly the last 4 bytes.
     */
    private void getData(String url, long fileSize, String title) {
        Message message = new Message();
        long start2 = System.currentTimeMillis();
        LogUtils.d("获取configFileSize开始：" + start2);
        HttpLoggingInterceptor httpLoggingInterceptor = new
                HttpLoggingInterceptor();//日志拦截器
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient();
        Request request = new
                Request.Builder()
                .url(url)
                .addHeader("Range", "bytes=" + (fileSize - 4) + "-")
                .build();

        try {
            Response response = client.newCall(request).execute();
            sendLogMsgRequest("Get Data Response 结果：" + response +
                    "   ////////// request = " + request + "   ////////// " +
                    "url = " + url);
            // Any status but 206 Partial Content means the Range header was not honoured and the
            // body would be the whole file, so this posts 1100.
            if (response.code() != 206) {
                response.close();
                this.message = new Message();
                this.message.what = 1100;
                mHandler.sendMessage(this.message);
                return;
            }

            ResponseBody body = response.body();
            InputStream byteStream = body.byteStream();
            byte[] read_buf = new byte[4];
            while (byteStream.read(read_buf) > 0) {
            }

            int configFileSize = AndroidUtil.bytesToInt2(read_buf, 0);

            // A length larger than the whole file cannot describe a trailing block, so the file is
            // reported with 2018 and never range-fetched.
            if (configFileSize > fileSize) {
                LogUtils.e("UnEncryptFile  configFileSize > fileSize",
                        configFileSize,
                        fileSize);
                sendLogMsgRequest("Get Data Response 结果：非加密文件 " +
                        "UnEncryptFile  configFileSize > fileSize。 " + configFileSize +
                        "fileSize = " + fileSize);
                message.what = 2018;
                mHandler.sendMessage(message);
                return;
            }

            body.close();
            if (configFileSize == AndroidUtil.bytesToInt2(read_buf, 0)) {
                long end2 = System.currentTimeMillis();
                LogUtils.d("获取configFileSize结束：" + configFileSize,
                        "time:" + (end2 - start2));
                sendLogMsgRequest("获取configFileSize结束： " + configFileSize);
                getConfigData(url, fileSize, true, configFileSize, title);
            }
        } catch (IOException e) {
            e.printStackTrace();
            sendLogMsgRequest("获取configFileSize 失败： " + e + "   //////////  " +
                    "request = " + request + "   //////////  url = " + url);
            LogUtils.e("UnEncryptFile  " + e.getLocalizedMessage());
            message.what = 2018;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Fetches the final configFileSize bytes, which include the 4-byte trailer, and buffers them
     * in memory. With fileSize 1,000,000 and configFileSize 2048 the Range is bytes=997952-.
     */
    private void getConfigData(String url, long fileSize, boolean urlOrDir, int
            configFileSize, String title) {
        Message message = new Message();
        long start_data = System.currentTimeMillis();
        LogUtils.d("获取配置信息开始：" + start_data);
        sendLogMsg("getConfigData " + "获取配置信息");
        // Also rejects a negative length, which would put the Range start past the end of the file
        // and make the buffer size below negative.
        if (configFileSize > fileSize || configFileSize < 0) {
            sendLogMsg("getConfigData UnEncryptFile configFileSizeError");
            LogUtils.e("UnEncryptFile configFileSizeError " + configFileSize);
            message.what = 2018;
            mHandler.sendMessage(message);
            return;
        }
        HttpLoggingInterceptor httpLoggingInterceptor = new
                HttpLoggingInterceptor();//日志拦截器
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        OkHttpClient client = new OkHttpClient();
        Request request = new
                Request.Builder()
                .url(url)
                .addHeader("Range", "bytes=" + (fileSize - configFileSize) + "-")
                .build();
        Response response;
        try {
            response = client.newCall(request).execute();
            LogUtils.d(response.toString());
            if (response.code() != 206) {
                response.close();
                this.message = new Message();
                this.message.what = 1100;
                mHandler.sendMessage(this.message);
                return;
            }
            ResponseBody body = response.body();
            InputStream byteStream = body.byteStream();
            // Reads in chunks of at most 8 KB; a smaller block gets a buffer of exactly its size.
            byte[] bytes = new byte[Math.min(configFileSize, 8192)];
            int count = 0;
            int count_length = 0;
            while ((count = byteStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, count);
                count_length += count;
                // Extraction runs once the running total equals configFileSize, which with an
                // exact-size 206 body happens on the last chunk.
                if (count_length == configFileSize) {
                    Config mConfig = new Config();
                    String indexDir = Constants.getIndexDir();
                    File f = new File(indexDir);
                    // The shared index path is recreated empty each time, so every extraction
                    // starts from a fresh file.
                    if (!f.getParentFile().exists()) {
                        f.getParentFile().mkdirs();
                    }
                    if (!f.exists()) {
                        f.createNewFile();
                    } else {
                        f.delete();
                        f.createNewFile();
                    }

                    // The native call gets the buffered bytes, their count, an empty Config to
                    // fill and the index path; only a result of 0 counts as success.
                    int rst = NativeFile.extractfile(outputStream.toByteArray(),
                            outputStream.toByteArray().length, mConfig, f.getAbsolutePath());
                    if (rst == 0) {
                        message.what = 2016;
                        mHandler.sendMessage(message);
                        videoConfig.setBytes(outputStream.toByteArray());
                        videoConfig.setConfig(mConfig);
                        videoConfig.setLocation(url);
                        videoConfig.setUrl(urlOrDir);
                        videoConfig.setIndex(f.getAbsolutePath());
                        videoConfig.setVideoKey(videoKey);
                        videoConfig.setTitle(title);
                        sendLogMsgRequest("getConfigData " +
                                "UnEncryptFile 解析配置文件成功" + videoConfig);
                    } else {
                        body.close();
                        LogUtils.d("UnEncryptFile 解析配置文件失败 ");
                        sendLogMsgRequest("getConfigData " +
                                "UnEncryptFile 解析配置文件失败");
                        // A failed extraction is split by the struct version left in mConfig:
                        // above 4 posts 3001, anything else posts 2018.
                        if (mConfig.getStructVersion() > 4) {
                            message.what = 3001;
                            mHandler.sendMessage(message);
                            return;
                        }
                        //播放加密文件失败
                        message.what = 2018;
                        mHandler.sendMessage(message);
                        return;
                    }
                }
            }
            long end_data = System.currentTimeMillis();
            LogUtils.d("获取配置信息结束:" + (end_data - start_data));
            body.close();
        } catch (IOException e) {
            sendLogMsgRequest("getConfigData " +
                    "UnEncryptFile 解析配置文件报错：" + e);
            this.message = new Message();
            this.message.what = 1100;
            mHandler.sendMessage(this.message);
        }
    }

    /**
     * Local path: one NativeFile.getFileByte call reads the file and fills mConfig, and a null
     * result posts 2018. No index file is made here, so the VideoConfig index is not set for local
     * files.
     */
    private void BooleanEncrypt(Context context, String path, boolean urlOrDir, boolean
            fromDetailVideo, String title) {
        Message message = new Message();
        //加密判断
        if (path == null) {
            LogUtils.e("UnEncryptFile path=" + path);
            message.what = 2018;
            mHandler.sendMessage(message);
            return;
        }
        Config mConfig = new Config();
        byte[] bytes = NativeFile.getFileByte(path, mConfig);
        if (bytes == null) {
            LogUtils.e("UnEncryptFile bytes=" + bytes);
            message.what = 2018;
            mHandler.sendMessage(message);
            return;
        }

        message.what = 2016;
        mHandler.sendMessage(message);
        videoConfig.setBytes(bytes);
        videoConfig.setConfig(mConfig);
        videoConfig.setLocation(path);
        videoConfig.setUrl(urlOrDir);
        videoConfig.setVideoKey(videoKey);
        videoConfig.setTitle(title);
    }

    private void sendLogMsg(String msg) {
    }


    private void sendLogMsgRequest(String msg) {
    }
}
