package com.brarovia.video;

import com.brarovia.newyunketang.utils.AndroidUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Stand-in for the native video library, which can't be had: same static calls, our own format,
 * and no video content is decrypted. A video ends with a config block: its struct version
 * (4 bytes, big-endian), the index text, and the block's total length (4 bytes, big-endian).
 */
public class NativeFile {
    /**
     * Reads the config block in data; 0 when it is well formed with a struct version of 1 to 4,
     * and the index text is then written to indexPath.
     */
    public static int extractfile(byte[] data, int len, Config config, String indexPath) {
        int rst = check(data, len, config);
        if (rst == 0) {
            try (FileOutputStream out = new FileOutputStream(indexPath)) {
                out.write(data, 4, len - 8);
            } catch (IOException e) {
                return -3;
            }
        }
        return rst;
    }

    /**
     * The config block of a local video, or null when it has none.
     */
    public static byte[] getFileByte(String path, Config config) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] data = new byte[(int) Math.min(file.length(), 8192)];
            file.seek(file.length() - data.length);
            file.readFully(data);
            int len = data.length < 8 ? 0 : AndroidUtil.bytesToInt2(data, data.length - 4);
            if (len < 8 || len > data.length) {
                return null;
            }
            byte[] block = Arrays.copyOfRange(data, data.length - len, data.length);
            return check(block, len, config) == 0 ? block : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static int check(byte[] data, int len, Config config) {
        if (len < 8 || AndroidUtil.bytesToInt2(data, len - 4) != len) {
            return -1;
        }
        config.setStructVersion(AndroidUtil.bytesToInt2(data, 0));
        return config.getStructVersion() >= 1 && config.getStructVersion() <= 4 ? 0 : -2;
    }
}
